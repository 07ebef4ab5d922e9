/*
 * Wraps the follower screen layout, whose root is a LinearLayout, and gives typed access to its
 * refresh layout, list, tab layout, title bar and two shape text views. Both inflate overloads end
 * in bind, which looks up each child by id and builds the binding only when all six are found.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

public final class ActivityMyFollowerBinding implements ViewBinding {
  /**
   * Holds the same view as main; getRoot returns this one to meet the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvFollower;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvOther;

  @NonNull
  public final ShapeTextView tvPublic;

  private ActivityMyFollowerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView rvFollower,
      @NonNull DslTabLayout tabLayout, @NonNull TitleBar titleBar, @NonNull ShapeTextView tvOther,
      @NonNull ShapeTextView tvPublic) {
    this.rootView = rootView;
    this.main = main;
    this.refreshLayout = refreshLayout;
    this.rvFollower = rvFollower;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvOther = tvOther;
    this.tvPublic = tvPublic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFollowerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFollowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attach stays
    // false here so the view is added at most once, by the next step.
    View root = inflater.inflate(R.layout.activity_my_follower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast below fails. The children are looked up among its
   * descendants.
   */
  @NonNull
  public static ActivityMyFollowerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    LinearLayout main = (LinearLayout) rootView;
    int id;
    missingId: {
      // id is set before each lookup, so after any break it still holds the id of the view that
      // was not found.
      id = R.id.refresh_layout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_follower;
      RecyclerView rvFollower = ViewBindings.findChildViewById(rootView, id);
      if (rvFollower == null) {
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

      id = R.id.tv_other;
      ShapeTextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_public;
      ShapeTextView tvPublic = ViewBindings.findChildViewById(rootView, id);
      if (tvPublic == null) {
        break missingId;
      }

      // Reached only when all six children were found; the root view fills both rootView and main.
      return new ActivityMyFollowerBinding((LinearLayout) rootView, main, refreshLayout, rvFollower,
          tabLayout, titleBar, tvOther, tvPublic);
    }
    // For example, if refresh_layout is found but rv_follower is not, id holds R.id.rv_follower
    // and the message ends with its full resource name in package:id/rv_follower form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
