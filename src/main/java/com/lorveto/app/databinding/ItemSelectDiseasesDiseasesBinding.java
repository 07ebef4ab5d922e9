/*
 * Holds typed references to a row inflated from item_select_diseases_diseases: its
 * ConstraintLayout root, a select icon and a text view. Both inflate overloads end in bind, which
 * finds each child by id and throws before construction if one is absent, so an instance never
 * holds a missing view.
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

import com.lorveto.app.R;

public final class ItemSelectDiseasesDiseasesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself instead of looking it up by id.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final TextView tvDiseases;

  private ItemSelectDiseasesDiseasesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView ivSelect,
      @NonNull TextView tvDiseases) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivSelect = ivSelect;
    this.tvDiseases = tvDiseases;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectDiseasesDiseasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectDiseasesDiseasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row itself, which bind needs; any attaching happens
    // afterwards, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_diseases_diseases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectDiseasesDiseasesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_diseases;
      TextView tvDiseases = ViewBindings.findChildViewById(rootView, id);
      if (tvDiseases == null) {
        break missingId;
      }

      return new ItemSelectDiseasesDiseasesBinding((ConstraintLayout) rootView, clRoot, ivSelect,
          tvDiseases);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If tv_diseases is absent the message ends in com.lorveto.app:id/tv_diseases; iv_select is
    // checked first, so when both are absent only iv_select is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
