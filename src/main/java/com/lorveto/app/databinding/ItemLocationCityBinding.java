/*
 * Holds an item_location_city row: a ConstraintLayout root, exposed both through getRoot and as
 * clRoot, plus one city text. bind casts the root, looks up tv_city, and returns the holder or
 * throws naming that ID.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorveto.app.R;

public final class ItemLocationCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvCity;

  private ItemLocationCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached, so the view passed to bind is the row root. Only
   * after that is it added to parent, when attachToParent is true.
   */
  @NonNull
  public static ItemLocationCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_location_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationCityBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block. Only tv_city is looked up, so it is the only ID
    // the error can name.
    missingId: {
      // The root doubles as clRoot. A root that is not a ConstraintLayout throws
      // ClassCastException before tv_city is searched.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;
      id = R.id.tv_city;
      // Searches the root's descendants and returns null if tv_city is not among them.
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      return new ItemLocationCityBinding((ConstraintLayout) rootView, clRoot, tvCity);
    }
    // Builds the error text from the full resource name of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
