/*
 * Binds the item_product_detail_item_text layout, a ConstraintLayout with a TextView and a
 * ShapeView. bind finds both children once, and the resulting binding holds them in public final
 * fields.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeView;
import com.lorveto.app.R;

public final class ItemProductDetailItemTextBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvText;

  /**
   * A ShapeView, not a text view, so it has no text of its own.
   */
  public final ShapeView vPoint;

  private ItemProductDetailItemTextBinding(ConstraintLayout rootView, TextView tvText,
      ShapeView vPoint) {
    this.rootView = rootView;
    this.tvText = tvText;
    this.vPoint = vPoint;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemProductDetailItemTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemProductDetailItemTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_detail_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemProductDetailItemTextBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Searched second. A missing v_point is reported only when tv_text exists; otherwise tv_text
      // is named.
      id = R.id.v_point;
      ShapeView vPoint = ViewBindings.findChildViewById(rootView, id);
      if (vPoint == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // after both children were found.
      return new ItemProductDetailItemTextBinding((ConstraintLayout) rootView, tvText, vPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
