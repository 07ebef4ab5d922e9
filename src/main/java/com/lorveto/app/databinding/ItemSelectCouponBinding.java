/*
 * Binds the item_select_coupon layout: a ConstraintLayout root that holds a ShapeConstraintLayout,
 * a check image and four text views. Both inflate overloads build the root and hand it to bind.
 * bind pulls the children out by id and places a direct cast of the root, used as clRoot, between
 * the lookups. The private constructor then sets every final field once. A missing child stops
 * binding with a NullPointerException that names the first id not found.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.lorveto.app.R;

public final class ItemSelectCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clCouponMoneyInfo;

  /**
   * Same object as rootView and the value of getRoot, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final TextView tvCouponMoney;

  @NonNull
  public final TextView tvCouponRule;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvLimitDesc;

  private ItemSelectCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clCouponMoneyInfo, @NonNull ConstraintLayout clRoot,
      @NonNull AppCompatImageView ivCheck, @NonNull TextView tvCouponMoney,
      @NonNull TextView tvCouponRule, @NonNull TextView tvDateTime, @NonNull TextView tvLimitDesc) {
    this.rootView = rootView;
    this.clCouponMoneyInfo = clCouponMoneyInfo;
    this.clRoot = clRoot;
    this.ivCheck = ivCheck;
    this.tvCouponMoney = tvCouponMoney;
    this.tvCouponRule = tvCouponRule;
    this.tvDateTime = tvDateTime;
    this.tvLimitDesc = tvLimitDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_select_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: if cl_coupon_money_info is found but iv_check is absent, id changes to
    // R.id.iv_check before that lookup, so the message names iv_check.
    missingId: {
      id = R.id.cl_coupon_money_info;
      ShapeConstraintLayout clCouponMoneyInfo = ViewBindings.findChildViewById(rootView, id);
      if (clCouponMoneyInfo == null) {
        break missingId;
      }

      // Sits between the lookups but sets no id: the root is cast directly, because
      // findChildViewById does not match the root itself. A root of another class throws
      // ClassCastException here.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_check;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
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

      id = R.id.tv_limit_desc;
      TextView tvLimitDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitDesc == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; clRoot and the cast rootView are the same
      // object.
      return new ItemSelectCouponBinding((ConstraintLayout) rootView, clCouponMoneyInfo, clRoot,
          ivCheck, tvCouponMoney, tvCouponRule, tvDateTime, tvLimitDesc);
    }
    // id here is the first of the five looked-up ids that was not found; getResourceName turns it
    // into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
