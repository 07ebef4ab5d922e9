/*
 * Exposes the store location screen's views as final typed fields: a MapView, the title bar, an
 * address row with store name and address text, and a navigation frame with its icon. Inflating
 * R.layout.activity_store_location passes the root to bind, which resolves each child in a fixed
 * order. It builds the binding only when all of them are found, and otherwise throws, naming the
 * first missing view. The binding only holds the map reference and makes no calls on it.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.lorveto.app.R;

public final class ActivityStoreLocationBinding implements ViewBinding {
  /**
   * The same object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ShapeLinearLayout, so the view with id cl_address must be one, or the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final ShapeLinearLayout clAddress;

  @NonNull
  public final ShapeFrameLayout flNavi;

  @NonNull
  public final AppCompatImageView ivNavi;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreName;

  private ActivityStoreLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeLinearLayout clAddress, @NonNull ShapeFrameLayout flNavi,
      @NonNull AppCompatImageView ivNavi, @NonNull ConstraintLayout main,
      @NonNull MapView mapView, @NonNull TitleBar titleBar, @NonNull TextView tvStoreAddress,
      @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.clAddress = clAddress;
    this.flNavi = flNavi;
    this.ivNavi = ivNavi;
    this.main = main;
    this.mapView = mapView;
    this.titleBar = titleBar;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, which bind requires.
    View root = inflater.inflate(R.layout.activity_store_location, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreLocationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // cl_address is checked first; fl_navi, iv_navi, map_view, title_bar, tv_store_address and
      // tv_store_name follow, and the first null ends the search.
      id = R.id.cl_address;
      ShapeLinearLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.fl_navi;
      ShapeFrameLayout flNavi = ViewBindings.findChildViewById(rootView, id);
      if (flNavi == null) {
        break missingId;
      }

      id = R.id.iv_navi;
      AppCompatImageView ivNavi = ViewBindings.findChildViewById(rootView, id);
      if (ivNavi == null) {
        break missingId;
      }

      // The root is cast instead of looked up, since findChildViewById only searches its children.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.map_view;
      // Each lookup also relies on the view's class; a view with the right id but another type
      // fails here with ClassCastException, not with the missing-view message.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_store_address;
      TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      return new ActivityStoreLocationBinding((ConstraintLayout) rootView, clAddress, flNavi, ivNavi,
          main, mapView, titleBar, tvStoreAddress, tvStoreName);
    }
    // Example: if tv_store_name alone is missing, all six earlier checks pass, id is left at
    // R.id.tv_store_name, and the message ends in id/tv_store_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
