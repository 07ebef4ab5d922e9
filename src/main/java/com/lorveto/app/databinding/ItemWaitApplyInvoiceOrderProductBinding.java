/*
 * Gives typed access to the views of the item_wait_apply_invoice_order_product layout: a cover
 * image view, a count shape text view and a product name text, all under a ConstraintLayout root.
 * inflate builds the view tree from the layout and passes it to bind, which finds each required
 * child. bind can also be called on its own for a view that is already inflated.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

public final class ItemWaitApplyInvoiceOrderProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivProductCover;

  @NonNull
  public final ShapeTextView tvCount;

  @NonNull
  public final TextView tvProductName;

  private ItemWaitApplyInvoiceOrderProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivProductCover, @NonNull ShapeTextView tvCount,
      @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.ivProductCover = ivProductCover;
    this.tvCount = tvCount;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaitApplyInvoiceOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaitApplyInvoiceOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wait_apply_invoice_order_product, parent, false);
    // Attaching is done here rather than by the inflater so that the return value stays the layout
    // root. Passing true to the inflater would return parent instead, and bind would then try to
    // cast it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaitApplyInvoiceOrderProductBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, and a break leaves the block with id naming the absent child. For
    // example, a missing tv_count stops the search before tv_product_name is tried.
    missingId: {
      id = R.id.iv_product_cover;
      SimpleDraweeView ivProductCover = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCover == null) {
        break missingId;
      }

      id = R.id.tv_count;
      ShapeTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      return new ItemWaitApplyInvoiceOrderProductBinding((ConstraintLayout) rootView,
          ivProductCover, tvCount, tvProductName);
    }
    // Runs only after a break. It turns the id of the absent child into a name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
