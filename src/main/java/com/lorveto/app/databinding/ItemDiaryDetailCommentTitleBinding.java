/*
 * Wraps an inflated item_diary_detail_comment_title view whose root is a ConstraintLayout and that
 * has no other referenced views. Both inflate overloads end in bind, which checks the view for
 * null, casts it and hands it to the private constructor.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorveto.app.R;

/**
 * Views of item_diary_detail_comment_title: the root alone.
 */
public final class ItemDiaryDetailCommentTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemDiaryDetailCommentTitleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiaryDetailCommentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no LayoutParams from the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiaryDetailCommentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so the parent supplies LayoutParams without adding
    // the view; adding is done by hand below only when asked.
    View root = inflater.inflate(R.layout.item_diary_detail_comment_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiaryDetailCommentTitleBinding bind(@NonNull View rootView) {
    // The annotation does not stop Java callers from passing null, so the check fails early with
    // the argument's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with a ClassCastException.
    return new ItemDiaryDetailCommentTitleBinding((ConstraintLayout) rootView);
  }
}
