/*
 * Binds the activity_third_bind_phone layout to typed fields. inflate builds the tree and hands
 * its root to bind, which resolves twelve child views by id in a fixed order and fails on the
 * first one absent. Only when all are present does the private constructor run, storing them in
 * public final fields alongside the root. The root must be a ConstraintLayout and appears twice:
 * as the private rootView behind getRoot and as the public main.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

public final class ActivityThirdBindPhoneBinding implements ViewBinding {
  /**
   * Same instance as main; kept private so getRoot returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clPhone;

  @NonNull
  public final ShapeConstraintLayout clVerifyCode;

  /**
   * bind only locates the EditText fields; it sets no text, listeners or input rules on them.
   */
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final AppCompatImageView ivPhoneIcon;

  @NonNull
  public final AppCompatImageView ivVerifyCodeIcon;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tv86;

  @NonNull
  public final ShapeTextView tvBind;

  @NonNull
  public final ShapeTextView tvGetVerifyCode;

  /**
   * vLine and vLine2 are typed as plain View, so bind accepts any view class at those ids.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  /**
   * Receives views that bind has already checked for null. The fields are final, so a binding
   * never points at a different view later.
   */
  private ActivityThirdBindPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clPhone, @NonNull ShapeConstraintLayout clVerifyCode,
      @NonNull EditText etPhone, @NonNull EditText etVerifyCode,
      @NonNull AppCompatImageView ivPhoneIcon, @NonNull AppCompatImageView ivVerifyCodeIcon,
      @NonNull ConstraintLayout main, @NonNull TitleBar titleBar, @NonNull TextView tv86,
      @NonNull ShapeTextView tvBind, @NonNull ShapeTextView tvGetVerifyCode, @NonNull View vLine,
      @NonNull View vLine2) {
    this.rootView = rootView;
    this.clPhone = clPhone;
    this.clVerifyCode = clVerifyCode;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.ivPhoneIcon = ivPhoneIcon;
    this.ivVerifyCodeIcon = ivVerifyCodeIcon;
    this.main = main;
    this.titleBar = titleBar;
    this.tv86 = tv86;
    this.tvBind = tvBind;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.vLine = vLine;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThirdBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirdBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind gets the layout's own root rather than the
    // parent. The parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_third_bind_phone, parent, false);
    // Calls addView on parent directly, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThirdBindPhoneBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    // Any failed check breaks out of this block and skips the return, so only the throw below
    // remains.
    missingId: {
      id = R.id.cl_phone;
      // Checks run top to bottom. If cl_phone and tv_bind are both missing, the error names
      // cl_phone.
      ShapeConstraintLayout clPhone = ViewBindings.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.cl_verify_code;
      ShapeConstraintLayout clVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (clVerifyCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_phone_icon;
      AppCompatImageView ivPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneIcon == null) {
        break missingId;
      }

      id = R.id.iv_verify_code_icon;
      AppCompatImageView ivVerifyCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifyCodeIcon == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, once the six earlier lookups have passed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_86;
      TextView tv86 = ViewBindings.findChildViewById(rootView, id);
      if (tv86 == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      ShapeTextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_get_verify_code;
      ShapeTextView tvGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // The first argument and main are the same cast root.
      return new ActivityThirdBindPhoneBinding((ConstraintLayout) rootView, clPhone, clVerifyCode,
          etPhone, etVerifyCode, ivPhoneIcon, ivVerifyCodeIcon, main, titleBar, tv86, tvBind,
          tvGetVerifyCode, vLine, vLine2);
    }
    // For example, a layout lacking the verify-code button yields
    // "com.lorveto.app:id/tv_get_verify_code" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends in this exception; no partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
