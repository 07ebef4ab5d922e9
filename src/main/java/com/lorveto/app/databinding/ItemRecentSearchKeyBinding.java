/*
 * Binds a search-key layout whose root is itself the only bound view, a ShapeTextView. inflate
 * loads the layout and bind wraps that root, so getRoot and tvSearchKey return the same object.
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

public final class ItemRecentSearchKeyBinding implements ViewBinding {
@NonNull
private final ShapeTextView rootView;

@NonNull
public final ShapeTextView tvSearchKey;

private ItemRecentSearchKeyBinding(@NonNull ShapeTextView rootView,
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
public static ItemRecentSearchKeyBinding inflate(@NonNull LayoutInflater inflater) {
  // A null parent means the view gets no layout params from a container.
  return inflate(inflater, null, false);
}

@NonNull
public static ItemRecentSearchKeyBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.item_recent_search_key, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemRecentSearchKeyBinding bind(@NonNull View rootView) {
  // Nothing is looked up by id here, so a null root is caught by this check and throws
  // NullPointerException with the message rootView.
  if (rootView == null) {
    throw new NullPointerException("rootView");
  }

  // No child search: the root is the text view, and the cast throws ClassCastException if the root
  // is another type.
  ShapeTextView tvSearchKey = (ShapeTextView) rootView;

  return new ItemRecentSearchKeyBinding((ShapeTextView) rootView, tvSearchKey);
}
}
