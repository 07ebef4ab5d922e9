/*
 * Holds typed references to the views that the activity_invoice_title_detail layout must contain,
 * so callers reach them as fields instead of repeated lookups. Either inflate overload builds the
 * view tree and hands it to bind, or a caller passes an already inflated tree straight to bind.
 * bind looks up each required child in a fixed order. It throws a NullPointerException naming the
 * first id it cannot find, and only calls the private constructor once every lookup has succeeded.
 * The root must be a ConstraintLayout, because bind casts it both for rootView and for main.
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

/**
 * An instance exists only after bind has found all 23 child views, so no field of a constructed
 * object is null, and none is ever reassigned.
 */
public final class ActivityInvoiceTitleDetailBinding implements ViewBinding {
  /**
   * The inflated root itself; getRoot returns it, and it is the same object stored in main.
   */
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

  /**
   * Not looked up by id: bind assigns the root view here, so main and getRoot() are one object.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * StateLayout comes from the com.drake.statelayout library; only its presence under the root is
   * checked here.
   */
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
  public final TextView tvCopyCompanyName;

  @NonNull
  public final TextView tvCopyCompanyTaxCode;

  @NonNull
  public final TextView tvCopyPersonalName;

  @NonNull
  public final TextView tvCopyPersonalTaxCode;

  @NonNull
  public final TextView tvPersonalName;

  @NonNull
  public final TextView tvPersonalTaxCode;

  @NonNull
  public final ShapeTextView tvYes;

  /**
   * Private, so bind is the only caller; arguments arrive in field order, and because many share a
   * type, swapping two of them would still compile but wire the wrong view to a field.
   */
  private ActivityInvoiceTitleDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddress, @NonNull ConstraintLayout clBank,
      @NonNull ConstraintLayout clBankCode, @NonNull ConstraintLayout clCompanyName,
      @NonNull ConstraintLayout clCompanyTaxCode, @NonNull ConstraintLayout clPersonalName,
      @NonNull ConstraintLayout clPersonalTaxCode, @NonNull ConstraintLayout clPhone,
      @NonNull ConstraintLayout main, @NonNull StateLayout stateLayout,
      @NonNull TitleBar titleBar, @NonNull TextView tvCompanyAddress,
      @NonNull TextView tvCompanyBank, @NonNull TextView tvCompanyBankNo,
      @NonNull TextView tvCompanyName, @NonNull TextView tvCompanyPhone,
      @NonNull TextView tvCompanyTaxCode, @NonNull TextView tvCopyCompanyName,
      @NonNull TextView tvCopyCompanyTaxCode, @NonNull TextView tvCopyPersonalName,
      @NonNull TextView tvCopyPersonalTaxCode, @NonNull TextView tvPersonalName,
      @NonNull TextView tvPersonalTaxCode, @NonNull ShapeTextView tvYes) {
    this.rootView = rootView;
    this.clAddress = clAddress;
    this.clBank = clBank;
    this.clBankCode = clBankCode;
    this.clCompanyName = clCompanyName;
    this.clCompanyTaxCode = clCompanyTaxCode;
    this.clPersonalName = clPersonalName;
    this.clPersonalTaxCode = clPersonalTaxCode;
    this.clPhone = clPhone;
    this.main = main;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.tvCompanyAddress = tvCompanyAddress;
    this.tvCompanyBank = tvCompanyBank;
    this.tvCompanyBankNo = tvCompanyBankNo;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyPhone = tvCompanyPhone;
    this.tvCompanyTaxCode = tvCompanyTaxCode;
    this.tvCopyCompanyName = tvCopyCompanyName;
    this.tvCopyCompanyTaxCode = tvCopyCompanyTaxCode;
    this.tvCopyPersonalName = tvCopyPersonalName;
    this.tvCopyPersonalTaxCode = tvCopyPersonalTaxCode;
    this.tvPersonalName = tvPersonalName;
    this.tvPersonalTaxCode = tvPersonalTaxCode;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceTitleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params derived from a parent, and the caller
    // must place getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceTitleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned View is the layout's own root
    // rather than parent; parent is still passed so the root's layout params are generated from
    // it.
    View root = inflater.inflate(R.layout.activity_invoice_title_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root has been added, so if a required view is missing the exception
    // is thrown while the root is already inside parent.
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one built by inflate; rootView must be a ConstraintLayout
   * containing every required id below it, otherwise this throws instead of returning.
   */
  @NonNull
  public static ActivityInvoiceTitleDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource ID.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the id that failed;
    // for example, if only tv_company_bank is absent, eleven lookups succeed, the twelfth breaks,
    // and the message carries that view's resource name.
    missingId: {
      id = R.id.cl_address;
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

      // The cast runs after the first eight lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException here only when those eight ids were found; otherwise the
      // missing-id exception comes first.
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

      id = R.id.tv_copy_company_name;
      TextView tvCopyCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_copy_company_tax_code;
      TextView tvCopyCompanyTaxCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyCompanyTaxCode == null) {
        break missingId;
      }

      id = R.id.tv_copy_personal_name;
      TextView tvCopyPersonalName = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyPersonalName == null) {
        break missingId;
      }

      id = R.id.tv_copy_personal_tax_code;
      TextView tvCopyPersonalTaxCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyPersonalTaxCode == null) {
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

      id = R.id.tv_yes;
      ShapeTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded; the root is cast again for rootView, giving
      // the same object already held in main.
      return new ActivityInvoiceTitleDetailBinding((ConstraintLayout) rootView, clAddress, clBank,
          clBankCode, clCompanyName, clCompanyTaxCode, clPersonalName, clPersonalTaxCode, clPhone,
          main, stateLayout, titleBar, tvCompanyAddress, tvCompanyBank, tvCompanyBankNo,
          tvCompanyName, tvCompanyPhone, tvCompanyTaxCode, tvCopyCompanyName,
          tvCopyCompanyTaxCode, tvCopyPersonalName, tvCopyPersonalTaxCode, tvPersonalName,
          tvPersonalTaxCode, tvYes);
    }
    // getResourceName gives the full name, such as "com.lorveto.app:id/tv_yes", which makes the
    // message readable without the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither inflate nor bind declares it, and nothing in this
    // class catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
