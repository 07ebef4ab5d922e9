/*
 * Binds the city-picker layout: the root ConstraintLayout and ten required descendants, among them
 * the search bar pieces, a framed side container, the city RecyclerView, a QuickSideBarView, a
 * StateLayout and the title bar. Both inflate overloads end in bind, which finds each view by id
 * in field order. It builds the binding only when all ten are present and otherwise throws, naming
 * the first missing id. The binding only holds references; it sets up no listeners or adapters on
 * the views.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.quicksidebar.QuickSideBarView;
import com.drake.statelayout.StateLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.lorveto.app.R;

public final class ActivitySelectAppCityBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, which returns the same instance each call.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeConstraintLayout clSearch;

    @NonNull
    public final ConstraintLayout clSearchContainer;

    @NonNull
    public final EditText etSearchKey;

    @NonNull
    public final ShapeFrameLayout flSideContainer;

    @NonNull
    public final AppCompatImageView ivClear;

    @NonNull
    public final AppCompatImageView ivSearchIcon;

    @NonNull
    public final RecyclerView rvAllCity;

    @NonNull
    public final QuickSideBarView sideBar;

    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Private so instances come only from bind, after every view has been found.
     */
    private ActivitySelectAppCityBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeConstraintLayout clSearch, @NonNull ConstraintLayout clSearchContainer,
            @NonNull EditText etSearchKey, @NonNull ShapeFrameLayout flSideContainer,
            @NonNull AppCompatImageView ivClear, @NonNull AppCompatImageView ivSearchIcon,
            @NonNull RecyclerView rvAllCity, @NonNull QuickSideBarView sideBar,
            @NonNull StateLayout stateLayout, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.clSearch = clSearch;
        this.clSearchContainer = clSearchContainer;
        this.etSearchKey = etSearchKey;
        this.flSideContainer = flSideContainer;
        this.ivClear = ivClear;
        this.ivSearchIcon = ivSearchIcon;
        this.rvAllCity = rvAllCity;
        this.sideBar = sideBar;
        this.stateLayout = stateLayout;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectAppCityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root gets no container layout params and stays detached until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectAppCityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so the add below stays under this method's control; a given
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_select_app_city, parent, false);
        if (attachToParent) {
            // A true flag with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectAppCityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step records its id before searching, so a break leaves id on the failing view; a
        // full success returns from inside the block.
        missingId: {
            id = R.id.cl_search;
            // The result is assigned to the declared type, so a view of another class under this
            // id throws ClassCastException instead of being reported as missing.
            ShapeConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
            if (clSearch == null) {
                break missingId;
            }

            id = R.id.cl_search_container;
            ConstraintLayout clSearchContainer = ViewBindings.findChildViewById(rootView, id);
            if (clSearchContainer == null) {
                break missingId;
            }

            id = R.id.et_search_key;
            EditText etSearchKey = ViewBindings.findChildViewById(rootView, id);
            if (etSearchKey == null) {
                break missingId;
            }

            id = R.id.fl_side_container;
            ShapeFrameLayout flSideContainer = ViewBindings.findChildViewById(rootView, id);
            if (flSideContainer == null) {
                break missingId;
            }

            id = R.id.iv_clear;
            AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.iv_search_icon;
            AppCompatImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchIcon == null) {
                break missingId;
            }

            id = R.id.rv_all_city;
            RecyclerView rvAllCity = ViewBindings.findChildViewById(rootView, id);
            if (rvAllCity == null) {
                break missingId;
            }

            // sideBar and stateLayout are both required, like the rest; a layout without either
            // one fails the whole bind.
            id = R.id.sideBar;
            QuickSideBarView sideBar = ViewBindings.findChildViewById(rootView, id);
            if (sideBar == null) {
                break missingId;
            }

            id = R.id.state_layout;
            StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // Casting the root means a layout whose top element is not a ConstraintLayout fails
            // here with ClassCastException.
            return new ActivitySelectAppCityBinding((ConstraintLayout) rootView, clSearch,
                    clSearchContainer, etSearchKey, flSideContainer, ivClear, ivSearchIcon,
                    rvAllCity, sideBar, stateLayout, titleBar);
        }
        // Example: if only state_layout is missing, the eight lookups before it succeed, id stays
        // at R.id.state_layout, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
