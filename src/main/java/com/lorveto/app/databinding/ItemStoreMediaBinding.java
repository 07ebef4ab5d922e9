/*
 * Binds the item_store_media layout: a ShapeFrameLayout root with a SimpleDraweeView image and an
 * AppCompatImageView video icon. inflate passes the new root to bind, which casts it, finds the
 * two children by id and constructs the binding only if both exist; otherwise it throws with the
 * missing id's resource name.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.lorveto.app.R;

public final class ItemStoreMediaBinding implements ViewBinding {
  @NonNull
  private final ShapeFrameLayout rootView;

  /**
   * Refers to the root itself; bind sets it and rootView from the same cast.
   */
  @NonNull
  public final ShapeFrameLayout flRoot;

  @NonNull
  public final SimpleDraweeView ivImage;

  @NonNull
  public final AppCompatImageView ivVideo;

  private ItemStoreMediaBinding(@NonNull ShapeFrameLayout rootView,
      @NonNull ShapeFrameLayout flRoot, @NonNull SimpleDraweeView ivImage,
      @NonNull AppCompatImageView ivVideo) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivImage = ivImage;
    this.ivVideo = ivVideo;
  }

  @Override
  @NonNull
  public ShapeFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the media view rather than parent, which bind needs; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_store_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreMediaBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // Casting before the lookups means a root of another type fails with ClassCastException
      // before any id is checked.
      ShapeFrameLayout flRoot = (ShapeFrameLayout) rootView;

      id = R.id.iv_image;
      SimpleDraweeView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_video;
      AppCompatImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      return new ItemStoreMediaBinding((ShapeFrameLayout) rootView, flRoot, ivImage, ivVideo);
    }
    // getResourceName yields package:type/entry, e.g. com.lorveto.app:id/iv_video when the video
    // icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
