// Stand-in for XPopup's ConfirmPopupView (com.lxj.xpopup.impl): a centred dialog with an optional title, a
// message, and cancel/confirm buttons; each button dismisses it, then calls its listener.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    private final CharSequence title, content, cancelText, confirmText;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private final boolean hideCancel;

    public ConfirmPopupView(@NonNull Context context, CharSequence title, CharSequence content, CharSequence cancelText,
                            CharSequence confirmText, OnConfirmListener confirmListener, OnCancelListener cancelListener,
                            boolean hideCancel) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.hideCancel = hideCancel;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_confirm;
    }

    @Override
    protected void onCreate() {
        TextView titleView = findViewById(R.id.xpopup_title);
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        ((TextView) findViewById(R.id.xpopup_content)).setText(content);
        TextView cancel = findViewById(R.id.xpopup_cancel);
        TextView confirm = findViewById(R.id.xpopup_confirm);
        if (!TextUtils.isEmpty(cancelText)) cancel.setText(cancelText);
        if (!TextUtils.isEmpty(confirmText)) confirm.setText(confirmText);
        cancel.setVisibility(hideCancel ? GONE : VISIBLE);
        // Both buttons remove the popup before their listener runs here, whereas XPopup's confirm
        // popup calls the listener first, then dismisses.
        cancel.setOnClickListener(v -> dismissWith(() -> {
            if (cancelListener != null) cancelListener.onCancel();
        }));
        confirm.setOnClickListener(v -> dismissWith(() -> {
            if (confirmListener != null) confirmListener.onConfirm();
        }));
    }
}
