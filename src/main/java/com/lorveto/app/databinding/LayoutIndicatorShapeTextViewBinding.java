/*
 * Wraps a layout whose root is itself a ShapeTextView, so the binding holds no child views and
 * getRoot returns that one view. Both inflate overloads lead into bind, which checks the view for
 * null and casts it.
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

public final class LayoutIndicatorShapeTextViewBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  private LayoutIndicatorShapeTextViewBinding(@NonNull ShapeTextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIndicatorShapeTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndicatorShapeTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply the root's layout parameters. The
    // view is added by hand only when attachToParent is true, and that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_indicator_shape_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndicatorShapeTextViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException.
    return new LayoutIndicatorShapeTextViewBinding((ShapeTextView) rootView);
  }
}
