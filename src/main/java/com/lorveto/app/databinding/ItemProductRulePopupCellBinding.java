/*
 * Binds a popup cell layout with a ConstraintLayout root, a content TextView and a ShapeView
 * marker. inflate loads the layout and passes the root to bind, which finds both children by id in
 * a set order and wraps them with the root in one holder; any child not found stops binding with
 * an exception naming its id.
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

import com.hjq.shape.view.ShapeView;
import com.lorveto.app.R;

public final class ItemProductRulePopupCellBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final TextView tvContent;

@NonNull
public final ShapeView vPoint;

private ItemProductRulePopupCellBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull TextView tvContent, @NonNull ShapeView vPoint) {
  this.rootView = rootView;
  this.tvContent = tvContent;
  this.vPoint = vPoint;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemProductRulePopupCellBinding inflate(@NonNull LayoutInflater inflater) {
  // Passes a null parent, so the root is built without layout params from any container.
  return inflate(inflater, null, false);
}

@NonNull
public static ItemProductRulePopupCellBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToParent is always false here, so the parent only lends layout params and the addView
  // below attaches the view; that call throws if parent is null.
  View root = inflater.inflate(R.layout.item_product_rule_popup_cell, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemProductRulePopupCellBinding bind(@NonNull View rootView) {
  int id;
  missingId: {
    id = R.id.tv_content;
    TextView tvContent = ViewBindings.findChildViewById(rootView, id);
    if (tvContent == null) {
      break missingId;
    }

    // Reached only after tvContent was found; resetting id here means an absent v_point is what
    // the message names, ending in id/v_point.
    id = R.id.v_point;
    ShapeView vPoint = ViewBindings.findChildViewById(rootView, id);
    if (vPoint == null) {
      break missingId;
    }

    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new ItemProductRulePopupCellBinding((ConstraintLayout) rootView, tvContent, vPoint);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
