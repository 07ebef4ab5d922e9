/*
 * Binds the item_preview_order_seller layout, a ConstraintLayout root with a single store name
 * text. With only one child to find, bind checks it directly and throws at once, without a
 * labelled block. Both inflate overloads hand their new tree to bind.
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

public final class ItemPreviewOrderSellerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvStoreName;

  private ItemPreviewOrderSellerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewOrderSellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewOrderSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_preview_order_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewOrderSellerBinding bind(@NonNull View rootView) {
    // The root is taken by a cast, not a lookup, because findChildViewById searches only the
    // descendants of rootView. As a result, clRoot and rootView are the same object.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;

    // If tv_store_name is missing, binding ends with a NullPointerException whose message carries
    // this ID's resource name.
    int id = R.id.tv_store_name;
    TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
    if (tvStoreName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemPreviewOrderSellerBinding((ConstraintLayout) rootView, clRoot, tvStoreName);
  }
}
