// Stand-in for XPopup's OnImageViewerLongPressListener (com.lxj.xpopup.interfaces): an image long-pressed.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface OnImageViewerLongPressListener {
    void longPress(BasePopupView popupView, int position);
}
