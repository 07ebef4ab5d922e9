/*
 * Holds typed references to the views that the activity_invoice_title_edit layout must contain:
 * eight ConstraintLayout rows, eight EditText inputs, a SwitchButton, a TitleBar and three
 * ShapeTextViews. Inflation and binding are split the same way as in the detail binding: inflate
 * builds the tree and passes it to bind, which looks up each child by id in a fixed order. The
 * first id not found ends the search with a NullPointerException that names it, and the private
 * constructor runs only after all lookups succeed. The root doubles as the main field and must be
 * a ConstraintLayout.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorveto.app.R;

/**
 * Every field of a constructed instance refers to a view found under the root, since construction
 * happens only after all 21 lookups return non-null.
 */
public final class ActivityInvoiceTitleEditBinding implements ViewBinding {
  /**
   * Same object as main; getRoot returns it as the view to display.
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

  @NonNull
  public final EditText etCompanyAddress;

  @NonNull
  public final EditText etCompanyBank;

  @NonNull
  public final EditText etCompanyBankNo;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etCompanyPhone;

  @NonNull
  public final EditText etCompanyTaxCode;

  @NonNull
  public final EditText etPersonalName;

  @NonNull
  public final EditText etPersonalTaxCode;

  /**
   * Filled with the root view rather than a child lookup, so it never adds a missing-id case.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * SwitchButton comes from the com.kyleduo.switchbutton library; bind only checks that a view
   * with this id exists and casts it to that type.
   */
  @NonNull
  public final SwitchButton switchDefaultInvoiceTitle;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvOrganization;

  @NonNull
  public final ShapeTextView tvPersonal;

  @NonNull
  public final ShapeTextView tvSave;

  /**
   * Only bind calls this, passing arguments in field order; the EditText and ConstraintLayout
   * parameters share types, so a swapped pair would compile and bind the wrong view.
   */
  private ActivityInvoiceTitleEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddress, @NonNull ConstraintLayout clBank,
      @NonNull ConstraintLayout clBankCode, @NonNull ConstraintLayout clCompanyName,
      @NonNull ConstraintLayout clCompanyTaxCode, @NonNull ConstraintLayout clPersonalName,
      @NonNull ConstraintLayout clPersonalTaxCode, @NonNull ConstraintLayout clPhone,
      @NonNull EditText etCompanyAddress, @NonNull EditText etCompanyBank,
      @NonNull EditText etCompanyBankNo, @NonNull EditText etCompanyName,
      @NonNull EditText etCompanyPhone, @NonNull EditText etCompanyTaxCode,
      @NonNull EditText etPersonalName, @NonNull EditText etPersonalTaxCode,
      @NonNull ConstraintLayout main, @NonNull SwitchButton switchDefaultInvoiceTitle,
      @NonNull TitleBar titleBar, @NonNull ShapeTextView tvOrganization,
      @NonNull ShapeTextView tvPersonal, @NonNull ShapeTextView tvSave) {
    this.rootView = rootView;
    this.clAddress = clAddress;
    this.clBank = clBank;
    this.clBankCode = clBankCode;
    this.clCompanyName = clCompanyName;
    this.clCompanyTaxCode = clCompanyTaxCode;
    this.clPersonalName = clPersonalName;
    this.clPersonalTaxCode = clPersonalTaxCode;
    this.clPhone = clPhone;
    this.etCompanyAddress = etCompanyAddress;
    this.etCompanyBank = etCompanyBank;
    this.etCompanyBankNo = etCompanyBankNo;
    this.etCompanyName = etCompanyName;
    this.etCompanyPhone = etCompanyPhone;
    this.etCompanyTaxCode = etCompanyTaxCode;
    this.etPersonalName = etPersonalName;
    this.etPersonalTaxCode = etPersonalTaxCode;
    this.main = main;
    this.switchDefaultInvoiceTitle = switchDefaultInvoiceTitle;
    this.titleBar = titleBar;
    this.tvOrganization = tvOrganization;
    this.tvPersonal = tvPersonal;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceTitleEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left detached, and the caller must add getRoot() to a container
    // or window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceTitleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so the result is the layout root; parent, when given, still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_invoice_title_edit, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a failed lookup leaves the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout and whose descendants carry every required
   * id; the lookup order follows the field order.
   */
  @NonNull
  public static ActivityInvoiceTitleEditBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource ID.
    int id;
    // The id variable is set before each search, so after a break it names the view that was
    // missing; for example, with switch_default_invoice_title absent, the sixteen row and input
    // lookups succeed and the message names that switch.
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

      id = R.id.et_company_address;
      EditText etCompanyAddress = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyAddress == null) {
        break missingId;
      }

      id = R.id.et_company_bank;
      EditText etCompanyBank = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyBank == null) {
        break missingId;
      }

      id = R.id.et_company_bank_no;
      EditText etCompanyBankNo = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyBankNo == null) {
        break missingId;
      }

      id = R.id.et_company_name;
      EditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.et_company_phone;
      EditText etCompanyPhone = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyPhone == null) {
        break missingId;
      }

      id = R.id.et_company_tax_code;
      EditText etCompanyTaxCode = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyTaxCode == null) {
        break missingId;
      }

      id = R.id.et_personal_name;
      EditText etPersonalName = ViewBindings.findChildViewById(rootView, id);
      if (etPersonalName == null) {
        break missingId;
      }

      id = R.id.et_personal_tax_code;
      EditText etPersonalTaxCode = ViewBindings.findChildViewById(rootView, id);
      if (etPersonalTaxCode == null) {
        break missingId;
      }

      // A root of another type fails this cast with ClassCastException, but only once the first
      // sixteen ids were found; an earlier missing id throws first.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.switch_default_invoice_title;
      SwitchButton switchDefaultInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (switchDefaultInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_organization;
      ShapeTextView tvOrganization = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganization == null) {
        break missingId;
      }

      id = R.id.tv_personal;
      ShapeTextView tvPersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonal == null) {
        break missingId;
      }

      id = R.id.tv_save;
      ShapeTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Runs only after all 21 lookups returned views; rootView and main receive the same cast
      // root.
      return new ActivityInvoiceTitleEditBinding((ConstraintLayout) rootView, clAddress, clBank,
          clBankCode, clCompanyName, clCompanyTaxCode, clPersonalName, clPersonalTaxCode, clPhone,
          etCompanyAddress, etCompanyBank, etCompanyBankNo, etCompanyName, etCompanyPhone,
          etCompanyTaxCode, etPersonalName, etPersonalTaxCode, main, switchDefaultInvoiceTitle,
          titleBar, tvOrganization, tvPersonal, tvSave);
    }
    // The full resource name, such as "com.lorveto.app:id/tv_save", appears in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of inflate and bind see it without any throws clause,
    // and this class never catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
