// Stand-in for XPopup's BottomPopupView (com.lxj.xpopup.core): content across the bottom of the screen,
// sliding up; unless enableDrag(false), dragging it down by a third of its height dismisses it.
package com.lxj.xpopup.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupAnimation;

public class BottomPopupView extends BasePopupView {
    private float downY;

    @SuppressLint("ClickableViewAccessibility")
    public BottomPopupView(@NonNull Context context) {
        super(context);
        // Reached only by touches that the content's own views leave unhandled.
        holder.setOnTouchListener((v, e) -> {
            if (!popupInfo.enableDrag) return false;
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downY = e.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    v.setTranslationY(Math.max(0f, e.getRawY() - downY));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (v.getTranslationY() > v.getHeight() / 3f) dismiss();
                    else v.animate().translationY(0f).setDuration(150).start();
                    break;
            }
            return true;
        });
    }

    @Override
    protected void place(ViewGroup host, LayoutParams self, LayoutParams content) {
        content.width = LayoutParams.MATCH_PARENT;
        content.gravity = Gravity.BOTTOM;
    }

    @Override
    protected PopupAnimation defaultAnimation() {
        return PopupAnimation.TranslateFromBottom;
    }
}
