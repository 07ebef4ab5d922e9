/*
 * Binds the product detail content layout, a shaped linear container holding one RecyclerView, to
 * typed fields. inflate creates the tree and defers to bind, which finds rv_item and fails with a
 * named exception when it is missing. The instance is built only when the child is present.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.lorveto.app.R;

/**
 * 产品详情-内容
 */
public final class ItemProductDetailContentBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * List inside the container; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvItem;

  private ItemProductDetailContentBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull RecyclerView rvItem) {
    this.rootView = rootView;
    this.rvItem = rvItem;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root keeps no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailContentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      return new ItemProductDetailContentBinding((ShapeLinearLayout) rootView, rvItem);
    }
    // id still holds R.id.rv_item here, the only lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
