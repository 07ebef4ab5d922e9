/*
 * Binds the item_search_result_product layout. bind looks up a cover image and four text views
 * under the ShapeLinearLayout root, and both inflate overloads end in bind. The root is exposed
 * twice, through getRoot and through llRoot, which hold the same object. A missing child id stops
 * binding with a NullPointerException that names the id.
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

public final class ItemSearchResultProductBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivProductCover;

  /**
   * Same object as rootView, because bind casts the root view and passes it for both parameters.
   */
  @NonNull
  public final ShapeLinearLayout llRoot;

  @NonNull
  public final TextView tvDentalName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvRatingScore;

  private ItemSearchResultProductBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull SimpleDraweeView ivProductCover, @NonNull ShapeLinearLayout llRoot,
      @NonNull TextView tvDentalName, @NonNull TextView tvPrice, @NonNull TextView tvProductName,
      @NonNull TextView tvRatingScore) {
    this.rootView = rootView;
    this.ivProductCover = ivProductCover;
    this.llRoot = llRoot;
    this.tvDentalName = tvDentalName;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvRatingScore = tvRatingScore;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root only when attachToParent is true; in that case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_search_result_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_product_cover;
      SimpleDraweeView ivProductCover = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCover == null) {
        break missingId;
      }

      // Taken by a cast instead of a lookup, because findChildViewById searches only beneath the
      // root. id is not updated here because this step cannot produce a miss, but a root of
      // another class throws ClassCastException.
      ShapeLinearLayout llRoot = (ShapeLinearLayout) rootView;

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

      id = R.id.tv_rating_score;
      TextView tvRatingScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingScore == null) {
        break missingId;
      }

      // Reached only when all four child lookups succeeded; rootView is cast again for the root
      // parameter.
      return new ItemSearchResultProductBinding((ShapeLinearLayout) rootView, ivProductCover, llRoot,
          tvDentalName, tvPrice, tvProductName, tvRatingScore);
    }
    // Example: a layout lacking tv_price passes the cover and dental-name lookups, then breaks
    // with id equal to R.id.tv_price, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
