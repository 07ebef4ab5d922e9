/*
 * Gives typed access to the views of the fragment_cart layout: a ConstraintLayout root and eleven
 * children, among them a TitleBar, a PageRefreshLayout, the RecyclerView rvCart and three
 * ShapeTextView buttons. Both inflate overloads inflate the layout and pass the root to bind. bind
 * resolves every child by id before it builds an instance, so a caller either gets every reference
 * or an exception. The instance holds only final fields and keeps no other state.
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

import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

public final class FragmentCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is set once by the private constructor with a view that bind has already
   * found, so none is null once an instance exists.
   */
  @NonNull
  public final ConstraintLayout clCartBottom;

  @NonNull
  public final AppCompatImageView ivAllSelect;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCart;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final ShapeTextView tvCheckout;

  @NonNull
  public final ShapeTextView tvDelete;

  @NonNull
  public final ShapeTextView tvMoveToFavorite;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Private, so every instance comes from bind; the constructor only stores what bind has already
   * checked.
   */
  private FragmentCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCartBottom, @NonNull AppCompatImageView ivAllSelect,
      @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView rvCart,
      @NonNull TitleBar titleBar, @NonNull TextView tvAllSelect, @NonNull ShapeTextView tvCheckout,
      @NonNull ShapeTextView tvDelete, @NonNull ShapeTextView tvMoveToFavorite,
      @NonNull TextView tvTotalCount, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.clCartBottom = clCartBottom;
    this.ivAllSelect = ivAllSelect;
    this.refreshLayout = refreshLayout;
    this.rvCart = rvCart;
    this.titleBar = titleBar;
    this.tvAllSelect = tvAllSelect;
    this.tvCheckout = tvCheckout;
    this.tvDelete = tvDelete;
    this.tvMoveToFavorite = tvMoveToFavorite;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout params are not resolved against
    // a container; the caller must put getRoot() into a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here and the attach is done by hand below; passing
    // parent still lets the inflater build the root's layout params for that container type.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after the attach, so a layout that lacks a required child throws while its root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its id.
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the view that
    // failed; reaching the return means all eleven lookups succeeded.
    missingId: {
      id = R.id.cl_cart_bottom;
      ConstraintLayout clCartBottom = ViewBindings.findChildViewById(rootView, id);
      if (clCartBottom == null) {
        break missingId;
      }

      id = R.id.iv_all_select;
      AppCompatImageView ivAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAllSelect == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_cart;
      RecyclerView rvCart = ViewBindings.findChildViewById(rootView, id);
      if (rvCart == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_all_select;
      TextView tvAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_checkout;
      ShapeTextView tvCheckout = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckout == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      ShapeTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_move_to_favorite;
      ShapeTextView tvMoveToFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveToFavorite == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The cast assumes that the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentCartBinding((ConstraintLayout) rootView, clCartBottom, ivAllSelect,
          refreshLayout, rvCart, titleBar, tvAllSelect, tvCheckout, tvDelete, tvMoveToFavorite,
          tvTotalCount, tvTotalPrice);
    }
    // Turns the numeric id into a resource name of the form package:type/entry, so a failed
    // rv_cart lookup yields a message ending in id/rv_cart instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a missing view reaches the caller of bind or inflate as this
    // unchecked exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
