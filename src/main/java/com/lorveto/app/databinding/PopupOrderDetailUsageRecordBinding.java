/*
 * Binds the popup_order_detail_usage_record layout, giving typed access to its ShapeLinearLayout
 * root and three TextViews. Both inflate overloads produce a view tree and hand it to bind, which
 * resolves the children in a fixed order and constructs the binding only when none is missing. The
 * fields are final and assigned once, so the views can be read or updated freely but never
 * swapped.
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

public final class PopupOrderDetailUsageRecordBinding implements ViewBinding {
  /**
   * Private root, returned through getRoot; bind casts the supplied view to ShapeLinearLayout.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsageStore;

  @NonNull
  public final TextView tvUsageTime;

  private PopupOrderDetailUsageRecordBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView tvTitle, @NonNull TextView tvUsageStore, @NonNull TextView tvUsageTime) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvUsageStore = tvUsageStore;
    this.tvUsageTime = tvUsageTime;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOrderDetailUsageRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOrderDetailUsageRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout root, not parent, is returned; parent.addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_order_detail_usage_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOrderDetailUsageRecordBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    // tv_title, tv_usage_store and tv_usage_time are checked in that order; with tv_usage_store
    // missing, id equals R.id.tv_usage_store when the break fires, and tv_usage_time is never
    // searched.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_usage_store;
      TextView tvUsageStore = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageStore == null) {
        break missingId;
      }

      id = R.id.tv_usage_time;
      TextView tvUsageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageTime == null) {
        break missingId;
      }

      return new PopupOrderDetailUsageRecordBinding((ShapeLinearLayout) rootView, tvTitle,
          tvUsageStore, tvUsageTime);
    }
    // Only a break reaches here, so id always names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
