/*
 * Binds the location-picker layout: the root ConstraintLayout, also exposed as main, plus ten
 * required descendants that include a search bar, a back icon, a bottom panel, a MapView, address
 * and city text, and two action buttons. Every entry point ends in bind, which finds each child by
 * id in field order. It builds the binding only when all are present and otherwise throws, naming
 * the first missing id. The binding makes no calls on the views it finds, mapView included.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

public final class ActivitySelectLocationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeConstraintLayout clSearch;

    /**
     * Unlike the search containers in the other bindings, this one is typed ShapeConstraintLayout,
     * so the layout must use that class under cl_search_container.
     */
    @NonNull
    public final ShapeConstraintLayout clSearchContainer;

    @NonNull
    public final EditText etSearchKey;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ShapeLinearLayout llBottom;

    /**
     * Same object as rootView, so main and getRoot() always match.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final MapView mapView;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvCityName;

    @NonNull
    public final ShapeTextView tvSearch;

    @NonNull
    public final ShapeTextView tvYes;

    /**
     * Private so instances come only from bind, after every child has been found.
     */
    private ActivitySelectLocationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeConstraintLayout clSearch,
            @NonNull ShapeConstraintLayout clSearchContainer, @NonNull EditText etSearchKey,
            @NonNull AppCompatImageView ivBack, @NonNull ShapeLinearLayout llBottom,
            @NonNull ConstraintLayout main, @NonNull MapView mapView, @NonNull TextView tvAddress,
            @NonNull TextView tvCityName, @NonNull ShapeTextView tvSearch,
            @NonNull ShapeTextView tvYes) {
        this.rootView = rootView;
        this.clSearch = clSearch;
        this.clSearchContainer = clSearchContainer;
        this.etSearchKey = etSearchKey;
        this.ivBack = ivBack;
        this.llBottom = llBottom;
        this.main = main;
        this.mapView = mapView;
        this.tvAddress = tvAddress;
        this.tvCityName = tvCityName;
        this.tvSearch = tvSearch;
        this.tvYes = tvYes;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container layout params, and the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here; a given parent only shapes the root's layout params, and
        // any add happens below.
        View root = inflater.inflate(R.layout.activity_select_location, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectLocationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id changes before every lookup, so a break leaves it on the failing view; the success
        // path returns inside the block.
        missingId: {
            id = R.id.cl_search;
            ShapeConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
            if (clSearch == null) {
                break missingId;
            }

            id = R.id.cl_search_container;
            // Assigned to the declared type, so a view of a different class under this id throws
            // ClassCastException instead of being reported missing.
            ShapeConstraintLayout clSearchContainer = ViewBindings.findChildViewById(rootView, id);
            if (clSearchContainer == null) {
                break missingId;
            }

            id = R.id.et_search_key;
            EditText etSearchKey = ViewBindings.findChildViewById(rootView, id);
            if (etSearchKey == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            ShapeLinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            // main is the root itself, so it is cast rather than looked up and id is not changed;
            // a root of another class fails here with ClassCastException, before the map and text
            // lookups.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.map_view;
            MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_city_name;
            TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
            if (tvCityName == null) {
                break missingId;
            }

            id = R.id.tv_search;
            ShapeTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            // Last lookup; if several views are absent, only the earliest in this order is
            // reported.
            id = R.id.tv_yes;
            ShapeTextView tvYes = ViewBindings.findChildViewById(rootView, id);
            if (tvYes == null) {
                break missingId;
            }

            return new ActivitySelectLocationBinding((ConstraintLayout) rootView, clSearch,
                    clSearchContainer, etSearchKey, ivBack, llBottom, main, mapView, tvAddress,
                    tvCityName, tvSearch, tvYes);
        }
        // Example: if only map_view is missing, the five lookups before it succeed, id is left at
        // R.id.map_view, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
