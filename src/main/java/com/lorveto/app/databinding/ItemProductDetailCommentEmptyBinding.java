/*
 * Binds the item_product_detail_comment_empty layout, a ShapeLinearLayout root with the single
 * tv_empty_tips text. bind checks that one view directly, and both inflate overloads delegate to
 * it.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.lorveto.app.R;

public final class ItemProductDetailCommentEmptyBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvEmptyTips;

  private ItemProductDetailCommentEmptyBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView tvEmptyTips) {
    this.rootView = rootView;
    this.tvEmptyTips = tvEmptyTips;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailCommentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailCommentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is done below when requested, and it
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_detail_comment_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailCommentEmptyBinding bind(@NonNull View rootView) {
    int id = R.id.tv_empty_tips;
    TextView tvEmptyTips = ViewBindings.findChildViewById(rootView, id);
    if (tvEmptyTips == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast throws ClassCastException if the layout's root is not a ShapeLinearLayout.
    return new ItemProductDetailCommentEmptyBinding((ShapeLinearLayout) rootView, tvEmptyTips);
  }
}
