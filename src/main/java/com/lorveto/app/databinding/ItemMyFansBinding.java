/*
 * Holds an item_my_fans row: a head image, follow and unfollow buttons, a follow label, a follow
 * date and a nickname, with the ConstraintLayout root also exposed as clRoot. inflate creates the
 * row unattached and passes it to bind. bind casts the root, then resolves the six children in a
 * fixed order, returning the holder or throwing for the first one missing.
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

public final class ItemMyFansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
   * Private, so rows are bound only through bind, after all six lookups have succeeded.
   */
  private ItemMyFansBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull SimpleDraweeView ivHeadImage,
      @NonNull ShapeTextView tvFollow, @NonNull TextView tvFollowDate,
      @NonNull ShapeTextView tvFollowLabel, @NonNull TextView tvNick,
      @NonNull ShapeTextView tvUnfollow) {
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
  public static ItemMyFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row, not parent, and parent only supplies
    // layout params. The explicit addView below is the sole attach step.
    View root = inflater.inflate(R.layout.item_my_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFansBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from the head image to the unfollow button. Example: if tv_follow_label is
    // absent, the head image, follow button and follow date are found, and the break leaves id at
    // R.id.tv_follow_label, so the nickname and unfollow lookups never run.
    missingId: {
      // The root becomes clRoot without a lookup. A root that is not a ConstraintLayout throws
      // ClassCastException before any child is searched.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;
      id = R.id.iv_head_image;
      // ViewBindings.findChildViewById looks through the root's descendants and returns null when
      // no view has this ID.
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

      // rootView and clRoot are the same ConstraintLayout, and the other six arguments were each
      // checked non-null above.
      return new ItemMyFansBinding((ConstraintLayout) rootView, clRoot, ivHeadImage, tvFollow,
          tvFollowDate, tvFollowLabel, tvNick, tvUnfollow);
    }
    // Only a break reaches this line. getResourceName turns the failed id into its full resource
    // name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
