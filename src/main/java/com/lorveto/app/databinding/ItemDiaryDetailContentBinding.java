/*
 * Holds typed references to the twelve child views and the LinearLayout root of the
 * item_diary_detail_content layout, so callers need no lookups of their own. Both inflate methods
 * build the tree and hand its root to bind, and bind can also be called on a tree that is already
 * inflated. bind checks every view before it constructs the object, so a returned binding never
 * has an empty field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorveto.app.R;

public final class ItemDiaryDetailContentBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the passed view to LinearLayout without a check, so a root
   * of any other type fails with ClassCastException before the constructor runs.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivFavorite;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llFavorite;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LottieAnimationView lottieFavorite;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFavoriteCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvPublishDate;

  @NonNull
  public final TextView tvReport;

  /**
   * Private so that bind is the only caller, and it passes only views that have already passed
   * their null checks.
   */
  private ItemDiaryDetailContentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivFavorite, @NonNull AppCompatImageView ivLike,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llFavorite,
      @NonNull LinearLayout llLike, @NonNull LottieAnimationView lottieFavorite,
      @NonNull TextView tvCommentCount, @NonNull TextView tvContent,
      @NonNull TextView tvFavoriteCount, @NonNull TextView tvLikeCount,
      @NonNull TextView tvPublishDate, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.ivFavorite = ivFavorite;
    this.ivLike = ivLike;
    this.llComment = llComment;
    this.llFavorite = llFavorite;
    this.llLike = llLike;
    this.lottieFavorite = lottieFavorite;
    this.tvCommentCount = tvCommentCount;
    this.tvContent = tvContent;
    this.tvFavoriteCount = tvFavoriteCount;
    this.tvLikeCount = tvLikeCount;
    this.tvPublishDate = tvPublishDate;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent is used, so the root stays detached and its
   * layout parameters are not resolved against any container.
   */
  @NonNull
  public static ItemDiaryDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiaryDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent still supplies the root's layout
    // parameters, and attaching is left to the next step.
    View root = inflater.inflate(R.layout.item_diary_detail_content, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is found by id among the root's descendants through ViewBindings.findChildViewById.
   * The first absent child ends the search with an exception, so no half-filled binding is
   * returned.
   */
  @NonNull
  public static ItemDiaryDetailContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is reassigned just before each lookup, so after a break it still holds the id that was
    // not found. For example, if every view before tv_content is present but tv_content is not, id
    // equals R.id.tv_content when control reaches the exception.
    missingId: {
      id = R.id.iv_favorite;
      AppCompatImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.iv_like;
      AppCompatImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_favorite;
      LinearLayout llFavorite = ViewBindings.findChildViewById(rootView, id);
      if (llFavorite == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.lottie_favorite;
      LottieAnimationView lottieFavorite = ViewBindings.findChildViewById(rootView, id);
      if (lottieFavorite == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_favorite_count;
      TextView tvFavoriteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoriteCount == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_publish_date;
      TextView tvPublishDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishDate == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      return new ItemDiaryDetailContentBinding((LinearLayout) rootView, ivFavorite, ivLike,
          llComment, llFavorite, llLike, lottieFavorite, tvCommentCount, tvContent,
          tvFavoriteCount, tvLikeCount, tvPublishDate, tvReport);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
