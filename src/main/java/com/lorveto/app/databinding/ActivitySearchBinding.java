/*
 * Binds the search layout: the root ConstraintLayout plus twelve required descendants (search bar
 * pieces, a frame container, two RecyclerViews, the title bar and two text views), each kept in a
 * public final field. Every entry point funnels into bind, which looks up each view by id in one
 * fixed order. It returns a binding only when every lookup succeeds; otherwise it throws, naming
 * the first id it could not find. Fields are assigned once in the private constructor and never
 * change, so a binding always refers to the views of the tree it was built from.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

public final class ActivitySearchBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which hands back this same object on every
     * call.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeConstraintLayout clSearch;

    @NonNull
    public final ConstraintLayout clSearchContainer;

    @NonNull
    public final ConstraintLayout clSearchRecordTitle;

    @NonNull
    public final EditText etSearchKey;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final AppCompatImageView ivClear;

    @NonNull
    public final AppCompatImageView ivSearchIcon;

    @NonNull
    public final RecyclerView rvRecentSearch;

    @NonNull
    public final RecyclerView rvRecommendSearch;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvClearRecentSearch;

    @NonNull
    public final ShapeTextView tvSearch;

    /**
     * Private so that every instance comes from bind, where each argument has already been checked
     * for null.
     */
    private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeConstraintLayout clSearch, @NonNull ConstraintLayout clSearchContainer,
            @NonNull ConstraintLayout clSearchRecordTitle, @NonNull EditText etSearchKey,
            @NonNull FrameLayout flContainer, @NonNull AppCompatImageView ivClear,
            @NonNull AppCompatImageView ivSearchIcon, @NonNull RecyclerView rvRecentSearch,
            @NonNull RecyclerView rvRecommendSearch, @NonNull TitleBar titleBar,
            @NonNull TextView tvClearRecentSearch, @NonNull ShapeTextView tvSearch) {
        this.rootView = rootView;
        this.clSearch = clSearch;
        this.clSearchContainer = clSearchContainer;
        this.clSearchRecordTitle = clSearchRecordTitle;
        this.etSearchKey = etSearchKey;
        this.flContainer = flContainer;
        this.ivClear = ivClear;
        this.ivSearchIcon = ivSearchIcon;
        this.rvRecentSearch = rvRecentSearch;
        this.rvRecommendSearch = rvRecommendSearch;
        this.titleBar = titleBar;
        this.tvClearRecentSearch = tvClearRecentSearch;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // attached to nothing until the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here; when a parent is given it only shapes the root's layout
        // params, and the add below happens only if the caller asked for it.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is set before each lookup, so after a break it still holds the id that failed; the
        // success path returns from inside the block and never reaches the throw.
        missingId: {
            id = R.id.cl_search;
            // The found view is assigned to the declared type, so a view under this id of another
            // class throws ClassCastException instead of taking the missing-view path.
            ShapeConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
            if (clSearch == null) {
                break missingId;
            }

            id = R.id.cl_search_container;
            ConstraintLayout clSearchContainer = ViewBindings.findChildViewById(rootView, id);
            if (clSearchContainer == null) {
                break missingId;
            }

            id = R.id.cl_search_record_title;
            ConstraintLayout clSearchRecordTitle = ViewBindings.findChildViewById(rootView, id);
            if (clSearchRecordTitle == null) {
                break missingId;
            }

            id = R.id.et_search_key;
            EditText etSearchKey = ViewBindings.findChildViewById(rootView, id);
            if (etSearchKey == null) {
                break missingId;
            }

            id = R.id.fl_container;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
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

            // Both lists are required, so a layout that drops either one makes the whole bind
            // fail, not just that list.
            id = R.id.rv_recent_search;
            RecyclerView rvRecentSearch = ViewBindings.findChildViewById(rootView, id);
            if (rvRecentSearch == null) {
                break missingId;
            }

            id = R.id.rv_recommend_search;
            RecyclerView rvRecommendSearch = ViewBindings.findChildViewById(rootView, id);
            if (rvRecommendSearch == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_clear_recent_search;
            TextView tvClearRecentSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvClearRecentSearch == null) {
                break missingId;
            }

            // Last lookup: when several views are absent, only the earliest in this order is
            // reported, so fixing one may expose the next.
            id = R.id.tv_search;
            ShapeTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            // The root itself is cast rather than looked up, so a layout whose top element is not
            // a ConstraintLayout fails here with ClassCastException.
            return new ActivitySearchBinding((ConstraintLayout) rootView, clSearch,
                    clSearchContainer, clSearchRecordTitle, etSearchKey, flContainer, ivClear,
                    ivSearchIcon, rvRecentSearch, rvRecommendSearch, titleBar,
                    tvClearRecentSearch, tvSearch);
        }
        // Example: if only iv_clear is absent, the five lookups before it succeed, id is left at
        // R.id.iv_clear, and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
