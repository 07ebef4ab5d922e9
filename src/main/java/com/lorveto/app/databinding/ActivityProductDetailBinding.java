/*
 * Binds the activity_product_detail layout, fifteen required child views plus its ConstraintLayout
 * root, to public final fields. inflate builds the view tree and calls bind. bind looks each child
 * up by id in field order, stops at the first one that is absent and throws with its name, and
 * otherwise passes them all to the private constructor. There is no main field here, so the root
 * is reachable only through getRoot.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

public final class ActivityProductDetailBinding implements ViewBinding {
  /**
   * The layout's root, cast from the View given to bind. It is kept private and exposed through
   * getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCustomerService;

  @NonNull
  public final ConstraintLayout clFavorite;

  @NonNull
  public final ConstraintLayout clSeller;

  @NonNull
  public final AppCompatImageView ivCustomerServiceIcon;

  @NonNull
  public final AppCompatImageView ivFavoriteIcon;

  @NonNull
  public final AppCompatImageView ivSellerIcon;

  @NonNull
  public final LinearLayout llProductBottom;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCustomerServiceText;

  @NonNull
  public final TextView tvFavoriteText;

  @NonNull
  public final ShapeTextView tvLeft;

  @NonNull
  public final ShapeTextView tvRight;

  @NonNull
  public final TextView tvSellerText;

  /**
   * Private, so instances come only from bind. Three ConstraintLayout, three AppCompatImageView
   * and two ShapeTextView parameters sit next to each other, so the order must match the call in
   * bind exactly, because a swap compiles without error.
   */
  private ActivityProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCustomerService, @NonNull ConstraintLayout clFavorite,
      @NonNull ConstraintLayout clSeller, @NonNull AppCompatImageView ivCustomerServiceIcon,
      @NonNull AppCompatImageView ivFavoriteIcon, @NonNull AppCompatImageView ivSellerIcon,
      @NonNull LinearLayout llProductBottom, @NonNull RecyclerView rvProduct,
      @NonNull StateLayout stateLayout, @NonNull TitleBar titleBar,
      @NonNull TextView tvCustomerServiceText, @NonNull TextView tvFavoriteText,
      @NonNull ShapeTextView tvLeft, @NonNull ShapeTextView tvRight,
      @NonNull TextView tvSellerText) {
    this.rootView = rootView;
    this.clCustomerService = clCustomerService;
    this.clFavorite = clFavorite;
    this.clSeller = clSeller;
    this.ivCustomerServiceIcon = ivCustomerServiceIcon;
    this.ivFavoriteIcon = ivFavoriteIcon;
    this.ivSellerIcon = ivSellerIcon;
    this.llProductBottom = llProductBottom;
    this.rvProduct = rvProduct;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.tvCustomerServiceText = tvCustomerServiceText;
    this.tvFavoriteText = tvFavoriteText;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvSellerText = tvSellerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_ attributes are not turned into layout
    // params until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout's root rather than the parent, which bind depends
    // on. The parent still decides the type of layout params the root gets.
    View root = inflater.inflate(R.layout.activity_product_detail, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it. With
    // false, the root stays detached and the caller adds it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that after a break it still names the view that was not
    // found.
    int id;
    // Any break skips the return and reaches the throw. Lookups stop at the first miss, so if
    // tv_left and tv_right were both absent, only tv_left would be named.
    missingId: {
      id = R.id.cl_customer_service;
      // findChildViewById returns null instead of throwing when nothing below the root carries the
      // id, which is why each result is checked before the next lookup.
      ConstraintLayout clCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (clCustomerService == null) {
        break missingId;
      }

      id = R.id.cl_favorite;
      ConstraintLayout clFavorite = ViewBindings.findChildViewById(rootView, id);
      if (clFavorite == null) {
        break missingId;
      }

      id = R.id.cl_seller;
      ConstraintLayout clSeller = ViewBindings.findChildViewById(rootView, id);
      if (clSeller == null) {
        break missingId;
      }

      id = R.id.iv_customer_service_icon;
      AppCompatImageView ivCustomerServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerServiceIcon == null) {
        break missingId;
      }

      id = R.id.iv_favorite_icon;
      AppCompatImageView ivFavoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteIcon == null) {
        break missingId;
      }

      id = R.id.iv_seller_icon;
      AppCompatImageView ivSellerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSellerIcon == null) {
        break missingId;
      }

      id = R.id.ll_product_bottom;
      LinearLayout llProductBottom = ViewBindings.findChildViewById(rootView, id);
      if (llProductBottom == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_customer_service_text;
      TextView tvCustomerServiceText = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerServiceText == null) {
        break missingId;
      }

      id = R.id.tv_favorite_text;
      TextView tvFavoriteText = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoriteText == null) {
        break missingId;
      }

      id = R.id.tv_left;
      ShapeTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      ShapeTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_seller_text;
      TextView tvSellerText = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerText == null) {
        break missingId;
      }

      // Cast here because bind takes a plain View. If the root is not a ConstraintLayout, this
      // throws ClassCastException, and only after all fifteen lookups have passed.
      return new ActivityProductDetailBinding((ConstraintLayout) rootView, clCustomerService,
          clFavorite, clSeller, ivCustomerServiceIcon, ivFavoriteIcon, ivSellerIcon, llProductBottom,
          rvProduct, stateLayout, titleBar, tvCustomerServiceText, tvFavoriteText, tvLeft, tvRight,
          tvSellerText);
    }
    // Resolves the failing numeric id to its full resource name, so the exception message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
