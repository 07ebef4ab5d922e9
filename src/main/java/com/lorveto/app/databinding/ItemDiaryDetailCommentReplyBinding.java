/*
 * Holds references to the views of one item_diary_detail_comment_reply row: a SimpleDraweeView, an
 * ImageView, a LinearLayout and six TextViews under a ConstraintLayout root, with the same nine
 * ids as ItemDiaryDetailCommentBinding. inflate builds the row detached, optionally adds it to a
 * parent, and hands the root to bind. bind looks up each child by id in field order and either
 * returns an instance with every field set or throws naming the first id it could not find.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorveto.app.R;

/**
 * Views of item_diary_detail_comment_reply, a reply under a comment.
 */
public final class ItemDiaryDetailCommentReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivHeadImage;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvReport;

  /**
   * Private, so an instance is only built by bind after all nine lookups returned views.
   */
  private ItemDiaryDetailCommentReplyBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleDraweeView ivHeadImage, @NonNull ImageView ivLike, @NonNull LinearLayout llLike, @NonNull TextView tvContent, @NonNull TextView tvDateTime, @NonNull TextView tvLikeCount, @NonNull TextView tvNick, @NonNull TextView tvReply, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.ivHeadImage = ivHeadImage;
    this.ivLike = ivLike;
    this.llLike = llLike;
    this.tvContent = tvContent;
    this.tvDateTime = tvDateTime;
    this.tvLikeCount = tvLikeCount;
    this.tvNick = tvNick;
    this.tvReply = tvReply;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiaryDetailCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiaryDetailCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the reply row's own root for bind to cast; a given parent still
    // supplies layout params, and attaching needs that parent to be non-null.
    View root = inflater.inflate(R.layout.item_diary_detail_comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiaryDetailCommentReplyBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block with id left naming that view, so the
    // constructor call below is skipped.
    missingId: {
      // The ids are searched only under this row's root, so sharing names with the comment row
      // does not mix the two rows' views.
      id = R.id.iv_head_image;
      SimpleDraweeView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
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

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast throws ClassCastException if
      // the row's top view is not a ConstraintLayout.
      return new ItemDiaryDetailCommentReplyBinding((ConstraintLayout) rootView, ivHeadImage, ivLike, llLike, tvContent, tvDateTime, tvLikeCount, tvNick, tvReply, tvReport);
    }
    // Turns the id of the first missing view into a name like package:id/tv_reply for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
