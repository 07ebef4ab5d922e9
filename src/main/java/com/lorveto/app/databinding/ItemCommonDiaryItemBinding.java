/*
 * Inflates the item_common_diary_item layout and holds its ShapeConstraintLayout root plus six
 * child views: a cover image, a favorite icon, a head image and three text views. Unlike bindings
 * that look up every reference, bind takes clRoot from the root view itself and looks up only the
 * six children. Any child that cannot be found makes bind throw a NullPointerException with that
 * child's resource name. Otherwise bind returns a binding whose fields never change afterwards.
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
import com.lorveto.app.R;

public final class ItemCommonDiaryItemBinding implements ViewBinding {
  /**
   * Holds the same object as clRoot; bind passes that one view in for both parameters.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Changing clRoot, for example its background or a click listener, changes the root returned by
   * getRoot, because both fields reference one view.
   */
  @NonNull
  public final ShapeConstraintLayout clRoot;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final AppCompatImageView ivFavorite;

  @NonNull
  public final SimpleDraweeView ivHeadImage;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvSupportCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so that only bind, after all null checks, can create instances.
   */
  private ItemCommonDiaryItemBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clRoot, @NonNull SimpleDraweeView ivCover,
      @NonNull AppCompatImageView ivFavorite, @NonNull SimpleDraweeView ivHeadImage,
      @NonNull TextView tvAuthor, @NonNull TextView tvSupportCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivCover = ivCover;
    this.ivFavorite = ivFavorite;
    this.ivHeadImage = ivHeadImage;
    this.tvAuthor = tvAuthor;
    this.tvSupportCount = tvSupportCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonDiaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not turned into LayoutParams; the
    // caller sets them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonDiaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent, so bind always receives the
    // layout root.
    View root = inflater.inflate(R.layout.item_common_diary_item, parent, false);
    // Attachment happens only after inflation; if the flag is true and parent is null, this throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonDiaryItemBinding bind(@NonNull View rootView) {
    // This cast runs before any child lookup, so a root of the wrong type fails with a
    // ClassCastException before the missing-id checks get a chance to run.
    ShapeConstraintLayout clRoot = (ShapeConstraintLayout) rootView;

    int id;
    // id is reassigned before each lookup and read after a break. Checks run in this order, so
    // iv_cover is reported first when several views are absent.
    missingId: {
      id = R.id.iv_cover;
      SimpleDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      AppCompatImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.iv_head_image;
      SimpleDraweeView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_support_count;
      TextView tvSupportCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast repeats the one that produced clRoot, so it cannot fail once that one succeeded.
      return new ItemCommonDiaryItemBinding((ShapeConstraintLayout) rootView, clRoot, ivCover,
          ivFavorite, ivHeadImage, tvAuthor, tvSupportCount, tvTitle);
    }
    // Looks up the full resource name of the failed id, so the exception message reads as the
    // view's name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
