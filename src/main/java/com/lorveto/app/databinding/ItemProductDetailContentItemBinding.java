/*
 * Binds a layout whose root is itself the single image view, so there are no child lookups: bind
 * only checks for null and casts. rootView and ivImage end up as the same SimpleDraweeView object.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorveto.app.R;

/**
 * 产品详情-内容-项
 */
public final class ItemProductDetailContentItemBinding implements ViewBinding {
  @NonNull
  private final SimpleDraweeView rootView;

  @NonNull
  public final SimpleDraweeView ivImage;

  private ItemProductDetailContentItemBinding(@NonNull SimpleDraweeView rootView,
      @NonNull SimpleDraweeView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_detail_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailContentItemBinding bind(@NonNull View rootView) {
    // With no child search to fail, this null check is the only explicit error path, and its
    // message names the argument rather than a layout id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields get the root; a root that is not a SimpleDraweeView throws ClassCastException.
    SimpleDraweeView ivImage = (SimpleDraweeView) rootView;
    return new ItemProductDetailContentItemBinding((SimpleDraweeView) rootView, ivImage);
  }
}
