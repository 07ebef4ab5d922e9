/*
 * Binds a title item layout whose root is a ConstraintLayout holding one TextView. Both inflate
 * overloads load the layout and pass its root to bind, which finds the child by id and builds the
 * holder that callers read tvTitle and getRoot from.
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

public final class ItemProductDetailTextTitleBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final TextView tvTitle;

private ItemProductDetailTextTitleBinding(@NonNull ConstraintLayout rootView,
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
public static ItemProductDetailTextTitleBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemProductDetailTextTitleBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflates with attachToParent false even when attaching, so the parent only supplies layout
  // params and the addView below does the attaching; a null parent with attachToParent true throws
  // there.
  View root = inflater.inflate(R.layout.item_product_detail_text_title, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemProductDetailTextTitleBinding bind(@NonNull View rootView) {
  int id;
  missingId: {
    // id keeps the id being searched, so after the break the exception below names the view that
    // was not found.
    id = R.id.tv_title;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      break missingId;
    }

    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new ItemProductDetailTextTitleBinding((ConstraintLayout) rootView, tvTitle);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
