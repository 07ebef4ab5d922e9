/*
 * Wraps the fragment_me layout in an object whose root is a ScrollView and which holds seventeen
 * required child views as typed fields. The two inflate methods create the view tree and both end
 * in bind. bind looks up every id below the root in the order the fields are declared. It returns
 * a new instance only when all seventeen are found. Otherwise it throws a NullPointerException
 * carrying the resource name of the first missing id, and the remaining ids are not searched.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clCheckCode;

  @NonNull
  public final ConstraintLayout clUnused;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final ConstraintLayout clWaitPay;

  @NonNull
  public final SimpleDraweeView ivHeadImage;

  @NonNull
  public final AppCompatImageView ivQrCode;

  @NonNull
  public final AppCompatImageView ivUnusedIcon;

  @NonNull
  public final AppCompatImageView ivWaitPayIcon;

  @NonNull
  public final LinearLayout llAfterSale;

  @NonNull
  public final LinearLayout llAllOrder;

  @NonNull
  public final LinearLayout llUsed;

  @NonNull
  public final ShapeRecyclerView rvFun;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUnusedText;

  @NonNull
  public final ShapeTextView tvVerificationCode;

  @NonNull
  public final TextView tvWaitPayText;

  private FragmentMeBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clCheckCode, @NonNull ConstraintLayout clUnused,
      @NonNull ConstraintLayout clUserInfo, @NonNull ConstraintLayout clWaitPay,
      @NonNull SimpleDraweeView ivHeadImage, @NonNull AppCompatImageView ivQrCode,
      @NonNull AppCompatImageView ivUnusedIcon, @NonNull AppCompatImageView ivWaitPayIcon,
      @NonNull LinearLayout llAfterSale, @NonNull LinearLayout llAllOrder,
      @NonNull LinearLayout llUsed, @NonNull ShapeRecyclerView rvFun, @NonNull TextView tvNick,
      @NonNull TextView tvPhone, @NonNull TextView tvUnusedText,
      @NonNull ShapeTextView tvVerificationCode, @NonNull TextView tvWaitPayText) {
    this.rootView = rootView;
    this.clCheckCode = clCheckCode;
    this.clUnused = clUnused;
    this.clUserInfo = clUserInfo;
    this.clWaitPay = clWaitPay;
    this.ivHeadImage = ivHeadImage;
    this.ivQrCode = ivQrCode;
    this.ivUnusedIcon = ivUnusedIcon;
    this.ivWaitPayIcon = ivWaitPayIcon;
    this.llAfterSale = llAfterSale;
    this.llAllOrder = llAllOrder;
    this.llUsed = llUsed;
    this.rvFun = rvFun;
    this.tvNick = tvNick;
    this.tvPhone = tvPhone;
    this.tvUnusedText = tvUnusedText;
    this.tvVerificationCode = tvVerificationCode;
    this.tvWaitPayText = tvWaitPayText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView that bind received and cast, so callers can use it directly as
    // the fragment's content view.
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to be resolved against and are
    // ignored; the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the call returns the ScrollView root itself, not the parent. A
    // true attachToParent with a null parent makes the following addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.cl_check_code;
      // findChildViewById yields null when no view below the root has this id, which triggers the
      // break. Its generic result is cast to the declared field type on assignment, so a view of
      // the wrong class throws ClassCastException instead.
      ConstraintLayout clCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (clCheckCode == null) {
        break missingId;
      }

      id = R.id.cl_unused;
      ConstraintLayout clUnused = ViewBindings.findChildViewById(rootView, id);
      if (clUnused == null) {
        break missingId;
      }

      id = R.id.cl_user_info;
      ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.cl_wait_pay;
      ConstraintLayout clWaitPay = ViewBindings.findChildViewById(rootView, id);
      if (clWaitPay == null) {
        break missingId;
      }

      id = R.id.iv_head_image;
      // The view with this id must be a SimpleDraweeView, not a plain image view, for the
      // assignment's cast to succeed.
      SimpleDraweeView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      AppCompatImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_unused_icon;
      AppCompatImageView ivUnusedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUnusedIcon == null) {
        break missingId;
      }

      id = R.id.iv_wait_pay_icon;
      AppCompatImageView ivWaitPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWaitPayIcon == null) {
        break missingId;
      }

      id = R.id.ll_after_sale;
      LinearLayout llAfterSale = ViewBindings.findChildViewById(rootView, id);
      if (llAfterSale == null) {
        break missingId;
      }

      id = R.id.ll_all_order;
      LinearLayout llAllOrder = ViewBindings.findChildViewById(rootView, id);
      if (llAllOrder == null) {
        break missingId;
      }

      id = R.id.ll_used;
      LinearLayout llUsed = ViewBindings.findChildViewById(rootView, id);
      if (llUsed == null) {
        break missingId;
      }

      id = R.id.rv_fun;
      // Declared as ShapeRecyclerView, so the layout must use that class for this id; a plain
      // RecyclerView there fails the cast.
      ShapeRecyclerView rvFun = ViewBindings.findChildViewById(rootView, id);
      if (rvFun == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_unused_text;
      TextView tvUnusedText = ViewBindings.findChildViewById(rootView, id);
      if (tvUnusedText == null) {
        break missingId;
      }

      id = R.id.tv_verification_code;
      ShapeTextView tvVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationCode == null) {
        break missingId;
      }

      id = R.id.tv_wait_pay_text;
      TextView tvWaitPayText = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitPayText == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast throws ClassCastException if
      // the given root is not a ScrollView.
      return new FragmentMeBinding((ScrollView) rootView, clCheckCode, clUnused, clUserInfo,
          clWaitPay, ivHeadImage, ivQrCode, ivUnusedIcon, ivWaitPayIcon, llAfterSale, llAllOrder,
          llUsed, rvFun, tvNick, tvPhone, tvUnusedText, tvVerificationCode, tvWaitPayText);
    }
    // For example, if tv_phone were missing, the thirteen lookups before it pass and id holds
    // R.id.tv_phone at the break. tv_unused_text, tv_verification_code and tv_wait_pay_text are
    // never searched. getResourceName throws Resources.NotFoundException if the id cannot be
    // resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though no null was dereferenced, so callers
    // that guard bind must catch that type to detect a layout missing a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
