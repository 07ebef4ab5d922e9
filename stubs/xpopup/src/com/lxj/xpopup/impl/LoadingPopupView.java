// Stand-in for XPopup's LoadingPopupView (com.lxj.xpopup.impl): a centred spinner with an optional title.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.R;
import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    private CharSequence title;

    public LoadingPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_loading;
    }

    @Override
    protected void onCreate() {
        setTitle(title);
    }

    /** The text under the spinner; none when empty. May be changed while shown. */
    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        if (getPopupImplView() != null) {
            TextView view = findViewById(R.id.xpopup_title);
            view.setText(title);
            view.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        }
        return this;
    }
}
