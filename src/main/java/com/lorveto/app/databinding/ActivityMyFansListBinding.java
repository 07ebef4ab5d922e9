/*
 * Binds the fans list screen, whose root is a LinearLayout and not a ConstraintLayout. The inflate
 * methods build activity_my_fans_list and pass the root to bind. bind casts the root for main,
 * then looks up the refresh layout, list, tab layout, title bar and two text views by id. It
 * returns a binding in which every field is set, or throws a NullPointerException naming the first
 * id that was not found.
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

public final class ActivityMyFansListBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot. It is the same object as main.
   */
  @NonNull
  private final LinearLayout rootView;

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
   * Only bind calls this constructor, passing views in parameter order, and the views are stored
   * without checks.
   */
  private ActivityMyFansListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView rvFans,
      @NonNull DslTabLayout tabLayout, @NonNull TitleBar titleBar, @NonNull ShapeTextView tvOther,
      @NonNull ShapeTextView tvPublic) {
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
  public static ActivityMyFansListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is built with no parent, so it has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFansListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. The parent supplies layout params only, and attaching happens
    // below when requested.
    View root = inflater.inflate(R.layout.activity_my_fans_list, parent, false);
    if (attachToParent) {
      // This needs a non-null parent, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFansListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The cast runs first. A root that is not a LinearLayout fails here with ClassCastException
      // before any id lookup.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.refresh_layout;
      // The search covers the root's descendants and returns null on a miss, which leaves the
      // block.
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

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

      return new ActivityMyFansListBinding((LinearLayout) rootView, main, refreshLayout, rvFans,
          tabLayout, titleBar, tvOther, tvPublic);
    }
    // Only the first missing view is named. If tv_other is absent, four lookups succeed first, the
    // message names tv_other, and tv_public is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
