/*
 * Binds the item_store layout for one store entry: a ShapeConstraintLayout root with message and
 * phone icons, a store image, a ScaleRatingBar, four text views for name, address, distance and
 * score, and a divider view. inflate always delegates to bind, which casts the root, then resolves
 * the nine children by id in a fixed order and builds the binding only when every one is found.
 * Fields are final and set once, so each instance reflects exactly one inflated view tree.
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
import com.willy.ratingbar.ScaleRatingBar;
import com.lorveto.app.R;

public final class ItemStoreBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Same object as rootView, exposed under its own name; bind assigns both from the one cast root.
   */
  @NonNull
  public final ShapeConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivMessage;

  @NonNull
  public final AppCompatImageView ivPhone;

  @NonNull
  public final SimpleDraweeView ivStoreIcon;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvRatingScore;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vLine;

  private ItemStoreBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clRoot, @NonNull AppCompatImageView ivMessage,
      @NonNull AppCompatImageView ivPhone, @NonNull SimpleDraweeView ivStoreIcon,
      @NonNull ScaleRatingBar ratingBar, @NonNull TextView tvDistance,
      @NonNull TextView tvRatingScore, @NonNull TextView tvStoreAddress,
      @NonNull TextView tvStoreName, @NonNull View vLine) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivMessage = ivMessage;
    this.ivPhone = ivPhone;
    this.ivStoreIcon = ivStoreIcon;
    this.ratingBar = ratingBar;
    this.tvDistance = tvDistance;
    this.tvRatingScore = tvRatingScore;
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
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes are not resolved against any container
    // here, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the store row rather than parent, which bind requires; attaching
    // is a separate addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than the missing-id message.
      ShapeConstraintLayout clRoot = (ShapeConstraintLayout) rootView;

      // The order of the checks below fixes which id is reported: with both iv_message and v_line
      // absent, the message names iv_message, because v_line is never reached.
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

      id = R.id.rating_bar;
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_rating_score;
      TextView tvRatingScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingScore == null) {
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

      // The root is passed twice, as rootView and clRoot; argument order must match the
      // constructor, which has four TextView parameters in a row, so a swapped pair would still
      // compile.
      return new ItemStoreBinding((ShapeConstraintLayout) rootView, clRoot, ivMessage, ivPhone,
          ivStoreIcon, ratingBar, tvDistance, tvRatingScore, tvStoreAddress, tvStoreName, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing tv_store_name the message ends in com.lorveto.app:id/tv_store_name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
