// Stand-in for XPopup's CenterPopupView (com.lxj.xpopup.core): content centred on the screen, scaled in.
package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(@NonNull Context context) {
        super(context);
    }
}
