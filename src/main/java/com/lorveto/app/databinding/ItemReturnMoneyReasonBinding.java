/*
 * Binds a reason row: a ConstraintLayout root exposed twice, through getRoot and as clRoot, plus a
 * check image and a reason TextView. inflate loads the layout and passes the root to bind, which
 * casts the root first and then finds the two children by id. A child not found ends binding with
 * an exception naming its id.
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

public final class ItemReturnMoneyReasonBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

/**
 * The same object as rootView; bind fills it by casting the root, not by an id lookup.
 */
@NonNull
public final ConstraintLayout clRoot;

@NonNull
public final AppCompatImageView ivCheck;

@NonNull
public final TextView tvReason;

private ItemReturnMoneyReasonBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ConstraintLayout clRoot,
                                    @NonNull AppCompatImageView ivCheck,
                                    @NonNull TextView tvReason) {
  this.rootView = rootView;
  this.clRoot = clRoot;
  this.ivCheck = ivCheck;
  this.tvReason = tvReason;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemReturnMoneyReasonBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemReturnMoneyReasonBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflates detached; the addView below does any attaching and needs a non-null parent when
  // attachToParent is true.
  View root = inflater.inflate(R.layout.item_return_money_reason, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemReturnMoneyReasonBinding bind(@NonNull View rootView) {
  // The cast runs before any lookup, so a root of another type fails with ClassCastException
  // before any id is checked.
  ConstraintLayout clRoot = (ConstraintLayout) rootView;

  int id;
  missingId: {
    // id records which view is being searched, so the exception after the block names it, e.g.
    // ending in id/iv_check when the check image is not found.
    id = R.id.iv_check;
    AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
    if (ivCheck == null) {
      break missingId;
    }

    id = R.id.tv_reason;
    TextView tvReason = ViewBindings.findChildViewById(rootView, id);
    if (tvReason == null) {
      break missingId;
    }

    // clRoot and the cast root refer to the same view, so both fields point at one
    // ConstraintLayout.
    return new ItemReturnMoneyReasonBinding((ConstraintLayout) rootView, clRoot, ivCheck,
        tvReason);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
