/*
 * Wraps the item_select_image_add layout, whose root is a single AppCompatImageView, so getRoot
 * and ivAddImage return that same view. inflate builds the view and hands it to bind, which only
 * checks for null and casts.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.lorveto.app.R;

public final class ItemSelectImageAddBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView ivAddImage;

  private ItemSelectImageAddBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView ivAddImage) {
    this.rootView = rootView;
    this.ivAddImage = ivAddImage;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectImageAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectImageAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_image_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectImageAddBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only guard against a null argument; a root of
    // another type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatImageView ivAddImage = (AppCompatImageView) rootView;

    return new ItemSelectImageAddBinding((AppCompatImageView) rootView, ivAddImage);
  }
}
