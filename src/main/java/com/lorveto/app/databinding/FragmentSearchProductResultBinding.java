/*
 * Binds the fragment_search_product_result layout to typed fields, so callers reach its twelve
 * child views without their own ID lookups. Both inflate methods end in bind, and bind can also
 * take a root that was already inflated elsewhere. bind looks up each child in a fixed order. It
 * throws a NullPointerException naming the first ID it cannot find; otherwise it hands every view
 * to the private constructor. The binding only holds references to views that already exist and
 * keeps no other state.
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

import com.drake.brv.PageRefreshLayout;
import com.lorveto.app.R;

public final class FragmentSearchProductResultBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reachable only through getRoot. bind casts it to
   * ConstraintLayout, so a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFilter;

  @NonNull
  public final AppCompatImageView ivCityArrow;

  @NonNull
  public final AppCompatImageView ivFilterArrow;

  @NonNull
  public final AppCompatImageView ivSortArrow;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvSort;

  /**
   * Private, so instances come only from bind, which has already rejected any missing view.
   */
  private FragmentSearchProductResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFilter, @NonNull AppCompatImageView ivCityArrow,
      @NonNull AppCompatImageView ivFilterArrow, @NonNull AppCompatImageView ivSortArrow,
      @NonNull LinearLayout llCity, @NonNull LinearLayout llFilter, @NonNull LinearLayout llSort,
      @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView rvProduct,
      @NonNull TextView tvCity, @NonNull TextView tvFilter, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.clFilter = clFilter;
    this.ivCityArrow = ivCityArrow;
    this.ivFilterArrow = ivFilterArrow;
    this.ivSortArrow = ivSortArrow;
    this.llCity = llCity;
    this.llFilter = llFilter;
    this.llSort = llSort;
    this.refreshLayout = refreshLayout;
    this.rvProduct = rvProduct;
    this.tvCity = tvCity;
    this.tvFilter = tvFilter;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static FragmentSearchProductResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may only be true when parent is non-null, because attaching calls
   * parent.addView directly.
   */
  @NonNull
  public static FragmentSearchProductResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so inflate returns the layout root itself rather
    // than the parent. A non-null parent still supplies the root's layout params, and attaching is
    // done by hand just below.
    View root = inflater.inflate(R.layout.fragment_search_product_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any NullPointerException from bind propagates to the caller, after the root may already have
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSearchProductResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup. When a lookup returns null and breaks out of this block, id
    // still holds the failing view's ID for the message after the block.
    missingId: {
      id = R.id.cl_filter;
      // findChildViewById returns null when no view with this ID exists under rootView. Its result
      // is cast to the declared variable type, so a view of another class fails here with a
      // ClassCastException instead.
      ConstraintLayout clFilter = ViewBindings.findChildViewById(rootView, id);
      if (clFilter == null) {
        break missingId;
      }

      id = R.id.iv_city_arrow;
      AppCompatImageView ivCityArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCityArrow == null) {
        break missingId;
      }

      id = R.id.iv_filter_arrow;
      AppCompatImageView ivFilterArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterArrow == null) {
        break missingId;
      }

      id = R.id.iv_sort_arrow;
      AppCompatImageView ivSortArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSortArrow == null) {
        break missingId;
      }

      id = R.id.ll_city;
      LinearLayout llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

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

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The root cast happens last, so a wrong
      // root type is reported only after every child was found.
      return new FragmentSearchProductResultBinding((ConstraintLayout) rootView, clFilter,
          ivCityArrow, ivFilterArrow, ivSortArrow, llCity, llFilter, llSort, refreshLayout,
          rvProduct, tvCity, tvFilter, tvSort);
    }
    // Reached only through a break. For example, with cl_filter and iv_city_arrow present but
    // iv_filter_arrow absent, id is R.id.iv_filter_arrow and the name has the form
    // package:id/iv_filter_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a binding is never returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
