/*
 * Binds the item_product_detail_price layout, a ShapeLinearLayout holding four ConstraintLayout
 * sections and seven text children, one of which is a ShapeTextView. Callers get a binding through
 * inflate or bind. bind resolves all eleven children by ID in declaration order and stops at the
 * first one that is absent, naming it in the thrown exception. Once built, the binding only holds
 * these references in final fields and adds no behaviour of its own.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

/**
 * Immutable holder: every field is assigned once in the private constructor, which only bind
 * calls.
 */
public final class ItemProductDetailPriceBinding implements ViewBinding {
  private final ShapeLinearLayout rootView;

  public final ConstraintLayout clLimit;

  public final ConstraintLayout clLocation;

  public final ConstraintLayout clRule;

  public final ConstraintLayout clService;

  public final ShapeTextView tvDiscount;

  public final TextView tvLimitDesc;

  public final TextView tvPrice;

  public final TextView tvProductName;

  public final TextView tvRuleDesc;

  public final TextView tvServiceDesc;

  public final TextView tvStoreCount;

  private ItemProductDetailPriceBinding(ShapeLinearLayout rootView, ConstraintLayout clLimit,
      ConstraintLayout clLocation, ConstraintLayout clRule, ConstraintLayout clService,
      ShapeTextView tvDiscount, TextView tvLimitDesc, TextView tvPrice, TextView tvProductName,
      TextView tvRuleDesc, TextView tvServiceDesc, TextView tvStoreCount) {
    this.rootView = rootView;
    this.clLimit = clLimit;
    this.clLocation = clLocation;
    this.clRule = clRule;
    this.clService = clService;
    this.tvDiscount = tvDiscount;
    this.tvLimitDesc = tvLimitDesc;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvRuleDesc = tvRuleDesc;
    this.tvServiceDesc = tvServiceDesc;
    this.tvStoreCount = tvStoreCount;
  }

  @Override
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching. The caller must add getRoot() to a container
   * itself.
   */
  public static ItemProductDetailPriceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemProductDetailPriceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's root rather than
    // parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.item_product_detail_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemProductDetailPriceBinding bind(View rootView) {
    int id;
    // The labelled block is the only exit for failures. Every null check breaks out of it, while
    // success returns from inside it, so the code after the block runs only for a missing view.
    missingId: {
      id = R.id.cl_limit;
      ConstraintLayout clLimit = ViewBindings.findChildViewById(rootView, id);
      if (clLimit == null) {
        break missingId;
      }

      id = R.id.cl_location;
      ConstraintLayout clLocation = ViewBindings.findChildViewById(rootView, id);
      if (clLocation == null) {
        break missingId;
      }

      id = R.id.cl_rule;
      ConstraintLayout clRule = ViewBindings.findChildViewById(rootView, id);
      if (clRule == null) {
        break missingId;
      }

      id = R.id.cl_service;
      ConstraintLayout clService = ViewBindings.findChildViewById(rootView, id);
      if (clService == null) {
        break missingId;
      }

      // Unlike the other text children, tv_discount must be a ShapeTextView. The assignment casts
      // to that type, so a plain TextView with this ID would throw ClassCastException.
      id = R.id.tv_discount;
      ShapeTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_limit_desc;
      TextView tvLimitDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitDesc == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_rule_desc;
      TextView tvRuleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleDesc == null) {
        break missingId;
      }

      id = R.id.tv_service_desc;
      TextView tvServiceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDesc == null) {
        break missingId;
      }

      id = R.id.tv_store_count;
      TextView tvStoreCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreCount == null) {
        break missingId;
      }

      // Needs all eleven references, in the constructor's parameter order, which differs from
      // nothing here: the lookups above use the same alphabetical sequence.
      return new ItemProductDetailPriceBinding((ShapeLinearLayout) rootView, clLimit, clLocation,
          clRule, clService, tvDiscount, tvLimitDesc, tvPrice, tvProductName, tvRuleDesc,
          tvServiceDesc, tvStoreCount);
    }
    // id holds the last ID tried. For example, if tv_price is absent, the four sections,
    // tv_discount and tv_limit_desc were found, and the message names tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
