/*
 * Binds the item_product_detail_item layout, whose root is a ShapeLinearLayout, and exposes its
 * single RecyclerView child. inflate creates the views and bind resolves the child once.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.lorveto.app.R;

public final class ItemProductDetailItemBinding implements ViewBinding {
  private final ShapeLinearLayout rootView;

  public final RecyclerView rvItem;

  private ItemProductDetailItemBinding(ShapeLinearLayout rootView, RecyclerView rvItem) {
    this.rootView = rootView;
    this.rvItem = rvItem;
  }

  @Override
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  public static ItemProductDetailItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemProductDetailItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The one-argument inflate passes a null parent, so the root's layout params are not resolved
    // against any container.
    View root = inflater.inflate(R.layout.item_product_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemProductDetailItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      // If the inflated root is not a ShapeLinearLayout, this cast throws ClassCastException
      // instead of the missing-view exception.
      return new ItemProductDetailItemBinding((ShapeLinearLayout) rootView, rvItem);
    }
    // getResourceName turns the numeric ID into a readable "package:type/entry" name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
