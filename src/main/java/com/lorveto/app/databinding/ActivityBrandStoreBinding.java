/*
 * Binds the views of the activity_brand_store layout to typed final fields, so callers can use
 * them without searching the tree again. Both inflate overloads build the view tree and pass it to
 * bind. bind finds each required child by id and gives them all to the private constructor. bind
 * can also be called on a tree inflated elsewhere. getRoot returns the top ConstraintLayout, which
 * is the same object stored in main, and any absent child stops binding with an exception.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

/**
 * Final, and built only through bind, so each public field is set once and holds a view that bind
 * actually found.
 */
public final class ActivityBrandStoreBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed through getRoot to satisfy ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivProductArrow;

  @NonNull
  public final AppCompatImageView ivStoreArrow;

  @NonNull
  public final ShapeLinearLayout llProduct;

  @NonNull
  public final LinearLayout llProductExpand;

  @NonNull
  public final ShapeLinearLayout llStore;

  @NonNull
  public final LinearLayout llStoreExpand;

  /**
   * Not looked up by id: bind casts the root itself into this field, so main and getRoot() return
   * the same view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final RecyclerView rvStore;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvLocal;

  @NonNull
  public final ShapeTextView tvOther;

  @NonNull
  public final ShapeTextView tvProductExpand;

  @NonNull
  public final ShapeTextView tvStoreExpand;

  @NonNull
  public final TextView tvStoreTitle;

  /**
   * Private, so the only way to get an instance is through bind, which checks every view first.
   */
  private ActivityBrandStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivProductArrow, @NonNull AppCompatImageView ivStoreArrow,
      @NonNull ShapeLinearLayout llProduct, @NonNull LinearLayout llProductExpand,
      @NonNull ShapeLinearLayout llStore, @NonNull LinearLayout llStoreExpand,
      @NonNull ConstraintLayout main, @NonNull PageRefreshLayout refreshLayout,
      @NonNull RecyclerView rvProduct, @NonNull RecyclerView rvStore, @NonNull DslTabLayout tabLayout,
      @NonNull TitleBar titleBar, @NonNull ShapeTextView tvLocal, @NonNull ShapeTextView tvOther,
      @NonNull ShapeTextView tvProductExpand, @NonNull ShapeTextView tvStoreExpand,
      @NonNull TextView tvStoreTitle) {
    this.rootView = rootView;
    this.ivProductArrow = ivProductArrow;
    this.ivStoreArrow = ivStoreArrow;
    this.llProduct = llProduct;
    this.llProductExpand = llProductExpand;
    this.llStore = llStore;
    this.llStoreExpand = llStoreExpand;
    this.main = main;
    this.refreshLayout = refreshLayout;
    this.rvProduct = rvProduct;
    this.rvStore = rvStore;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvLocal = tvLocal;
    this.tvOther = tvOther;
    this.tvProductExpand = tvProductExpand;
    this.tvStoreExpand = tvStoreExpand;
    this.tvStoreTitle = tvStoreTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the View type declared by ViewBinding to ConstraintLayout, so callers get the layout
    // type without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityBrandStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to build layout params from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that root is the layout's own root view. With
    // true, inflate would return parent instead, and bind would search under the wrong view.
    View root = inflater.inflate(R.layout.activity_brand_store, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: children are looked up one at a time, and the first one not found ends the search.
   * So at most one missing id is reported, even when several are absent.
   */
  @NonNull
  public static ActivityBrandStoreBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which goes into the error message.
    int id;
    missingId: {
      id = R.id.iv_product_arrow;
      AppCompatImageView ivProductArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivProductArrow == null) {
        break missingId;
      }

      id = R.id.iv_store_arrow;
      AppCompatImageView ivStoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreArrow == null) {
        break missingId;
      }

      id = R.id.ll_product;
      ShapeLinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.ll_product_expand;
      LinearLayout llProductExpand = ViewBindings.findChildViewById(rootView, id);
      if (llProductExpand == null) {
        break missingId;
      }

      id = R.id.ll_store;
      ShapeLinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.ll_store_expand;
      LinearLayout llStoreExpand = ViewBindings.findChildViewById(rootView, id);
      if (llStoreExpand == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, not the missing-view error, and only after the six lookups above
      // succeed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.refresh_layout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.rv_store;
      RecyclerView rvStore = ViewBindings.findChildViewById(rootView, id);
      if (rvStore == null) {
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

      id = R.id.tv_local;
      ShapeTextView tvLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvLocal == null) {
        break missingId;
      }

      id = R.id.tv_other;
      ShapeTextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_product_expand;
      ShapeTextView tvProductExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvProductExpand == null) {
        break missingId;
      }

      id = R.id.tv_store_expand;
      ShapeTextView tvStoreExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreExpand == null) {
        break missingId;
      }

      id = R.id.tv_store_title;
      TextView tvStoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreTitle == null) {
        break missingId;
      }

      // Reached only after all sixteen child lookups succeed.
      return new ActivityBrandStoreBinding((ConstraintLayout) rootView, ivProductArrow,
          ivStoreArrow, llProduct, llProductExpand, llStore, llStoreExpand, main, refreshLayout,
          rvProduct, rvStore, tabLayout, titleBar, tvLocal, tvOther, tvProductExpand, tvStoreExpand,
          tvStoreTitle);
    }
    // id still holds the last id tried, which is the one that failed. getResourceName turns it
    // into the full package:type/entry name, for example one ending in id/tv_store_title when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned with a null field. A layout change that removes or renames any of
    // these ids shows up here at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
