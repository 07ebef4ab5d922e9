/*
 * Wraps the footprint screen layout, whose root is a ConstraintLayout, and gives typed access to
 * its tab layout, title bar, four shape text views and a ViewPager2. Callers either inflate the
 * layout with one of the inflate overloads or pass an already inflated root to bind. Both paths
 * end in bind, which checks the seven children in a fixed order and throws on the first one it
 * cannot find.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

public final class ActivityMyFootPointBinding implements ViewBinding {
  /**
   * The same view as main, returned by getRoot for the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvDental;

  @NonNull
  public final ShapeTextView tvDiary;

  @NonNull
  public final ShapeTextView tvDoctor;

  @NonNull
  public final ShapeTextView tvProduct;

  @NonNull
  public final ViewPager2 vpFootPoint;

  private ActivityMyFootPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull DslTabLayout tabLayout, @NonNull TitleBar titleBar,
      @NonNull ShapeTextView tvDental, @NonNull ShapeTextView tvDiary,
      @NonNull ShapeTextView tvDoctor, @NonNull ShapeTextView tvProduct,
      @NonNull ViewPager2 vpFootPoint) {
    this.rootView = rootView;
    this.main = main;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvDental = tvDental;
    this.tvDiary = tvDiary;
    this.tvDoctor = tvDoctor;
    this.tvProduct = tvProduct;
    this.vpFootPoint = vpFootPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFootPointBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFootPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by hand below, so the view cannot
    // be added twice.
    View root = inflater.inflate(R.layout.activity_my_foot_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView has to be a ConstraintLayout, or the cast below fails before any lookup runs.
   */
  @NonNull
  public static ActivityMyFootPointBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    ConstraintLayout main = (ConstraintLayout) rootView;
    int id;
    missingId: {
      // id is updated before every lookup, so when a break jumps out of the block it names the
      // child that was missing.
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

      id = R.id.tv_dental;
      ShapeTextView tvDental = ViewBindings.findChildViewById(rootView, id);
      if (tvDental == null) {
        break missingId;
      }

      id = R.id.tv_diary;
      ShapeTextView tvDiary = ViewBindings.findChildViewById(rootView, id);
      if (tvDiary == null) {
        break missingId;
      }

      id = R.id.tv_doctor;
      ShapeTextView tvDoctor = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctor == null) {
        break missingId;
      }

      id = R.id.tv_product;
      ShapeTextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      // This is the last of the seven checks. The ViewPager2 is required like the rest; a layout
      // without it fails here even if every tab view was found.
      id = R.id.vp_foot_point;
      ViewPager2 vpFootPoint = ViewBindings.findChildViewById(rootView, id);
      if (vpFootPoint == null) {
        break missingId;
      }

      // Only reached when all seven lookups returned a view; the root fills both rootView and
      // main.
      return new ActivityMyFootPointBinding((ConstraintLayout) rootView, main, tabLayout, titleBar,
          tvDental, tvDiary, tvDoctor, tvProduct, vpFootPoint);
    }
    // For example, if every view through tv_product is found but vp_foot_point is not, id holds
    // R.id.vp_foot_point and the exception message ends with its package:id/vp_foot_point name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
