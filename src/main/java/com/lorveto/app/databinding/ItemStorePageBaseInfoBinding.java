/*
 * Binds the item_store_page_base_info layout: a ShapeConstraintLayout root with message and phone
 * icons, a store image, an ll_medical_cert container, a ScaleRatingBar, eight text views and a
 * divider. inflate hands the new root to bind, which resolves the fourteen children by id in a
 * fixed order and builds the binding only once all are found. Unlike ItemStoreBinding, the root
 * has no separate public field; callers reach it only through getRoot.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.willy.ratingbar.ScaleRatingBar;
import com.lorveto.app.R;

public final class ItemStorePageBaseInfoBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMessage;

  @NonNull
  public final AppCompatImageView ivPhone;

  @NonNull
  public final SimpleDraweeView ivStoreIcon;

  /**
   * Held as a ShapeLinearLayout container rather than a leaf view, so callers can add or clear
   * child views through this reference.
   */
  @NonNull
  public final ShapeLinearLayout llMedicalCert;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final TextView tvBusinessTime1;

  @NonNull
  public final TextView tvBusinessTime2;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvRatingCount;

  @NonNull
  public final TextView tvRatingScore;

  @NonNull
  public final TextView tvServiceCount;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vLine;

  /**
   * Takes fifteen parameters, eight of them TextView; bind must pass them in exactly this order,
   * since swapping two same-typed views still compiles and would bind text to the wrong field.
   */
  private ItemStorePageBaseInfoBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView ivMessage, @NonNull AppCompatImageView ivPhone,
      @NonNull SimpleDraweeView ivStoreIcon, @NonNull ShapeLinearLayout llMedicalCert,
      @NonNull ScaleRatingBar ratingBar, @NonNull TextView tvBusinessTime1,
      @NonNull TextView tvBusinessTime2, @NonNull TextView tvDistance,
      @NonNull TextView tvRatingCount, @NonNull TextView tvRatingScore,
      @NonNull TextView tvServiceCount, @NonNull TextView tvStoreAddress,
      @NonNull TextView tvStoreName, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivMessage = ivMessage;
    this.ivPhone = ivPhone;
    this.ivStoreIcon = ivStoreIcon;
    this.llMedicalCert = llMedicalCert;
    this.ratingBar = ratingBar;
    this.tvBusinessTime1 = tvBusinessTime1;
    this.tvBusinessTime2 = tvBusinessTime2;
    this.tvDistance = tvDistance;
    this.tvRatingCount = tvRatingCount;
    this.tvRatingScore = tvRatingScore;
    this.tvServiceCount = tvServiceCount;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreName = tvStoreName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorePageBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorePageBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return this layout's root instead of parent, which bind casts; attaching
    // is done afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_store_page_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorePageBaseInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // No cast happens before these lookups, so a root of the wrong type passes every id check
      // and fails only at the constructor call with ClassCastException.
      id = R.id.iv_message;
      AppCompatImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      AppCompatImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_store_icon;
      SimpleDraweeView ivStoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreIcon == null) {
        break missingId;
      }

      id = R.id.ll_medical_cert;
      ShapeLinearLayout llMedicalCert = ViewBindings.findChildViewById(rootView, id);
      if (llMedicalCert == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // tv_business_time_1 is checked before tv_business_time_2, so when both are absent only the
      // first is named in the message.
      id = R.id.tv_business_time_1;
      TextView tvBusinessTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessTime1 == null) {
        break missingId;
      }

      id = R.id.tv_business_time_2;
      TextView tvBusinessTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessTime2 == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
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

      id = R.id.tv_store_address;
      TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast only here; every one of the fourteen children has already been found.
      return new ItemStorePageBaseInfoBinding((ShapeConstraintLayout) rootView, ivMessage, ivPhone,
          ivStoreIcon, llMedicalCert, ratingBar, tvBusinessTime1, tvBusinessTime2, tvDistance,
          tvRatingCount, tvRatingScore, tvServiceCount, tvStoreAddress, tvStoreName, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing ll_medical_cert the message ends in com.lorveto.app:id/ll_medical_cert, after
    // the three icon ids before it have been found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
