/*
 * Holds references to the views of the item_diary_detail_author row: a SimpleDraweeView, three
 * TextViews and a ShapeTextView under a ConstraintLayout root. inflate builds the row detached,
 * optionally adds it to a parent, and hands the root to bind. bind looks up all five children by
 * id in order and either returns an instance or throws naming the first missing id.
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

/**
 * Views of item_diary_detail_author: the diary author row with follow or edit.
 */
public final class ItemDiaryDetailAuthorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivHeadImage;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDiaryCount;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final ShapeTextView tvFollow;

  private ItemDiaryDetailAuthorBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleDraweeView ivHeadImage, @NonNull TextView tvAuthor, @NonNull TextView tvDiaryCount, @NonNull TextView tvEdit, @NonNull ShapeTextView tvFollow) {
    this.rootView = rootView;
    this.ivHeadImage = ivHeadImage;
    this.tvAuthor = tvAuthor;
    this.tvDiaryCount = tvDiaryCount;
    this.tvEdit = tvEdit;
    this.tvFollow = tvFollow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiaryDetailAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiaryDetailAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the row root itself for bind; a given parent still provides its
    // layout params, and attaching requires that parent to be non-null.
    View root = inflater.inflate(R.layout.item_diary_detail_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiaryDetailAuthorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that finds nothing breaks out here with id set to that view, so the exception
    // names it; later ids are not checked.
    missingId: {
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

      id = R.id.tv_diary_count;
      TextView tvDiaryCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryCount == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      ShapeTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded; the root cast fails with ClassCastException
      // if the row's top view is not a ConstraintLayout.
      return new ItemDiaryDetailAuthorBinding((ConstraintLayout) rootView, ivHeadImage, tvAuthor, tvDiaryCount, tvEdit, tvFollow);
    }
    // getResourceName gives a full name such as package:id/tv_follow, so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
