/*
 * Holds direct references to the views of the activity_about_us layout: a ConstraintLayout root,
 * eleven ConstraintLayout rows and two TextViews. inflate builds the layout and passes its root to
 * bind, which looks up every required child by id in a fixed order. bind then either returns an
 * instance with all fields set or throws, naming the first id it could not find. All fields are
 * final and set only by the private constructor.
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

import com.lorveto.app.R;

/**
 * Views of activity_about_us: one clickable row per legal page, the version row and the record number.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBusinessCert;

  @NonNull
  public final ConstraintLayout clDestroyAccountProtocol;

  @NonNull
  public final ConstraintLayout clLicence;

  @NonNull
  public final ConstraintLayout clManagement;

  @NonNull
  public final ConstraintLayout clPermissionDesc;

  @NonNull
  public final ConstraintLayout clPersonalInfoCollect;

  @NonNull
  public final ConstraintLayout clPersonalRight;

  @NonNull
  public final ConstraintLayout clPrivacyPolicy;

  @NonNull
  public final ConstraintLayout clProperty;

  @NonNull
  public final ConstraintLayout clUserProtocol;

  @NonNull
  public final ConstraintLayout clVersion;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvRecord;

  /**
   * Private, so instances come only from bind, which has already checked every reference for null.
   */
  private ActivityAboutUsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBusinessCert, @NonNull ConstraintLayout clDestroyAccountProtocol, @NonNull ConstraintLayout clLicence, @NonNull ConstraintLayout clManagement, @NonNull ConstraintLayout clPermissionDesc, @NonNull ConstraintLayout clPersonalInfoCollect, @NonNull ConstraintLayout clPersonalRight, @NonNull ConstraintLayout clPrivacyPolicy, @NonNull ConstraintLayout clProperty, @NonNull ConstraintLayout clUserProtocol, @NonNull ConstraintLayout clVersion, @NonNull TextView tvCurrentVersion, @NonNull TextView tvRecord) {
    this.rootView = rootView;
    this.clBusinessCert = clBusinessCert;
    this.clDestroyAccountProtocol = clDestroyAccountProtocol;
    this.clLicence = clLicence;
    this.clManagement = clManagement;
    this.clPermissionDesc = clPermissionDesc;
    this.clPersonalInfoCollect = clPersonalInfoCollect;
    this.clPersonalRight = clPersonalRight;
    this.clPrivacyPolicy = clPrivacyPolicy;
    this.clProperty = clProperty;
    this.clUserProtocol = clUserProtocol;
    this.clVersion = clVersion;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvRecord = tvRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root's layout_ attributes get no container to apply to until the root is
   * added somewhere.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the call returns the layout's own root, which bind casts; a
    // given parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    // Attaching needs a non-null parent; the root is added only after the inflater has returned
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id, so the code after the block can name it.
    missingId: {
      id = R.id.cl_business_cert;
      // Lookups run in field order and the first null one ends the search, so any later missing
      // ids go unreported.
      ConstraintLayout clBusinessCert = ViewBindings.findChildViewById(rootView, id);
      if (clBusinessCert == null) {
        break missingId;
      }

      id = R.id.cl_destroy_account_protocol;
      ConstraintLayout clDestroyAccountProtocol = ViewBindings.findChildViewById(rootView, id);
      if (clDestroyAccountProtocol == null) {
        break missingId;
      }

      id = R.id.cl_licence;
      ConstraintLayout clLicence = ViewBindings.findChildViewById(rootView, id);
      if (clLicence == null) {
        break missingId;
      }

      id = R.id.cl_management;
      ConstraintLayout clManagement = ViewBindings.findChildViewById(rootView, id);
      if (clManagement == null) {
        break missingId;
      }

      id = R.id.cl_permission_desc;
      ConstraintLayout clPermissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (clPermissionDesc == null) {
        break missingId;
      }

      id = R.id.cl_personal_info_collect;
      ConstraintLayout clPersonalInfoCollect = ViewBindings.findChildViewById(rootView, id);
      if (clPersonalInfoCollect == null) {
        break missingId;
      }

      id = R.id.cl_personal_right;
      ConstraintLayout clPersonalRight = ViewBindings.findChildViewById(rootView, id);
      if (clPersonalRight == null) {
        break missingId;
      }

      id = R.id.cl_privacy_policy;
      ConstraintLayout clPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.cl_property;
      ConstraintLayout clProperty = ViewBindings.findChildViewById(rootView, id);
      if (clProperty == null) {
        break missingId;
      }

      id = R.id.cl_user_protocol;
      ConstraintLayout clUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (clUserProtocol == null) {
        break missingId;
      }

      id = R.id.cl_version;
      ConstraintLayout clVersion = ViewBindings.findChildViewById(rootView, id);
      if (clVersion == null) {
        break missingId;
      }

      id = R.id.tv_current_version;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ActivityAboutUsBinding((ConstraintLayout) rootView, clBusinessCert, clDestroyAccountProtocol, clLicence, clManagement, clPermissionDesc, clPersonalInfoCollect, clPersonalRight, clPrivacyPolicy, clProperty, clUserProtocol, clVersion, tvCurrentVersion, tvRecord);
    }
    // getResourceName turns the int id into a name of the form package:id/cl_licence, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
