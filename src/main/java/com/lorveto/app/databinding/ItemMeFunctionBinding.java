/*
 * Binds an item_me_function row holding a function icon and a function name, with the
 * ConstraintLayout root also exposed as clRoot. Both inflate overloads end in bind. bind casts the
 * root and then looks up the icon and the name in that order, building the holder only when both
 * exist.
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

public final class ItemMeFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivFunIcon;

  @NonNull
  public final TextView tvFunName;

  private ItemMeFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView ivFunIcon,
      @NonNull TextView tvFunName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivFunIcon = ivFunIcon;
    this.tvFunName = tvFunName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is created unattached so that the returned root is the row. When attachToParent is
    // true it is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_me_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeFunctionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so when a break fires it holds the ID of the child that
    // was not found.
    missingId: {
      // clRoot and rootView end up as the same object. The cast fails with ClassCastException for
      // any other root type.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;
      id = R.id.iv_fun_icon;
      // Searches only below the root, and yields null when no descendant has iv_fun_icon.
      AppCompatImageView ivFunIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFunIcon == null) {
        break missingId;
      }

      id = R.id.tv_fun_name;
      TextView tvFunName = ViewBindings.findChildViewById(rootView, id);
      if (tvFunName == null) {
        break missingId;
      }

      // Reached only after both lookups returned non-null views, so every field satisfies its
      // @NonNull annotation.
      return new ItemMeFunctionBinding((ConstraintLayout) rootView, clRoot, ivFunIcon, tvFunName);
    }
    // Turns the failed ID into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
