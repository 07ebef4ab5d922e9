/*
 * Inflates item_store_page_image_banner and binds its ConstraintLayout root with three children: a
 * Banner, a ShapeLinearLayout and a ShapeTextView. inflate produces the tree and passes it to
 * bind. bind checks banner, ll_album and tv_count in that order and throws a NullPointerException
 * naming the first one absent, so a returned instance has every field set. The root type is
 * checked last, by cast.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.youth.banner.Banner;
import com.lorveto.app.R;

public final class ItemStorePageImageBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ShapeLinearLayout llAlbum;

  @NonNull
  public final ShapeTextView tvCount;

  private ItemStorePageImageBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner, @NonNull ShapeLinearLayout llAlbum, @NonNull ShapeTextView tvCount) {
    this.rootView = rootView;
    this.banner = banner;
    this.llAlbum = llAlbum;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorePageImageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attach: the root is returned detached, with no parent to resolve its layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorePageImageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_store_page_image_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorePageImageBannerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.banner;
      // banner is checked first. If banner and tv_count are both absent, the exception names
      // banner and tv_count is never looked up.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ll_album;
      ShapeLinearLayout llAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llAlbum == null) {
        break missingId;
      }

      id = R.id.tv_count;
      ShapeTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all three children are found. A root of another
      // type then throws ClassCastException.
      return new ItemStorePageImageBannerBinding((ConstraintLayout) rootView, banner, llAlbum,
          tvCount);
    }
    // id holds the last value assigned, which is the lookup that returned null, so the message
    // names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
