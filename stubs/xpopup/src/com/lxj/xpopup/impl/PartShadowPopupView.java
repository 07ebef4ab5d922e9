// Stand-in for XPopup's PartShadowPopupView (com.lxj.xpopup.impl): content dropped down from the builder's
// atView (or up from it with PopupPosition.Top), offset by offsetY; only the area past the atView is dimmed,
// so the atView's row stays visible and tappable.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void place(ViewGroup host, LayoutParams self, LayoutParams content) {
        content.width = LayoutParams.MATCH_PARENT;
        content.gravity = Gravity.TOP;
        View at = popupInfo.atView;
        if (at == null) return;
        int[] atXY = new int[2], hostXY = new int[2];
        at.getLocationInWindow(atXY);
        host.getLocationInWindow(hostXY);
        int top = atXY[1] - hostXY[1];
        if (popupInfo.popupPosition == PopupPosition.Top) {
            self.height = Math.max(0, top - popupInfo.offsetY);
            content.gravity = Gravity.BOTTOM;
        } else {
            self.topMargin = top + at.getHeight() + popupInfo.offsetY;
        }
    }

    @Override
    protected PopupAnimation defaultAnimation() {
        return popupInfo.popupPosition == PopupPosition.Top ? PopupAnimation.TranslateFromBottom : PopupAnimation.TranslateFromTop;
    }
}
