/*
 * Binds R.layout.activity_member_follower_list, whose root is a LinearLayout, to typed view
 * fields. The root appears as both getRoot and the field main. Six children, a PageRefreshLayout,
 * a RecyclerView, a DslTabLayout, a TitleBar and two ShapeTextViews, are resolved by id in bind.
 * inflate routes through bind, so any instance has every field set. A missing view produces a
 * NullPointerException naming the first absent id.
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

public final class ActivityMemberFollowerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself rather than a child, so bind takes it by cast with no lookup.
   */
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

  /**
   * Private; bind is its only caller, and it supplies only views that passed a null check.
   */
  private ActivityMemberFollowerListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout main, @NonNull PageRefreshLayout refreshLayout,
      @NonNull RecyclerView rvFollower, @NonNull DslTabLayout tabLayout,
      @NonNull TitleBar titleBar, @NonNull ShapeTextView tvOther,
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
  public static ActivityMemberFollowerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberFollowerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the returned view is this layout's root. Attaching, when asked,
    // happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_member_follower_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout. The cast for main runs before any lookup, so the wrong root
   * class fails at once with ClassCastException.
   */
  @NonNull
  public static ActivityMemberFollowerListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // Any null lookup breaks out of this block, leaving id as the id that was not found.
    missingId: {
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.refresh_layout;
      // findChildViewById returns null when no descendant has this id. A found view of another
      // class throws on the implicit cast.
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Order fixes the message: if rv_follower and tab_layout are both absent, rv_follower is the
      // one reported.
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

      // Reached only once every lookup has succeeded. rootView is passed again as main because
      // both fields refer to the same LinearLayout.
      return new ActivityMemberFollowerListBinding((LinearLayout) rootView, main, refreshLayout,
          rvFollower, tabLayout, titleBar, tvOther, tvPublic);
    }
    // getResourceName yields the "package:id/entry" form of the id, so the thrown message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
