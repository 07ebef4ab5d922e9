/*
 * Inflates item_store_page_doctor_empty and binds its ShapeLinearLayout root and a single TextView
 * found by tv_empty_tips. The layout mirrors the comment empty binding above. bind throws a
 * NullPointerException naming the id when the TextView is absent, so a returned instance always
 * has both views.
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

public final class ItemStorePageDoctorEmptyBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvEmptyTips;

  private ItemStorePageDoctorEmptyBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView tvEmptyTips) {
    this.rootView = rootView;
    this.tvEmptyTips = tvEmptyTips;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorePageDoctorEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes go unresolved, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorePageDoctorEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView only when asked, and that call requires a non-null parent.
    View root = inflater.inflate(R.layout.item_store_page_doctor_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorePageDoctorEmptyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_empty_tips;
      TextView tvEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      // The root must be a ShapeLinearLayout. Any other type throws ClassCastException here after
      // the child lookup has succeeded.
      return new ItemStorePageDoctorEmptyBinding((ShapeLinearLayout) rootView, tvEmptyTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
