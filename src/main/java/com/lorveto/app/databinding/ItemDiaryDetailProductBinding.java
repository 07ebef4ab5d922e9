/*
 * Gives typed access to the eight child views of the item_diary_detail_product layout, whose root
 * must be a LinearLayout. The inflate overloads create the views and delegate to bind. bind checks
 * each child in field order, from iv_product_cover to tv_title, and builds the object only once
 * all eight are found. The private constructor stores the views in final fields, so nothing
 * reassigns them afterwards.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.willy.ratingbar.ScaleRatingBar;
import com.lorveto.app.R;

public final class ItemDiaryDetailProductBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, taken by cast rather than by lookup,
   * because the lookup helper searches only below the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivProductCover;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final TextView tvDoctor;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSeller;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvTitle;

  private ItemDiaryDetailProductBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivProductCover, @NonNull ScaleRatingBar ratingBar,
      @NonNull TextView tvDoctor, @NonNull TextView tvProduct, @NonNull TextView tvProductName,
      @NonNull TextView tvSeller, @NonNull TextView tvStoreName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivProductCover = ivProductCover;
    this.ratingBar = ratingBar;
    this.tvDoctor = tvDoctor;
    this.tvProduct = tvProduct;
    this.tvProductName = tvProductName;
    this.tvSeller = tvSeller;
    this.tvStoreName = tvStoreName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiaryDetailProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root is detached and attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiaryDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_diary_detail_product, parent, false);
    // A true flag with a null parent fails at addView, so a container must be passed whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiaryDetailProductBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Order matters only for the error. With both rating_bar and tv_seller missing, the search
    // stops at rating_bar, and that is the id reported.
    missingId: {
      id = R.id.iv_product_cover;
      SimpleDraweeView ivProductCover = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCover == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_doctor;
      TextView tvDoctor = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctor == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_seller;
      TextView tvSeller = ViewBindings.findChildViewById(rootView, id);
      if (tvSeller == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is unchecked until this point, so a root that is not a LinearLayout throws
      // ClassCastException even after every child was found.
      return new ItemDiaryDetailProductBinding((LinearLayout) rootView, ivProductCover, ratingBar,
          tvDoctor, tvProduct, tvProductName, tvSeller, tvStoreName, tvTitle);
    }
    // The message joins the fixed prefix with the name taken from the resources. An id unknown to
    // the resources would instead make getResourceName throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
