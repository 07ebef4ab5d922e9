/*
 * Binds the popup_modify_product_count layout: an EditText, two AppCompatImageViews, a nested
 * ShapeLinearLayout, two ShapeTextViews and a TextView, all under a ShapeLinearLayout root. The
 * two inflate overloads funnel into bind, which looks up each child by id and builds the binding
 * only when all seven are found. Instances hold no state beyond these final view references, so a
 * binding stays valid for as long as its inflated view tree does.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

public final class PopupModifyProductCountBinding implements ViewBinding {
  /**
   * Root returned by getRoot; distinct from llCount, which is a child of the same type fetched by
   * its own id.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivMinus;

  @NonNull
  public final ShapeLinearLayout llCount;

  @NonNull
  public final ShapeTextView tvLeft;

  @NonNull
  public final ShapeTextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private PopupModifyProductCountBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull EditText etCount, @NonNull AppCompatImageView ivAdd,
      @NonNull AppCompatImageView ivMinus, @NonNull ShapeLinearLayout llCount,
      @NonNull ShapeTextView tvLeft, @NonNull ShapeTextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etCount = etCount;
    this.ivAdd = ivAdd;
    this.ivMinus = ivMinus;
    this.llCount = llCount;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupModifyProductCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the caller adds getRoot to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupModifyProductCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attachToRoot false means the inflater sizes the root for parent without
    // adding it, so the method can return the layout root rather than parent.
    View root = inflater.inflate(R.layout.popup_modify_product_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupModifyProductCountBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    // Lookups go et_count, iv_add, iv_minus, ll_count, tv_left, tv_right, tv_title; if only
    // iv_minus is missing, the first two succeed, the break fires with id set to iv_minus, and the
    // remaining four are skipped.
    missingId: {
      id = R.id.et_count;
      EditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_minus;
      AppCompatImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.ll_count;
      // Found by id like the other children, not taken from rootView, even though it has the same
      // type as the root.
      ShapeLinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.tv_left;
      ShapeTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      ShapeTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopupModifyProductCountBinding((ShapeLinearLayout) rootView, etCount, ivAdd,
          ivMinus, llCount, tvLeft, tvRight, tvTitle);
    }
    // Converts the failing id to its resource name so the exception states which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
