/*
 * Binds the bank-selection layout: the root ConstraintLayout, exposed both through getRoot and as
 * the main field, plus eight required descendants that include a search bar, a PageRefreshLayout,
 * the bank RecyclerView and the title bar. Both inflate overloads lead to bind, which looks up
 * each child by id in field order. It returns a binding only when all of them are found and
 * otherwise throws, naming the first missing id.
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

import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

public final class ActivitySelectBankBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeConstraintLayout clSearch;

    @NonNull
    public final ConstraintLayout clSearchContainer;

    @NonNull
    public final EditText etSearchKey;

    @NonNull
    public final AppCompatImageView ivSearchIcon;

    /**
     * Same object as rootView, so main and getRoot() always refer to one view.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final PageRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvBank;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ShapeTextView tvSearch;

    /**
     * Private so every instance passes through bind's null checks first.
     */
    private ActivitySelectBankBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeConstraintLayout clSearch, @NonNull ConstraintLayout clSearchContainer,
            @NonNull EditText etSearchKey, @NonNull AppCompatImageView ivSearchIcon,
            @NonNull ConstraintLayout main, @NonNull PageRefreshLayout refreshLayout,
            @NonNull RecyclerView rvBank, @NonNull TitleBar titleBar,
            @NonNull ShapeTextView tvSearch) {
        this.rootView = rootView;
        this.clSearch = clSearch;
        this.clSearchContainer = clSearchContainer;
        this.etSearchKey = etSearchKey;
        this.ivSearchIcon = ivSearchIcon;
        this.main = main;
        this.refreshLayout = refreshLayout;
        this.rvBank = rvBank;
        this.titleBar = titleBar;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectBankBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectBankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the add below is explicit; a non-null parent only supplies layout
        // params.
        View root = inflater.inflate(R.layout.activity_select_bank, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectBankBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is updated before each lookup, so a break carries the failing id out of the block;
        // the success path returns inside and skips the throw.
        missingId: {
            id = R.id.cl_search;
            // Assigned to the declared type, so a view of a different class under this id throws
            // ClassCastException rather than being reported missing.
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

            id = R.id.iv_search_icon;
            AppCompatImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchIcon == null) {
                break missingId;
            }

            // main is the root itself, so it is cast rather than looked up and id is not changed;
            // a root that is not a ConstraintLayout throws ClassCastException here, before the
            // remaining lookups run.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.refresh_layout;
            PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_bank;
            RecyclerView rvBank = ViewBindings.findChildViewById(rootView, id);
            if (rvBank == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // Last lookup; when several views are absent, only the earliest in this order is
            // named.
            id = R.id.tv_search;
            ShapeTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            return new ActivitySelectBankBinding((ConstraintLayout) rootView, clSearch,
                    clSearchContainer, etSearchKey, ivSearchIcon, main, refreshLayout, rvBank,
                    titleBar, tvSearch);
        }
        // Example: if only rv_bank is missing, the earlier lookups succeed, id is left at
        // R.id.rv_bank, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
