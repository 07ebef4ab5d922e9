/*
 * Binds the item_product_detail_note_card layout, a ShapeLinearLayout containing a RecyclerView
 * and a title TextView. inflate creates the views and delegates to bind, which resolves both
 * children and throws if either is missing.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.lorveto.app.R;

public final class ItemProductDetailNoteCardBinding implements ViewBinding {
  private final ShapeLinearLayout rootView;

  public final RecyclerView rvItem;

  public final TextView tvTitle;

  private ItemProductDetailNoteCardBinding(ShapeLinearLayout rootView, RecyclerView rvItem,
      TextView tvTitle) {
    this.rootView = rootView;
    this.rvItem = rvItem;
    this.tvTitle = tvTitle;
  }

  @Override
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  public static ItemProductDetailNoteCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemProductDetailNoteCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_detail_note_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rv_item is checked before tv_title. When both are absent, the error names rv_item because the
   * block exits on the first failure.
   */
  public static ItemProductDetailNoteCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The constructor only stores the references; it does no checking, so it is reached only
      // after both lookups return non-null.
      return new ItemProductDetailNoteCardBinding((ShapeLinearLayout) rootView, rvItem, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
