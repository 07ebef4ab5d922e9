/*
 * Binds the item_doctor_info_person_desc layout: a ShapeLinearLayout root with one required text
 * view. inflate creates the tree and delegates to bind. bind fetches that view by ID below the
 * root and either returns the wrapper or throws naming the missing ID.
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

public final class ItemDoctorInfoPersonDescBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvPersonalDesc;

  private ItemDoctorInfoPersonDescBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView tvPersonalDesc) {
    this.rootView = rootView;
    this.tvPersonalDesc = tvPersonalDesc;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorInfoPersonDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorInfoPersonDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added to parent only
    // afterwards. A true flag with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.item_doctor_info_person_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorInfoPersonDescBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its ID so the error can name it.
    int id;
    missingId: {
      id = R.id.tv_personal_desc;
      // findChildViewById searches the root's children, not the root itself, so the text view must
      // sit inside it.
      TextView tvPersonalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalDesc == null) {
        break missingId;
      }

      return new ItemDoctorInfoPersonDescBinding((ShapeLinearLayout) rootView, tvPersonalDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
