/*
 * Binds the item_favorite_product layout. A SwipeMenuLayout root wraps a ShapeConstraintLayout
 * content area, a delete ShapeTextView, and the product image and text views. The inflate
 * overloads create the tree and call bind. bind resolves every child in a fixed order, treats the
 * root itself as the swipe field, and builds the binding only when all lookups succeed. If any
 * child is absent, bind throws a NullPointerException naming the first missing ID.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.lorveto.app.R;

public final class ItemFavoriteProductBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  /**
   * Unlike swipe, this is a real child found by ID below the root, so it is a different view from
   * getRoot().
   */
  @NonNull
  public final ShapeConstraintLayout clRoot;

  @NonNull
  public final SimpleDraweeView ivProductCover;

  /**
   * Same object as rootView; bind casts the root into both fields.
   */
  @NonNull
  public final SwipeMenuLayout swipe;

  @NonNull
  public final ShapeTextView tvDelete;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final ShapeTextView tvStatus;

  @NonNull
  public final TextView tvStoreName;

  private ItemFavoriteProductBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ShapeConstraintLayout clRoot, @NonNull SimpleDraweeView ivProductCover,
      @NonNull SwipeMenuLayout swipe, @NonNull ShapeTextView tvDelete, @NonNull TextView tvPrice,
      @NonNull TextView tvProductName, @NonNull ShapeTextView tvStatus,
      @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivProductCover = ivProductCover;
    this.swipe = swipe;
    this.tvDelete = tvDelete;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvStatus = tvStatus;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and attaching is a separate addView. The
    // result is always the SwipeMenuLayout root, and parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_favorite_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteProductBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // cl_root is checked first, so a tree lacking several children reports cl_root before any
      // other.
      id = R.id.cl_root;
      ShapeConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_product_cover;
      SimpleDraweeView ivProductCover = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCover == null) {
        break missingId;
      }

      // The root is cast, not searched for, since findChildViewById only looks below it. A root
      // that is not a SwipeMenuLayout throws ClassCastException.
      SwipeMenuLayout swipe = (SwipeMenuLayout) rootView;

      id = R.id.tv_delete;
      ShapeTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      ShapeTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      return new ItemFavoriteProductBinding((SwipeMenuLayout) rootView, clRoot, ivProductCover,
          swipe, tvDelete, tvPrice, tvProductName, tvStatus, tvStoreName);
    }
    // Reached only by a break, since the labelled block returns on success. id here always holds
    // the failed lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
