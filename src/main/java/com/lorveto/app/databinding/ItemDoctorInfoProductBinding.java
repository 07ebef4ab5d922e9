/*
 * Binds the item_doctor_info_product layout: a ShapeLinearLayout root, which also serves as the
 * llRoot field, plus a cover image and three text views. inflate builds the tree and hands it to
 * bind. bind checks children in a fixed order and either constructs the binding or throws naming
 * the first missing ID. getRoot() and llRoot give callers the same object.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.lorveto.app.R;

public final class ItemDoctorInfoProductBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivProductCover;

  /**
   * Aliases rootView: bind assigns the cast root here, so changes through either field affect the
   * same view.
   */
  @NonNull
  public final ShapeLinearLayout llRoot;

  @NonNull
  public final TextView tvDentalName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  private ItemDoctorInfoProductBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull SimpleDraweeView ivProductCover, @NonNull ShapeLinearLayout llRoot,
      @NonNull TextView tvDentalName, @NonNull TextView tvPrice, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.ivProductCover = ivProductCover;
    this.llRoot = llRoot;
    this.tvDentalName = tvDentalName;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorInfoProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorInfoProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the item root. When attachToParent is
    // true the root is added afterwards, and parent must be non-null.
    View root = inflater.inflate(R.layout.item_doctor_info_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorInfoProductBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its ID so the error can name it.
    int id;
    missingId: {
      id = R.id.iv_product_cover;
      SimpleDraweeView ivProductCover = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCover == null) {
        break missingId;
      }

      // Taken by casting the root rather than by a lookup, so there is no ID to report. A root of
      // another type throws ClassCastException instead.
      ShapeLinearLayout llRoot = (ShapeLinearLayout) rootView;

      // The order decides which ID is reported: a tree missing both tv_dental_name and tv_price
      // reports tv_dental_name.
      id = R.id.tv_dental_name;
      TextView tvDentalName = ViewBindings.findChildViewById(rootView, id);
      if (tvDentalName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      return new ItemDoctorInfoProductBinding((ShapeLinearLayout) rootView, ivProductCover, llRoot,
          tvDentalName, tvPrice, tvProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
