/*
 * Inflates item_store_page_comment_item and binds its ShapeLinearLayout root plus ten child views
 * found by id. bind resolves the children one at a time in a fixed order and stops at the first
 * one missing, so every field of a returned instance is non-null. The root is reachable twice,
 * through getRoot and through the llRoot field, and both refer to the same object. The inflate
 * overloads differ only in whether a parent is used for layout parameters and whether the root is
 * added to it.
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

public final class ItemStorePageCommentItemBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivHeadImage;

  /**
   * Same object as rootView: a second handle on the root, not a child looked up by id.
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
   * Receives views already resolved by bind. Because it is private, bind is the only way an
   * instance is made, which is what keeps every field non-null.
   */
  private ItemStorePageCommentItemBinding(@NonNull ShapeLinearLayout rootView,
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
  public static ItemStorePageCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent, leaving the caller to place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorePageCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView call below rather than by the inflater, and it
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_store_page_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorePageCommentItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in a fixed sequence, and the first absent child is the one named in the
      // exception. For example, with both iv_head_image and tv_nick missing, the message names
      // iv_head_image.
      id = R.id.iv_head_image;
      SimpleDraweeView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImage == null) {
        break missingId;
      }

      // This cast sits after the first lookup. A root of the wrong type with iv_head_image missing
      // reports the missing view. A wrong root type with iv_head_image present throws
      // ClassCastException before the remaining children are checked.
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

      // rootView is cast again for the root field, giving the same object already held in llRoot.
      return new ItemStorePageCommentItemBinding((ShapeLinearLayout) rootView, ivHeadImage, llRoot,
          llScore, nineGridView, ratingBar, tvContent, tvDateTime, tvNick, tvRatingScore,
          tvReplyCount, tvSupportCount);
    }
    // Each lookup assigns id before searching, so id still holds the one that failed when control
    // arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
