/*
 * The item_location_hot_city layout is a single ShapeTextView, so bind needs no child lookups. It
 * wraps the root and exposes it both through getRoot and as tvCity.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

public final class ItemLocationHotCityBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView tvCity;

  private ItemLocationHotCityBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView tvCity) {
    this.rootView = rootView;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationHotCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationHotCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the ShapeTextView itself is returned and handed to bind, not the
    // parent.
    View root = inflater.inflate(R.layout.item_location_hot_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationHotCityBinding bind(@NonNull View rootView) {
    // With no ID to look up, there is no missing-ID path. A null root instead fails here with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvCity is the root itself. The cast throws ClassCastException if the inflated root is some
    // other view type.
    ShapeTextView tvCity = (ShapeTextView) rootView;

    return new ItemLocationHotCityBinding((ShapeTextView) rootView, tvCity);
  }
}
