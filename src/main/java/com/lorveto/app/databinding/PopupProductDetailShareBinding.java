/*
 * Binds the popup_product_detail_share layout: a LinearLayout and a ShapeTextView under a
 * ShapeLinearLayout root. Either inflate overload builds the view tree and passes it to bind,
 * which resolves both children by id and throws if one is missing. The binding holds no state
 * besides these final references.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

public final class PopupProductDetailShareBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot; bind casts the given view to ShapeLinearLayout.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final ShapeTextView tvCancel;

  private PopupProductDetailShareBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull LinearLayout llWechat, @NonNull ShapeTextView tvCancel) {
    this.rootView = rootView;
    this.llWechat = llWechat;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupProductDetailShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupProductDetailShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; if attachToParent is
    // true, parent must not be null for addView below.
    View root = inflater.inflate(R.layout.popup_product_detail_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupProductDetailShareBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    // ll_wechat is looked up before tv_cancel, so when both are absent the message names
    // ll_wechat.
    missingId: {
      id = R.id.ll_wechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new PopupProductDetailShareBinding((ShapeLinearLayout) rootView, llWechat, tvCancel);
    }
    // Reached only after a failed lookup; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
