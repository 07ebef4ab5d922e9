// Stand-in for XPopup's BasePopupView (com.lxj.xpopup.core): a popup is a full-size overlay added to the
// activity's content view, dimmed unless hasShadowBg(false), that holds the layout of getImplLayoutId() in a
// content frame placed by the subclass (centred, at the bottom, under the atView). Outside taps and Back
// dismiss it as the builder allows. dismiss() removes it at once, the activity's content view taking the focus
// it held, and then runs the dismissWith action.
// It is a LifecycleOwner: RESUMED while shown, CREATED while hidden, DESTROYED by destroy() or with the activity.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo = new PopupInfo();
    /** Holds the inflated layout; {@link #place} positions it. Touches inside it never reach the dim area. */
    protected final FrameLayout holder;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private final LifecycleEventObserver hostObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) destroy();
    };
    private boolean created;
    private View implView;
    private OnBackPressedCallback back;

    public BasePopupView(@NonNull Context context) {
        super(context);
        holder = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                int max = BasePopupView.this.getMaxHeight();
                if (max > 0 && (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED || MeasureSpec.getSize(heightSpec) > max)) {
                    heightSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
                }
                super.onMeasure(widthSpec, heightSpec);
            }
        };
        holder.setClickable(true);
        addView(holder);
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) dismiss();
        });
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** 0 means no limit; the builder's maxHeight by default. */
    protected int getMaxHeight() {
        return popupInfo.maxHeight;
    }

    /** Runs once, after the layout is inflated, before the first show. */
    protected void onCreate() {
    }

    /** Runs each time the popup has been added to the screen. */
    protected void onShow() {
    }

    public View getPopupImplView() {
        return implView;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** Positions the overlay (self) in the activity's content view and the content frame in the overlay. */
    protected void place(ViewGroup host, LayoutParams self, LayoutParams content) {
        content.gravity = Gravity.CENTER;
        content.leftMargin = content.rightMargin = Math.round(30 * getResources().getDisplayMetrics().density);
    }

    protected PopupAnimation defaultAnimation() {
        return PopupAnimation.ScaleAlphaFromCenter;
    }

    public BasePopupView show() {
        Activity activity = activity(getContext());
        if (getParent() != null || activity == null || activity.isFinishing()) return this;
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) lifecycle = new LifecycleRegistry(this);
        if (lifecycle.getCurrentState() == Lifecycle.State.INITIALIZED && activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(hostObserver);
        }
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), holder, false);
                holder.addView(implView);
            }
            onCreate();
        }
        ViewGroup host = activity.findViewById(android.R.id.content);
        LayoutParams self = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        LayoutParams content = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        place(host, self, content);
        holder.setLayoutParams(content);
        setBackgroundColor(popupInfo.hasShadowBg ? 0x80000000 : 0);
        if (popupInfo.callback != null) popupInfo.callback.beforeShow(this);
        host.addView(this, self);
        animateIn();
        if (activity instanceof ComponentActivity) {
            back = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (popupInfo.dismissOnBackPressed) dismiss();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(back);
        }
        EditText edit = popupInfo.autoFocusEditText ? firstEditText(holder) : null;
        if (edit != null && edit.requestFocus() && popupInfo.autoOpenSoftInput) {
            handler.post(() -> ime().showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT));
        }
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        onShow();
        return this;
    }

    public void dismiss() {
        dismissWith(null);
    }

    /** Dismisses, then runs {@code after}. Nothing happens if the popup is not showing. */
    public void dismissWith(Runnable after) {
        handler.removeCallbacksAndMessages(null);
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) return;
        if (popupInfo.callback != null) popupInfo.callback.beforeDismiss(this);
        ime().hideSoftInputFromWindow(getWindowToken(), 0);
        if (back != null) back.remove();
        back = null;
        holder.animate().cancel();
        // The content view takes the focus that the popup's fields held, so no other field gains it.
        parent.setFocusable(true);
        parent.setFocusableInTouchMode(true);
        parent.removeView(this);
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        if (after != null) after.run();
    }

    public void delayDismissWith(long delayMillis, Runnable after) {
        handler.postDelayed(() -> dismissWith(after), delayMillis);
    }

    /** Dismisses and ends the popup's lifecycle; a later show() starts a new one. */
    public void destroy() {
        dismiss();
        Activity activity = activity(getContext());
        if (activity instanceof LifecycleOwner) ((LifecycleOwner) activity).getLifecycle().removeObserver(hostObserver);
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
    }

    private void animateIn() {
        holder.setAlpha(1f);
        holder.setScaleX(1f);
        holder.setScaleY(1f);
        holder.setTranslationY(0f);
        PopupAnimator custom = popupInfo.customAnimator;
        if (custom != null) {
            custom.targetView = holder;
            custom.initAnimator();
            custom.animateShow();
            return;
        }
        PopupAnimation animation = popupInfo.popupAnimation != null ? popupInfo.popupAnimation : defaultAnimation();
        float distance = getResources().getDisplayMetrics().heightPixels / 2f;
        ViewPropertyAnimator animator = holder.animate().setDuration(250);
        switch (animation) {
            case ScaleAlphaFromCenter:
                holder.setScaleX(0.85f);
                holder.setScaleY(0.85f);
                holder.setAlpha(0f);
                animator.scaleX(1f).scaleY(1f).alpha(1f);
                break;
            case TranslateFromTop:
            case TranslateFromBottom:
                holder.setTranslationY(animation == PopupAnimation.TranslateFromTop ? -distance : distance);
                animator.translationY(0f);
                break;
            default:
                holder.setAlpha(0f);
                animator.alpha(1f);
        }
        animator.start();
    }

    private InputMethodManager ime() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private static EditText firstEditText(View view) {
        if (view.getVisibility() != VISIBLE) return null;
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText edit = firstEditText(group.getChildAt(i));
                if (edit != null) return edit;
            }
        }
        return null;
    }

    private static Activity activity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
