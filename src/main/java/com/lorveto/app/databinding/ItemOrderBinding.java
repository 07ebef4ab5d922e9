/*
 * Binds an order row whose root is a LinearLayout and exposes ten descendant views as typed final
 * fields. The inflate overloads create the hierarchy and hand it to bind. bind resolves every view
 * by id in a fixed order, stops at the first missing one, and otherwise builds the instance
 * through the private constructor. No field changes after construction.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

public final class ItemOrderBinding implements ViewBinding {
  /**
   * Not aliased by any public field, unlike bindings whose root is also exposed, so getRoot is the
   * only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout found by id below the root, not the root itself. Views nested inside it are
   * still found by the other lookups, because the search covers all descendants.
   */
  @NonNull
  public final ConstraintLayout clProduct;

  @NonNull
  public final SimpleDraweeView ivProductCover;

  @NonNull
  public final ShapeTextView tvButton1;

  @NonNull
  public final ShapeTextView tvButton2;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Private, so only bind creates instances, and only after all ten lookups return non-null views.
   */
  private ItemOrderBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clProduct,
      @NonNull SimpleDraweeView ivProductCover, @NonNull ShapeTextView tvButton1,
      @NonNull ShapeTextView tvButton2, @NonNull TextView tvCount, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvOrderTime, @NonNull TextView tvPrice, @NonNull TextView tvProductName,
      @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.clProduct = clProduct;
    this.ivProductCover = ivProductCover;
    this.tvButton1 = tvButton1;
    this.tvButton2 = tvButton2;
    this.tvCount = tvCount;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Passing attachToRoot true would make inflate
    // return the parent and break bind's lookups. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its id.
    int id;
    missingId: {
      id = R.id.cl_product;
      // The declared type comes from the generic return of findChildViewById. If the view under
      // cl_product is not a ConstraintLayout, this line throws ClassCastException.
      ConstraintLayout clProduct = ViewBindings.findChildViewById(rootView, id);
      if (clProduct == null) {
        break missingId;
      }

      id = R.id.iv_product_cover;
      SimpleDraweeView ivProductCover = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCover == null) {
        break missingId;
      }

      id = R.id.tv_button_1;
      // tv_button_1 and tv_button_2 are resolved independently. If either is missing, construction
      // fails, even though the two share a type.
      ShapeTextView tvButton1 = ViewBindings.findChildViewById(rootView, id);
      if (tvButton1 == null) {
        break missingId;
      }

      id = R.id.tv_button_2;
      ShapeTextView tvButton2 = ViewBindings.findChildViewById(rootView, id);
      if (tvButton2 == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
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

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // The root is cast only here, after all ten lookups. A root of another type that still
      // contains every child passes every check, then throws ClassCastException.
      return new ItemOrderBinding((LinearLayout) rootView, clProduct, ivProductCover, tvButton1,
          tvButton2, tvCount, tvOrderStatus, tvOrderTime, tvPrice, tvProductName, tvStoreName);
    }
    // Names the first id, in lookup order, that was not found. For example, if tv_price and
    // tv_store_name are both absent, only tv_price is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
