/*
 * Binds a small layout whose root is a ShapeConstraintLayout holding an image view, a
 * ShapeTextView and a plain TextView. The inflate overloads build the views and pass the root to
 * bind. bind requires all three ids, checked in the order iv_cart_icon, tv_cart_count,
 * tv_cart_text. If one is missing, it throws an error that names the first missing view.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

/**
 * 商品详情购物车悬浮组件
 *
 */
public final class LayoutProductDetailCartFloatBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCartIcon;

  @NonNull
  public final ShapeTextView tvCartCount;

  /**
   * Typed as a plain TextView, so any TextView subclass under tv_cart_text binds here.
   */
  @NonNull
  public final TextView tvCartText;

  private LayoutProductDetailCartFloatBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView ivCartIcon, @NonNull ShapeTextView tvCartCount,
      @NonNull TextView tvCartText) {
    this.rootView = rootView;
    this.ivCartIcon = ivCartIcon;
    this.tvCartCount = tvCartCount;
    this.tvCartText = tvCartText;
  }

  @NonNull
  @Override
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductDetailCartFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductDetailCartFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that a given parent can still supply layout parameters. The view is then
    // added by hand only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_product_detail_cart_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductDetailCartFloatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id follows the current lookup. If only tv_cart_text is missing, the break leaves id equal to
    // R.id.tv_cart_text, and the message names that view.
    missingId: {
      id = R.id.iv_cart_icon;
      AppCompatImageView ivCartIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCartIcon == null) {
        break missingId;
      }

      id = R.id.tv_cart_count;
      ShapeTextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.tv_cart_text;
      TextView tvCartText = ViewBindings.findChildViewById(rootView, id);
      if (tvCartText == null) {
        break missingId;
      }

      // The root is cast only after all three children are found; a root of another class throws
      // ClassCastException.
      return new LayoutProductDetailCartFloatBinding((ShapeConstraintLayout) rootView, ivCartIcon,
          tvCartCount, tvCartText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
