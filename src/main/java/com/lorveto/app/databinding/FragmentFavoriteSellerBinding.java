/*
 * Gives typed access to the fragment_favorite_seller layout: a PageRefreshLayout root holding a
 * RecyclerView called rvSeller. Callers inflate the layout or pass an already inflated root to
 * bind, which finds the single child before it constructs the instance.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.lorveto.app.R;

public final class FragmentFavoriteSellerBinding implements ViewBinding {
  @NonNull
  private final PageRefreshLayout rootView;

  /**
   * Points at the same view as rootView; bind casts the root once and passes it for both
   * constructor slots.
   */
  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvSeller;

  private FragmentFavoriteSellerBinding(@NonNull PageRefreshLayout rootView,
      @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView rvSeller) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvSeller = rvSeller;
  }

  @Override
  @NonNull
  public PageRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteSellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params that fit parent; the manual
    // addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_favorite_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteSellerBinding bind(@NonNull View rootView) {
    // Cast instead of lookup, since findChildViewById skips the root itself; a root that isn't a
    // PageRefreshLayout throws ClassCastException.
    PageRefreshLayout refreshLayout = (PageRefreshLayout) rootView;

    int id;
    missingId: {
      id = R.id.rv_seller;
      RecyclerView rvSeller = ViewBindings.findChildViewById(rootView, id);
      if (rvSeller == null) {
        break missingId;
      }

      return new FragmentFavoriteSellerBinding((PageRefreshLayout) rootView, refreshLayout, rvSeller);
    }
    // Since rv_seller is the only id tried, a thrown exception always carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
