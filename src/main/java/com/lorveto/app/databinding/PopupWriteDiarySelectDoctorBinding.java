/*
 * Gives typed access to the views of the popup_write_diary_select_doctor layout: a RecyclerView, a
 * StateLayout, two ShapeTextViews and a TextView. inflate builds the layout, optionally adds it to
 * a parent, and then hands it to bind. bind finds each required child by id and throws if any is
 * absent. The fields are set once in the private constructor.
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

import com.drake.statelayout.StateLayout;
import com.lorveto.app.R;

public final class PopupWriteDiarySelectDoctorBinding implements ViewBinding {
  @NonNull
  private final com.hjq.shape.layout.ShapeLinearLayout rootView;

  @NonNull
  public final RecyclerView rvDoctor;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final com.hjq.shape.view.ShapeTextView tvLeft;

  @NonNull
  public final com.hjq.shape.view.ShapeTextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private PopupWriteDiarySelectDoctorBinding(
      @NonNull com.hjq.shape.layout.ShapeLinearLayout rootView, @NonNull RecyclerView rvDoctor,
      @NonNull StateLayout stateLayout, @NonNull com.hjq.shape.view.ShapeTextView tvLeft,
      @NonNull com.hjq.shape.view.ShapeTextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvDoctor = rvDoctor;
    this.stateLayout = stateLayout;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public com.hjq.shape.layout.ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWriteDiarySelectDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater does not apply the root's layout_ parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWriteDiarySelectDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater, so it is added to the parent at most once,
    // through addView. When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.popup_write_diary_select_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWriteDiarySelectDoctorBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding that view's id. The exception therefore
    // names the first missing view in lookup order, starting from rv_doctor.
    missingId: {
      id = R.id.rv_doctor;
      RecyclerView rvDoctor = ViewBindings.findChildViewById(rootView, id);
      if (rvDoctor == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_left;
      com.hjq.shape.view.ShapeTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      com.hjq.shape.view.ShapeTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ShapeLinearLayout; any other root type throws
      // ClassCastException.
      return new PopupWriteDiarySelectDoctorBinding((com.hjq.shape.layout.ShapeLinearLayout) rootView,
          rvDoctor, stateLayout, tvLeft, tvRight, tvTitle);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
