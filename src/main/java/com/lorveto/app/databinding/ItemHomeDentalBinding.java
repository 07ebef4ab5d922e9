/*
 * Turns an inflated item_home_dental tree into one object with typed, final fields for its
 * ShapeConstraintLayout root and thirteen views found by id beneath it. The inflate overloads
 * create the tree and delegate to bind. bind looks each view up in a fixed order and stops at the
 * first one that is absent, throwing a NullPointerException that names its resource. If every view
 * is found, bind passes all of them to the private constructor. Because the constructor is
 * private, each instance comes from a bind call that has already found every view.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.willy.ratingbar.ScaleRatingBar;
import com.lorveto.app.R;

/**
 * Use the {@link ItemHomeDentalBinding#inflate} or
 * {@link ItemHomeDentalBinding#bind} methods to create for layout 'item_home_dental.xml'.
 */
public final class ItemHomeDentalBinding implements ViewBinding {
    /**
     * Holds the same object as clRoot; getRoot returns it with its concrete ShapeConstraintLayout
     * type.
     */
    @NonNull
    private final ShapeConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clBaseInfo;

    @NonNull
    public final ConstraintLayout clLocationInfo;

    /**
     * This view is never looked up by id: bind assigns the root view itself, so it can never be
     * the view reported as missing.
     */
    @NonNull
    public final ShapeConstraintLayout clRoot;

    @NonNull
    public final SimpleDraweeView ivDentalCover;

    /**
     * Holds a ScaleRatingBar, found under the id rating_bar; the id is spelled out rather than
     * following the field name.
     */
    @NonNull
    public final ScaleRatingBar ratingBar;

    /**
     * Only the RecyclerView itself is bound here; its adapter and layout manager are left to the
     * caller.
     */
    @NonNull
    public final RecyclerView rvDentalProduct;

    @NonNull
    public final TextView tvDentalName;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvOrganizationType;

    @NonNull
    public final TextView tvRatingCount;

    @NonNull
    public final TextView tvRatingScore;

    @NonNull
    public final TextView tvServiceCount;

    /**
     * Typed as plain View, so bind accepts any view class under v_line without a cast failing.
     */
    @NonNull
    public final View vLine;

    /**
     * Stores references only; it does no checks because bind has already checked each argument for
     * null.
     */
    private ItemHomeDentalBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull ConstraintLayout clBaseInfo, @NonNull ConstraintLayout clLocationInfo,
            @NonNull ShapeConstraintLayout clRoot, @NonNull SimpleDraweeView ivDentalCover,
            @NonNull ScaleRatingBar ratingBar, @NonNull RecyclerView rvDentalProduct,
            @NonNull TextView tvDentalName, @NonNull TextView tvDistance,
            @NonNull TextView tvLocation, @NonNull TextView tvOrganizationType,
            @NonNull TextView tvRatingCount, @NonNull TextView tvRatingScore,
            @NonNull TextView tvServiceCount, @NonNull View vLine) {
        this.rootView = rootView;
        this.clBaseInfo = clBaseInfo;
        this.clLocationInfo = clLocationInfo;
        this.clRoot = clRoot;
        this.ivDentalCover = ivDentalCover;
        this.ratingBar = ratingBar;
        this.rvDentalProduct = rvDentalProduct;
        this.tvDentalName = tvDentalName;
        this.tvDistance = tvDistance;
        this.tvLocation = tvLocation;
        this.tvOrganizationType = tvOrganizationType;
        this.tvRatingCount = tvRatingCount;
        this.tvRatingScore = tvRatingScore;
        this.tvServiceCount = tvServiceCount;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeDentalBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating without a parent: no container layout params are applied and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeDentalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attachToRoot false makes inflate return this layout's root,
        // which bind needs, not the parent. attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.item_home_dental, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeDentalBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Example: if cl_base_info and cl_location_info are found but iv_dental_cover is not, id
        // holds R.id.iv_dental_cover when the break runs. rating_bar and the later ids are then
        // never looked up.
        missingId: {
            id = R.id.cl_base_info;
            ConstraintLayout clBaseInfo = ViewBindings.findChildViewById(rootView, id);
            if (clBaseInfo == null) {
                break missingId;
            }

            id = R.id.cl_location_info;
            ConstraintLayout clLocationInfo = ViewBindings.findChildViewById(rootView, id);
            if (clLocationInfo == null) {
                break missingId;
            }

            // The cast comes after the first two lookups. A root that is not a
            // ShapeConstraintLayout therefore throws ClassCastException here, and only if
            // cl_base_info and cl_location_info were both found.
            ShapeConstraintLayout clRoot = (ShapeConstraintLayout) rootView;

            id = R.id.iv_dental_cover;
            // The generic lookup casts to the declared type at this assignment, so a view of
            // another class under iv_dental_cover throws ClassCastException rather than being
            // reported as missing.
            SimpleDraweeView ivDentalCover = ViewBindings.findChildViewById(rootView, id);
            if (ivDentalCover == null) {
                break missingId;
            }

            id = R.id.rating_bar;
            ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.rv_dental_product;
            RecyclerView rvDentalProduct = ViewBindings.findChildViewById(rootView, id);
            if (rvDentalProduct == null) {
                break missingId;
            }

            id = R.id.tv_dental_name;
            TextView tvDentalName = ViewBindings.findChildViewById(rootView, id);
            if (tvDentalName == null) {
                break missingId;
            }

            id = R.id.tv_distance;
            TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_organization_type;
            TextView tvOrganizationType = ViewBindings.findChildViewById(rootView, id);
            if (tvOrganizationType == null) {
                break missingId;
            }

            id = R.id.tv_rating_count;
            TextView tvRatingCount = ViewBindings.findChildViewById(rootView, id);
            if (tvRatingCount == null) {
                break missingId;
            }

            id = R.id.tv_rating_score;
            TextView tvRatingScore = ViewBindings.findChildViewById(rootView, id);
            if (tvRatingScore == null) {
                break missingId;
            }

            id = R.id.tv_service_count;
            TextView tvServiceCount = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceCount == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // rootView is cast again here. The root field and clRoot end up as the same reference.
            return new ItemHomeDentalBinding((ShapeConstraintLayout) rootView, clBaseInfo,
                    clLocationInfo, clRoot, ivDentalCover, ratingBar, rvDentalProduct, tvDentalName,
                    tvDistance, tvLocation, tvOrganizationType, tvRatingCount, tvRatingScore,
                    tvServiceCount, vLine);
        }
        // Reached only through a break. id still holds the last id that was tried, which is the
        // one that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
