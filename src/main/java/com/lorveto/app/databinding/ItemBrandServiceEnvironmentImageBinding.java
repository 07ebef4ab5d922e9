/*
 * Binds the item_brand_service_environment_image layout. Its ShapeConstraintLayout root holds an
 * image child and a ShapeTextView label. inflate passes the inflated root to bind, which looks up
 * the image and then the label. bind throws a NullPointerException naming the first one that is
 * missing, and otherwise wraps the root and both children.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

public final class ItemBrandServiceEnvironmentImageBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind requires it to be a ShapeConstraintLayout.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivImage;

  @NonNull
  public final ShapeTextView tvLabel;

  private ItemBrandServiceEnvironmentImageBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull SimpleDraweeView ivImage, @NonNull ShapeTextView tvLabel) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandServiceEnvironmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandServiceEnvironmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns this layout's root with layout params from a non-null parent; attaching
    // is done by hand and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_brand_service_environment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandServiceEnvironmentImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it at the missing view for the message
    // below.
    missingId: {
      id = R.id.iv_image;
      // Null if no view with iv_image exists under rootView; a view of another class fails with a
      // ClassCastException here.
      SimpleDraweeView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_label;
      ShapeTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Both children were found; the root is cast only now, so a wrong root type is caught after
      // the lookups.
      return new ItemBrandServiceEnvironmentImageBinding((ShapeConstraintLayout) rootView, ivImage,
          tvLabel);
    }
    // Example: if iv_image resolves but tv_label does not, id is R.id.tv_label and the message
    // ends with package:id/tv_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
