/*
 * Inflates the item_common_doctor layout and holds its ShapeConstraintLayout root plus four
 * children: a head image, name and expertise text views, and a job title ShapeTextView. Like the
 * diary binding, bind reuses the root view as clRoot instead of looking it up. bind then finds the
 * four children in turn and throws a NullPointerException naming the first one missing. A binding
 * exists only when all five references are set.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

public final class ItemCommonDoctorBinding implements ViewBinding {
  /**
   * Same object as clRoot; both are filled from the one cast in bind.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Any change made through clRoot also affects the view returned by getRoot.
   */
  @NonNull
  public final ShapeConstraintLayout clRoot;

  @NonNull
  public final SimpleDraweeView ivHeadImage;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvGoodAt;

  @NonNull
  public final ShapeTextView tvJobTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ItemCommonDoctorBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clRoot, @NonNull SimpleDraweeView ivHeadImage,
      @NonNull TextView tvDoctorName, @NonNull TextView tvGoodAt,
      @NonNull ShapeTextView tvJobTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivHeadImage = ivHeadImage;
    this.tvDoctorName = tvDoctorName;
    this.tvGoodAt = tvGoodAt;
    this.tvJobTitle = tvJobTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no LayoutParams are generated for the root, so the caller must set them
    // when attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attach false so the inflated root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.item_common_doctor, parent, false);
    // Passing true with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonDoctorBinding bind(@NonNull View rootView) {
    // The cast happens before the labelled block, so a root that is not a ShapeConstraintLayout
    // throws a ClassCastException before any child id is checked.
    ShapeConstraintLayout clRoot = (ShapeConstraintLayout) rootView;

    int id;
    // On an early break, id still holds the lookup that failed. Because of the order,
    // iv_head_image is named first when several views are missing.
    missingId: {
      id = R.id.iv_head_image;
      SimpleDraweeView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_good_at;
      TextView tvGoodAt = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodAt == null) {
        break missingId;
      }

      id = R.id.tv_job_title;
      ShapeTextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      return new ItemCommonDoctorBinding((ShapeConstraintLayout) rootView, clRoot, ivHeadImage,
          tvDoctorName, tvGoodAt, tvJobTitle);
    }
    // Maps the failing id to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
