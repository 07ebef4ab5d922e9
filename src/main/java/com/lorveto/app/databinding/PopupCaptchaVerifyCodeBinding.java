/*
 * Binds the layout of a puzzle captcha popup. The root is a ShapeLinearLayout, and eight child
 * views are looked up by id: a FrameLayout, four image views, a SeekBar and two text views. The
 * inflate overloads build the views and send the root to bind. bind checks the ids one by one and
 * stops at the first that is missing, so a binding exists only when all eight views were found.
 * The fields are final and public, and callers use them directly.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.lorveto.app.R;

/**
 * 验证码验证 拼图验证码
 *
 */
public final class PopupCaptchaVerifyCodeBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, typed to match the cast bind applies to the inflated root.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Four image views under block, close, cover and reload; each must be an AppCompatImageView or
   * bind fails with a cast error.
   */
  @NonNull
  public final AppCompatImageView ivBlock;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivReload;

  /**
   * The only SeekBar in the binding; bind requires the seek_bar view to be that class.
   */
  @NonNull
  public final SeekBar seekBar;

  /**
   * Two plain TextView fields, so any TextView subclass under these ids is accepted.
   */
  @NonNull
  public final TextView tvDragTips;

  @NonNull
  public final TextView tvTips;

  /**
   * Private; bind calls it only after every child lookup returned non-null.
   */
  private PopupCaptchaVerifyCodeBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull AppCompatImageView ivBlock,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivCover,
      @NonNull AppCompatImageView ivReload, @NonNull SeekBar seekBar, @NonNull TextView tvDragTips,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivBlock = ivBlock;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.ivReload = ivReload;
    this.seekBar = seekBar;
    this.tvDragTips = tvDragTips;
    this.tvTips = tvTips;
  }

  @NonNull
  @Override
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCaptchaVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCaptchaVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the add step under this method's control while a given parent still
    // shapes the root's layout parameters. attachToParent set to true with a null parent throws.
    View root = inflater.inflate(R.layout.popup_captcha_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCaptchaVerifyCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in a fixed order: fl_container, then the four images, seek_bar, tv_drag_tips
    // and tv_tips. id always holds the current one. If iv_close is missing, the break leaves id
    // equal to R.id.iv_close, and the views after it are never searched.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_block;
      AppCompatImageView ivBlock = ViewBindings.findChildViewById(rootView, id);
      if (ivBlock == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_reload;
      AppCompatImageView ivReload = ViewBindings.findChildViewById(rootView, id);
      if (ivReload == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      // A view with id seek_bar that is not a SeekBar throws ClassCastException at this assignment
      // instead of the missing-view error.
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_drag_tips;
      TextView tvDragTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDragTips == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root cast comes last; a root that is not a ShapeLinearLayout fails here with
      // ClassCastException.
      return new PopupCaptchaVerifyCodeBinding((ShapeLinearLayout) rootView, flContainer, ivBlock,
          ivClose, ivCover, ivReload, seekBar, tvDragTips, tvTips);
    }
    // The message carries the resource name, e.g. "Missing required view with ID:
    // com.lorveto.app:id/fl_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
