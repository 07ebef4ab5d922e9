/*
 * Binds the login screen layout R.layout.activity_login to seventeen typed, non-null view fields
 * plus its ConstraintLayout root. Both inflate overloads build the tree and pass it to bind. bind
 * is the only caller of the private constructor, and it calls it only after every id lookup
 * succeeds. If any view is absent, bind throws instead of returning a partial binding, and the
 * message names the first missing id in lookup order.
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

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Top view of the inflated tree. It is kept private and handed out only through getRoot, the
   * ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clPhone;

  @NonNull
  public final ShapeConstraintLayout clVerifyCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final AppCompatImageView ivGateway;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivPhoneIcon;

  @NonNull
  public final AppCompatImageView ivProtocol;

  @NonNull
  public final AppCompatImageView ivVerifyCodeIcon;

  @NonNull
  public final AppCompatImageView ivWechat;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tv86;

  @NonNull
  public final ShapeTextView tvGetVerifyCode;

  @NonNull
  public final ShapeTextView tvLogin;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  /**
   * Private, so bind is the only caller. bind checks each view for null before getting here, so
   * every field holds a non-null view from the same tree as rootView.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clPhone, @NonNull ShapeConstraintLayout clVerifyCode,
      @NonNull EditText etPhone, @NonNull EditText etVerifyCode,
      @NonNull AppCompatImageView ivGateway, @NonNull AppCompatImageView ivLogo,
      @NonNull AppCompatImageView ivPhoneIcon, @NonNull AppCompatImageView ivProtocol,
      @NonNull AppCompatImageView ivVerifyCodeIcon, @NonNull AppCompatImageView ivWechat,
      @NonNull TitleBar titleBar, @NonNull TextView tv86, @NonNull ShapeTextView tvGetVerifyCode,
      @NonNull ShapeTextView tvLogin, @NonNull TextView tvProtocol, @NonNull View vLine,
      @NonNull View vLine2) {
    this.rootView = rootView;
    this.clPhone = clPhone;
    this.clVerifyCode = clVerifyCode;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.ivGateway = ivGateway;
    this.ivLogo = ivLogo;
    this.ivPhoneIcon = ivPhoneIcon;
    this.ivProtocol = ivProtocol;
    this.ivVerifyCodeIcon = ivVerifyCodeIcon;
    this.ivWechat = ivWechat;
    this.titleBar = titleBar;
    this.tv86 = tv86;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvLogin = tvLogin;
    this.tvProtocol = tvProtocol;
    this.vLine = vLine;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container. The caller
   * attaches it later, for example by passing getRoot to setContentView.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because it is dereferenced
   * for addView.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view below means the returned root is the layout's own top
    // view, never the parent. A non-null parent still lets the inflater build matching layout
    // params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after any addView, so a missing view throws after root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere. It must be a ConstraintLayout, or the cast at the
   * constructor call throws ClassCastException after all lookups have passed.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // The block ends in a return, so the code after it runs only through a break, with id holding
    // the lookup that failed.
    missingId: {
      id = R.id.cl_phone;
      // findChildViewById returns null for an absent id. Its generic type comes from the variable,
      // so a view of the wrong class fails with a ClassCastException, not null.
      ShapeConstraintLayout clPhone = ViewBindings.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.cl_verify_code;
      ShapeConstraintLayout clVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (clVerifyCode == null) {
        break missingId;
      }

      // Lookups run in field order. If both et_phone and tv_login are absent, the exception names
      // et_phone, the earlier of the two.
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

      id = R.id.iv_gateway;
      AppCompatImageView ivGateway = ViewBindings.findChildViewById(rootView, id);
      if (ivGateway == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_phone_icon;
      AppCompatImageView ivPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneIcon == null) {
        break missingId;
      }

      id = R.id.iv_protocol;
      AppCompatImageView ivProtocol = ViewBindings.findChildViewById(rootView, id);
      if (ivProtocol == null) {
        break missingId;
      }

      id = R.id.iv_verify_code_icon;
      AppCompatImageView ivVerifyCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifyCodeIcon == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      AppCompatImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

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

      id = R.id.tv_get_verify_code;
      ShapeTextView tvGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      ShapeTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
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

      // Reached only when all seventeen lookups returned non-null, which the constructor's
      // @NonNull parameters rely on.
      return new ActivityLoginBinding((ConstraintLayout) rootView, clPhone, clVerifyCode, etPhone,
          etVerifyCode, ivGateway, ivLogo, ivPhoneIcon, ivProtocol, ivVerifyCodeIcon, ivWechat,
          titleBar, tv86, tvGetVerifyCode, tvLogin, tvProtocol, vLine, vLine2);
    }
    // getResourceName turns the int id into its "package:id/entry" name, so the message shows a
    // readable id instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
