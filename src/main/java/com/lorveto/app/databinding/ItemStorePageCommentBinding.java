/*
 * Inflates the item_store_page_comment layout and holds typed references to its LinearLayout root,
 * one RecyclerView and one TextView. Both inflate overloads end in bind. bind looks up each child
 * by id, casts the root and only then calls the private constructor, so any instance it returns
 * has all three views set. The fields are final and never change after construction.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorveto.app.R;

public final class ItemStorePageCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final TextView tvAll;

  private ItemStorePageCommentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvComment, @NonNull TextView tvAll) {
    this.rootView = rootView;
    this.rvComment = rvComment;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorePageCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach. The root is built without a parent to resolve its layout
    // attributes against, and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorePageCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be resolved against it.
    // Attaching happens separately below, so attachToParent may be true only with a non-null
    // parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_store_page_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorePageCommentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rv_comment;
      // rv_comment is checked before tv_all, so when both are absent the exception names only
      // rv_comment.
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout. Any other root type throws
      // ClassCastException here, and only after both children were already found.
      return new ItemStorePageCommentBinding((LinearLayout) rootView, rvComment, tvAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
