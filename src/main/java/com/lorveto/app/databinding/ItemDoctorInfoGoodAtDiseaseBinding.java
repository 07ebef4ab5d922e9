/*
 * Binds the item_doctor_info_good_at_disease layout, a ShapeLinearLayout root holding a single
 * required text view. Both inflate overloads end in bind. bind resolves the text view and wraps it
 * with the root, or throws with the view's resource name when it is absent.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.lorveto.app.R;

public final class ItemDoctorInfoGoodAtDiseaseBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvGoodAtDiseases;

  private ItemDoctorInfoGoodAtDiseaseBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView tvGoodAtDiseases) {
    this.rootView = rootView;
    this.tvGoodAtDiseases = tvGoodAtDiseases;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorInfoGoodAtDiseaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorInfoGoodAtDiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_doctor_info_good_at_disease, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorInfoGoodAtDiseaseBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its ID so the error can name it.
    int id;
    missingId: {
      id = R.id.tv_good_at_diseases;
      TextView tvGoodAtDiseases = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodAtDiseases == null) {
        break missingId;
      }

      // The root is cast unchecked, so a tree with any other root type fails here with
      // ClassCastException after the child was already found.
      return new ItemDoctorInfoGoodAtDiseaseBinding((ShapeLinearLayout) rootView,
          tvGoodAtDiseases);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
