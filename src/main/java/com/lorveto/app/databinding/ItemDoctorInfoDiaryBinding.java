/*
 * Wraps the item_doctor_info_diary layout so callers reach its root and six child views through
 * typed fields instead of repeated lookups. Either inflate overload builds the view tree and hands
 * it to bind. bind can also be used on a tree inflated elsewhere. It finds every required child,
 * casts each to its field type and constructs the immutable binding. A binding exists only once
 * all children are found; otherwise bind throws, naming the first missing ID.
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

public final class ItemDoctorInfoDiaryBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself rather than searching
   * for a child.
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

  private ItemDoctorInfoDiaryBinding(@NonNull ShapeConstraintLayout rootView,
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
  public static ItemDoctorInfoDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorInfoDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout params for the
    // root, and the returned view is the item root. Attaching happens separately below, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_doctor_info_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorInfoDiaryBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // This is a cast, not a lookup, because findChildViewById searches only below the root. A
      // root that is not a ShapeConstraintLayout throws ClassCastException here.
      ShapeConstraintLayout clRoot = (ShapeConstraintLayout) rootView;

      // Each lookup sets id first, so when several children are absent the error names the first
      // in this order. For example, a tree lacking both iv_cover and tv_title reports iv_cover.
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

      return new ItemDoctorInfoDiaryBinding((ShapeConstraintLayout) rootView, clRoot, ivCover,
          ivFavorite, ivHeadImage, tvAuthor, tvSupportCount, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
