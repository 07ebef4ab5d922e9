/*
 * Wraps the inflated sort-result layout so an activity can reach its title bar, city and sort
 * filter rows, paging refresh container and seller list through typed fields instead of repeated
 * lookups. Either inflate overload builds the view tree from R.layout.activity_sort_result and
 * hands its root to bind. bind finds each required child in a fixed order and either returns a
 * fully populated binding or throws, naming the first child it could not find. Every field is set
 * once in the private constructor and is final.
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
import com.hjq.bar.TitleBar;
import com.lorveto.app.R;

public final class ActivitySortResultBinding implements ViewBinding {
  /**
   * Same object as main; kept private and reachable only through getRoot.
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

  /**
   * The layout's root, reached by a cast rather than a child lookup, so it is identical to what
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvSeller;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvSort;

  private ActivitySortResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFilter, @NonNull AppCompatImageView ivCityArrow,
      @NonNull AppCompatImageView ivSortArrow, @NonNull LinearLayout llCity,
      @NonNull LinearLayout llSort, @NonNull ConstraintLayout main,
      @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView rvSeller,
      @NonNull TitleBar titleBar, @NonNull TextView tvCity, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.clFilter = clFilter;
    this.ivCityArrow = ivCityArrow;
    this.ivSortArrow = ivSortArrow;
    this.llCity = llCity;
    this.llSort = llSort;
    this.main = main;
    this.refreshLayout = refreshLayout;
    this.rvSeller = rvSeller;
    this.titleBar = titleBar;
    this.tvCity = tvCity;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySortResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the layout's root are not resolved against
    // any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySortResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root, which bind
    // needs, rather than the parent; the parent still supplies layout params, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_sort_result, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySortResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Checks run in the order shown, so when several views are missing only the earliest is
    // reported, e.g. cl_filter before iv_city_arrow.
    missingId: {
      id = R.id.cl_filter;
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and that error
      // replaces the missing-view message below.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.refresh_layout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_seller;
      RecyclerView rvSeller = ViewBindings.findChildViewById(rootView, id);
      if (rvSeller == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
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

      return new ActivitySortResultBinding((ConstraintLayout) rootView, clFilter, ivCityArrow,
          ivSortArrow, llCity, llSort, main, refreshLayout, rvSeller, titleBar, tvCity, tvSort);
    }
    // getResourceName turns the numeric id back into its package:type/entry name. For example, if
    // every lookup before rv_seller succeeds and rv_seller fails, id still holds R.id.rv_seller
    // and the message ends in id/rv_seller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
