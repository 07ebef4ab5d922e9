/*
 * Binds a recommended-search-key layout whose root view is a ShapeTextView and also the only
 * exposed view. inflate loads the layout and passes the root to bind, which casts it and stores
 * the one object in both fields.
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

public final class ItemRecommendSearchKeyBinding implements ViewBinding {
@NonNull
private final ShapeTextView rootView;

@NonNull
public final ShapeTextView tvSearchKey;

private ItemRecommendSearchKeyBinding(@NonNull ShapeTextView rootView,
                                     @NonNull ShapeTextView tvSearchKey) {
  this.rootView = rootView;
  this.tvSearchKey = tvSearchKey;
}

@Override
@NonNull
public ShapeTextView getRoot() {
  return rootView;
}

@NonNull
public static ItemRecommendSearchKeyBinding inflate(@NonNull LayoutInflater inflater) {
  // With no parent, the inflated root has no layout params from a container.
  return inflate(inflater, null, false);
}

@NonNull
public static ItemRecommendSearchKeyBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Always inflates detached; when attachToParent is true the addView below attaches the view and
  // needs a non-null parent.
  View root = inflater.inflate(R.layout.item_recommend_search_key, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemRecommendSearchKeyBinding bind(@NonNull View rootView) {
  // Guards the null case itself, because no id lookup here would fail first; it throws with the
  // message rootView.
  if (rootView == null) {
    throw new NullPointerException("rootView");
  }

  // The root is used as the text view, and the cast fails with ClassCastException if it is another
  // type.
  ShapeTextView tvSearchKey = (ShapeTextView) rootView;

  return new ItemRecommendSearchKeyBinding((ShapeTextView) rootView, tvSearchKey);
}
}
