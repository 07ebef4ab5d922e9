/*
 * Binds the item_product_detail_base_info_cell layout, a ConstraintLayout with a name text and a
 * content text. bind resolves the content text first and the name text second, so if both are
 * missing the error names tv_item_content. Inflating and binding an existing view share the same
 * checks, because inflate ends in bind.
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

public final class ItemProductDetailBaseInfoCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemContent;

  @NonNull
  public final TextView tvItemName;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked that
   * both text views exist.
   */
  private ItemProductDetailBaseInfoCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemContent, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.tvItemContent = tvItemContent;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailBaseInfoCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailBaseInfoCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that parent only shapes the layout params. A true
    // attachToParent adds the root manually and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_product_detail_base_info_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailBaseInfoCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById returns null when no child has this ID, and also when rootView is not a
      // ViewGroup. In both cases bind fails here with the missing-view error.
      id = R.id.tv_item_content;
      TextView tvItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      return new ItemProductDetailBaseInfoCellBinding((ConstraintLayout) rootView, tvItemContent,
          tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
