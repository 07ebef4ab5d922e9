/*
 * Inflates popup_store_cart and keeps typed references to thirteen child views under a
 * ShapeLinearLayout root: a ConstraintLayout, two image views, a RecyclerView, a StateLayout and
 * eight text views, three of them ShapeTextViews. Both inflate overloads end in bind, which
 * searches the ids in a fixed order and calls the private constructor only after all thirteen are
 * found. The first failed search ends the method with a NullPointerException naming that id, so a
 * binding never carries a null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

/**
 * Every public field is final and bound once, so pointing at a different view means binding a new
 * root, not reassigning a field.
 */
public final class PopupStoreCartBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCart;

  @NonNull
  public final AppCompatImageView ivAllSelect;

  @NonNull
  public final AppCompatImageView ivCart;

  @NonNull
  public final RecyclerView rvCart;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final ShapeTextView tvCart;

  @NonNull
  public final ShapeTextView tvCartCount;

  @NonNull
  public final TextView tvCartCountDesc;

  @NonNull
  public final TextView tvClearCart;

  @NonNull
  public final ShapeTextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Argument order mirrors the field order. bind passes the thirteen found views in exactly this
   * sequence, so reordering the parameters here means updating that call too.
   */
  private PopupStoreCartBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ConstraintLayout clCart, @NonNull AppCompatImageView ivAllSelect,
      @NonNull AppCompatImageView ivCart, @NonNull RecyclerView rvCart,
      @NonNull StateLayout stateLayout, @NonNull TextView tvAllSelect, @NonNull ShapeTextView tvCart,
      @NonNull ShapeTextView tvCartCount, @NonNull TextView tvCartCountDesc,
      @NonNull TextView tvClearCart, @NonNull ShapeTextView tvSubmit, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.clCart = clCart;
    this.ivAllSelect = ivAllSelect;
    this.ivCart = ivCart;
    this.rvCart = rvCart;
    this.stateLayout = stateLayout;
    this.tvAllSelect = tvAllSelect;
    this.tvCart = tvCart;
    this.tvCartCount = tvCartCount;
    this.tvCartCountDesc = tvCartCountDesc;
    this.tvClearCart = tvClearCart;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupStoreCartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupStoreCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only and the root is added afterward by hand, so a true
    // attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.popup_store_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupStoreCartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The thirteen checks run in declaration order and stop at the first failure. With both
    // iv_cart and tv_submit missing, the third check breaks out and only iv_cart is reported, so
    // fixing one id can surface the next one on the following run.
    missingId: {
      id = R.id.cl_cart;
      ConstraintLayout clCart = ViewBindings.findChildViewById(rootView, id);
      if (clCart == null) {
        break missingId;
      }

      id = R.id.iv_all_select;
      AppCompatImageView ivAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAllSelect == null) {
        break missingId;
      }

      id = R.id.iv_cart;
      AppCompatImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.rv_cart;
      RecyclerView rvCart = ViewBindings.findChildViewById(rootView, id);
      if (rvCart == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_all_select;
      TextView tvAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_cart;
      ShapeTextView tvCart = ViewBindings.findChildViewById(rootView, id);
      if (tvCart == null) {
        break missingId;
      }

      // tv_cart_count and tv_cart_count_desc are separate ids and each must be present. A layout
      // with only one of them still fails, either here or at the next check.
      id = R.id.tv_cart_count;
      ShapeTextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.tv_cart_count_desc;
      TextView tvCartCountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCountDesc == null) {
        break missingId;
      }

      id = R.id.tv_clear_cart;
      TextView tvClearCart = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCart == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      ShapeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // All thirteen views are non-null at this point. The cast of the root to ShapeLinearLayout
      // is the one remaining way to fail, with a ClassCastException.
      return new PopupStoreCartBinding((ShapeLinearLayout) rootView, clCart, ivAllSelect, ivCart,
          rvCart, stateLayout, tvAllSelect, tvCart, tvCartCount, tvCartCountDesc, tvClearCart,
          tvSubmit, tvTitle, tvTotalPrice);
    }
    // id still holds the value from the failed lookup; it is turned into a resource name so the
    // message identifies the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
