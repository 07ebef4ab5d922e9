/*
 * Binds the popup_poi_search_result layout: a RecyclerView and a StateLayout under a
 * ShapeFrameLayout root. inflate creates the view tree and passes it to bind, which looks up both
 * children and throws if either is absent. The binding only holds final view references and keeps
 * no other state.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.lorveto.app.R;

public final class PopupPoiSearchResultBinding implements ViewBinding {
  /**
   * Typed as ShapeFrameLayout, so bind fails with a ClassCastException if given a root of another
   * type.
   */
  @NonNull
  private final ShapeFrameLayout rootView;

  @NonNull
  public final RecyclerView rvLocation;

  @NonNull
  public final StateLayout stateLayout;

  private PopupPoiSearchResultBinding(@NonNull ShapeFrameLayout rootView,
      @NonNull RecyclerView rvLocation, @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.rvLocation = rvLocation;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public ShapeFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPoiSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPoiSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the method returns the layout root; the manual addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_poi_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPoiSearchResultBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    // rv_location is checked before state_layout, so if both are absent the error names
    // rv_location.
    missingId: {
      id = R.id.rv_location;
      RecyclerView rvLocation = ViewBindings.findChildViewById(rootView, id);
      if (rvLocation == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      return new PopupPoiSearchResultBinding((ShapeFrameLayout) rootView, rvLocation, stateLayout);
    }
    // getResourceName gives the readable name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
