/*
 * Holds typed references to the twelve child views of the fragment_organization_auth_s3 layout
 * plus its ScrollView root. Inflation through either inflate method ends in bind, which can also
 * be called alone on a root inflated elsewhere. bind looks up the twelve children one by one and
 * builds an instance through the private constructor only when all of them are present, so no
 * public field is ever null. The first absent child stops the search, and bind throws a
 * NullPointerException naming it.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

public final class FragmentOrganizationAuthS3Binding implements ViewBinding {
  /**
   * The same object that getRoot returns; the constructor stores it unchanged.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etCertNumber;

  @NonNull
  public final EditText etLegalPerson;

  @NonNull
  public final EditText etMainer;

  @NonNull
  public final EditText etSellerAddress;

  @NonNull
  public final EditText etSellerName;

  @NonNull
  public final SimpleDraweeView ivCert;

  @NonNull
  public final TextView tvCertNumberText;

  @NonNull
  public final ShapeTextView tvDentalRegistrationCertificate;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final ShapeTextView tvMedicalInstitutionPracticeLicense;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartDateText;

  /**
   * Private so that instances come only from bind, which has already checked every child argument
   * for null.
   */
  private FragmentOrganizationAuthS3Binding(@NonNull ScrollView rootView,
      @NonNull EditText etCertNumber, @NonNull EditText etLegalPerson, @NonNull EditText etMainer,
      @NonNull EditText etSellerAddress, @NonNull EditText etSellerName,
      @NonNull SimpleDraweeView ivCert, @NonNull TextView tvCertNumberText,
      @NonNull ShapeTextView tvDentalRegistrationCertificate, @NonNull TextView tvEndDate,
      @NonNull ShapeTextView tvMedicalInstitutionPracticeLicense, @NonNull TextView tvStartDate,
      @NonNull TextView tvStartDateText) {
    this.rootView = rootView;
    this.etCertNumber = etCertNumber;
    this.etLegalPerson = etLegalPerson;
    this.etMainer = etMainer;
    this.etSellerAddress = etSellerAddress;
    this.etSellerName = etSellerName;
    this.ivCert = ivCert;
    this.tvCertNumberText = tvCertNumberText;
    this.tvDentalRegistrationCertificate = tvDentalRegistrationCertificate;
    this.tvEndDate = tvEndDate;
    this.tvMedicalInstitutionPracticeLicense = tvMedicalInstitutionPracticeLicense;
    this.tvStartDate = tvStartDate;
    this.tvStartDateText = tvStartDateText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrganizationAuthS3Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the returned root carries no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrganizationAuthS3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The parent only supplies layout params, and
    // attaching happens below through addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_organization_auth_s3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs all view lookups, so if the inflated layout lacks one of the ids, the
    // exception surfaces from this call.
    return bind(root);
  }

  @NonNull
  public static FragmentOrganizationAuthS3Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    missingId: {
      // Each lookup first stores its id, so after any break, id still names the view that failed.
      // If et_seller_name were absent, the first four lookups would succeed and the message would
      // name et_seller_name.
      id = R.id.et_cert_number;
      EditText etCertNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCertNumber == null) {
        break missingId;
      }

      id = R.id.et_legal_person;
      EditText etLegalPerson = ViewBindings.findChildViewById(rootView, id);
      if (etLegalPerson == null) {
        break missingId;
      }

      id = R.id.et_mainer;
      EditText etMainer = ViewBindings.findChildViewById(rootView, id);
      if (etMainer == null) {
        break missingId;
      }

      id = R.id.et_seller_address;
      EditText etSellerAddress = ViewBindings.findChildViewById(rootView, id);
      if (etSellerAddress == null) {
        break missingId;
      }

      id = R.id.et_seller_name;
      EditText etSellerName = ViewBindings.findChildViewById(rootView, id);
      if (etSellerName == null) {
        break missingId;
      }

      id = R.id.iv_cert;
      SimpleDraweeView ivCert = ViewBindings.findChildViewById(rootView, id);
      if (ivCert == null) {
        break missingId;
      }

      id = R.id.tv_cert_number_text;
      TextView tvCertNumberText = ViewBindings.findChildViewById(rootView, id);
      if (tvCertNumberText == null) {
        break missingId;
      }

      id = R.id.tv_dental_registration_certificate;
      ShapeTextView tvDentalRegistrationCertificate = ViewBindings.findChildViewById(rootView, id);
      if (tvDentalRegistrationCertificate == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_medical_institution_practice_license;
      ShapeTextView tvMedicalInstitutionPracticeLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicalInstitutionPracticeLicense == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_start_date_text;
      TextView tvStartDateText = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateText == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to pass; otherwise a ClassCastException
      // follows even though all twelve children were found.
      return new FragmentOrganizationAuthS3Binding((ScrollView) rootView, etCertNumber, etLegalPerson,
          etMainer, etSellerAddress, etSellerName, ivCert, tvCertNumberText,
          tvDentalRegistrationCertificate, tvEndDate, tvMedicalInstitutionPracticeLicense,
          tvStartDate, tvStartDateText);
    }
    // Runs only after a break from the labeled block, so id is always one of the twelve ids
    // assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
