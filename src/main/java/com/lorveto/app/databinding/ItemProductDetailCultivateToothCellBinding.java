/*
 * Binds one cell layout, holding an icon inside a frame plus title, content, price and unit text
 * views, to typed fields. Either inflate overload builds the tree and calls bind, which resolves
 * all six children in a fixed order and throws on the first missing one. A constructed instance
 * therefore always holds every view, and the class keeps no other state.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorveto.app.R;

/**
 * 产品详情-牙科种植牙 每项单元
 */
public final class ItemProductDetailCultivateToothCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCellIconContainer;

  @NonNull
  public final AppCompatImageView ivCellIcon;

  @NonNull
  public final TextView tvCellContent;

  @NonNull
  public final TextView tvCellPrice;

  @NonNull
  public final TextView tvCellTitle;

  @NonNull
  public final TextView tvCellUnit;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private ItemProductDetailCultivateToothCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCellIconContainer, @NonNull AppCompatImageView ivCellIcon,
      @NonNull TextView tvCellContent, @NonNull TextView tvCellPrice, @NonNull TextView tvCellTitle,
      @NonNull TextView tvCellUnit) {
    this.rootView = rootView;
    this.flCellIconContainer = flCellIconContainer;
    this.ivCellIcon = ivCellIcon;
    this.tvCellContent = tvCellContent;
    this.tvCellPrice = tvCellPrice;
    this.tvCellTitle = tvCellTitle;
    this.tvCellUnit = tvCellUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailCultivateToothCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the returned root has no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailCultivateToothCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater read layout parameters from it.
    // addView below attaches explicitly and fails with NullPointerException if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.item_product_detail_cultivate_tooth_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailCultivateToothCellBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Lookups run fl_cell_icon_container, iv_cell_icon, tv_cell_content, tv_cell_price,
    // tv_cell_title, then tv_cell_unit. findChildViewById searches the root's descendants, and the
    // first null ends the block with id set to that entry.
    missingId: {
      id = R.id.fl_cell_icon_container;
      FrameLayout flCellIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCellIconContainer == null) {
        break missingId;
      }

      id = R.id.iv_cell_icon;
      AppCompatImageView ivCellIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCellIcon == null) {
        break missingId;
      }

      id = R.id.tv_cell_content;
      TextView tvCellContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCellContent == null) {
        break missingId;
      }

      id = R.id.tv_cell_price;
      TextView tvCellPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCellPrice == null) {
        break missingId;
      }

      id = R.id.tv_cell_title;
      TextView tvCellTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCellTitle == null) {
        break missingId;
      }

      id = R.id.tv_cell_unit;
      TextView tvCellUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCellUnit == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all child
      // lookups have passed.
      return new ItemProductDetailCultivateToothCellBinding((ConstraintLayout) rootView,
          flCellIconContainer, ivCellIcon, tvCellContent, tvCellPrice, tvCellTitle, tvCellUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
