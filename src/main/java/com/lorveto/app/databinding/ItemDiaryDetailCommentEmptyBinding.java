/*
 * Holds the single TextView of the item_diary_detail_comment_empty row and its ConstraintLayout
 * root. inflate builds the row detached, optionally adds it to a parent, and hands the root to
 * bind. bind looks up that one child and either returns an instance or throws naming its id.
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

import com.lorveto.app.R;

/**
 * Views of item_diary_detail_comment_empty, shown when a diary has no comment.
 */
public final class ItemDiaryDetailCommentEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEmptyTips;

  private ItemDiaryDetailCommentEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvEmptyTips) {
    this.rootView = rootView;
    this.tvEmptyTips = tvEmptyTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiaryDetailCommentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiaryDetailCommentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_diary_detail_comment_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiaryDetailCommentEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child; if it is absent the block is left with id still set to it.
      id = R.id.tv_empty_tips;
      TextView tvEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      // Reached only when the text view was found; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemDiaryDetailCommentEmptyBinding((ConstraintLayout) rootView, tvEmptyTips);
    }
    // getResourceName yields a name such as package:id/tv_empty_tips, so the exception states
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
