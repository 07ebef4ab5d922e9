// Stand-in for XPopup's FullScreenPopupView (com.lxj.xpopup.impl): content filling the activity's content
// view, faded in.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

public class FullScreenPopupView extends BasePopupView {
    public FullScreenPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void place(ViewGroup host, LayoutParams self, LayoutParams content) {
        content.width = content.height = LayoutParams.MATCH_PARENT;
    }

    @Override
    protected PopupAnimation defaultAnimation() {
        // NoAnimation still fades in here, unlike XPopup, which then shows it unanimated.
        return PopupAnimation.NoAnimation;
    }
}
