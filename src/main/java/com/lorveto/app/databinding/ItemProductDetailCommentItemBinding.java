/*
 * Ties one product comment row layout to typed fields, so callers can reach the avatar, nickname,
 * score, rating bar, text, image grid, date and counts without repeated id lookups. Either inflate
 * overload builds the view tree from the layout resource and hands the root to bind, which can
 * also be called alone on a view inflated elsewhere. bind resolves each required child and throws
 * an exception naming the first id it cannot find. Only after that does it call the private
 * constructor, so an instance always holds every view and keeps no other state.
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

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.willy.ratingbar.ScaleRatingBar;
import com.lorveto.app.R;

import me.simple.view.NineGridView;

/**
 * 产品详情 评论 每项
 */
public final class ItemProductDetailCommentItemBinding implements ViewBinding {
  /**
   * Top view of the inflated row, returned by getRoot; bind stores this same object here and in
   * llRoot.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivHeadImage;

  @NonNull
  public final ShapeLinearLayout llRoot;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final ExpandableTextView tvContent;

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
   * Private, so bind is the only way in, and it passes the references only after all lookups
   * succeed.
   */
  private ItemProductDetailCommentItemBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull SimpleDraweeView ivHeadImage, @NonNull ShapeLinearLayout llRoot,
      @NonNull LinearLayout llScore, @NonNull NineGridView nineGridView,
      @NonNull ScaleRatingBar ratingBar, @NonNull ExpandableTextView tvContent,
      @NonNull TextView tvDateTime, @NonNull TextView tvNick, @NonNull TextView tvRatingScore,
      @NonNull TextView tvReplyCount, @NonNull TextView tvSupportCount) {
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
  public static ItemProductDetailCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout attributes are not resolved against any container
    // and the row is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the parent only supplies layout parameters. Attaching is
    // done by hand below, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_product_detail_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailCommentItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Children are checked in the fixed order below, and the first miss ends the search, so if
    // both tv_date_time and tv_nick are absent the error names tv_date_time.
    missingId: {
      id = R.id.iv_head_image;
      SimpleDraweeView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImage == null) {
        break missingId;
      }

      // No lookup is needed because this view is the root itself; a root of another class throws
      // ClassCastException here, after the head image check has passed.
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
      ExpandableTextView tvContent = ViewBindings.findChildViewById(rootView, id);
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

      return new ItemProductDetailCommentItemBinding((ShapeLinearLayout) rootView, ivHeadImage,
          llRoot, llScore, nineGridView, ratingBar, tvContent, tvDateTime, tvNick, tvRatingScore,
          tvReplyCount, tvSupportCount);
    }
    // getResourceName turns the numeric id back into its full resource name, so the message ends
    // with an entry such as id/tv_nick rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
