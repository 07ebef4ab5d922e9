/*
 * Binds the item_product_detail_float_indicator layout, whose root is a DslTabLayout, and keeps
 * references to three ShapeTextView children. Both inflate overloads end in bind, which looks up
 * every child once and fails if one is absent.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

public final class ItemProductDetailFloatIndicatorBinding implements ViewBinding {
  private final DslTabLayout rootView;

  public final ShapeTextView tvDetail;

  public final ShapeTextView tvNote;

  public final ShapeTextView tvRating;

  private ItemProductDetailFloatIndicatorBinding(DslTabLayout rootView, ShapeTextView tvDetail,
      ShapeTextView tvNote, ShapeTextView tvRating) {
    this.rootView = rootView;
    this.tvDetail = tvDetail;
    this.tvNote = tvNote;
    this.tvRating = tvRating;
  }

  @Override
  public DslTabLayout getRoot() {
    return rootView;
  }

  public static ItemProductDetailFloatIndicatorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemProductDetailFloatIndicatorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. The view is attached by hand below, so a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_product_detail_float_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemProductDetailFloatIndicatorBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the first
    // absent view. For example, a missing tv_note exits here with id equal to R.id.tv_note, and
    // tv_rating is never searched.
    missingId: {
      id = R.id.tv_detail;
      ShapeTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_note;
      ShapeTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      ShapeTextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      return new ItemProductDetailFloatIndicatorBinding((DslTabLayout) rootView, tvDetail, tvNote,
          tvRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
