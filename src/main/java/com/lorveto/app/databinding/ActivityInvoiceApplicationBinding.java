/*
 * Binds the activity_invoice_application layout to typed fields: the root ConstraintLayout (held
 * as both rootView and main), eight ConstraintLayout containers, a LinearLayout, a StateLayout, a
 * TitleBar, ten TextViews and a ShapeTextView. inflate builds the view tree and hands it to bind.
 * bind finds each child by id beneath the root in a fixed order, and only then calls the private
 * constructor. If any lookup comes back null, bind stops there and throws with the resource name
 * of that id, so callers never see a half-filled binding.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class ActivityInvoiceApplicationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clBank;

  @NonNull
  public final ConstraintLayout clBankCode;

  @NonNull
  public final ConstraintLayout clCompanyName;

  @NonNull
  public final ConstraintLayout clCompanyTaxCode;

  @NonNull
  public final ConstraintLayout clPersonalName;

  @NonNull
  public final ConstraintLayout clPersonalTaxCode;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final LinearLayout llModifyInvoiceTitle;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCompanyAddress;

  @NonNull
  public final TextView tvCompanyBank;

  @NonNull
  public final TextView tvCompanyBankNo;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCompanyPhone;

  @NonNull
  public final TextView tvCompanyTaxCode;

  @NonNull
  public final TextView tvInvoiceContent;

  @NonNull
  public final TextView tvInvoiceMoney;

  @NonNull
  public final TextView tvPersonalName;

  @NonNull
  public final TextView tvPersonalTaxCode;

  @NonNull
  public final ShapeTextView tvSubmit;

  /**
   * All 24 arguments are positional: ten are TextView and ten are ConstraintLayout. Swapping two
   * of the same type in the call from bind would still compile and silently cross the fields, so
   * keep that call's order in step with this list.
   */
  private ActivityInvoiceApplicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddress, @NonNull ConstraintLayout clBank,
      @NonNull ConstraintLayout clBankCode, @NonNull ConstraintLayout clCompanyName,
      @NonNull ConstraintLayout clCompanyTaxCode, @NonNull ConstraintLayout clPersonalName,
      @NonNull ConstraintLayout clPersonalTaxCode, @NonNull ConstraintLayout clPhone,
      @NonNull LinearLayout llModifyInvoiceTitle, @NonNull ConstraintLayout main,
      @NonNull StateLayout stateLayout, @NonNull TitleBar titleBar,
      @NonNull TextView tvCompanyAddress, @NonNull TextView tvCompanyBank,
      @NonNull TextView tvCompanyBankNo, @NonNull TextView tvCompanyName,
      @NonNull TextView tvCompanyPhone, @NonNull TextView tvCompanyTaxCode,
      @NonNull TextView tvInvoiceContent, @NonNull TextView tvInvoiceMoney,
      @NonNull TextView tvPersonalName, @NonNull TextView tvPersonalTaxCode,
      @NonNull ShapeTextView tvSubmit) {
    // The constructor only assigns and checks nothing; the non-null fields rely on bind having
    // rejected every null first.
    this.rootView = rootView;
    this.clAddress = clAddress;
    this.clBank = clBank;
    this.clBankCode = clBankCode;
    this.clCompanyName = clCompanyName;
    this.clCompanyTaxCode = clCompanyTaxCode;
    this.clPersonalName = clPersonalName;
    this.clPersonalTaxCode = clPersonalTaxCode;
    this.clPhone = clPhone;
    this.llModifyInvoiceTitle = llModifyInvoiceTitle;
    this.main = main;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.tvCompanyAddress = tvCompanyAddress;
    this.tvCompanyBank = tvCompanyBank;
    this.tvCompanyBankNo = tvCompanyBankNo;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyPhone = tvCompanyPhone;
    this.tvCompanyTaxCode = tvCompanyTaxCode;
    this.tvInvoiceContent = tvInvoiceContent;
    this.tvInvoiceMoney = tvInvoiceMoney;
    this.tvPersonalName = tvPersonalName;
    this.tvPersonalTaxCode = tvPersonalTaxCode;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root gets no container layout params. Callers
    // with a container should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root that bind casts.
    // When attachToParent is true, addView on the next line requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_invoice_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceApplicationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id in `id`.
    int id;
    // Twenty-two lookups run in the order written, and only the first miss is reported. If just
    // tv_submit were absent, the 21 earlier lookups would all succeed, the block would exit with
    // id set to R.id.tv_submit, and the message would name that id.
    missingId: {
      id = R.id.cl_address;
      // findChildViewById returns the type the assignment asks for. A view with this id but
      // another class fails with ClassCastException here rather than with the missing-view
      // message.
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.cl_bank;
      ConstraintLayout clBank = ViewBindings.findChildViewById(rootView, id);
      if (clBank == null) {
        break missingId;
      }

      id = R.id.cl_bank_code;
      ConstraintLayout clBankCode = ViewBindings.findChildViewById(rootView, id);
      if (clBankCode == null) {
        break missingId;
      }

      id = R.id.cl_company_name;
      ConstraintLayout clCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (clCompanyName == null) {
        break missingId;
      }

      id = R.id.cl_company_tax_code;
      ConstraintLayout clCompanyTaxCode = ViewBindings.findChildViewById(rootView, id);
      if (clCompanyTaxCode == null) {
        break missingId;
      }

      id = R.id.cl_personal_name;
      ConstraintLayout clPersonalName = ViewBindings.findChildViewById(rootView, id);
      if (clPersonalName == null) {
        break missingId;
      }

      id = R.id.cl_personal_tax_code;
      ConstraintLayout clPersonalTaxCode = ViewBindings.findChildViewById(rootView, id);
      if (clPersonalTaxCode == null) {
        break missingId;
      }

      id = R.id.cl_phone;
      ConstraintLayout clPhone = ViewBindings.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.ll_modify_invoice_title;
      LinearLayout llModifyInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (llModifyInvoiceTitle == null) {
        break missingId;
      }

      // The root is used directly, not searched for, since findChildViewById looks only among the
      // root's descendants. The cast fails with ClassCastException if the layout root is another
      // type, and it leaves id unchanged.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // R.id.title_bar is an app-wide constant also used by the other bindings. The search stays
      // inside this root, so the same id in another layout does not interfere.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_company_address;
      TextView tvCompanyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyAddress == null) {
        break missingId;
      }

      id = R.id.tv_company_bank;
      TextView tvCompanyBank = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyBank == null) {
        break missingId;
      }

      id = R.id.tv_company_bank_no;
      TextView tvCompanyBankNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyBankNo == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_company_phone;
      TextView tvCompanyPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyPhone == null) {
        break missingId;
      }

      id = R.id.tv_company_tax_code;
      TextView tvCompanyTaxCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyTaxCode == null) {
        break missingId;
      }

      id = R.id.tv_invoice_content;
      TextView tvInvoiceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceContent == null) {
        break missingId;
      }

      id = R.id.tv_invoice_money;
      TextView tvInvoiceMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceMoney == null) {
        break missingId;
      }

      id = R.id.tv_personal_name;
      TextView tvPersonalName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalName == null) {
        break missingId;
      }

      id = R.id.tv_personal_tax_code;
      TextView tvPersonalTaxCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalTaxCode == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      ShapeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only with all 22 lookups non-null, matching the @NonNull promise on every field.
      return new ActivityInvoiceApplicationBinding((ConstraintLayout) rootView, clAddress, clBank,
          clBankCode, clCompanyName, clCompanyTaxCode, clPersonalName, clPersonalTaxCode, clPhone,
          llModifyInvoiceTitle, main, stateLayout, titleBar, tvCompanyAddress, tvCompanyBank,
          tvCompanyBankNo, tvCompanyName, tvCompanyPhone, tvCompanyTaxCode, tvInvoiceContent,
          tvInvoiceMoney, tvPersonalName, tvPersonalTaxCode, tvSubmit);
    }
    // The label and this local share the name missingId, which Java allows because labels have
    // their own namespace. getResourceName resolves id to a "package:type/entry" string, such as
    // one ending in "id/tv_submit".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the name is thrown, rather than returning null or a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
