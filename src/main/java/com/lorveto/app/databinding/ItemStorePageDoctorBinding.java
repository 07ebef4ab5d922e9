/*
 * Inflates item_store_page_doctor and binds a LinearLayout root holding a RecyclerView and a
 * TextView. Its structure matches the comment binding above, with rv_doctor in place of rv_comment
 * and the same tv_all id. The inflate overloads feed bind, which returns an instance only when
 * both children are present and the root has the expected type.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorveto.app.R;

public final class ItemStorePageDoctorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDoctor;

  @NonNull
  public final TextView tvAll;

  private ItemStorePageDoctorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDoctor, @NonNull TextView tvAll) {
    this.rootView = rootView;
    this.rvDoctor = rvDoctor;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorePageDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, which suits callers that place the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorePageDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps layout parameters from the
    // parent while leaving attachment optional. addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_store_page_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorePageDoctorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rv_doctor;
      // rv_doctor is looked up before tv_all, so when both are absent the exception names
      // rv_doctor.
      RecyclerView rvDoctor = ViewBindings.findChildViewById(rootView, id);
      if (rvDoctor == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      // The cast comes last, so both children must already be found before a non-LinearLayout root
      // is detected as a ClassCastException.
      return new ItemStorePageDoctorBinding((LinearLayout) rootView, rvDoctor, tvAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
