/*
 * Binds the item_home_doctor layout to typed fields: the ShapeConstraintLayout root, exposed both
 * through getRoot and as clRoot, and six views found by id beneath it. The inflate overloads
 * create the tree and call bind. bind checks cl_name_info, iv_head_image, rv_doctor_product,
 * tv_doctor_name, tv_good_at and tv_job_title in that order. It throws a NullPointerException
 * naming the first id it cannot find, so a successfully built instance has every field set.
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
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

/**
 * Use the {@link ItemHomeDoctorBinding#inflate} or
 * {@link ItemHomeDoctorBinding#bind} methods to create for layout 'item_home_doctor.xml'.
 */
public final class ItemHomeDoctorBinding implements ViewBinding {
    /**
     * Same reference as clRoot; typed as ShapeConstraintLayout so getRoot callers need no cast.
     */
    @NonNull
    private final ShapeConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clNameInfo;

    /**
     * Assigned from the root view in bind, not found by id, so its presence is never checked.
     */
    @NonNull
    public final ShapeConstraintLayout clRoot;

    @NonNull
    public final SimpleDraweeView ivHeadImage;

    /**
     * Only the RecyclerView is held; the adapter and layout manager are set elsewhere.
     */
    @NonNull
    public final RecyclerView rvDoctorProduct;

    @NonNull
    public final TextView tvDoctorName;

    @NonNull
    public final TextView tvGoodAt;

    /**
     * Must be a ShapeTextView in the layout; another view class under tv_job_title throws
     * ClassCastException at the lookup in bind.
     */
    @NonNull
    public final ShapeTextView tvJobTitle;

    /**
     * Private so that every instance passes through bind's lookups first.
     */
    private ItemHomeDoctorBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull ConstraintLayout clNameInfo, @NonNull ShapeConstraintLayout clRoot,
            @NonNull SimpleDraweeView ivHeadImage, @NonNull RecyclerView rvDoctorProduct,
            @NonNull TextView tvDoctorName, @NonNull TextView tvGoodAt,
            @NonNull ShapeTextView tvJobTitle) {
        this.rootView = rootView;
        this.clNameInfo = clNameInfo;
        this.clRoot = clRoot;
        this.ivHeadImage = ivHeadImage;
        this.rvDoctorProduct = rvDoctorProduct;
        this.tvDoctorName = tvDoctorName;
        this.tvGoodAt = tvGoodAt;
        this.tvJobTitle = tvJobTitle;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeDoctorBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is not attached and receives no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeDoctorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value as this layout's root rather than parent. A
        // true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_home_doctor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeDoctorBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Example: with cl_name_info present but iv_head_image absent, the break leaves id at
        // R.id.iv_head_image. The message then names that id's resource, and rv_doctor_product and
        // the later ids are never checked.
        missingId: {
            id = R.id.cl_name_info;
            ConstraintLayout clNameInfo = ViewBindings.findChildViewById(rootView, id);
            if (clNameInfo == null) {
                break missingId;
            }

            // The root is cast after cl_name_info is found, so a root of the wrong class throws
            // ClassCastException only when that first child exists.
            ShapeConstraintLayout clRoot = (ShapeConstraintLayout) rootView;

            id = R.id.iv_head_image;
            SimpleDraweeView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
            if (ivHeadImage == null) {
                break missingId;
            }

            id = R.id.rv_doctor_product;
            RecyclerView rvDoctorProduct = ViewBindings.findChildViewById(rootView, id);
            if (rvDoctorProduct == null) {
                break missingId;
            }

            id = R.id.tv_doctor_name;
            TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
            if (tvDoctorName == null) {
                break missingId;
            }

            id = R.id.tv_good_at;
            TextView tvGoodAt = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodAt == null) {
                break missingId;
            }

            id = R.id.tv_job_title;
            ShapeTextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvJobTitle == null) {
                break missingId;
            }

            // rootView is cast a second time here, so the root field and clRoot hold one object.
            return new ItemHomeDoctorBinding((ShapeConstraintLayout) rootView, clNameInfo, clRoot,
                    ivHeadImage, rvDoctorProduct, tvDoctorName, tvGoodAt, tvJobTitle);
        }
        // Resolving the name runs only on failure; the success path returns before it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
