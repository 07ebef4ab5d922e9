/*
 * Binds a small row layout with a ConstraintLayout root and exposes it and three child views as
 * typed final fields. The inflate overloads produce the view tree and pass it to bind. bind
 * resolves each child by id, throwing on the first absent one, then builds the instance.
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

import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

public final class ItemOrderDetailOrderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled by casting the root in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvCheckCode;

  @NonNull
  public final ShapeTextView tvStatus;

  /**
   * Private, so instances exist only after bind has found all three children.
   */
  private ItemOrderDetailOrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull TextView tvButton, @NonNull TextView tvCheckCode,
      @NonNull ShapeTextView tvStatus) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tvButton = tvButton;
    this.tvCheckCode = tvCheckCode;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row's layout_ attributes wait until a caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the row for bind. Attaching through addView
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_order_detail_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailOrderItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its id.
    int id;
    missingId: {
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.tv_button;
      // Declared as a plain TextView, so any TextView subclass in the layout under tv_button also
      // fits. A view that is not a TextView throws ClassCastException.
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_check_code;
      TextView tvCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckCode == null) {
        break missingId;
      }

      id = R.id.tv_status;
      // This slot needs a ShapeTextView in the layout. A plain TextView under tv_status would
      // throw ClassCastException here.
      ShapeTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemOrderDetailOrderItemBinding((ConstraintLayout) rootView, clRoot, tvButton,
          tvCheckCode, tvStatus);
    }
    // With tv_check_code and tv_status both absent, tv_check_code is reported because it is
    // checked before tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
