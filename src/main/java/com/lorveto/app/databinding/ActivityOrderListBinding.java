/*
 * Binds the order list screen's layout to typed view references in the same way. inflate builds
 * the tree from R.layout.activity_order_list, may attach it to a parent, and passes the root to
 * bind, which looks up 13 ids beneath the root in alphabetical field order. If all are found, the
 * root and the views go to the private constructor; otherwise the first missing id is reported by
 * name in a NullPointerException. No field besides the private root refers to the top view, so it
 * is reached only through getRoot().
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

/**
 * Built only by bind, since the constructor is private. Every field is final and points into the
 * single tree that getRoot() returns.
 */
public final class ActivityOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clSearchContainer;

  @NonNull
  public final EditText etSearchKey;

  @NonNull
  public final AppCompatImageView ivSearchIcon;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvAll;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvReturnMoney;

  @NonNull
  public final ShapeTextView tvUnused;

  @NonNull
  public final ShapeTextView tvUsed;

  @NonNull
  public final ShapeTextView tvWaitPay;

  @NonNull
  public final ViewPager2 vpOrder;

  /**
   * Only stores references. The ShapeTextView arguments share one type, so reordering them here or
   * in bind would compile and bind the wrong tabs.
   */
  private ActivityOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clSearch, @NonNull ConstraintLayout clSearchContainer,
      @NonNull EditText etSearchKey, @NonNull AppCompatImageView ivSearchIcon,
      @NonNull DslTabLayout tabLayout, @NonNull TitleBar titleBar, @NonNull ShapeTextView tvAll,
      @NonNull ShapeTextView tvCancel, @NonNull ShapeTextView tvReturnMoney,
      @NonNull ShapeTextView tvUnused, @NonNull ShapeTextView tvUsed,
      @NonNull ShapeTextView tvWaitPay, @NonNull ViewPager2 vpOrder) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.clSearchContainer = clSearchContainer;
    this.etSearchKey = etSearchKey;
    this.ivSearchIcon = ivSearchIcon;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvAll = tvAll;
    this.tvCancel = tvCancel;
    this.tvReturnMoney = tvReturnMoney;
    this.tvUnused = tvUnused;
    this.tvUsed = tvUsed;
    this.tvWaitPay = tvWaitPay;
    this.vpOrder = vpOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params until something adds it to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the inflated root, which bind needs; a
    // non-null parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_order_list, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires every one of the 13 ids below the root. The first id found absent in this sequence is
   * the only one reported; for example, if tv_all and vp_order are both missing, the message names
   * tv_all.
   */
  @NonNull
  public static ActivityOrderListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup so that a break leaves it holding the failing id for the
    // message built after the block.
    missingId: {
      id = R.id.cl_search;
      ShapeConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.cl_search_container;
      ConstraintLayout clSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSearchContainer == null) {
        break missingId;
      }

      id = R.id.et_search_key;
      // A view with this id that is not an EditText or a subclass of it throws ClassCastException
      // here rather than being reported as missing.
      EditText etSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (etSearchKey == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      AppCompatImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_all;
      ShapeTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_return_money;
      ShapeTextView tvReturnMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnMoney == null) {
        break missingId;
      }

      id = R.id.tv_unused;
      ShapeTextView tvUnused = ViewBindings.findChildViewById(rootView, id);
      if (tvUnused == null) {
        break missingId;
      }

      id = R.id.tv_used;
      ShapeTextView tvUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvUsed == null) {
        break missingId;
      }

      id = R.id.tv_wait_pay;
      ShapeTextView tvWaitPay = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitPay == null) {
        break missingId;
      }

      id = R.id.vp_order;
      ViewPager2 vpOrder = ViewBindings.findChildViewById(rootView, id);
      if (vpOrder == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so every argument is non-null.
      return new ActivityOrderListBinding((ConstraintLayout) rootView, clSearch, clSearchContainer,
          etSearchKey, ivSearchIcon, tabLayout, titleBar, tvAll, tvCancel, tvReturnMoney,
          tvUnused, tvUsed, tvWaitPay, vpOrder);
    }
    // Converts the id to its package:id/entry name so the exception message names the layout entry
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
