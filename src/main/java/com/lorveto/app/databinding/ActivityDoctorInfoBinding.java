/*
 * Inflates or wraps the activity_doctor_info layout and keeps its root ConstraintLayout plus nine
 * typed views in final fields, so callers skip findViewById. Both inflate overloads end in bind,
 * which runs every lookup and is the only caller of the private constructor. A binding returned by
 * bind has every field non-null; otherwise bind throws, naming the first id it could not find. The
 * root is stored twice, as rootView and as main.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

public final class ActivityDoctorInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final AppCompatImageView ivFollowStatus;

  @NonNull
  public final LinearLayout llFollow;

  /**
   * Same object as rootView. bind gets it by casting the root, because findChildViewById only
   * searches below the root and could not match the root's own id.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDoctor;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvChat;

  @NonNull
  public final TextView tvFollowStatus;

  private ActivityDoctorInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull AppCompatImageView ivFollowStatus,
      @NonNull LinearLayout llFollow, @NonNull ConstraintLayout main,
      @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView rvDoctor,
      @NonNull TitleBar titleBar, @NonNull ShapeTextView tvChat, @NonNull TextView tvFollowStatus) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.ivFollowStatus = ivFollowStatus;
    this.llFollow = llFollow;
    this.main = main;
    this.refreshLayout = refreshLayout;
    this.rvDoctor = rvDoctor;
    this.titleBar = titleBar;
    this.tvChat = tvChat;
    this.tvFollowStatus = tvFollowStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout's own root for bind to use. A
    // non-null parent still supplies its layout params, and attaching is done afterwards by
    // addView.
    View root = inflater.inflate(R.layout.activity_doctor_info, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id in `id`.
    int id;
    // Lookups run in a fixed order and only the first miss is reported. With cl_bottom present and
    // iv_follow_status absent, the block exits with id holding R.id.iv_follow_status, and
    // ll_follow is never searched.
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.iv_follow_status;
      AppCompatImageView ivFollowStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowStatus == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, outside the
      // missing-id path.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.refresh_layout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_doctor;
      RecyclerView rvDoctor = ViewBindings.findChildViewById(rootView, id);
      if (rvDoctor == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      ShapeTextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_follow_status;
      TextView tvFollowStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowStatus == null) {
        break missingId;
      }

      return new ActivityDoctorInfoBinding((ConstraintLayout) rootView, clBottom, ivFollowStatus,
          llFollow, main, refreshLayout, rvDoctor, titleBar, tvChat, tvFollowStatus);
    }
    // getResourceName yields the "package:type/entry" form, so the message ends in something like
    // "id/tv_chat".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
