/*
 * Binds the item_write_diary_select_doctor layout: a check image and a doctor name text inside a
 * ConstraintLayout. bind needs only two lookups, because clRoot is not searched for but is the
 * root view itself cast to ConstraintLayout. clRoot and getRoot therefore return the same object.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorveto.app.R;

public final class ItemWriteDiarySelectDoctorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final TextView tvDoctorName;

  private ItemWriteDiarySelectDoctorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView ivCheck,
      @NonNull TextView tvDoctorName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivCheck = ivCheck;
    this.tvDoctorName = tvDoctorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWriteDiarySelectDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWriteDiarySelectDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_write_diary_select_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWriteDiarySelectDoctorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No id is set before this cast because it cannot fail as a missing view. A wrong root type
      // throws ClassCastException instead of the missing-view exception.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // From here on, id tracks the current lookup. A missing iv_check is reported as iv_check,
      // and tv_doctor_name is never searched.
      id = R.id.iv_check;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clRoot.
      return new ItemWriteDiarySelectDoctorBinding((ConstraintLayout) rootView, clRoot, ivCheck,
          tvDoctorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
