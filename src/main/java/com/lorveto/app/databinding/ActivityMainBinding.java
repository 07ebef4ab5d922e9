/*
 * Binds the main screen layout R.layout.activity_main. The inflate overloads create the tree and
 * hand it to bind. bind resolves thirteen required views, including a DslTabLayout, a ViewPager2,
 * five image views and six text views, and only then calls the private constructor. Every field is
 * therefore non-null and from one tree. A missing id ends in a NullPointerException naming the
 * first absent view.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * ConstraintLayout root of the tree, returned by getRoot. The child fields are all looked up
   * beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCart;

  @NonNull
  public final AppCompatImageView ivDiary;

  @NonNull
  public final AppCompatImageView ivHome;

  @NonNull
  public final AppCompatImageView ivMe;

  @NonNull
  public final AppCompatImageView ivMessage;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final TextView tvCart;

  @NonNull
  public final ShapeTextView tvCartCount;

  @NonNull
  public final TextView tvDiary;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMe;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final ViewPager2 vpContainer;

  /**
   * Only bind calls this, and only after a non-null check on every argument.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivCart,
      @NonNull AppCompatImageView ivDiary, @NonNull AppCompatImageView ivHome,
      @NonNull AppCompatImageView ivMe, @NonNull AppCompatImageView ivMessage,
      @NonNull DslTabLayout tabLayout, @NonNull TextView tvCart,
      @NonNull ShapeTextView tvCartCount, @NonNull TextView tvDiary, @NonNull TextView tvHome,
      @NonNull TextView tvMe, @NonNull TextView tvMessage, @NonNull ViewPager2 vpContainer) {
    this.rootView = rootView;
    this.ivCart = ivCart;
    this.ivDiary = ivDiary;
    this.ivHome = ivHome;
    this.ivMe = ivMe;
    this.ivMessage = ivMessage;
    this.tabLayout = tabLayout;
    this.tvCart = tvCart;
    this.tvCartCount = tvCartCount;
    this.tvDiary = tvDiary;
    this.tvHome = tvHome;
    this.tvMe = tvMe;
    this.tvMessage = tvMessage;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attachment, so the root has no container layout
   * params until the caller attaches it.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout's own root rather than parent.
    // The root is then added by hand below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because it is cast when the binding is built. A root of
   * another class throws ClassCastException only after every lookup has passed.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // Every failed lookup breaks out here with id set, so the lines after the block run only for a
    // missing view.
    missingId: {
      id = R.id.iv_cart;
      // A null result means no descendant has this id. A view with the id but of another class
      // fails on the implicit cast instead.
      AppCompatImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.iv_diary;
      AppCompatImageView ivDiary = ViewBindings.findChildViewById(rootView, id);
      if (ivDiary == null) {
        break missingId;
      }

      id = R.id.iv_home;
      AppCompatImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_me;
      AppCompatImageView ivMe = ViewBindings.findChildViewById(rootView, id);
      if (ivMe == null) {
        break missingId;
      }

      id = R.id.iv_message;
      AppCompatImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_cart;
      TextView tvCart = ViewBindings.findChildViewById(rootView, id);
      if (tvCart == null) {
        break missingId;
      }

      // Order decides the message: with tv_cart_count and vp_container both missing, tv_cart_count
      // is reported and vp_container is never looked up.
      id = R.id.tv_cart_count;
      ShapeTextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.tv_diary;
      TextView tvDiary = ViewBindings.findChildViewById(rootView, id);
      if (tvDiary == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_me;
      TextView tvMe = ViewBindings.findChildViewById(rootView, id);
      if (tvMe == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.vp_container;
      ViewPager2 vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // All thirteen lookups succeeded, so no constructor argument is null.
      return new ActivityMainBinding((ConstraintLayout) rootView, ivCart, ivDiary, ivHome, ivMe,
          ivMessage, tabLayout, tvCart, tvCartCount, tvDiary, tvHome, tvMe, tvMessage, vpContainer);
    }
    // The name has the form "package:id/entry", which points straight at the layout id that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
