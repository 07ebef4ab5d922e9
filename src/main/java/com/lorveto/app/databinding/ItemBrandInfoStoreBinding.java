/*
 * Binds the item_brand_info_store layout, exposing the root ConstraintLayout as clRoot along with
 * a store logo image, a ScaleRatingBar and three TextView children. The inflate methods pass the
 * inflated root to bind. bind casts the root, then looks up the five children in order. It throws
 * a NullPointerException naming the first missing ID, or returns a binding that holds every view.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.willy.ratingbar.ScaleRatingBar;
import com.lorveto.app.R;

public final class ItemBrandInfoStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind casts the root rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final SimpleDraweeView ivStoreLogo;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvRatingScore;

  @NonNull
  public final TextView tvStoreName;

  private ItemBrandInfoStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull SimpleDraweeView ivStoreLogo,
      @NonNull ScaleRatingBar ratingBar, @NonNull TextView tvLocation,
      @NonNull TextView tvRatingScore, @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivStoreLogo = ivStoreLogo;
    this.ratingBar = ratingBar;
    this.tvLocation = tvLocation;
    this.tvRatingScore = tvRatingScore;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandInfoStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandInfoStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return this layout's root with layout params from a non-null
    // parent. Attaching is done below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_brand_info_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandInfoStoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view's ID, for use
    // in the message below.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException before any child is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_store_logo;
      // Null if no view with iv_store_logo exists under rootView; a view of another class throws
      // ClassCastException on assignment.
      SimpleDraweeView ivStoreLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreLogo == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_rating_score;
      TextView tvRatingScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingScore == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // All five children resolved; rootView and clRoot are the same object.
      return new ItemBrandInfoStoreBinding((ConstraintLayout) rootView, clRoot, ivStoreLogo,
          ratingBar, tvLocation, tvRatingScore, tvStoreName);
    }
    // Example: if iv_store_logo resolves but rating_bar does not, id is R.id.rating_bar, so the
    // message ends with package:id/rating_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
