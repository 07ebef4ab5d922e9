/*
 * Binds a popup title layout: a ConstraintLayout root with one TextView. inflate loads the layout
 * and hands the root to bind, which finds the TextView by id and builds the holder, or throws with
 * the id's resource name when it is absent.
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

public final class ItemProductRulePopupTitleBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final TextView tvTitle;

private ItemProductRulePopupTitleBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull TextView tvTitle) {
  this.rootView = rootView;
  this.tvTitle = tvTitle;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemProductRulePopupTitleBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemProductRulePopupTitleBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The root is never attached during inflation; when attachToParent is true the addView below
  // attaches it, so the parent must then be non-null.
  View root = inflater.inflate(R.layout.item_product_rule_popup_title, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemProductRulePopupTitleBinding bind(@NonNull View rootView) {
  int id;
  missingId: {
    // id is set before the lookup so the exception after the block can report this id by name.
    id = R.id.tv_title;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      break missingId;
    }

    // Reached only when tvTitle was found; the cast throws ClassCastException if the root is
    // another type.
    return new ItemProductRulePopupTitleBinding((ConstraintLayout) rootView, tvTitle);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
