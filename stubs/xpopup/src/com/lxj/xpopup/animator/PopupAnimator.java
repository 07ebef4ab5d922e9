// Stand-in for XPopup's PopupAnimator (com.lxj.xpopup.animator): a custom show animation (XPopup.Builder
// customAnimator) of targetView, the popup's content. initAnimator sets the start state, animateShow runs.
// Popups leave the screen at once when dismissed, so animateDismiss is not played.
package com.lxj.xpopup.animator;

import android.view.View;

public abstract class PopupAnimator {
    public View targetView;

    public abstract void initAnimator();

    public abstract void animateShow();

    public abstract void animateDismiss();
}
