/*
 * Binds a card layout with an image, a nested name container and three text views to typed fields.
 * inflate builds the tree and calls bind, which finds each child in a fixed order and throws
 * naming the first missing id. Only then does it construct the instance. The root is stored twice,
 * as rootView and clRoot.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

/**
 * Implements ViewBinding, so getRoot returns the card's shaped root view.
 */
public final class ItemProductDetailDoctorItemBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNameInfo;

  /**
   * Same object as rootView; bind fills it from the root with a cast rather than a lookup.
   */
  @NonNull
  public final ShapeConstraintLayout clRoot;

  @NonNull
  public final SimpleDraweeView ivHeadImage;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvGoodAt;

  @NonNull
  public final ShapeTextView tvJobTitle;

  private ItemProductDetailDoctorItemBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ConstraintLayout clNameInfo, @NonNull ShapeConstraintLayout clRoot,
      @NonNull SimpleDraweeView ivHeadImage, @NonNull TextView tvDoctorName,
      @NonNull TextView tvGoodAt, @NonNull ShapeTextView tvJobTitle) {
    this.rootView = rootView;
    this.clNameInfo = clNameInfo;
    this.clRoot = clRoot;
    this.ivHeadImage = ivHeadImage;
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
  public static ItemProductDetailDoctorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailDoctorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is a separate addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_detail_doctor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailDoctorItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Order is cl_name_info, iv_head_image, tv_doctor_name, tv_good_at, then tv_job_title; the
    // first null lookup breaks out with id on that entry.
    missingId: {
      id = R.id.cl_name_info;
      ConstraintLayout clNameInfo = ViewBindings.findChildViewById(rootView, id);
      if (clNameInfo == null) {
        break missingId;
      }

      // A root that is not a ShapeConstraintLayout throws ClassCastException here, after the
      // cl_name_info check has passed.
      ShapeConstraintLayout clRoot = (ShapeConstraintLayout) rootView;

      id = R.id.iv_head_image;
      SimpleDraweeView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImage == null) {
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

      return new ItemProductDetailDoctorItemBinding((ShapeConstraintLayout) rootView, clNameInfo,
          clRoot, ivHeadImage, tvDoctorName, tvGoodAt, tvJobTitle);
    }
    // The resource name, such as one ending in id/tv_good_at, makes the message point at the exact
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
