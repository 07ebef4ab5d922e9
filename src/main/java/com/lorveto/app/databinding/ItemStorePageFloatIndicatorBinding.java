/*
 * Inflates item_store_page_float_indicator, whose root is a DslTabLayout, and binds three
 * ShapeTextView children found by tv_comment, tv_doctor and tv_product. inflate hands the tree to
 * bind, which resolves the three in that order and throws at the first absent one. Every returned
 * instance therefore holds all three views and the root. The fields are final and set once through
 * the private constructor.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

public final class ItemStorePageFloatIndicatorBinding implements ViewBinding {
  @NonNull
  private final DslTabLayout rootView;

  @NonNull
  public final ShapeTextView tvComment;

  @NonNull
  public final ShapeTextView tvDoctor;

  @NonNull
  public final ShapeTextView tvProduct;

  private ItemStorePageFloatIndicatorBinding(@NonNull DslTabLayout rootView,
      @NonNull ShapeTextView tvComment, @NonNull ShapeTextView tvDoctor,
      @NonNull ShapeTextView tvProduct) {
    this.rootView = rootView;
    this.tvComment = tvComment;
    this.tvDoctor = tvDoctor;
    this.tvProduct = tvProduct;
  }

  @Override
  @NonNull
  public DslTabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorePageFloatIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorePageFloatIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is the separate addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_store_page_float_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorePageFloatIndicatorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_comment;
      // The check order decides which id is reported. With tv_doctor and tv_product both missing,
      // the message names tv_doctor, because tv_comment passes and tv_doctor is checked next.
      ShapeTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_doctor;
      ShapeTextView tvDoctor = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctor == null) {
        break missingId;
      }

      id = R.id.tv_product;
      ShapeTextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      // The root is cast to DslTabLayout only after all three children are found. A different root
      // type throws ClassCastException at this point.
      return new ItemStorePageFloatIndicatorBinding((DslTabLayout) rootView, tvComment, tvDoctor,
          tvProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
