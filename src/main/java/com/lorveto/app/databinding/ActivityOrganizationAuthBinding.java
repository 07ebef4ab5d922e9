/*
 * Gives typed access to the views of R.layout.activity_organization_auth: inflate builds the tree
 * and hands its root to bind, which looks up sixteen descendants by id, takes main from the root
 * itself, and passes all of them to the private constructor. The views mix platform and AndroidX
 * types with the TitleBar, ShapeTextView and ShapeView widgets. Since both inflate overloads end
 * in bind, any instance has every field set, and an absent id makes bind throw instead of
 * returning.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.lorveto.app.R;

public final class ActivityOrganizationAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final FrameLayout flStatus;

  /**
   * Not looked up: bind sets it to the root view, so main and getRoot() hold the same object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvLeft;

  @NonNull
  public final ShapeTextView tvRight;

  @NonNull
  public final ShapeTextView tvStatus;

  @NonNull
  public final ShapeTextView tvStep1;

  @NonNull
  public final ShapeTextView tvStep1Text;

  @NonNull
  public final ShapeTextView tvStep2;

  @NonNull
  public final ShapeTextView tvStep2Text;

  @NonNull
  public final ShapeTextView tvStep3;

  @NonNull
  public final ShapeTextView tvStep3Text;

  @NonNull
  public final ShapeView vLineStep2;

  @NonNull
  public final ShapeView vLineStep3;

  @NonNull
  public final ViewPager2 vpContainer;

  /**
   * Private and unchecked; bind is its only caller and passes the root twice, as rootView and as
   * main.
   */
  private ActivityOrganizationAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clTitle,
      @NonNull FrameLayout flStatus, @NonNull ConstraintLayout main, @NonNull TitleBar titleBar,
      @NonNull ShapeTextView tvLeft, @NonNull ShapeTextView tvRight,
      @NonNull ShapeTextView tvStatus, @NonNull ShapeTextView tvStep1,
      @NonNull ShapeTextView tvStep1Text, @NonNull ShapeTextView tvStep2,
      @NonNull ShapeTextView tvStep2Text, @NonNull ShapeTextView tvStep3,
      @NonNull ShapeTextView tvStep3Text, @NonNull ShapeView vLineStep2,
      @NonNull ShapeView vLineStep3, @NonNull ViewPager2 vpContainer) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clTitle = clTitle;
    this.flStatus = flStatus;
    this.main = main;
    this.titleBar = titleBar;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvStatus = tvStatus;
    this.tvStep1 = tvStep1;
    this.tvStep1Text = tvStep1Text;
    this.tvStep2 = tvStep2;
    this.tvStep2Text = tvStep2Text;
    this.tvStep3 = tvStep3;
    this.tvStep3Text = tvStep3Text;
    this.vLineStep2 = vLineStep2;
    this.vLineStep3 = vLineStep3;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrganizationAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrganizationAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than the
    // parent, which may still provide layout params; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.activity_organization_auth, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, else NullPointerException before any
      // binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrganizationAuthBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in the order below and stop at the first absent id; for example, a tree lacking
    // vp_container passes fifteen lookups and the root cast, then leaves with id set to
    // R.id.vp_container.
    missingId: {
      id = R.id.cl_bottom;
      // Each result is cast to its declared type, so a view of another class under the id throws
      // ClassCastException instead of counting as missing.
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.fl_status;
      FrameLayout flStatus = ViewBindings.findChildViewById(rootView, id);
      if (flStatus == null) {
        break missingId;
      }

      // main needs no null check since it is the root; this cast comes after the first three
      // lookups, so a missing cl_bottom, cl_title or fl_status is reported before a root of the
      // wrong type is.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_left;
      ShapeTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      ShapeTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_status;
      ShapeTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_step_1;
      ShapeTextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step_1_text;
      ShapeTextView tvStep1Text = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1Text == null) {
        break missingId;
      }

      id = R.id.tv_step_2;
      ShapeTextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_step_2_text;
      ShapeTextView tvStep2Text = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2Text == null) {
        break missingId;
      }

      id = R.id.tv_step_3;
      ShapeTextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tv_step_3_text;
      ShapeTextView tvStep3Text = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3Text == null) {
        break missingId;
      }

      id = R.id.v_line_step_2;
      ShapeView vLineStep2 = ViewBindings.findChildViewById(rootView, id);
      if (vLineStep2 == null) {
        break missingId;
      }

      id = R.id.v_line_step_3;
      ShapeView vLineStep3 = ViewBindings.findChildViewById(rootView, id);
      if (vLineStep3 == null) {
        break missingId;
      }

      id = R.id.vp_container;
      ViewPager2 vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // All sixteen lookups found a view; the root is cast once more for rootView.
      return new ActivityOrganizationAuthBinding((ConstraintLayout) rootView, clBottom, clTitle,
          flStatus, main, titleBar, tvLeft, tvRight, tvStatus, tvStep1, tvStep1Text, tvStep2,
          tvStep2Text, tvStep3, tvStep3Text, vLineStep2, vLineStep3, vpContainer);
    }
    // Converts the kept id to its package:id/entry name, such as package:id/vp_container for the
    // example above, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never hold a binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
