/*
 * Wraps one item_invoice_title row. Its root is a SwipeMenuLayout, which holds a
 * ShapeConstraintLayout content area, a default label, a delete text, and the tax code and title
 * texts. inflate builds the row unattached and calls bind. bind finds the required children by ID
 * in a fixed order and returns the holder, or throws naming the first ID that was not found.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.lorveto.app.R;

public final class ItemInvoiceTitleBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clRoot;

  /**
   * The root itself under its ID name: the same instance returned by getRoot.
   */
  @NonNull
  public final SwipeMenuLayout swipe;

  @NonNull
  public final ShapeTextView tvDefaultLabel;

  /**
   * A child of the SwipeMenuLayout like the others. Any click handling on it is wired up by
   * callers, not here.
   */
  @NonNull
  public final ShapeTextView tvDelete;

  @NonNull
  public final TextView tvTaxCode;

  @NonNull
  public final TextView tvTitle;

  private ItemInvoiceTitleBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ShapeConstraintLayout clRoot, @NonNull SwipeMenuLayout swipe,
      @NonNull ShapeTextView tvDefaultLabel, @NonNull ShapeTextView tvDelete,
      @NonNull TextView tvTaxCode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.swipe = swipe;
    this.tvDefaultLabel = tvDefaultLabel;
    this.tvDelete = tvDelete;
    this.tvTaxCode = tvTaxCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the row, not parent. Attaching, when
    // requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_invoice_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Here clRoot is a child found by ID, while swipe is the cast root. The cl_root lookup runs
    // first, so a missing cl_root is reported before the root type is checked.
    missingId: {
      id = R.id.cl_root;
      ShapeConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a SwipeMenuLayout. At this point only
      // cl_root has been checked.
      SwipeMenuLayout swipe = (SwipeMenuLayout) rootView;

      id = R.id.tv_default_label;
      ShapeTextView tvDefaultLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultLabel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      ShapeTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_tax_code;
      TextView tvTaxCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and swipe receive the same SwipeMenuLayout instance.
      return new ItemInvoiceTitleBinding((SwipeMenuLayout) rootView, clRoot, swipe, tvDefaultLabel,
          tvDelete, tvTaxCode, tvTitle);
    }
    // id names the lookup that failed. For example, if tv_tax_code is missing, the three earlier
    // lookups succeed and the message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
