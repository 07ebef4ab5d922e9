/*
 * Inflates popup_select_coupon and binds its ShapeLinearLayout root to a RecyclerView, a
 * StateLayout and a ShapeTextView held in final public fields. The inflate overloads defer to
 * bind, which checks the three ids in declaration order and throws on the first absent one, so a
 * returned binding never holds a null view.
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

import com.drake.statelayout.StateLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

public final class PopupSelectCouponBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final ShapeTextView tvYes;

  private PopupSelectCouponBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull RecyclerView rvCoupon, @NonNull StateLayout stateLayout,
      @NonNull ShapeTextView tvYes) {
    this.rootView = rootView;
    this.rvCoupon = rvCoupon;
    this.stateLayout = stateLayout;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching still gives the root matching layout params.
    // The manual addView afterwards assumes parent is non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_select_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if only state_layout is missing, rv_coupon passes and id becomes state_layout's
    // id. The break then skips the constructor, and the message below names state_layout.
    missingId: {
      id = R.id.rv_coupon;
      RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupon == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      ShapeTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      return new PopupSelectCouponBinding((ShapeLinearLayout) rootView, rvCoupon, stateLayout,
          tvYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
