// Stand-in for XPopup's BottomListPopupView (com.lxj.xpopup.impl): a bottom sheet with an optional title and
// one row per item (with an optional icon); tapping a row dismisses it, then reports the position and text.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class BottomListPopupView extends BottomPopupView {
    private final CharSequence title;
    private final String[] data;
    private final int[] iconIds;
    private final OnSelectListener listener;

    public BottomListPopupView(@NonNull Context context, CharSequence title, String[] data, int[] iconIds, OnSelectListener listener) {
        super(context);
        this.title = title;
        this.data = data;
        this.iconIds = iconIds;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_bottom_list;
    }

    @Override
    protected void onCreate() {
        TextView titleView = findViewById(R.id.xpopup_title);
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        LinearLayout list = findViewById(R.id.xpopup_list);
        for (int i = 0; i < data.length; i++) {
            TextView row = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.xpopup_bottom_list_item, list, false);
            row.setText(data[i]);
            if (iconIds != null && i < iconIds.length) row.setCompoundDrawablesRelativeWithIntrinsicBounds(iconIds[i], 0, 0, 0);
            int position = i;
            // Here the popup is removed before the listener runs, whereas XPopup's list popup
            // reports the selection first and then dismisses.
            row.setOnClickListener(v -> dismissWith(() -> {
                if (listener != null) listener.onSelect(position, data[position]);
            }));
            list.addView(row);
        }
    }
}
