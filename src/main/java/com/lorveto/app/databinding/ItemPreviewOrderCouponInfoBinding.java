/*
 * Binds the item_preview_order_coupon_info layout: a LinearLayout root holding three
 * ConstraintLayout containers (platform, product and seller discount), each with its own text
 * view, plus a tv_discount text. bind looks up the seven children in a fixed order, and a binding
 * exists only if all seven are found. The class sets no text or visibility itself; it only exposes
 * the views.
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

import com.lorveto.app.R;

public final class ItemPreviewOrderCouponInfoBinding implements ViewBinding {
  /**
   * Private and returned through getRoot(), which is typed as LinearLayout so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each discount container and its text view are separate fields, so a container's visibility and
   * the text inside it can be changed independently.
   */
  @NonNull
  public final ConstraintLayout clPlatformDiscount;

  @NonNull
  public final ConstraintLayout clProductDiscount;

  @NonNull
  public final ConstraintLayout clSellerDiscount;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvPlatformDiscount;

  @NonNull
  public final TextView tvProductDiscount;

  @NonNull
  public final TextView tvSellerDiscount;

  private ItemPreviewOrderCouponInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clPlatformDiscount, @NonNull ConstraintLayout clProductDiscount,
      @NonNull ConstraintLayout clSellerDiscount, @NonNull TextView tvDiscount,
      @NonNull TextView tvPlatformDiscount, @NonNull TextView tvProductDiscount,
      @NonNull TextView tvSellerDiscount) {
    this.rootView = rootView;
    this.clPlatformDiscount = clPlatformDiscount;
    this.clProductDiscount = clProductDiscount;
    this.clSellerDiscount = clSellerDiscount;
    this.tvDiscount = tvDiscount;
    this.tvPlatformDiscount = tvPlatformDiscount;
    this.tvProductDiscount = tvProductDiscount;
    this.tvSellerDiscount = tvSellerDiscount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewOrderCouponInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewOrderCouponInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attach forced to false. The manual addView
    // then attaches when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_preview_order_coupon_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewOrderCouponInfoBinding bind(@NonNull View rootView) {
    // id is set before each lookup and left unchanged on failure. For example, if the three
    // containers are found but tv_discount is not, the break leaves id at R.id.tv_discount and the
    // exception names that view, even if later views are missing too.
    int id;
    missingId: {
      id = R.id.cl_platform_discount;
      ConstraintLayout clPlatformDiscount = ViewBindings.findChildViewById(rootView, id);
      if (clPlatformDiscount == null) {
        break missingId;
      }

      id = R.id.cl_product_discount;
      ConstraintLayout clProductDiscount = ViewBindings.findChildViewById(rootView, id);
      if (clProductDiscount == null) {
        break missingId;
      }

      id = R.id.cl_seller_discount;
      ConstraintLayout clSellerDiscount = ViewBindings.findChildViewById(rootView, id);
      if (clSellerDiscount == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_platform_discount;
      TextView tvPlatformDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformDiscount == null) {
        break missingId;
      }

      id = R.id.tv_product_discount;
      TextView tvProductDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDiscount == null) {
        break missingId;
      }

      id = R.id.tv_seller_discount;
      TextView tvSellerDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerDiscount == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every lookup succeeds, so a missing child is
      // reported before a wrong root type would be.
      return new ItemPreviewOrderCouponInfoBinding((LinearLayout) rootView, clPlatformDiscount,
          clProductDiscount, clSellerDiscount, tvDiscount, tvPlatformDiscount, tvProductDiscount,
          tvSellerDiscount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
