/*
 * Gives typed access to the views of the activity_invoice_record_detail layout: three
 * ConstraintLayout sections, a state layout, a title bar, and plain and shape text views.
 * Instances are created only by bind, which is reached directly or from either inflate overload.
 * bind returns only after all fifteen child lookups have found a view. The root serves both as
 * main and as the value of getRoot. Any missing id ends bind with a NullPointerException whose
 * message carries that id's resource name.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

public final class ActivityInvoiceRecordDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clInvoiceCode;

  @NonNull
  public final ConstraintLayout clInvoiceDateTime;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvInvoiceCode;

  @NonNull
  public final TextView tvInvoiceContent;

  @NonNull
  public final TextView tvInvoiceDateTime;

  @NonNull
  public final TextView tvInvoiceMain;

  @NonNull
  public final TextView tvInvoiceMoney;

  /**
   * Both status views are required in the layout; the binding exposes them side by side and leaves
   * any choice between them to callers.
   */
  @NonNull
  public final ShapeTextView tvInvoiceStatusNo;

  @NonNull
  public final ShapeTextView tvInvoiceStatusYes;

  @NonNull
  public final TextView tvInvoiceTitle;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final ShapeTextView tvYes;

  /**
   * Takes seventeen references, with rootView and main being the same object. The argument order
   * must match the call at the end of bind, because many neighbouring parameters share a type and
   * a swap would still compile.
   */
  private ActivityInvoiceRecordDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clInvoiceCode,
      @NonNull ConstraintLayout clInvoiceDateTime, @NonNull ConstraintLayout main,
      @NonNull StateLayout stateLayout, @NonNull TitleBar titleBar,
      @NonNull TextView tvInvoiceCode, @NonNull TextView tvInvoiceContent,
      @NonNull TextView tvInvoiceDateTime, @NonNull TextView tvInvoiceMain,
      @NonNull TextView tvInvoiceMoney, @NonNull ShapeTextView tvInvoiceStatusNo,
      @NonNull ShapeTextView tvInvoiceStatusYes, @NonNull TextView tvInvoiceTitle,
      @NonNull TextView tvPhone, @NonNull ShapeTextView tvYes) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clInvoiceCode = clInvoiceCode;
    this.clInvoiceDateTime = clInvoiceDateTime;
    this.main = main;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.tvInvoiceCode = tvInvoiceCode;
    this.tvInvoiceContent = tvInvoiceContent;
    this.tvInvoiceDateTime = tvInvoiceDateTime;
    this.tvInvoiceMain = tvInvoiceMain;
    this.tvInvoiceMoney = tvInvoiceMoney;
    this.tvInvoiceStatusNo = tvInvoiceStatusNo;
    this.tvInvoiceStatusYes = tvInvoiceStatusYes;
    this.tvInvoiceTitle = tvInvoiceTitle;
    this.tvPhone = tvPhone;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are not turned into layout params during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that inflate returns the layout root, which bind
    // expects; if attachToParent is true with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_invoice_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceRecordDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id before searching, so a break carries the id of the first absent view
    // out of the block to the error path.
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }
      id = R.id.cl_invoice_code;
      ConstraintLayout clInvoiceCode = ViewBindings.findChildViewById(rootView, id);
      if (clInvoiceCode == null) {
        break missingId;
      }
      id = R.id.cl_invoice_date_time;
      ConstraintLayout clInvoiceDateTime = ViewBindings.findChildViewById(rootView, id);
      if (clInvoiceDateTime == null) {
        break missingId;
      }
      // Unlike the other fields, main is not looked up. The root itself is cast, so this line can
      // throw ClassCastException, and only after the three section lookups have passed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.tv_invoice_code;
      TextView tvInvoiceCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceCode == null) {
        break missingId;
      }
      id = R.id.tv_invoice_content;
      TextView tvInvoiceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceContent == null) {
        break missingId;
      }
      id = R.id.tv_invoice_date_time;
      TextView tvInvoiceDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceDateTime == null) {
        break missingId;
      }
      id = R.id.tv_invoice_main;
      TextView tvInvoiceMain = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceMain == null) {
        break missingId;
      }
      id = R.id.tv_invoice_money;
      TextView tvInvoiceMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceMoney == null) {
        break missingId;
      }
      id = R.id.tv_invoice_status_no;
      // Declared as ShapeTextView, so a plain TextView with this id throws ClassCastException at
      // assignment instead of being reported as missing.
      ShapeTextView tvInvoiceStatusNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceStatusNo == null) {
        break missingId;
      }
      id = R.id.tv_invoice_status_yes;
      ShapeTextView tvInvoiceStatusYes = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceStatusYes == null) {
        break missingId;
      }
      id = R.id.tv_invoice_title;
      TextView tvInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTitle == null) {
        break missingId;
      }
      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }
      id = R.id.tv_yes;
      ShapeTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // Reached only when every lookup above has succeeded, so no field of the result is null.
      return new ActivityInvoiceRecordDetailBinding((ConstraintLayout) rootView, clBottom,
          clInvoiceCode, clInvoiceDateTime, main, stateLayout, titleBar, tvInvoiceCode,
          tvInvoiceContent, tvInvoiceDateTime, tvInvoiceMain, tvInvoiceMoney, tvInvoiceStatusNo,
          tvInvoiceStatusYes, tvInvoiceTitle, tvPhone, tvYes);
    }
    // Example: if both tv_phone and tv_yes are absent, only tv_phone is reported, because its
    // check runs first and breaks out before tv_yes is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
