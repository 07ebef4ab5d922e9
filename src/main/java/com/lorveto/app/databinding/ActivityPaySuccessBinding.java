/*
 * Gives typed access to the views of R.layout.activity_pay_success: inflate builds the tree, bind
 * finds five descendants by id and takes main from the root itself, and the private constructor
 * stores them. Both inflate overloads go through bind, so a returned instance has all fields set,
 * while an absent id ends in an exception.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

public final class ActivityPaySuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flOrderMoney;

  @NonNull
  public final LinearLayout llPaySuccess;

  /**
   * Is the root view itself, the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ShapeTextView tvLeft;

  @NonNull
  public final TextView tvOrderMoney;

  @NonNull
  public final ShapeTextView tvRight;

  private ActivityPaySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flOrderMoney, @NonNull LinearLayout llPaySuccess,
      @NonNull ConstraintLayout main, @NonNull ShapeTextView tvLeft,
      @NonNull TextView tvOrderMoney, @NonNull ShapeTextView tvRight) {
    this.rootView = rootView;
    this.flOrderMoney = flOrderMoney;
    this.llPaySuccess = llPaySuccess;
    this.main = main;
    this.tvLeft = tvLeft;
    this.tvOrderMoney = tvOrderMoney;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the result is this layout's root; a given parent still
    // supplies layout params before the optional add below.
    View root = inflater.inflate(R.layout.activity_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaySuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The five lookups run in order and stop at the first absent id: with ll_pay_success missing,
    // fl_order_money is found, then the search ends with id = R.id.ll_pay_success and the root
    // cast never runs.
    missingId: {
      id = R.id.fl_order_money;
      FrameLayout flOrderMoney = ViewBindings.findChildViewById(rootView, id);
      if (flOrderMoney == null) {
        break missingId;
      }

      id = R.id.ll_pay_success;
      LinearLayout llPaySuccess = ViewBindings.findChildViewById(rootView, id);
      if (llPaySuccess == null) {
        break missingId;
      }

      // Cast after the first two lookups; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv_left;
      ShapeTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_order_money;
      TextView tvOrderMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMoney == null) {
        break missingId;
      }

      id = R.id.tv_right;
      ShapeTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      return new ActivityPaySuccessBinding((ConstraintLayout) rootView, flOrderMoney, llPaySuccess,
          main, tvLeft, tvOrderMoney, tvRight);
    }
    // The id kept at the break becomes a name like package:id/ll_pay_success for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
