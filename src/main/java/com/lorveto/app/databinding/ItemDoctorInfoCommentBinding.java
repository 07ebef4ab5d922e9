/*
 * Holds eleven public view fields for the item_doctor_info_comment layout: ten children looked up
 * by id, plus llRoot, which is the ShapeLinearLayout root itself. inflate builds the tree and
 * passes its root to bind. bind casts the root for llRoot and looks up the children, so rootView
 * and llRoot refer to the same object. Any missing child stops bind with an exception naming it,
 * and the private constructor receives only views that exist.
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

public final class ItemDoctorInfoCommentBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivHeadImage;

  /**
   * Holds the same object as rootView, so changes made through either reference affect one view.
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

  private ItemDoctorInfoCommentBinding(@NonNull ShapeLinearLayout rootView,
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
  public static ItemDoctorInfoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorInfoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching happens in the next step and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_doctor_info_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorInfoCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // When ll_score is missing, the block breaks after the root cast has already succeeded, and id
    // still holds R.id.ll_score for the report.
    missingId: {
      id = R.id.iv_head_image;
      SimpleDraweeView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImage == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root of the wrong type throws
      // ClassCastException here even if later children are missing. No null check is needed
      // because the view is the argument itself. The root is not looked up by id because
      // ViewBindings.findChildViewById searches only among its descendants.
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

      // rootView is cast again here for the root field. llRoot was already cast from it, so both
      // constructor arguments are the same object.
      return new ItemDoctorInfoCommentBinding((ShapeLinearLayout) rootView, ivHeadImage, llRoot,
          llScore, nineGridView, ratingBar, tvContent, tvDateTime, tvNick, tvRatingScore,
          tvReplyCount, tvSupportCount);
    }
    // getResourceName yields the package:type/entry form, ending in id/ll_score in the case above,
    // and concat puts the fixed message in front of it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
