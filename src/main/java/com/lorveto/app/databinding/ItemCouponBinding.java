/*
 * Holds references to the views of one item_coupon row: a ShapeConstraintLayout, a ShapeTextView
 * and five TextViews under a ConstraintLayout root. inflate builds the row detached, optionally
 * adds it to a parent, and hands the root to bind. bind looks up all seven children by id in field
 * order and either returns an instance with every field set or throws naming the first id it could
 * not find.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

/**
 * Views of item_coupon, one coupon of the my-coupons list.
 */
public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clCouponMoneyInfo;

  @NonNull
  public final TextView tvCouponMoney;

  @NonNull
  public final TextView tvCouponRule;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final ShapeTextView tvGoBuy;

  @NonNull
  public final TextView tvLimitDesc;

  @NonNull
  public final TextView tvUseStatus;

  /**
   * Private, so each instance comes from bind with all seven references already checked for null.
   */
  private ItemCouponBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeConstraintLayout clCouponMoneyInfo, @NonNull TextView tvCouponMoney, @NonNull TextView tvCouponRule, @NonNull TextView tvDateTime, @NonNull ShapeTextView tvGoBuy, @NonNull TextView tvLimitDesc, @NonNull TextView tvUseStatus) {
    this.rootView = rootView;
    this.clCouponMoneyInfo = clCouponMoneyInfo;
    this.tvCouponMoney = tvCouponMoney;
    this.tvCouponRule = tvCouponRule;
    this.tvDateTime = tvDateTime;
    this.tvGoBuy = tvGoBuy;
    this.tvLimitDesc = tvLimitDesc;
    this.tvUseStatus = tvUseStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the row's own root for bind to cast; a given parent, such as a
    // list, still supplies the root's layout params, and adding needs that parent to be non-null.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block with id still naming the missing view,
    // skipping the constructor.
    missingId: {
      id = R.id.cl_coupon_money_info;
      ShapeConstraintLayout clCouponMoneyInfo = ViewBindings.findChildViewById(rootView, id);
      if (clCouponMoneyInfo == null) {
        break missingId;
      }

      id = R.id.tv_coupon_money;
      TextView tvCouponMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponMoney == null) {
        break missingId;
      }

      id = R.id.tv_coupon_rule;
      TextView tvCouponRule = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponRule == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_go_buy;
      // The result is cast to ShapeTextView at this assignment, so a plain TextView under
      // tv_go_buy throws ClassCastException rather than reaching the null check.
      ShapeTextView tvGoBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBuy == null) {
        break missingId;
      }

      id = R.id.tv_limit_desc;
      TextView tvLimitDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitDesc == null) {
        break missingId;
      }

      id = R.id.tv_use_status;
      TextView tvUseStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUseStatus == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast fails if the row's top view
      // is not a ConstraintLayout.
      return new ItemCouponBinding((ConstraintLayout) rootView, clCouponMoneyInfo, tvCouponMoney, tvCouponRule, tvDateTime, tvGoBuy, tvLimitDesc, tvUseStatus);
    }
    // Converts the id left by the failed lookup into a name like package:id/tv_use_status for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
