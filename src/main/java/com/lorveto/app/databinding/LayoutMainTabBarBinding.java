/*
 * Binds the tab bar layout. The inflate overloads turn the layout resource into views and hand the
 * root to bind. bind looks up nineteen child views by id in a fixed order and stores them, with
 * the root ConstraintLayout, in final fields. A binding is built only when every lookup succeeds,
 * and its fields never change after that. Callers read the public child fields directly; the root
 * is reached only through getRoot.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

/**
 * 主页的TabBar
 *
 */
public final class LayoutMainTabBarBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is typed ConstraintLayout because bind casts the inflated
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * There are five ConstraintLayout children, named for cart, diary, home, me and message, and
   * bind requires every one of them.
   */
  @NonNull
  public final ConstraintLayout clCart;

  @NonNull
  public final ConstraintLayout clDiary;

  @NonNull
  public final ConstraintLayout clHome;

  @NonNull
  public final ConstraintLayout clMe;

  @NonNull
  public final ConstraintLayout clMessage;

  /**
   * Five image views follow the same five names; a view under one of these ids that is not an
   * AppCompatImageView makes bind fail with a cast error.
   */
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

  /**
   * Only cart, diary and message have a second, count text view besides their label, so home and
   * me bind just one text view each.
   */
  @NonNull
  public final ShapeTextView tvCart;

  @NonNull
  public final ShapeTextView tvCartCount;

  @NonNull
  public final ShapeTextView tvDiary;

  @NonNull
  public final ShapeTextView tvDiaryCount;

  @NonNull
  public final ShapeTextView tvHome;

  @NonNull
  public final ShapeTextView tvMe;

  @NonNull
  public final ShapeTextView tvMessage;

  @NonNull
  public final ShapeTextView tvMessageCount;

  /**
   * Typed as a plain View, so any view class under v_line is accepted.
   */
  @NonNull
  public final View vLine;

  /**
   * Private, so bind is the only way in, and bind calls it only after all nineteen lookups
   * returned non-null views.
   */
  private LayoutMainTabBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCart, @NonNull ConstraintLayout clDiary,
      @NonNull ConstraintLayout clHome, @NonNull ConstraintLayout clMe,
      @NonNull ConstraintLayout clMessage, @NonNull AppCompatImageView ivCart,
      @NonNull AppCompatImageView ivDiary, @NonNull AppCompatImageView ivHome,
      @NonNull AppCompatImageView ivMe, @NonNull AppCompatImageView ivMessage,
      @NonNull ShapeTextView tvCart, @NonNull ShapeTextView tvCartCount,
      @NonNull ShapeTextView tvDiary, @NonNull ShapeTextView tvDiaryCount,
      @NonNull ShapeTextView tvHome, @NonNull ShapeTextView tvMe, @NonNull ShapeTextView tvMessage,
      @NonNull ShapeTextView tvMessageCount, @NonNull View vLine) {
    this.rootView = rootView;
    this.clCart = clCart;
    this.clDiary = clDiary;
    this.clHome = clHome;
    this.clMe = clMe;
    this.clMessage = clMessage;
    this.ivCart = ivCart;
    this.ivDiary = ivDiary;
    this.ivHome = ivHome;
    this.ivMe = ivMe;
    this.ivMessage = ivMessage;
    this.tvCart = tvCart;
    this.tvCartCount = tvCartCount;
    this.tvDiary = tvDiary;
    this.tvDiaryCount = tvDiaryCount;
    this.tvHome = tvHome;
    this.tvMe = tvMe;
    this.tvMessage = tvMessage;
    this.tvMessageCount = tvMessageCount;
    this.vLine = vLine;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainTabBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters declared on the root element are not resolved against any
    // container; the caller attaches the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent, when given, supply the root's layout parameters
    // while keeping the add step under this method's control.
    View root = inflater.inflate(R.layout.layout_main_tab_bar, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainTabBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed lookup breaks out of this block to one shared error path below. id is set
    // before each lookup, so after a break it still holds the id that was not found. For example,
    // if cl_cart and cl_diary exist but cl_home does not, the break leaves id equal to
    // R.id.cl_home, and cl_me onward are never searched.
    missingId: {
      id = R.id.cl_cart;
      // A null result means no view with this id was found. Because the result is assigned to a
      // typed local, a view with the right id but the wrong class fails with ClassCastException
      // here instead of taking the missing-id path.
      ConstraintLayout clCart = ViewBindings.findChildViewById(rootView, id);
      if (clCart == null) {
        break missingId;
      }

      id = R.id.cl_diary;
      ConstraintLayout clDiary = ViewBindings.findChildViewById(rootView, id);
      if (clDiary == null) {
        break missingId;
      }

      id = R.id.cl_home;
      ConstraintLayout clHome = ViewBindings.findChildViewById(rootView, id);
      if (clHome == null) {
        break missingId;
      }

      id = R.id.cl_me;
      ConstraintLayout clMe = ViewBindings.findChildViewById(rootView, id);
      if (clMe == null) {
        break missingId;
      }

      id = R.id.cl_message;
      ConstraintLayout clMessage = ViewBindings.findChildViewById(rootView, id);
      if (clMessage == null) {
        break missingId;
      }

      id = R.id.iv_cart;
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

      id = R.id.tv_cart;
      ShapeTextView tvCart = ViewBindings.findChildViewById(rootView, id);
      if (tvCart == null) {
        break missingId;
      }

      id = R.id.tv_cart_count;
      ShapeTextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.tv_diary;
      ShapeTextView tvDiary = ViewBindings.findChildViewById(rootView, id);
      if (tvDiary == null) {
        break missingId;
      }

      id = R.id.tv_diary_count;
      ShapeTextView tvDiaryCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryCount == null) {
        break missingId;
      }

      id = R.id.tv_home;
      ShapeTextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_me;
      ShapeTextView tvMe = ViewBindings.findChildViewById(rootView, id);
      if (tvMe == null) {
        break missingId;
      }

      id = R.id.tv_message;
      ShapeTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_count;
      ShapeTextView tvMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.v_line;
      // The lookup asks only for a View, so it can fail only when the view is absent, never
      // because of its type.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root cast runs only after all children are found, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view error.
      return new LayoutMainTabBarBinding((ConstraintLayout) rootView, clCart, clDiary, clHome, clMe,
          clMessage, ivCart, ivDiary, ivHome, ivMe, ivMessage, tvCart, tvCartCount, tvDiary,
          tvDiaryCount, tvHome, tvMe, tvMessage, tvMessageCount, vLine);
    }
    // Gives a message in package:type/name form, such as "Missing required view with ID:
    // com.lorveto.app:id/cl_cart".
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
