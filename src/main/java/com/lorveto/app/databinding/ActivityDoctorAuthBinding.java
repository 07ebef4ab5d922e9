/*
 * Holds typed references to the views of the activity_doctor_auth layout so callers can reach each
 * input, image, list and text view without their own id lookups. An instance comes from inflate,
 * which builds the view tree, or from bind, which takes an existing tree; both paths end in bind.
 * bind resolves 43 child ids under a ConstraintLayout root and passes them, plus the root itself,
 * to the private constructor. If any id is absent, bind throws before an object exists. A returned
 * binding therefore has every field set, and the fields never change afterwards.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

/**
 * Implements ViewBinding, whose getRoot is the contract hosts use to set the inflated tree as
 * their content; all public fields are final and point into the same tree as getRoot.
 */
public final class ActivityDoctorAuthBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it refers to the same object as the public field
   * main, because bind passes the cast rootView for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is filled by bind from the view with the matching snake_case id, for
   * example clJobTitleImage from R.id.cl_job_title_image. A field is non-null only because bind
   * refuses to build a binding when a lookup fails.
   */
  @NonNull
  public final ConstraintLayout clJobTitleImage;

  /**
   * The seven EditText fields give direct access to the text inputs; this class never reads,
   * writes or listens to their contents.
   */
  @NonNull
  public final EditText etCountryName;

  @NonNull
  public final EditText etDoctorName;

  @NonNull
  public final EditText etDoctorPersonalDesc;

  @NonNull
  public final EditText etDoctorPracticeCertificateSn;

  @NonNull
  public final EditText etDoctorPracticeOrganization;

  @NonNull
  public final EditText etIdCardNumber;

  @NonNull
  public final EditText etQualificationCertificateSn;

  @NonNull
  public final FrameLayout flStatus;

  /**
   * The eleven SimpleDraweeView fields are only stored here; nothing in this class sets an image
   * source on them.
   */
  @NonNull
  public final SimpleDraweeView ivAbroadDoctorPracticeCertificate1;

  @NonNull
  public final SimpleDraweeView ivAbroadDoctorPracticeCertificate2;

  @NonNull
  public final SimpleDraweeView ivDoctorPhoto;

  @NonNull
  public final SimpleDraweeView ivDoctorPracticeCertificate1;

  @NonNull
  public final SimpleDraweeView ivDoctorPracticeCertificate2;

  @NonNull
  public final SimpleDraweeView ivDoctorQualificationCertificate;

  @NonNull
  public final SimpleDraweeView ivIdCard1;

  @NonNull
  public final SimpleDraweeView ivIdCard2;

  @NonNull
  public final SimpleDraweeView ivJobTitleImage;

  @NonNull
  public final SimpleDraweeView ivPassport;

  @NonNull
  public final SimpleDraweeView ivRegistrationChangeRecord;

  /**
   * llAbroad, llContent and llMainland are looked up like any other child, so each must exist in
   * the layout even if a caller later hides it.
   */
  @NonNull
  public final LinearLayout llAbroad;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llMainland;

  /**
   * Not a child lookup: bind sets main to the root view itself, so main == getRoot() holds for
   * every instance.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Only the reference is held; this class sets no adapter or layout manager, so the list shows
   * nothing until a caller configures it.
   */
  @NonNull
  public final RecyclerView rvDoctorPersonalDescImage;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDepartment;

  /**
   * The ShapeTextView fields are stored as found; this class keeps no selection state between
   * paired views such as tvDoctorLevel1 and tvDoctorLevel2.
   */
  @NonNull
  public final ShapeTextView tvDoctorLevel1;

  @NonNull
  public final ShapeTextView tvDoctorLevel2;

  @NonNull
  public final TextView tvDoctorPersonalDescLength;

  @NonNull
  public final TextView tvDoctorPracticeLimit;

  @NonNull
  public final ShapeTextView tvDoctorTypeAbroad;

  @NonNull
  public final ShapeTextView tvDoctorTypeMainland;

  @NonNull
  public final TextView tvDoctorWorkStartYear;

  @NonNull
  public final TextView tvGoodAtDiseases;

  @NonNull
  public final TextView tvGoodAtProject;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final ShapeTextView tvPracticeType1;

  @NonNull
  public final ShapeTextView tvPracticeType2;

  @NonNull
  public final ShapeTextView tvQualificationCertRenewalNo;

  @NonNull
  public final ShapeTextView tvQualificationCertRenewalYes;

  @NonNull
  public final ShapeTextView tvStatus;

  @NonNull
  public final ShapeTextView tvSubmit;

  /**
   * Private so that bind is the only way to create an instance, which keeps the non-null guarantee
   * on every field. The constructor only assigns, with no checks or copies, and relies on bind
   * having already verified each argument. Adding a view means adding a field, a parameter here,
   * an assignment and a lookup in bind, and keeping the argument order in bind's call the same as
   * this parameter list.
   */
  private ActivityDoctorAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clJobTitleImage, @NonNull EditText etCountryName,
      @NonNull EditText etDoctorName, @NonNull EditText etDoctorPersonalDesc,
      @NonNull EditText etDoctorPracticeCertificateSn,
      @NonNull EditText etDoctorPracticeOrganization, @NonNull EditText etIdCardNumber,
      @NonNull EditText etQualificationCertificateSn, @NonNull FrameLayout flStatus,
      @NonNull SimpleDraweeView ivAbroadDoctorPracticeCertificate1,
      @NonNull SimpleDraweeView ivAbroadDoctorPracticeCertificate2,
      @NonNull SimpleDraweeView ivDoctorPhoto,
      @NonNull SimpleDraweeView ivDoctorPracticeCertificate1,
      @NonNull SimpleDraweeView ivDoctorPracticeCertificate2,
      @NonNull SimpleDraweeView ivDoctorQualificationCertificate, @NonNull SimpleDraweeView ivIdCard1,
      @NonNull SimpleDraweeView ivIdCard2, @NonNull SimpleDraweeView ivJobTitleImage,
      @NonNull SimpleDraweeView ivPassport, @NonNull SimpleDraweeView ivRegistrationChangeRecord,
      @NonNull LinearLayout llAbroad, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llMainland, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rvDoctorPersonalDescImage, @NonNull StateLayout stateLayout,
      @NonNull TitleBar titleBar, @NonNull TextView tvDepartment,
      @NonNull ShapeTextView tvDoctorLevel1, @NonNull ShapeTextView tvDoctorLevel2,
      @NonNull TextView tvDoctorPersonalDescLength, @NonNull TextView tvDoctorPracticeLimit,
      @NonNull ShapeTextView tvDoctorTypeAbroad, @NonNull ShapeTextView tvDoctorTypeMainland,
      @NonNull TextView tvDoctorWorkStartYear, @NonNull TextView tvGoodAtDiseases,
      @NonNull TextView tvGoodAtProject, @NonNull TextView tvJobTitle,
      @NonNull ShapeTextView tvPracticeType1, @NonNull ShapeTextView tvPracticeType2,
      @NonNull ShapeTextView tvQualificationCertRenewalNo,
      @NonNull ShapeTextView tvQualificationCertRenewalYes, @NonNull ShapeTextView tvStatus,
      @NonNull ShapeTextView tvSubmit) {
    // The order of assignments has no effect; what matters is that each parameter reaches the
    // field of the same name, since the many parameters of the same type would still compile if
    // swapped.
    this.rootView = rootView;
    this.clJobTitleImage = clJobTitleImage;
    this.etCountryName = etCountryName;
    this.etDoctorName = etDoctorName;
    this.etDoctorPersonalDesc = etDoctorPersonalDesc;
    this.etDoctorPracticeCertificateSn = etDoctorPracticeCertificateSn;
    this.etDoctorPracticeOrganization = etDoctorPracticeOrganization;
    this.etIdCardNumber = etIdCardNumber;
    this.etQualificationCertificateSn = etQualificationCertificateSn;
    this.flStatus = flStatus;
    this.ivAbroadDoctorPracticeCertificate1 = ivAbroadDoctorPracticeCertificate1;
    this.ivAbroadDoctorPracticeCertificate2 = ivAbroadDoctorPracticeCertificate2;
    this.ivDoctorPhoto = ivDoctorPhoto;
    this.ivDoctorPracticeCertificate1 = ivDoctorPracticeCertificate1;
    this.ivDoctorPracticeCertificate2 = ivDoctorPracticeCertificate2;
    this.ivDoctorQualificationCertificate = ivDoctorQualificationCertificate;
    this.ivIdCard1 = ivIdCard1;
    this.ivIdCard2 = ivIdCard2;
    this.ivJobTitleImage = ivJobTitleImage;
    this.ivPassport = ivPassport;
    this.ivRegistrationChangeRecord = ivRegistrationChangeRecord;
    this.llAbroad = llAbroad;
    this.llContent = llContent;
    this.llMainland = llMainland;
    this.main = main;
    this.rvDoctorPersonalDescImage = rvDoctorPersonalDescImage;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.tvDepartment = tvDepartment;
    this.tvDoctorLevel1 = tvDoctorLevel1;
    this.tvDoctorLevel2 = tvDoctorLevel2;
    this.tvDoctorPersonalDescLength = tvDoctorPersonalDescLength;
    this.tvDoctorPracticeLimit = tvDoctorPracticeLimit;
    this.tvDoctorTypeAbroad = tvDoctorTypeAbroad;
    this.tvDoctorTypeMainland = tvDoctorTypeMainland;
    this.tvDoctorWorkStartYear = tvDoctorWorkStartYear;
    this.tvGoodAtDiseases = tvGoodAtDiseases;
    this.tvGoodAtProject = tvGoodAtProject;
    this.tvJobTitle = tvJobTitle;
    this.tvPracticeType1 = tvPracticeType1;
    this.tvPracticeType2 = tvPracticeType2;
    this.tvQualificationCertRenewalNo = tvQualificationCertRenewalNo;
    this.tvQualificationCertRenewalYes = tvQualificationCertRenewalYes;
    this.tvStatus = tvStatus;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Returns the same root that bind received, so a host that sets this as its content shows the
   * whole tree the fields point into.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach. Because the inflater gets no parent, layout_
   * attributes on the layout's root element cannot be turned into LayoutParams; the host's
   * container supplies them later, for example when the root is set as activity content.
   */
  @NonNull
  public static ActivityDoctorAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null it is used to build the root's LayoutParams, whether or not the view
   * is attached. Passing attachToParent as true with a null parent fails with a
   * NullPointerException at parent.addView.
   */
  @NonNull
  public static ActivityDoctorAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach so that it returns the layout's own root rather
    // than parent; bind needs that root to cast it and search its children. Attaching, when asked,
    // is done by hand just below.
    View root = inflater.inflate(R.layout.activity_doctor_auth, parent, false);
    // Adding after inflation gives the same result as letting the inflater attach, but keeps root
    // pointing at the layout's top view instead of at parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view surfaces here as bind's NullPointerException, after the root may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the top view of activity_doctor_auth, or of a layout with a
   * ConstraintLayout root that holds all 43 ids below. Lookups run in field-name order and stop at
   * the first failure, so only the earliest missing id is reported. If all ids are found but the
   * root is not a ConstraintLayout, the cast for main throws ClassCastException instead.
   */
  @NonNull
  public static ActivityDoctorAuthBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Labelled block used as a jump target: each failed lookup breaks out of it, skipping the
    // return, and lands on the error code after the block. Only a full run of successful lookups
    // reaches the return inside the block.
    missingId: {
      // Each step first stores the id in id and then looks it up; keeping that order is what lets
      // the error path name the right view. findChildViewById searches below rootView, so the
      // root's own id is never matched here.
      id = R.id.cl_job_title_image;
      ConstraintLayout clJobTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (clJobTitleImage == null) {
        break missingId;
      }

      id = R.id.et_country_name;
      EditText etCountryName = ViewBindings.findChildViewById(rootView, id);
      if (etCountryName == null) {
        break missingId;
      }

      id = R.id.et_doctor_name;
      EditText etDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (etDoctorName == null) {
        break missingId;
      }

      id = R.id.et_doctor_personal_desc;
      EditText etDoctorPersonalDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDoctorPersonalDesc == null) {
        break missingId;
      }

      id = R.id.et_doctor_practice_certificate_sn;
      EditText etDoctorPracticeCertificateSn = ViewBindings.findChildViewById(rootView, id);
      if (etDoctorPracticeCertificateSn == null) {
        break missingId;
      }

      id = R.id.et_doctor_practice_organization;
      EditText etDoctorPracticeOrganization = ViewBindings.findChildViewById(rootView, id);
      if (etDoctorPracticeOrganization == null) {
        break missingId;
      }

      id = R.id.et_id_card_number;
      EditText etIdCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIdCardNumber == null) {
        break missingId;
      }

      id = R.id.et_qualification_certificate_sn;
      EditText etQualificationCertificateSn = ViewBindings.findChildViewById(rootView, id);
      if (etQualificationCertificateSn == null) {
        break missingId;
      }

      id = R.id.fl_status;
      FrameLayout flStatus = ViewBindings.findChildViewById(rootView, id);
      if (flStatus == null) {
        break missingId;
      }

      id = R.id.iv_abroad_doctor_practice_certificate_1;
      SimpleDraweeView ivAbroadDoctorPracticeCertificate1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAbroadDoctorPracticeCertificate1 == null) {
        break missingId;
      }

      id = R.id.iv_abroad_doctor_practice_certificate_2;
      SimpleDraweeView ivAbroadDoctorPracticeCertificate2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAbroadDoctorPracticeCertificate2 == null) {
        break missingId;
      }

      id = R.id.iv_doctor_photo;
      SimpleDraweeView ivDoctorPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctorPhoto == null) {
        break missingId;
      }

      id = R.id.iv_doctor_practice_certificate_1;
      SimpleDraweeView ivDoctorPracticeCertificate1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctorPracticeCertificate1 == null) {
        break missingId;
      }

      id = R.id.iv_doctor_practice_certificate_2;
      SimpleDraweeView ivDoctorPracticeCertificate2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctorPracticeCertificate2 == null) {
        break missingId;
      }

      id = R.id.iv_doctor_qualification_certificate;
      SimpleDraweeView ivDoctorQualificationCertificate = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctorQualificationCertificate == null) {
        break missingId;
      }

      id = R.id.iv_id_card_1;
      SimpleDraweeView ivIdCard1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIdCard1 == null) {
        break missingId;
      }

      id = R.id.iv_id_card_2;
      SimpleDraweeView ivIdCard2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIdCard2 == null) {
        break missingId;
      }

      id = R.id.iv_job_title_image;
      SimpleDraweeView ivJobTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivJobTitleImage == null) {
        break missingId;
      }

      id = R.id.iv_passport;
      SimpleDraweeView ivPassport = ViewBindings.findChildViewById(rootView, id);
      if (ivPassport == null) {
        break missingId;
      }

      id = R.id.iv_registration_change_record;
      SimpleDraweeView ivRegistrationChangeRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRegistrationChangeRecord == null) {
        break missingId;
      }

      id = R.id.ll_abroad;
      LinearLayout llAbroad = ViewBindings.findChildViewById(rootView, id);
      if (llAbroad == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_mainland;
      LinearLayout llMainland = ViewBindings.findChildViewById(rootView, id);
      if (llMainland == null) {
        break missingId;
      }

      // No id lookup and no null check here, because the root itself becomes main; id still holds
      // R.id.ll_mainland at this point, but that value is never read unless a later lookup fails
      // and overwrites it first.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Lookups resume after main. A failure from here on reports the newly assigned id, not the
      // stale R.id.ll_mainland.
      id = R.id.rv_doctor_personal_desc_image;
      RecyclerView rvDoctorPersonalDescImage = ViewBindings.findChildViewById(rootView, id);
      if (rvDoctorPersonalDescImage == null) {
        break missingId;
      }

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

      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_doctor_level_1;
      ShapeTextView tvDoctorLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorLevel1 == null) {
        break missingId;
      }

      id = R.id.tv_doctor_level_2;
      ShapeTextView tvDoctorLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorLevel2 == null) {
        break missingId;
      }

      id = R.id.tv_doctor_personal_desc_length;
      TextView tvDoctorPersonalDescLength = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorPersonalDescLength == null) {
        break missingId;
      }

      id = R.id.tv_doctor_practice_limit;
      TextView tvDoctorPracticeLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorPracticeLimit == null) {
        break missingId;
      }

      id = R.id.tv_doctor_type_abroad;
      ShapeTextView tvDoctorTypeAbroad = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorTypeAbroad == null) {
        break missingId;
      }

      id = R.id.tv_doctor_type_mainland;
      ShapeTextView tvDoctorTypeMainland = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorTypeMainland == null) {
        break missingId;
      }

      id = R.id.tv_doctor_work_start_year;
      TextView tvDoctorWorkStartYear = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorWorkStartYear == null) {
        break missingId;
      }

      id = R.id.tv_good_at_diseases;
      TextView tvGoodAtDiseases = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodAtDiseases == null) {
        break missingId;
      }

      id = R.id.tv_good_at_project;
      TextView tvGoodAtProject = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodAtProject == null) {
        break missingId;
      }

      id = R.id.tv_job_title;
      TextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tv_practice_type_1;
      ShapeTextView tvPracticeType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeType1 == null) {
        break missingId;
      }

      id = R.id.tv_practice_type_2;
      ShapeTextView tvPracticeType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeType2 == null) {
        break missingId;
      }

      id = R.id.tv_qualification_cert_renewal_no;
      ShapeTextView tvQualificationCertRenewalNo = ViewBindings.findChildViewById(rootView, id);
      if (tvQualificationCertRenewalNo == null) {
        break missingId;
      }

      id = R.id.tv_qualification_cert_renewal_yes;
      ShapeTextView tvQualificationCertRenewalYes = ViewBindings.findChildViewById(rootView, id);
      if (tvQualificationCertRenewalYes == null) {
        break missingId;
      }

      id = R.id.tv_status;
      ShapeTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Last lookup; reaching the next statement means all 43 child views were found.
      id = R.id.tv_submit;
      ShapeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // rootView is cast again for the root argument, so the root and main arguments are the same
      // object. The argument order must match the constructor's parameter list exactly.
      return new ActivityDoctorAuthBinding((ConstraintLayout) rootView, clJobTitleImage,
          etCountryName, etDoctorName, etDoctorPersonalDesc, etDoctorPracticeCertificateSn,
          etDoctorPracticeOrganization, etIdCardNumber, etQualificationCertificateSn, flStatus,
          ivAbroadDoctorPracticeCertificate1, ivAbroadDoctorPracticeCertificate2, ivDoctorPhoto,
          ivDoctorPracticeCertificate1, ivDoctorPracticeCertificate2, ivDoctorQualificationCertificate,
          ivIdCard1, ivIdCard2, ivJobTitleImage, ivPassport, ivRegistrationChangeRecord, llAbroad,
          llContent, llMainland, main, rvDoctorPersonalDescImage, stateLayout, titleBar,
          tvDepartment, tvDoctorLevel1, tvDoctorLevel2, tvDoctorPersonalDescLength,
          tvDoctorPracticeLimit, tvDoctorTypeAbroad, tvDoctorTypeMainland, tvDoctorWorkStartYear,
          tvGoodAtDiseases, tvGoodAtProject, tvJobTitle, tvPracticeType1, tvPracticeType2,
          tvQualificationCertRenewalNo, tvQualificationCertRenewalYes, tvStatus, tvSubmit);
    }
    // Reached only through a break, so id holds the id assigned just before the failed lookup.
    // Example: if the first two lookups succeed and et_doctor_name is absent, id is
    // R.id.et_doctor_name, and getResourceName yields the full name of the form
    // package:id/et_doctor_name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that full resource name. Ids after the failing
    // one are never checked, so fixing one missing view can reveal another on the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
