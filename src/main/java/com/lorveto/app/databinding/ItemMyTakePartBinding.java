/*
 * Binds a row layout whose root is a ShapeLinearLayout and exposes eleven child views as typed
 * final fields. The inflate overloads create the view hierarchy and pass it to bind. bind resolves
 * each child by id in a fixed order and throws on the first one that is absent. The private
 * constructor then stores the resolved references, and they never change for the life of the
 * instance.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.willy.ratingbar.ScaleRatingBar;
import com.lorveto.app.R;

import me.simple.view.NineGridView;

public final class ItemMyTakePartBinding implements ViewBinding {
  /**
   * Refers to the same object as llRoot; both are filled from the one root view passed to bind.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivHeadImage;

  /**
   * This field is not found by id. bind casts the root into it, so it is only an alias for the
   * row's top-level view.
   */
  @NonNull
  public final ShapeLinearLayout llRoot;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvRatingScore;

  @NonNull
  public final TextView tvReplyCount;

  @NonNull
  public final TextView tvSupportCount;

  /**
   * The constructor is private, so bind is the only path that fills these fields, and it does so
   * only after every lookup has succeeded.
   */
  private ItemMyTakePartBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull SimpleDraweeView ivHeadImage, @NonNull ShapeLinearLayout llRoot,
      @NonNull LinearLayout llScore, @NonNull NineGridView nineGridView,
      @NonNull ScaleRatingBar ratingBar, @NonNull TextView tvContent, @NonNull TextView tvDateTime,
      @NonNull TextView tvNick, @NonNull TextView tvRatingScore, @NonNull TextView tvReplyCount,
      @NonNull TextView tvSupportCount) {
    this.rootView = rootView;
    this.ivHeadImage = ivHeadImage;
    this.llRoot = llRoot;
    this.llScore = llScore;
    this.nineGridView = nineGridView;
    this.ratingBar = ratingBar;
    this.tvContent = tvContent;
    this.tvDateTime = tvDateTime;
    this.tvNick = tvNick;
    this.tvRatingScore = tvRatingScore;
    this.tvReplyCount = tvReplyCount;
    this.tvSupportCount = tvSupportCount;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyTakePartBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is the same as passing a null parent and false, so the row gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyTakePartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate would otherwise return the
    // parent. The row is added by hand instead, so bind still receives the row itself.
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_my_take_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyTakePartBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its id.
    int id;
    missingId: {
      id = R.id.iv_head_image;
      // The declared type comes from the generic return of findChildViewById. A view of another
      // class under this id fails with ClassCastException here, not with the missing-view error.
      SimpleDraweeView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImage == null) {
        break missingId;
      }

      // The cast comes after the first lookup. If the root is not a ShapeLinearLayout and
      // iv_head_image is also missing, the caller sees the missing-view error; only when that view
      // is found does a ClassCastException surface instead.
      ShapeLinearLayout llRoot = (ShapeLinearLayout) rootView;

      id = R.id.ll_score;
      LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.nine_grid_view;
      NineGridView nineGridView = ViewBindings.findChildViewById(rootView, id);
      if (nineGridView == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_rating_score;
      TextView tvRatingScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingScore == null) {
        break missingId;
      }

      id = R.id.tv_reply_count;
      TextView tvReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCount == null) {
        break missingId;
      }

      id = R.id.tv_support_count;
      TextView tvSupportCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportCount == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llRoot, which keeps both fields
      // pointing at the same layout.
      return new ItemMyTakePartBinding((ShapeLinearLayout) rootView, ivHeadImage, llRoot, llScore,
          nineGridView, ratingBar, tvContent, tvDateTime, tvNick, tvRatingScore, tvReplyCount,
          tvSupportCount);
    }
    // id still holds the value of the last lookup attempted, which is the one that failed. If
    // nine_grid_view and tv_nick are both absent, nine_grid_view is named because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
