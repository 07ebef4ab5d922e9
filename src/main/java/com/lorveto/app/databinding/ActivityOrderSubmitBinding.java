/*
 * Gives typed access to the views of R.layout.activity_order_submit: inflate builds the tree and
 * passes its root to bind, which finds nine descendants by id and hands them with the root to the
 * private constructor. Both inflate overloads end in bind and the constructor is private, so every
 * instance has all its fields set. An absent id makes bind throw instead of returning.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

public final class ActivityOrderSubmitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSubmitBottom;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneSafeDesc;

  @NonNull
  public final TextView tvPhoneText;

  @NonNull
  public final ShapeTextView tvSubmit;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Stores the references as given with no checks of its own; the non-null guarantee comes from
   * bind, its only caller.
   */
  private ActivityOrderSubmitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSubmitBottom, @NonNull RecyclerView rvProduct,
      @NonNull TitleBar titleBar, @NonNull TextView tvPhone, @NonNull TextView tvPhoneSafeDesc,
      @NonNull TextView tvPhoneText, @NonNull ShapeTextView tvSubmit,
      @NonNull TextView tvTotalCount, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.clSubmitBottom = clSubmitBottom;
    this.rvProduct = rvProduct;
    this.titleBar = titleBar;
    this.tvPhone = tvPhone;
    this.tvPhoneSafeDesc = tvPhoneSafeDesc;
    this.tvPhoneText = tvPhoneText;
    this.tvSubmit = tvSubmit;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because a true value would make inflate return
    // the parent instead of this layout's root; a given parent still shapes the root's layout
    // params, and the add is done by hand below.
    View root = inflater.inflate(R.layout.activity_order_submit, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSubmitBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Ids are tried in this order and the first absent one ends the search: a tree without
    // tv_total_count passes the seven checks before it, then leaves with id holding
    // R.id.tv_total_count and tv_total_price never looked up.
    missingId: {
      id = R.id.cl_submit_bottom;
      // The generic result is cast to the declared type, so a view of another class under this id
      // throws ClassCastException instead of reaching the null check.
      ConstraintLayout clSubmitBottom = ViewBindings.findChildViewById(rootView, id);
      if (clSubmitBottom == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_safe_desc;
      TextView tvPhoneSafeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneSafeDesc == null) {
        break missingId;
      }

      id = R.id.tv_phone_text;
      TextView tvPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneText == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      ShapeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the root itself must be a
      // ConstraintLayout or this cast throws.
      return new ActivityOrderSubmitBinding((ConstraintLayout) rootView, clSubmitBottom, rvProduct,
          titleBar, tvPhone, tvPhoneSafeDesc, tvPhoneText, tvSubmit, tvTotalCount, tvTotalPrice);
    }
    // Gives the readable name, such as package:id/tv_total_count in the case above, so the message
    // names the view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
