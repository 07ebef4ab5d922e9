/*
 * Binds the item_select_app_city_header layout: a LinearLayout root with two FlexboxLayout
 * containers and seven other required child views, so code can fill and toggle them through
 * fields. Both inflate overloads produce the root and hand it to bind. bind checks the children in
 * a fixed order and passes them to the private constructor, which sets each final field once. The
 * first missing id ends binding with a NullPointerException that names it, and a view of an
 * unexpected class throws ClassCastException instead.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

public final class ItemSelectAppCityHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding only exposes these two containers and adds no children to them, so any entries
   * shown in them must be added by the caller.
   */
  @NonNull
  public final FlexboxLayout flexHistoryCity;

  @NonNull
  public final FlexboxLayout flexHotCity;

  /**
   * Declared as ShapeLinearLayout, while llRelocation is a plain LinearLayout. If the view under
   * an id has a different class, bind throws ClassCastException, not the missing-id message.
   */
  @NonNull
  public final ShapeLinearLayout llCurrentCity;

  @NonNull
  public final LinearLayout llRelocation;

  @NonNull
  public final TextView tvCurrentLocation;

  @NonNull
  public final ShapeTextView tvGoOpen;

  @NonNull
  public final TextView tvHistoryCityTitle;

  @NonNull
  public final TextView tvHotCityTitle;

  @NonNull
  public final TextView tvLocationServiceDisable;

  /**
   * Argument order must match the call in bind, because several parameters share a type (two
   * FlexboxLayouts, four TextViews), and a swap would still compile.
   */
  private ItemSelectAppCityHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexHistoryCity, @NonNull FlexboxLayout flexHotCity,
      @NonNull ShapeLinearLayout llCurrentCity, @NonNull LinearLayout llRelocation,
      @NonNull TextView tvCurrentLocation, @NonNull ShapeTextView tvGoOpen,
      @NonNull TextView tvHistoryCityTitle, @NonNull TextView tvHotCityTitle,
      @NonNull TextView tvLocationServiceDisable) {
    this.rootView = rootView;
    this.flexHistoryCity = flexHistoryCity;
    this.flexHotCity = flexHotCity;
    this.llCurrentCity = llCurrentCity;
    this.llRelocation = llRelocation;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvGoOpen = tvGoOpen;
    this.tvHistoryCityTitle = tvHistoryCityTitle;
    this.tvHotCityTitle = tvHotCityTitle;
    this.tvLocationServiceDisable = tvLocationServiceDisable;
  }

  /**
   * Returns the layout's root class instead of plain View, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectAppCityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectAppCityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, and the root is added afterwards only on request; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_select_app_city_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectAppCityHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Nine lookups run in field order, and a miss at any of them skips the rest. For example, if
    // only tv_go_open were absent, five lookups succeed, then id is set to R.id.tv_go_open, the
    // null result breaks out, and the exception names it.
    missingId: {
      id = R.id.flex_history_city;
      FlexboxLayout flexHistoryCity = ViewBindings.findChildViewById(rootView, id);
      if (flexHistoryCity == null) {
        break missingId;
      }

      id = R.id.flex_hot_city;
      FlexboxLayout flexHotCity = ViewBindings.findChildViewById(rootView, id);
      if (flexHotCity == null) {
        break missingId;
      }

      id = R.id.ll_current_city;
      ShapeLinearLayout llCurrentCity = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentCity == null) {
        break missingId;
      }

      id = R.id.ll_relocation;
      LinearLayout llRelocation = ViewBindings.findChildViewById(rootView, id);
      if (llRelocation == null) {
        break missingId;
      }

      id = R.id.tv_current_location;
      TextView tvCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLocation == null) {
        break missingId;
      }

      id = R.id.tv_go_open;
      ShapeTextView tvGoOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvGoOpen == null) {
        break missingId;
      }

      id = R.id.tv_history_city_title;
      TextView tvHistoryCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryCityTitle == null) {
        break missingId;
      }

      id = R.id.tv_hot_city_title;
      TextView tvHotCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHotCityTitle == null) {
        break missingId;
      }

      id = R.id.tv_location_service_disable;
      TextView tvLocationServiceDisable = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationServiceDisable == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every child was found, so a wrong root class
      // surfaces here as ClassCastException.
      return new ItemSelectAppCityHeaderBinding((LinearLayout) rootView, flexHistoryCity,
          flexHotCity, llCurrentCity, llRelocation, tvCurrentLocation, tvGoOpen, tvHistoryCityTitle,
          tvHotCityTitle, tvLocationServiceDisable);
    }
    // Reached only through a break, with id holding the first id that was not found in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
