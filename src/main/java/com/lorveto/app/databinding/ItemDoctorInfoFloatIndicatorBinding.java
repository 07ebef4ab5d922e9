/*
 * Binds the item_doctor_info_float_indicator layout, a DslTabLayout root with two ShapeTextView
 * children. inflate builds the tree and calls bind. bind casts the root to the tab layout and
 * looks up both children in order. It builds the binding only when both are present and otherwise
 * throws with the first missing ID.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

public final class ItemDoctorInfoFloatIndicatorBinding implements ViewBinding {
  @NonNull
  private final DslTabLayout rootView;

  /**
   * Refers to the same object as getRoot(), since bind casts the root instead of looking up a
   * child.
   */
  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final ShapeTextView tvComment;

  @NonNull
  public final ShapeTextView tvDiary;

  private ItemDoctorInfoFloatIndicatorBinding(@NonNull DslTabLayout rootView,
      @NonNull DslTabLayout tabLayout, @NonNull ShapeTextView tvComment,
      @NonNull ShapeTextView tvDiary) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tvComment = tvComment;
    this.tvDiary = tvDiary;
  }

  @Override
  @NonNull
  public DslTabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorInfoFloatIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorInfoFloatIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the root the parent's layout params. When
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_doctor_info_float_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorInfoFloatIndicatorBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its ID so the error can name it.
    int id;
    missingId: {
      DslTabLayout tabLayout = (DslTabLayout) rootView;

      // If tv_comment and tv_diary are both absent, the error names tv_comment, because checking
      // stops at the first miss.
      id = R.id.tv_comment;
      ShapeTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_diary;
      ShapeTextView tvDiary = ViewBindings.findChildViewById(rootView, id);
      if (tvDiary == null) {
        break missingId;
      }

      return new ItemDoctorInfoFloatIndicatorBinding((DslTabLayout) rootView, tabLayout, tvComment,
          tvDiary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
