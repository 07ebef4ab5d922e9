/*
 * Binds a diary search result card whose root is a ShapeConstraintLayout holding a cover image, a
 * head image and three TextViews for author, support count and title. inflate loads the layout and
 * passes the root to bind, which finds the five children by id in a set order. The first one not
 * found stops binding with an exception naming its id; otherwise the holder keeps all six views in
 * final fields.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.lorveto.app.R;

public final class ItemSearchResultDiaryBinding implements ViewBinding {
@NonNull
private final ShapeConstraintLayout rootView;

@NonNull
public final SimpleDraweeView ivCover;

/**
 * A second image view, separate from ivCover, bound from its own iv_head_image id.
 */
@NonNull
public final SimpleDraweeView ivHeadImage;

@NonNull
public final TextView tvAuthor;

@NonNull
public final TextView tvSupportCount;

@NonNull
public final TextView tvTitle;

private ItemSearchResultDiaryBinding(@NonNull ShapeConstraintLayout rootView,
                                    @NonNull SimpleDraweeView ivCover,
                                    @NonNull SimpleDraweeView ivHeadImage,
                                    @NonNull TextView tvAuthor, @NonNull TextView tvSupportCount,
                                    @NonNull TextView tvTitle) {
  this.rootView = rootView;
  this.ivCover = ivCover;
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
public static ItemSearchResultDiaryBinding inflate(@NonNull LayoutInflater inflater) {
  // Passes a null parent, so the card has no container layout params.
  return inflate(inflater, null, false);
}

@NonNull
public static ItemSearchResultDiaryBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The root is inflated detached; the addView below attaches it when asked and then needs a
  // non-null parent.
  View root = inflater.inflate(R.layout.item_search_result_diary, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemSearchResultDiaryBinding bind(@NonNull View rootView) {
  int id;
  missingId: {
    // id is reassigned before each lookup; if iv_cover is not found the message ends in
    // id/iv_cover and nothing else is searched.
    id = R.id.iv_cover;
    SimpleDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
    if (ivCover == null) {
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

    // Checked last, so a missing title is reported only when the other four views were found.
    id = R.id.tv_title;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      break missingId;
    }

    // The cast throws ClassCastException if the root is not a ShapeConstraintLayout.
    return new ItemSearchResultDiaryBinding((ShapeConstraintLayout) rootView, ivCover, ivHeadImage,
        tvAuthor, tvSupportCount, tvTitle);
  }
  // Runs only on the failure path; getResourceName gives the id as package:type/entry.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
