/*
 * Inflates the popup_search_sort layout and binds six parallel groups of views. Each group is a
 * ConstraintLayout, an AppCompatImageView and a TextView sharing a numeric suffix from 3130 to
 * 3135. bind resolves all eighteen child ids and throws a NullPointerException naming the first
 * one absent. Otherwise it passes them to the private constructor with the root cast to
 * ShapeLinearLayout. Callers reach a group through its matching cl, iv and tv fields.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.lorveto.app.R;

public final class PopupSearchSortBinding implements ViewBinding {
    /**
     * Root of the inflated tree and the only view returned by getRoot; the eighteen fields below
     * are all descendants of it.
     */
    @NonNull
    private final ShapeLinearLayout rootView;

    /**
     * First of the six containers. Within each kind, fields are declared in suffix order, and both
     * the constructor and bind follow that same order.
     */
    @NonNull
    public final ConstraintLayout clSort3130;

    @NonNull
    public final ConstraintLayout clSort3131;

    @NonNull
    public final ConstraintLayout clSort3132;

    @NonNull
    public final ConstraintLayout clSort3133;

    @NonNull
    public final ConstraintLayout clSort3134;

    @NonNull
    public final ConstraintLayout clSort3135;

    /**
     * Image views, declared and bound after all six containers and before the text views.
     */
    @NonNull
    public final AppCompatImageView ivSort3130;

    @NonNull
    public final AppCompatImageView ivSort3131;

    @NonNull
    public final AppCompatImageView ivSort3132;

    @NonNull
    public final AppCompatImageView ivSort3133;

    @NonNull
    public final AppCompatImageView ivSort3134;

    @NonNull
    public final AppCompatImageView ivSort3135;

    /**
     * Text views come last in declaration, constructor and lookup order.
     */
    @NonNull
    public final TextView tvSort3130;

    @NonNull
    public final TextView tvSort3131;

    @NonNull
    public final TextView tvSort3132;

    @NonNull
    public final TextView tvSort3133;

    @NonNull
    public final TextView tvSort3134;

    @NonNull
    public final TextView tvSort3135;

    /**
     * Takes eighteen parameters positionally, six of each type. Swapping two of one kind, such as
     * clSort3131 and clSort3132, still compiles but wires the wrong view to each field, so keep
     * the argument order in bind aligned with this list.
     */
    private PopupSearchSortBinding(@NonNull ShapeLinearLayout rootView, @NonNull ConstraintLayout clSort3130,
            @NonNull ConstraintLayout clSort3131, @NonNull ConstraintLayout clSort3132,
            @NonNull ConstraintLayout clSort3133, @NonNull ConstraintLayout clSort3134,
            @NonNull ConstraintLayout clSort3135, @NonNull AppCompatImageView ivSort3130,
            @NonNull AppCompatImageView ivSort3131, @NonNull AppCompatImageView ivSort3132,
            @NonNull AppCompatImageView ivSort3133, @NonNull AppCompatImageView ivSort3134,
            @NonNull AppCompatImageView ivSort3135, @NonNull TextView tvSort3130, @NonNull TextView tvSort3131,
            @NonNull TextView tvSort3132, @NonNull TextView tvSort3133, @NonNull TextView tvSort3134,
            @NonNull TextView tvSort3135) {
        this.rootView = rootView;
        this.clSort3130 = clSort3130;
        this.clSort3131 = clSort3131;
        this.clSort3132 = clSort3132;
        this.clSort3133 = clSort3133;
        this.clSort3134 = clSort3134;
        this.clSort3135 = clSort3135;
        this.ivSort3130 = ivSort3130;
        this.ivSort3131 = ivSort3131;
        this.ivSort3132 = ivSort3132;
        this.ivSort3133 = ivSort3133;
        this.ivSort3134 = ivSort3134;
        this.ivSort3135 = ivSort3135;
        this.tvSort3130 = tvSort3130;
        this.tvSort3131 = tvSort3131;
        this.tvSort3132 = tvSort3132;
        this.tvSort3133 = tvSort3133;
        this.tvSort3134 = tvSort3134;
        this.tvSort3135 = tvSort3135;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        // The root returned here is what callers add to a container; the grouped fields are only
        // references into it.
        return rootView;
    }

    @NonNull
    public static PopupSearchSortBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach; the caller must place getRoot into a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupSearchSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root, which bind needs. Attaching
        // happens through addView and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.popup_search_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupSearchSortBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            // Lookups go through all containers, then all images, then all texts. So a missing
            // tv_sort_3130 is reported only if every cl and iv id was found; with cl_sort_3134 and
            // iv_sort_3130 both absent, the message names cl_sort_3134.
            id = R.id.cl_sort_3130;
            ConstraintLayout clSort3130 = ViewBindings.findChildViewById(rootView, id);
            if (clSort3130 == null) {
                break missingId;
            }

            id = R.id.cl_sort_3131;
            ConstraintLayout clSort3131 = ViewBindings.findChildViewById(rootView, id);
            if (clSort3131 == null) {
                break missingId;
            }

            id = R.id.cl_sort_3132;
            ConstraintLayout clSort3132 = ViewBindings.findChildViewById(rootView, id);
            if (clSort3132 == null) {
                break missingId;
            }

            id = R.id.cl_sort_3133;
            ConstraintLayout clSort3133 = ViewBindings.findChildViewById(rootView, id);
            if (clSort3133 == null) {
                break missingId;
            }

            id = R.id.cl_sort_3134;
            ConstraintLayout clSort3134 = ViewBindings.findChildViewById(rootView, id);
            if (clSort3134 == null) {
                break missingId;
            }

            id = R.id.cl_sort_3135;
            ConstraintLayout clSort3135 = ViewBindings.findChildViewById(rootView, id);
            if (clSort3135 == null) {
                break missingId;
            }

            id = R.id.iv_sort_3130;
            AppCompatImageView ivSort3130 = ViewBindings.findChildViewById(rootView, id);
            if (ivSort3130 == null) {
                break missingId;
            }

            id = R.id.iv_sort_3131;
            AppCompatImageView ivSort3131 = ViewBindings.findChildViewById(rootView, id);
            if (ivSort3131 == null) {
                break missingId;
            }

            id = R.id.iv_sort_3132;
            AppCompatImageView ivSort3132 = ViewBindings.findChildViewById(rootView, id);
            if (ivSort3132 == null) {
                break missingId;
            }

            id = R.id.iv_sort_3133;
            AppCompatImageView ivSort3133 = ViewBindings.findChildViewById(rootView, id);
            if (ivSort3133 == null) {
                break missingId;
            }

            id = R.id.iv_sort_3134;
            AppCompatImageView ivSort3134 = ViewBindings.findChildViewById(rootView, id);
            if (ivSort3134 == null) {
                break missingId;
            }

            id = R.id.iv_sort_3135;
            AppCompatImageView ivSort3135 = ViewBindings.findChildViewById(rootView, id);
            if (ivSort3135 == null) {
                break missingId;
            }

            id = R.id.tv_sort_3130;
            TextView tvSort3130 = ViewBindings.findChildViewById(rootView, id);
            if (tvSort3130 == null) {
                break missingId;
            }

            id = R.id.tv_sort_3131;
            TextView tvSort3131 = ViewBindings.findChildViewById(rootView, id);
            if (tvSort3131 == null) {
                break missingId;
            }

            id = R.id.tv_sort_3132;
            TextView tvSort3132 = ViewBindings.findChildViewById(rootView, id);
            if (tvSort3132 == null) {
                break missingId;
            }

            id = R.id.tv_sort_3133;
            TextView tvSort3133 = ViewBindings.findChildViewById(rootView, id);
            if (tvSort3133 == null) {
                break missingId;
            }

            id = R.id.tv_sort_3134;
            TextView tvSort3134 = ViewBindings.findChildViewById(rootView, id);
            if (tvSort3134 == null) {
                break missingId;
            }

            id = R.id.tv_sort_3135;
            TextView tvSort3135 = ViewBindings.findChildViewById(rootView, id);
            if (tvSort3135 == null) {
                break missingId;
            }

            // A root that is not a ShapeLinearLayout throws a ClassCastException here, after all
            // eighteen lookups have succeeded.
            return new PopupSearchSortBinding((ShapeLinearLayout) rootView, clSort3130, clSort3131, clSort3132,
                    clSort3133, clSort3134, clSort3135, ivSort3130, ivSort3131, ivSort3132, ivSort3133, ivSort3134,
                    ivSort3135, tvSort3130, tvSort3131, tvSort3132, tvSort3133, tvSort3134, tvSort3135);
        }
        // getResourceName converts the id held when the block was left into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
