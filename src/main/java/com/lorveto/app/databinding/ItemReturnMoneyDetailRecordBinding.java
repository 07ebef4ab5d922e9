/*
 * Binds a record row layout: a ConstraintLayout root holding a status image and three TextViews
 * for content, date-time and record title. inflate loads the layout and hands the root to bind,
 * which looks up the four children in a set order and stops at the first one not found, throwing
 * with its resource name. When all are found, the five views go into final fields that callers
 * read.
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

public final class ItemReturnMoneyDetailRecordBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final AppCompatImageView ivStatus;

@NonNull
public final TextView tvContent;

@NonNull
public final TextView tvDateTime;

@NonNull
public final TextView tvRecordTitle;

private ItemReturnMoneyDetailRecordBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull AppCompatImageView ivStatus,
                                          @NonNull TextView tvContent,
                                          @NonNull TextView tvDateTime,
                                          @NonNull TextView tvRecordTitle) {
  this.rootView = rootView;
  this.ivStatus = ivStatus;
  this.tvContent = tvContent;
  this.tvDateTime = tvDateTime;
  this.tvRecordTitle = tvRecordTitle;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemReturnMoneyDetailRecordBinding inflate(@NonNull LayoutInflater inflater) {
  // Passes a null parent, so the row is inflated without container layout params.
  return inflate(inflater, null, false);
}

@NonNull
public static ItemReturnMoneyDetailRecordBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflation never attaches; when attachToParent is true the addView below attaches the row and
  // throws if parent is null.
  View root = inflater.inflate(R.layout.item_return_money_detail_record, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemReturnMoneyDetailRecordBinding bind(@NonNull View rootView) {
  int id;
  missingId: {
    // Lookups run in a set order and id tracks the current one; for example, if iv_status is found
    // but tv_content is not, the break leaves id at R.id.tv_content, the message ends in
    // id/tv_content, and the last two views are not searched.
    id = R.id.iv_status;
    AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
    if (ivStatus == null) {
      break missingId;
    }

    id = R.id.tv_content;
    TextView tvContent = ViewBindings.findChildViewById(rootView, id);
    if (tvContent == null) {
      break missingId;
    }

    id = R.id.tv_date_time;
    TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
    if (tvDateTime == null) {
      break missingId;
    }

    id = R.id.tv_record_title;
    TextView tvRecordTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvRecordTitle == null) {
      break missingId;
    }

    // Runs only after all four lookups succeed; the cast throws ClassCastException if the root is
    // not a ConstraintLayout.
    return new ItemReturnMoneyDetailRecordBinding((ConstraintLayout) rootView, ivStatus, tvContent,
        tvDateTime, tvRecordTitle);
  }
  // getResourceName gives the id in package:type/entry form and runs only on this failure path.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
