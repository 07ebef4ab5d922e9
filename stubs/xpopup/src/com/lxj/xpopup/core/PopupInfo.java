// Stand-in for XPopup's PopupInfo (com.lxj.xpopup.core): the options an XPopup.Builder sets on a popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * A null enum or animator leaves the choice to the popup class, and a maxHeight of 0 means no
 * limit.
 */
public class PopupInfo {
    public boolean hasShadowBg = true;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean enableDrag = true;
    public boolean autoFocusEditText = true;
    public boolean autoOpenSoftInput = true;
    public int maxHeight;
    public int offsetY;
    public View atView;
    public PopupPosition popupPosition;
    public PopupAnimation popupAnimation;
    public PopupAnimator customAnimator;
    public SimpleCallback callback;
}
