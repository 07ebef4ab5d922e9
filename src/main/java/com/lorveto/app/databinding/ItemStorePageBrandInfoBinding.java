/*
 * Binds the item_store_page_brand_info layout: a plain LinearLayout root holding a brand image, an
 * ll_label container and two text views. inflate passes its result to bind, which finds the four
 * children by id in a fixed order and constructs the binding once all are present, otherwise
 * throwing with the first missing id's resource name.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorveto.app.R;

public final class ItemStorePageBrandInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivBrandImage;

  /**
   * A LinearLayoutCompat container, so callers can add or remove child views through this
   * reference.
   */
  @NonNull
  public final LinearLayoutCompat llLabel;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvBrandName;

  private ItemStorePageBrandInfoBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivBrandImage, @NonNull LinearLayoutCompat llLabel,
      @NonNull TextView tvAll, @NonNull TextView tvBrandName) {
    this.rootView = rootView;
    this.ivBrandImage = ivBrandImage;
    this.llLabel = llLabel;
    this.tvAll = tvAll;
    this.tvBrandName = tvBrandName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorePageBrandInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorePageBrandInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the LinearLayout root rather than parent, which bind needs; a
    // true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_store_page_brand_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorePageBrandInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // The root is not cast until the return below, so a wrong root type still runs every lookup
      // first.
      id = R.id.iv_brand_image;
      SimpleDraweeView ivBrandImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandImage == null) {
        break missingId;
      }

      id = R.id.ll_label;
      LinearLayoutCompat llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_brand_name;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four children
      // were found.
      return new ItemStorePageBrandInfoBinding((LinearLayout) rootView, ivBrandImage, llLabel,
          tvAll, tvBrandName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With tv_all absent, the message ends in com.lorveto.app:id/tv_all, since iv_brand_image and
    // ll_label were found first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
