/*
 * Binds the activity_store_page layout to typed view references. inflate builds the view tree and
 * passes its root to bind, which looks up each required child by id in a fixed order and throws on
 * the first one that is absent. Only when every lookup succeeds does the private constructor run,
 * storing the views in public final fields that callers use directly. The root must be a
 * ConstraintLayout; it is kept both as the private rootView returned by getRoot and as the public
 * main field.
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

public final class ActivityStorePageBinding implements ViewBinding {
  /**
   * Same object as main; held privately so getRoot can return it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCart;

  @NonNull
  public final ConstraintLayout clFavorite;

  @NonNull
  public final AppCompatImageView ivCartIcon;

  @NonNull
  public final AppCompatImageView ivFavoriteIcon;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * The root view itself, not a child found by id; bind casts rootView into it rather than
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvStore;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvCartCount;

  @NonNull
  public final TextView tvCartText;

  @NonNull
  public final TextView tvFavoriteText;

  @NonNull
  public final ShapeTextView tvLeft;

  @NonNull
  public final ShapeTextView tvRight;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each final field
   * holds a real view and never changes afterwards.
   */
  private ActivityStorePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCart, @NonNull ConstraintLayout clFavorite,
      @NonNull AppCompatImageView ivCartIcon, @NonNull AppCompatImageView ivFavoriteIcon,
      @NonNull LinearLayout llBottom, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rvStore, @NonNull StateLayout stateLayout,
      @NonNull TitleBar titleBar, @NonNull ShapeTextView tvCartCount, @NonNull TextView tvCartText,
      @NonNull TextView tvFavoriteText, @NonNull ShapeTextView tvLeft,
      @NonNull ShapeTextView tvRight) {
    this.rootView = rootView;
    this.clCart = clCart;
    this.clFavorite = clFavorite;
    this.ivCartIcon = ivCartIcon;
    this.ivFavoriteIcon = ivFavoriteIcon;
    this.llBottom = llBottom;
    this.main = main;
    this.rvStore = rvStore;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.tvCartCount = tvCartCount;
    this.tvCartText = tvCartText;
    this.tvFavoriteText = tvFavoriteText;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStorePageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is neither attached nor given layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and attaching is
    // done separately below, so bind always receives the layout's own root and not the parent,
    // which inflate would return if it attached.
    View root = inflater.inflate(R.layout.activity_store_page, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can throw NullPointerException if the layout lacks a required id, or ClassCastException
    // if its root is not a ConstraintLayout.
    return bind(root);
  }

  @NonNull
  public static ActivityStorePageBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    // A labeled block lets any miss jump past the return to the error path below. Success returns
    // from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.cl_cart;
      // findChildViewById searches the views under rootView. The order of these checks decides
      // which id is reported when several are missing: with both cl_cart and rv_store absent, the
      // message names cl_cart.
      ConstraintLayout clCart = ViewBindings.findChildViewById(rootView, id);
      if (clCart == null) {
        break missingId;
      }

      id = R.id.cl_favorite;
      ConstraintLayout clFavorite = ViewBindings.findChildViewById(rootView, id);
      if (clFavorite == null) {
        break missingId;
      }

      id = R.id.iv_cart_icon;
      AppCompatImageView ivCartIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCartIcon == null) {
        break missingId;
      }

      id = R.id.iv_favorite_icon;
      AppCompatImageView ivFavoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteIcon == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // No lookup is needed for main, since it is rootView cast. A root of another type throws
      // ClassCastException here, after the five earlier lookups have succeeded.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rv_store;
      RecyclerView rvStore = ViewBindings.findChildViewById(rootView, id);
      if (rvStore == null) {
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

      id = R.id.tv_cart_count;
      ShapeTextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.tv_cart_text;
      TextView tvCartText = ViewBindings.findChildViewById(rootView, id);
      if (tvCartText == null) {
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

      // rootView is cast again for the rootView field, so that field and main refer to the same
      // instance.
      return new ActivityStorePageBinding((ConstraintLayout) rootView, clCart, clFavorite, ivCartIcon,
          ivFavoriteIcon, llBottom, main, rvStore, stateLayout, titleBar, tvCartCount, tvCartText,
          tvFavoriteText, tvLeft, tvRight);
    }
    // getResourceName gives the full package:type/entry form, e.g. "com.lorveto.app:id/rv_store"
    // when the list view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so no caller ever receives a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
