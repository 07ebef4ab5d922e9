/*
 * Holds references to the two ConstraintLayout rows of activity_account_manage and its
 * ConstraintLayout root. inflate builds the layout detached, optionally adds it to a parent, and
 * hands the root to bind. bind looks up both rows by id and either returns an instance or throws
 * naming the first missing id.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorveto.app.R;

/**
 * Views of activity_account_manage: the log-out and delete-account rows.
 */
public final class ActivityAccountManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDestroyAccount;

  @NonNull
  public final ConstraintLayout clLogout;

  private ActivityAccountManageBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clDestroyAccount, @NonNull ConstraintLayout clLogout) {
    this.rootView = rootView;
    this.clDestroyAccount = clDestroyAccount;
    this.clLogout = clLogout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, which bind needs; a
    // given parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_account_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountManageBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that finds nothing breaks out of this block with id naming that view, skipping the
    // constructor call below.
    missingId: {
      id = R.id.cl_destroy_account;
      ConstraintLayout clDestroyAccount = ViewBindings.findChildViewById(rootView, id);
      if (clDestroyAccount == null) {
        break missingId;
      }

      id = R.id.cl_logout;
      ConstraintLayout clLogout = ViewBindings.findChildViewById(rootView, id);
      if (clLogout == null) {
        break missingId;
      }

      // Reached only after both rows were found; the cast fails with ClassCastException if the
      // layout root is another view type.
      return new ActivityAccountManageBinding((ConstraintLayout) rootView, clDestroyAccount, clLogout);
    }
    // Turns the id left by the failed lookup into its resource name, such as package:id/cl_logout,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
