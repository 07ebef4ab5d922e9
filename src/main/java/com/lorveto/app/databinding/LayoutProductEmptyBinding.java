/*
 * Binds an empty-state layout: a LinearLayout root with one ShapeTextView and one TextView, both
 * looked up by id. The inflate overloads build the views and hand the root to bind. bind returns a
 * binding only when both children are present, and otherwise throws an error that names the
 * missing id.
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

import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

public final class LayoutProductEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView tvBackHome;

  @NonNull
  public final TextView tvEmptyTips;

  private LayoutProductEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView tvBackHome, @NonNull TextView tvEmptyTips) {
    this.rootView = rootView;
    this.tvBackHome = tvBackHome;
    this.tvEmptyTips = tvEmptyTips;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout parameters even though attach is false. Adding the view
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_product_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // tv_back_home is checked before tv_empty_tips. If both are missing, the error names
    // tv_back_home, because the first break ends the search.
    missingId: {
      id = R.id.tv_back_home;
      ShapeTextView tvBackHome = ViewBindings.findChildViewById(rootView, id);
      if (tvBackHome == null) {
        break missingId;
      }

      id = R.id.tv_empty_tips;
      TextView tvEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast, but only after both lookups have
      // succeeded.
      return new LayoutProductEmptyBinding((LinearLayout) rootView, tvBackHome, tvEmptyTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown rather than null returned, so no half-built binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
