/*
 * Binds the item_product_detail_item_group layout, a ConstraintLayout with two ShapeTextView
 * children for a group title and a total price. bind resolves both once, and the binding only
 * holds the resulting references.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

public final class ItemProductDetailItemGroupBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ShapeTextView tvGroupTitle;

  public final ShapeTextView tvGroupTotalPrice;

  private ItemProductDetailItemGroupBinding(ConstraintLayout rootView,
      ShapeTextView tvGroupTitle, ShapeTextView tvGroupTotalPrice) {
    this.rootView = rootView;
    this.tvGroupTitle = tvGroupTitle;
    this.tvGroupTotalPrice = tvGroupTotalPrice;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemProductDetailItemGroupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params even when attachToParent is false. It must be non-null when
   * attachToParent is true, because addView is then called on it.
   */
  public static ItemProductDetailItemGroupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_detail_item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. It does not inflate anything, so it can
   * rebind an existing row view.
   */
  public static ItemProductDetailItemGroupBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_group_title;
      ShapeTextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      // Only searched after tv_group_title was found. If it is missing, id now names
      // tv_group_total_price for the exception.
      id = R.id.tv_group_total_price;
      ShapeTextView tvGroupTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTotalPrice == null) {
        break missingId;
      }

      return new ItemProductDetailItemGroupBinding((ConstraintLayout) rootView, tvGroupTitle,
          tvGroupTotalPrice);
    }
    // A missing child is reported as a NullPointerException whose message ends with the resource
    // name, e.g. "…/tv_group_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
