/*
 * Binds a layout whose root is itself a single shape text view, so there are no children to
 * search: bind only checks for null and casts. The rootView and tvType fields point to the same
 * view object, so text set through tvType is on the view that getRoot returns.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

public final class ItemStorePageStoreProductTypeBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView tvType;

  private ItemStorePageStoreProductTypeBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView tvType) {
    this.rootView = rootView;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorePageStoreProductTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorePageStoreProductTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_store_page_store_product_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorePageStoreProductTypeBinding bind(@NonNull View rootView) {
    // Rejects a null view up front, with the message rootView, before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    ShapeTextView tvType = (ShapeTextView) rootView;

    return new ItemStorePageStoreProductTypeBinding((ShapeTextView) rootView, tvType);
  }
}
