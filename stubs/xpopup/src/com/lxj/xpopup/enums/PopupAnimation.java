// Stand-in for XPopup's PopupAnimation (com.lxj.xpopup.enums): how a popup's content comes in.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter, TranslateFromTop, TranslateFromBottom, NoAnimation
}
