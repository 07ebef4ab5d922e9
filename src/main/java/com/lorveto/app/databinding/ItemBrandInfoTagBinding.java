/*
 * Binds the item_brand_info_tag layout, whose root is a single TextView returned by getRoot. The
 * binding holds no child fields; bind only null-checks and casts the root.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorveto.app.R;

public final class ItemBrandInfoTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemBrandInfoTagBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandInfoTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandInfoTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the TextView itself; attaching below requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_brand_info_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandInfoTagBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what keeps bind from wrapping a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    return new ItemBrandInfoTagBinding((TextView) rootView);
  }
}
