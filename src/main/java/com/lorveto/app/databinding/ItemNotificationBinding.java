/*
 * Binds a row layout with a LinearLayout root and exposes five child views as typed final fields.
 * The inflate overloads create the hierarchy and hand it to bind. bind looks up each child and
 * throws on the first one absent, then passes the results to the private constructor.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorveto.app.R;

public final class ItemNotificationBinding implements ViewBinding {
  /**
   * This root is only reachable through getRoot. Unlike bindings that keep an alias field, no
   * public field refers to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivHeadImage;

  @NonNull
  public final SimpleDraweeView ivImage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, after all five lookups have returned non-null views.
   */
  private ItemNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivHeadImage, @NonNull SimpleDraweeView ivImage,
      @NonNull TextView tvContent, @NonNull TextView tvDateTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivHeadImage = ivHeadImage;
    this.ivImage = ivImage;
    this.tvContent = tvContent;
    this.tvDateTime = tvDateTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the row's layout_ attributes are not resolved until a caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so that bind always receives the row rather than the parent that
    // inflate returns when attaching. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its id.
    int id;
    missingId: {
      id = R.id.iv_head_image;
      // findChildViewById searches below rootView, so a view carrying this id on the root itself
      // is not found here.
      SimpleDraweeView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.iv_image;
      SimpleDraweeView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup. A root that is not a LinearLayout but has
      // all five children therefore passes every check and fails with ClassCastException at this
      // point.
      return new ItemNotificationBinding((LinearLayout) rootView, ivHeadImage, ivImage, tvContent,
          tvDateTime, tvTitle);
    }
    // Names the first missing id in lookup order. For example, with iv_image and tv_title both
    // absent, iv_image is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
