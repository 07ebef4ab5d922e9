/*
 * Binds the item_product_detail_item_cell layout, a ConstraintLayout holding four TextViews. bind
 * checks the children in a fixed order and builds the binding only when all four exist. Neither
 * inflate overload keeps any other state.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorveto.app.R;

public final class ItemProductDetailItemCellBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvCellContent;

  public final TextView tvCellPrice;

  public final TextView tvCellTitle;

  public final TextView tvCellUnit;

  private ItemProductDetailItemCellBinding(ConstraintLayout rootView, TextView tvCellContent,
      TextView tvCellPrice, TextView tvCellTitle, TextView tvCellUnit) {
    this.rootView = rootView;
    this.tvCellContent = tvCellContent;
    this.tvCellPrice = tvCellPrice;
    this.tvCellTitle = tvCellTitle;
    this.tvCellUnit = tvCellUnit;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemProductDetailItemCellBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemProductDetailItemCellBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_detail_item_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in a fixed order: content, price, title, unit. The first null ends the search,
   * so later views are not checked; if both title and unit are absent, only title is reported.
   */
  public static ItemProductDetailItemCellBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_cell_content;
      // findChildViewById searches rootView's descendants and returns null when nothing has that
      // ID; the type is inferred from the assigned variable.
      TextView tvCellContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCellContent == null) {
        break missingId;
      }

      id = R.id.tv_cell_price;
      TextView tvCellPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCellPrice == null) {
        break missingId;
      }

      id = R.id.tv_cell_title;
      TextView tvCellTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCellTitle == null) {
        break missingId;
      }

      id = R.id.tv_cell_unit;
      TextView tvCellUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCellUnit == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed, so every field of the new binding is
      // non-null.
      return new ItemProductDetailItemCellBinding((ConstraintLayout) rootView, tvCellContent,
          tvCellPrice, tvCellTitle, tvCellUnit);
    }
    // Reached only through a break, with id still set to the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
