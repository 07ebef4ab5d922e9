/*
 * Collects the nine child views of the item_doctor_info_base_info layout, under a
 * ShapeConstraintLayout root, into one holder with final fields. Creation always runs through
 * bind, either called directly or reached after one of the inflate methods builds the tree. bind
 * finds each child by id and gives up at the first absent one, so a caller never receives a holder
 * with an empty field. getRoot returns the root for adding to a container.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

public final class ItemDoctorInfoBaseInfoBinding implements ViewBinding {
  /**
   * Typed as ShapeConstraintLayout, so callers of getRoot can use that class without a cast. The
   * cast in bind is what guarantees this type.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivDoctorPhoto;

  @NonNull
  public final AppCompatImageView ivHuaweiFollowStatus;

  @NonNull
  public final LinearLayout llDoctorName;

  @NonNull
  public final LinearLayout llHuaweiFollow;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvFens;

  @NonNull
  public final TextView tvFollowers;

  @NonNull
  public final TextView tvHuaweiFollow;

  @NonNull
  public final ShapeTextView tvJobTitle;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private ItemDoctorInfoBaseInfoBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull SimpleDraweeView ivDoctorPhoto, @NonNull AppCompatImageView ivHuaweiFollowStatus,
      @NonNull LinearLayout llDoctorName, @NonNull LinearLayout llHuaweiFollow,
      @NonNull TextView tvDoctorName, @NonNull TextView tvFens, @NonNull TextView tvFollowers,
      @NonNull TextView tvHuaweiFollow, @NonNull ShapeTextView tvJobTitle) {
    this.rootView = rootView;
    this.ivDoctorPhoto = ivDoctorPhoto;
    this.ivHuaweiFollowStatus = ivHuaweiFollowStatus;
    this.llDoctorName = llDoctorName;
    this.llHuaweiFollow = llHuaweiFollow;
    this.tvDoctorName = tvDoctorName;
    this.tvFens = tvFens;
    this.tvFollowers = tvFollowers;
    this.tvHuaweiFollow = tvHuaweiFollow;
    this.tvJobTitle = tvJobTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorInfoBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorInfoBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the choice of attaching in this method. The parent,
    // if any, still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.item_doctor_info_base_info, parent, false);
    // A true flag assumes parent is non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorInfoBaseInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order of the constructor's parameters. If the first two views are found
    // but ll_doctor_name is not, id was last set to R.id.ll_doctor_name, which becomes the
    // reported name, and the six later lookups are skipped.
    missingId: {
      id = R.id.iv_doctor_photo;
      SimpleDraweeView ivDoctorPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctorPhoto == null) {
        break missingId;
      }

      id = R.id.iv_huawei_follow_status;
      AppCompatImageView ivHuaweiFollowStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivHuaweiFollowStatus == null) {
        break missingId;
      }

      id = R.id.ll_doctor_name;
      LinearLayout llDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (llDoctorName == null) {
        break missingId;
      }

      id = R.id.ll_huawei_follow;
      LinearLayout llHuaweiFollow = ViewBindings.findChildViewById(rootView, id);
      if (llHuaweiFollow == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_fens;
      TextView tvFens = ViewBindings.findChildViewById(rootView, id);
      if (tvFens == null) {
        break missingId;
      }

      id = R.id.tv_followers;
      TextView tvFollowers = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowers == null) {
        break missingId;
      }

      id = R.id.tv_huawei_follow;
      TextView tvHuaweiFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvHuaweiFollow == null) {
        break missingId;
      }

      id = R.id.tv_job_title;
      ShapeTextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      return new ItemDoctorInfoBaseInfoBinding((ShapeConstraintLayout) rootView, ivDoctorPhoto,
          ivHuaweiFollowStatus, llDoctorName, llHuaweiFollow, tvDoctorName, tvFens, tvFollowers,
          tvHuaweiFollow, tvJobTitle);
    }
    // Reached only through a break, since the normal path returns inside the block. This line
    // therefore always runs with a missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
