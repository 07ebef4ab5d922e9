/*
 * Inflates popup_select_medical_project and holds its root ShapeLinearLayout, a RecyclerView and
 * three TextViews in final fields. bind walks the ids rv_project, tv_cancel, tv_title and tv_yes
 * in that order. The first one that findChildViewById cannot resolve aborts the build with an
 * exception, so the inflate methods either return a complete binding or throw.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.lorveto.app.R;

public final class PopupSelectMedicalProjectBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final RecyclerView rvProject;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYes;

  private PopupSelectMedicalProjectBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull RecyclerView rvProject, @NonNull TextView tvCancel, @NonNull TextView tvTitle,
      @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.rvProject = rvProject;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    // Returns the top view of the inflated layout; every bound field was looked up beneath it.
    return rootView;
  }

  @NonNull
  public static PopupSelectMedicalProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that attach the root themselves; it passes a null parent and
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectMedicalProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_select_medical_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectMedicalProjectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Once a check fails, execution jumps past the return to the code below with id set to that
    // view's id. If tv_title alone were missing, rv_project and tv_cancel would be found first and
    // tv_title would be reported.
    missingId: {
      id = R.id.rv_project;
      RecyclerView rvProject = ViewBindings.findChildViewById(rootView, id);
      if (rvProject == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // All four views exist here. Casting the root assumes the layout's top element is a
      // ShapeLinearLayout.
      return new PopupSelectMedicalProjectBinding((ShapeLinearLayout) rootView, rvProject, tvCancel,
          tvTitle, tvYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
