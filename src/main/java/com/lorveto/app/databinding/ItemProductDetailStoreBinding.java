/*
 * Binds the item_product_detail_store layout, a ShapeLinearLayout whose children include two
 * ConstraintLayout sections, two AppCompatImageViews, a SimpleDraweeView, a ScaleRatingBar, three
 * TextViews and a plain View. bind resolves all ten children by ID once, in a fixed order, and
 * throws naming the first absent one. The inflate overloads only create the view tree and hand it
 * to bind. The binding keeps no state beyond these final references.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.willy.ratingbar.ScaleRatingBar;
import com.lorveto.app.R;

/**
 * Each public field is non-null whenever an instance exists, because the constructor is private
 * and bind checks every reference before calling it.
 */
public final class ItemProductDetailStoreBinding implements ViewBinding {
  private final ShapeLinearLayout rootView;

  public final ConstraintLayout clSeller;

  public final ConstraintLayout clTitle;

  public final AppCompatImageView ivMessage;

  public final AppCompatImageView ivPhone;

  public final SimpleDraweeView ivStoreIcon;

  public final ScaleRatingBar ratingBar;

  public final TextView tvRatingScore;

  public final TextView tvStoreAddress;

  public final TextView tvStoreName;

  /**
   * Typed as a plain View, so any view class with this ID satisfies the lookup.
   */
  public final View vLine;

  private ItemProductDetailStoreBinding(ShapeLinearLayout rootView, ConstraintLayout clSeller,
      ConstraintLayout clTitle, AppCompatImageView ivMessage, AppCompatImageView ivPhone,
      SimpleDraweeView ivStoreIcon, ScaleRatingBar ratingBar, TextView tvRatingScore,
      TextView tvStoreAddress, TextView tvStoreName, View vLine) {
    this.rootView = rootView;
    this.clSeller = clSeller;
    this.clTitle = clTitle;
    this.ivMessage = ivMessage;
    this.ivPhone = ivPhone;
    this.ivStoreIcon = ivStoreIcon;
    this.ratingBar = ratingBar;
    this.tvRatingScore = tvRatingScore;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreName = tvStoreName;
    this.vLine = vLine;
  }

  @Override
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  public static ItemProductDetailStoreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemProductDetailStoreBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching keeps the layout's own root, and the layout
    // params come from parent. Attaching is done separately so that bind always gets the inflated
    // root.
    View root = inflater.inflate(R.layout.item_product_detail_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemProductDetailStoreBinding bind(View rootView) {
    int id;
    // Ten lookups follow the same pattern. Adding a child means setting id before its search, or a
    // failure would report the previous ID.
    missingId: {
      id = R.id.cl_seller;
      ConstraintLayout clSeller = ViewBindings.findChildViewById(rootView, id);
      if (clSeller == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_message;
      AppCompatImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      AppCompatImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_store_icon;
      SimpleDraweeView ivStoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreIcon == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      // The result is assigned to a ScaleRatingBar variable, so a view of another class with this
      // ID fails with ClassCastException rather than a missing-view error.
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_rating_score;
      TextView tvRatingScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingScore == null) {
        break missingId;
      }

      id = R.id.tv_store_address;
      TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // Checked last. Its absence is reported only if the nine earlier children were all present.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The constructor arguments follow the same order as the lookups and fields above.
      return new ItemProductDetailStoreBinding((ShapeLinearLayout) rootView, clSeller, clTitle,
          ivMessage, ivPhone, ivStoreIcon, ratingBar, tvRatingScore, tvStoreAddress, tvStoreName,
          vLine);
    }
    // For example, a missing iv_phone after cl_seller, cl_title and iv_message were found leaves
    // id at R.id.iv_phone, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
