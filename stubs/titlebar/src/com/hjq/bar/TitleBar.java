// Stand-in for TitleBar (com.hjq.bar): a bar with a left view (a back arrow unless leftIcon says
// otherwise), a centred title and a right view, reporting their clicks to its OnTitleBarListener.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(dp(44));
        // Only leftTitle, title, rightTitle, leftIcon and rightIcon are read here; the library's
        // other attributes, such as title colour and size, have no effect, and the texts keep
        // fixed 15 and 17 sp sizes and one fixed colour.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        leftView = addText(a.getString(R.styleable.TitleBar_leftTitle), Gravity.START, 15);
        titleView = addText(a.getString(R.styleable.TitleBar_title), Gravity.CENTER, 17);
        rightView = addText(a.getString(R.styleable.TitleBar_rightTitle), Gravity.END, 15);
        Drawable left = a.hasValueOrEmpty(R.styleable.TitleBar_leftIcon)
                ? a.getDrawable(R.styleable.TitleBar_leftIcon) : context.getDrawable(R.drawable.bar_arrow_left);
        leftView.setCompoundDrawablesRelativeWithIntrinsicBounds(left, null, null, null);
        rightView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, a.getDrawable(R.styleable.TitleBar_rightIcon), null);
        a.recycle();
        leftView.setOnClickListener(v -> { if (listener != null) listener.onLeftClick(this); });
        titleView.setOnClickListener(v -> { if (listener != null) listener.onTitleClick(this); });
        rightView.setOnClickListener(v -> { if (listener != null) listener.onRightClick(this); });
    }

    private TextView addText(CharSequence text, int gravity, int sp) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(Color.parseColor("#333333"));
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setSingleLine(true);
        view.setCompoundDrawablePadding(dp(4));
        if (gravity != Gravity.CENTER) view.setPadding(dp(12), 0, dp(12), 0);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, gravity | Gravity.CENTER_VERTICAL));
        return view;
    }

    private int dp(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setRightTitle(CharSequence title) {
        rightView.setText(title);
    }

    /** An icon after the title text. */
    public void setTitleIcon(Drawable icon) {
        titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icon, null);
    }

    public void setTitleIcon(int iconId) {
        setTitleIcon(getContext().getDrawable(iconId));
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getRightView() {
        return rightView;
    }
}
