/*
 * Binds R.layout.activity_member_fans_list, whose root is a LinearLayout, to typed view fields.
 * The root is exposed twice, as getRoot and as the field main. The remaining six views, including
 * a PageRefreshLayout, a RecyclerView and a DslTabLayout, are looked up by id in bind. The private
 * constructor is reached only when all of them are present; a missing one ends in an exception
 * naming its id.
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

public final class ActivityMemberFansListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, cast rather than looked up, so it is never missing.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvFans;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvOther;

  @NonNull
  public final ShapeTextView tvPublic;

  /**
   * Called only from bind, after every looked-up argument has passed a null check.
   */
  private ActivityMemberFansListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView rvFans,
      @NonNull DslTabLayout tabLayout, @NonNull TitleBar titleBar,
      @NonNull ShapeTextView tvOther, @NonNull ShapeTextView tvPublic) {
    this.rootView = rootView;
    this.main = main;
    this.refreshLayout = refreshLayout;
    this.rvFans = rvFans;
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
  public static ActivityMemberFansListBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent. The root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberFansListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root. Precondition: parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_member_fans_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because it is cast for main before any lookup runs.
   */
  @NonNull
  public static ActivityMemberFansListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      // The cast comes first, so a root of another class throws ClassCastException before any id
      // is searched.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.refresh_layout;
      // Null means no descendant carries this id. A view of another class with that id fails on
      // the implicit cast instead.
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Lookups run in this fixed order: with rv_fans and tv_public both absent, only rv_fans is
      // reported.
      id = R.id.rv_fans;
      RecyclerView rvFans = ViewBindings.findChildViewById(rootView, id);
      if (rvFans == null) {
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

      // Passes the root twice, as rootView and as main, since both fields name the same
      // LinearLayout.
      return new ActivityMemberFansListBinding((LinearLayout) rootView, main, refreshLayout,
          rvFans, tabLayout, titleBar, tvOther, tvPublic);
    }
    // Builds a readable "package:id/entry" name from the failed id for the message thrown below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
