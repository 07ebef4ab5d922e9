/*
 * Wraps one inflated row layout and exposes its child views as typed final fields, so callers
 * avoid repeated id lookups. Both inflate overloads lead to bind. bind checks that every required
 * child exists, then builds an instance through the private constructor. Each instance only holds
 * view references fixed at bind time and has no other state.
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
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

public final class ItemMyFollowBinding implements ViewBinding {
  /**
   * Holds the same object as clRoot, because bind passes the cast root for both; getRoot returns
   * this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is not a looked-up child. bind fills it by casting the root view, so it always refers to
   * the same view as rootView.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final SimpleDraweeView ivHeadImage;

  @NonNull
  public final ShapeTextView tvFollow;

  @NonNull
  public final TextView tvFollowDate;

  @NonNull
  public final ShapeTextView tvFollowLabel;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final ShapeTextView tvUnfollow;

  /**
   * The constructor is private, so instances come only from bind, which passes a non-null view for
   * every parameter.
   */
  private ItemMyFollowBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull SimpleDraweeView ivHeadImage, @NonNull ShapeTextView tvFollow,
      @NonNull TextView tvFollowDate, @NonNull ShapeTextView tvFollowLabel,
      @NonNull TextView tvNick, @NonNull ShapeTextView tvUnfollow) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivHeadImage = ivHeadImage;
    this.tvFollow = tvFollow;
    this.tvFollowDate = tvFollowDate;
    this.tvFollowLabel = tvFollowLabel;
    this.tvNick = tvNick;
    this.tvUnfollow = tvUnfollow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container until a caller adds the row somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build matching layout params, but attachToRoot
    // stays false. With true, inflate would return the parent rather than the row, and bind would
    // search the wrong view. When attachToParent is true, parent must be non-null, or addView
    // throws.
    View root = inflater.inflate(R.layout.item_my_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFollowBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its id.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout therefore fails
      // with ClassCastException, never with the missing-view message.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_head_image;
      // findChildViewById searches the root's descendants but not the root itself. Assigning id
      // before each lookup leaves the failing id in place when the code breaks out.
      SimpleDraweeView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      ShapeTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow_date;
      TextView tvFollowDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowDate == null) {
        break missingId;
      }

      id = R.id.tv_follow_label;
      ShapeTextView tvFollowLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowLabel == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_unfollow;
      ShapeTextView tvUnfollow = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfollow == null) {
        break missingId;
      }

      return new ItemMyFollowBinding((ConstraintLayout) rootView, clRoot, ivHeadImage, tvFollow,
          tvFollowDate, tvFollowLabel, tvNick, tvUnfollow);
    }
    // getResourceName turns the stored int id into a readable package:type/entry name for the
    // message. If tv_follow and tv_nick are both absent, only tv_follow is reported, because it is
    // checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
