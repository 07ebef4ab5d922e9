/*
 * Binds the item_favorite_seller layout. A SwipeMenuLayout root contains a ShapeConstraintLayout
 * content area, a delete ShapeTextView, a store image and text views, message and phone icons, a
 * ScaleRatingBar and a divider view. inflate builds the tree and delegates to bind, which uses the
 * root itself for swipe and resolves each of the eleven looked-up children in a fixed order. The
 * binding is created only when every lookup succeeds; otherwise bind throws a NullPointerException
 * naming the first missing ID. All fields are final for the binding's life.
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
import com.hjq.shape.view.ShapeTextView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.willy.ratingbar.ScaleRatingBar;
import com.lorveto.app.R;

public final class ItemFavoriteSellerBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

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

  /**
   * Same object as rootView; bind casts the root into both fields.
   */
  @NonNull
  public final SwipeMenuLayout swipe;

  @NonNull
  public final ShapeTextView tvDelete;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvRatingScore;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Declared as a plain View, so any view class with the v_line ID satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private ItemFavoriteSellerBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ShapeConstraintLayout clRoot, @NonNull AppCompatImageView ivMessage,
      @NonNull AppCompatImageView ivPhone, @NonNull SimpleDraweeView ivStoreIcon,
      @NonNull ScaleRatingBar ratingBar, @NonNull SwipeMenuLayout swipe,
      @NonNull ShapeTextView tvDelete, @NonNull TextView tvDistance, @NonNull TextView tvRatingScore,
      @NonNull TextView tvStoreAddress, @NonNull TextView tvStoreName, @NonNull View vLine) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivMessage = ivMessage;
    this.ivPhone = ivPhone;
    this.ivStoreIcon = ivStoreIcon;
    this.ratingBar = ratingBar;
    this.swipe = swipe;
    this.tvDelete = tvDelete;
    this.tvDistance = tvDistance;
    this.tvRatingScore = tvRatingScore;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreName = tvStoreName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteSellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the result is the SwipeMenuLayout itself, then added to
    // parent only on request. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_favorite_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteSellerBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. For example, a tree missing both
      // iv_phone and v_line reports iv_phone.
      id = R.id.cl_root;
      ShapeConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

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
      // findChildViewById is generic, so the ScaleRatingBar type is enforced by a cast at this
      // assignment. A view of another class with this ID throws ClassCastException rather than the
      // missing-view error.
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // Not a lookup, because the root can't be found below itself, so it is cast. A root that is
      // not a SwipeMenuLayout throws ClassCastException.
      SwipeMenuLayout swipe = (SwipeMenuLayout) rootView;

      id = R.id.tv_delete;
      ShapeTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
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

      return new ItemFavoriteSellerBinding((SwipeMenuLayout) rootView, clRoot, ivMessage, ivPhone,
          ivStoreIcon, ratingBar, swipe, tvDelete, tvDistance, tvRatingScore, tvStoreAddress,
          tvStoreName, vLine);
    }
    // Only reached through a break, so id holds the failed lookup's ID. getResourceName turns it
    // into the package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
