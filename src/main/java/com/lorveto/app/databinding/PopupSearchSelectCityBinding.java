/*
 * Inflates the popup_search_select_city layout, whose root is a StateLayout. It binds two
 * FlexboxLayouts, a DslTabLayout, two title TextViews and a plain View to public fields. bind
 * resolves each child id in turn and throws, naming the first one missing; otherwise it builds the
 * instance through the private constructor. The stateLayout field and getRoot return the same
 * object, since the root is itself the state layout.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.drake.statelayout.StateLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.lorveto.app.R;

public final class PopupSearchSelectCityBinding implements ViewBinding {
    /**
     * Same object as stateLayout once bind has run.
     */
    @NonNull
    private final StateLayout rootView;

    @NonNull
    public final FlexboxLayout flexHistoryCity;

    @NonNull
    public final FlexboxLayout flexHotCity;

    /**
     * Not looked up as a child: bind assigns the root itself here.
     */
    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    public final DslTabLayout tabLayout;

    @NonNull
    public final TextView tvHistoryCityTitle;

    @NonNull
    public final TextView tvHotCityTitle;

    @NonNull
    public final View vLine;

    private PopupSearchSelectCityBinding(@NonNull StateLayout rootView, @NonNull FlexboxLayout flexHistoryCity,
            @NonNull FlexboxLayout flexHotCity, @NonNull StateLayout stateLayout, @NonNull DslTabLayout tabLayout,
            @NonNull TextView tvHistoryCityTitle, @NonNull TextView tvHotCityTitle, @NonNull View vLine) {
        this.rootView = rootView;
        this.flexHistoryCity = flexHistoryCity;
        this.flexHotCity = flexHotCity;
        this.stateLayout = stateLayout;
        this.tabLayout = tabLayout;
        this.tvHistoryCityTitle = tvHistoryCityTitle;
        this.tvHotCityTitle = tvHotCityTitle;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public StateLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupSearchSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupSearchSelectCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the return value as the layout root; with attachToParent true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.popup_search_select_city, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupSearchSelectCityBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.flex_history_city;
            FlexboxLayout flexHistoryCity = ViewBindings.findChildViewById(rootView, id);
            if (flexHistoryCity == null) {
                break missingId;
            }

            id = R.id.flex_hot_city;
            FlexboxLayout flexHotCity = ViewBindings.findChildViewById(rootView, id);
            if (flexHotCity == null) {
                break missingId;
            }

            // The state layout is the root, and findChildViewById searches only below the root, so
            // a lookup would return null; the root is cast directly instead. A root that is not a
            // StateLayout throws a ClassCastException here, before the remaining lookups run.
            StateLayout stateLayout = (StateLayout) rootView;

            id = R.id.tab_layout;
            DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_history_city_title;
            TextView tvHistoryCityTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHistoryCityTitle == null) {
                break missingId;
            }

            id = R.id.tv_hot_city_title;
            TextView tvHotCityTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHotCityTitle == null) {
                break missingId;
            }

            // v_line is typed as a plain View, so a view of any type with that id satisfies the
            // check.
            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // rootView is passed twice, as the root and as stateLayout; both casts refer to the
            // same object.
            return new PopupSearchSelectCityBinding((StateLayout) rootView, flexHistoryCity, flexHotCity, stateLayout,
                    tabLayout, tvHistoryCityTitle, tvHotCityTitle, vLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
