/*
 * Binds a row layout with a ConstraintLayout root and exposes it and four child views as typed
 * final fields. Both inflate overloads end in bind. bind casts the root, resolves the children by
 * id in order, and either throws naming the first missing one or builds the instance through the
 * private constructor.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorveto.app.R;

public final class ItemOrderCommentProductBinding implements ViewBinding {
  /**
   * Holds the same view as clRoot; bind supplies the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigned from the root cast in bind, not from a lookup, so it never differs from rootView.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final SimpleDraweeView ivProductCover;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvUsageStore;

  @NonNull
  public final TextView tvUsageTime;

  /**
   * Private, so the only caller is bind, which has already checked each argument for null.
   */
  private ItemOrderCommentProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull SimpleDraweeView ivProductCover,
      @NonNull TextView tvProductName, @NonNull TextView tvUsageStore,
      @NonNull TextView tvUsageTime) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivProductCover = ivProductCover;
    this.tvProductName = tvProductName;
    this.tvUsageStore = tvUsageStore;
    this.tvUsageTime = tvUsageTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCommentProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container-specific layout params are created.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCommentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the row itself; addView attaches it afterwards
    // and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_order_comment_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCommentProductBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its id.
    int id;
    missingId: {
      // This cast comes first, so a root of the wrong class throws ClassCastException before any
      // child id is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_product_cover;
      // findChildViewById searches only below rootView. Assigning id first leaves the failing id
      // available after the break.
      SimpleDraweeView ivProductCover = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCover == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_usage_store;
      TextView tvUsageStore = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageStore == null) {
        break missingId;
      }

      id = R.id.tv_usage_time;
      TextView tvUsageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageTime == null) {
        break missingId;
      }

      return new ItemOrderCommentProductBinding((ConstraintLayout) rootView, clRoot, ivProductCover,
          tvProductName, tvUsageStore, tvUsageTime);
    }
    // If tv_usage_store and tv_usage_time are both absent, tv_usage_store is named, because it is
    // looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
