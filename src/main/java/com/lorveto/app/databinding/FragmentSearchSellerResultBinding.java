/*
 * Binds the fragment_search_seller_result layout. It exposes nine child views, including a filter
 * ConstraintLayout, city and sort rows with their arrows and labels, a PageRefreshLayout and the
 * rvSeller RecyclerView. The inflate methods inflate the layout and pass its root to bind. bind
 * looks up each child in a fixed order, stops at the first missing one, and throws a
 * NullPointerException naming it. When every view resolves, bind returns one immutable holder
 * whose fields point at the live views.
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

public final class FragmentSearchSellerResultBinding implements ViewBinding {
  /**
   * Root view, private and returned by getRoot; bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFilter;

  @NonNull
  public final AppCompatImageView ivCityArrow;

  @NonNull
  public final AppCompatImageView ivSortArrow;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvSeller;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvSort;

  /**
   * Private; bind is the only path here, so every field is non-null once an instance exists.
   */
  private FragmentSearchSellerResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFilter, @NonNull AppCompatImageView ivCityArrow,
      @NonNull AppCompatImageView ivSortArrow, @NonNull LinearLayout llCity,
      @NonNull LinearLayout llSort, @NonNull PageRefreshLayout refreshLayout,
      @NonNull RecyclerView rvSeller, @NonNull TextView tvCity, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.clFilter = clFilter;
    this.ivCityArrow = ivCityArrow;
    this.ivSortArrow = ivSortArrow;
    this.llCity = llCity;
    this.llSort = llSort;
    this.refreshLayout = refreshLayout;
    this.rvSeller = rvSeller;
    this.tvCity = tvCity;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root is detached and has no container layout
   * params.
   */
  @NonNull
  public static FragmentSearchSellerResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchSellerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root of this layout, not the parent, and the root
    // still takes layout params from a non-null parent. Attaching is done by hand next and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_search_seller_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may throw after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSearchSellerResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id first, so a break leaves id at the view that failed and the message
    // after the block can name it.
    missingId: {
      id = R.id.cl_filter;
      // findChildViewById returns null if no view with this ID exists under rootView. A view of
      // the wrong class fails with a ClassCastException rather than returning null.
      ConstraintLayout clFilter = ViewBindings.findChildViewById(rootView, id);
      if (clFilter == null) {
        break missingId;
      }

      id = R.id.iv_city_arrow;
      AppCompatImageView ivCityArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCityArrow == null) {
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

      // rv_seller is looked up after refresh_layout, so when both are absent the error names
      // refresh_layout.
      id = R.id.rv_seller;
      RecyclerView rvSeller = ViewBindings.findChildViewById(rootView, id);
      if (rvSeller == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // Every lookup succeeded; the root cast to ConstraintLayout comes last and can still throw
      // ClassCastException.
      return new FragmentSearchSellerResultBinding((ConstraintLayout) rootView, clFilter,
          ivCityArrow, ivSortArrow, llCity, llSort, refreshLayout, rvSeller, tvCity, tvSort);
    }
    // Example: if the first six views resolve but rv_seller is absent, id is R.id.rv_seller and
    // the message ends with package:id/rv_seller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
