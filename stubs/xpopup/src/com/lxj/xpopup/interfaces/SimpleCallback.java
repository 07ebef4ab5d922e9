// Stand-in for XPopup's SimpleCallback (com.lxj.xpopup.interfaces): the popup events a builder's
// setPopupCallback hears; beforeShow comes once the content is inflated, before it is put on screen.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback {
    public void beforeShow(BasePopupView popupView) {
    }

    public void beforeDismiss(BasePopupView popupView) {
    }
}
