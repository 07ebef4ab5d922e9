/*
 * Holds typed references to the ShapeConstraintLayout root of the item_search_result_doctor layout
 * and to its sixteen required child views, so callers reach them without their own findViewById
 * calls. Both inflate overloads create the root and hand it to bind. bind looks up each child by
 * id and passes them all to the private constructor, which sets every final field once. bind can
 * also be called on a view inflated elsewhere, as long as its root is a ShapeConstraintLayout and
 * every id is found below it; otherwise it throws.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.willy.ratingbar.ScaleRatingBar;
import com.lorveto.app.R;

public final class ItemSearchResultDoctorBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns this same instance each time.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBaseInfo;

  @NonNull
  public final ConstraintLayout clNameInfo;

  @NonNull
  public final ConstraintLayout clOtherInfo;

  @NonNull
  public final ImageView ivAuth;

  @NonNull
  public final SimpleDraweeView ivHeadImage;

  @NonNull
  public final ScaleRatingBar ratingBar;

  /**
   * The binding only exposes this nested list and sets no adapter or layout manager on it, so the
   * caller has to set both.
   */
  @NonNull
  public final RecyclerView rvDoctorProduct;

  @NonNull
  public final TextView tvDentalName;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvGoodAt;

  @NonNull
  public final ShapeTextView tvJobTitle;

  @NonNull
  public final TextView tvRatingCount;

  @NonNull
  public final TextView tvRatingScore;

  @NonNull
  public final TextView tvServiceCount;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemSearchResultDoctorBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ConstraintLayout clBaseInfo, @NonNull ConstraintLayout clNameInfo,
      @NonNull ConstraintLayout clOtherInfo, @NonNull ImageView ivAuth,
      @NonNull SimpleDraweeView ivHeadImage, @NonNull ScaleRatingBar ratingBar,
      @NonNull RecyclerView rvDoctorProduct, @NonNull TextView tvDentalName,
      @NonNull TextView tvDoctorName, @NonNull TextView tvGoodAt, @NonNull ShapeTextView tvJobTitle,
      @NonNull TextView tvRatingCount, @NonNull TextView tvRatingScore,
      @NonNull TextView tvServiceCount, @NonNull View vLine, @NonNull View vLine2) {
    this.rootView = rootView;
    this.clBaseInfo = clBaseInfo;
    this.clNameInfo = clNameInfo;
    this.clOtherInfo = clOtherInfo;
    this.ivAuth = ivAuth;
    this.ivHeadImage = ivHeadImage;
    this.ratingBar = ratingBar;
    this.rvDoctorProduct = rvDoctorProduct;
    this.tvDentalName = tvDentalName;
    this.tvDoctorName = tvDoctorName;
    this.tvGoodAt = tvGoodAt;
    this.tvJobTitle = tvJobTitle;
    this.tvRatingCount = tvRatingCount;
    this.tvRatingScore = tvRatingScore;
    this.tvServiceCount = tvServiceCount;
    this.vLine = vLine;
    this.vLine2 = vLine2;
  }

  /**
   * Returns the layout's root class instead of plain View, so callers get the
   * ShapeConstraintLayout without a cast.
   */
  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so layout_ attributes on the root are not resolved against any container
   * and nothing is attached.
   */
  @NonNull
  public static ItemSearchResultDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root afterwards, while a non-null parent
    // still lets the inflater build matching layout params. When attachToParent is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_search_result_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws when the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultDoctorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block gives every failed lookup one exit: a null result breaks out while id
    // still holds the id that failed, and the code after the block turns it into an exception.
    // Only a complete set of views reaches the return inside the block.
    missingId: {
      // Lookups run in this fixed order and the first miss wins. For example, if iv_auth were
      // absent, the three ConstraintLayout lookups succeed, id becomes R.id.iv_auth, the null
      // result breaks out, and the message names iv_auth even if later ids are missing too.
      id = R.id.cl_base_info;
      // findChildViewById searches the root's descendants, not the root itself. Its result is cast
      // to the declared type on assignment, so a view of the wrong class throws ClassCastException
      // here instead of breaking out.
      ConstraintLayout clBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (clBaseInfo == null) {
        break missingId;
      }

      id = R.id.cl_name_info;
      ConstraintLayout clNameInfo = ViewBindings.findChildViewById(rootView, id);
      if (clNameInfo == null) {
        break missingId;
      }

      id = R.id.cl_other_info;
      ConstraintLayout clOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (clOtherInfo == null) {
        break missingId;
      }

      id = R.id.iv_auth;
      ImageView ivAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivAuth == null) {
        break missingId;
      }

      id = R.id.iv_head_image;
      SimpleDraweeView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rv_doctor_product;
      RecyclerView rvDoctorProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvDoctorProduct == null) {
        break missingId;
      }

      id = R.id.tv_dental_name;
      TextView tvDentalName = ViewBindings.findChildViewById(rootView, id);
      if (tvDentalName == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_good_at;
      TextView tvGoodAt = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodAt == null) {
        break missingId;
      }

      id = R.id.tv_job_title;
      ShapeTextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tv_rating_count;
      TextView tvRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingCount == null) {
        break missingId;
      }

      id = R.id.tv_rating_score;
      TextView tvRatingScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingScore == null) {
        break missingId;
      }

      id = R.id.tv_service_count;
      TextView tvServiceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCount == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a ShapeConstraintLayout; any other root class
      // throws ClassCastException here, after all sixteen lookups have passed.
      return new ItemSearchResultDoctorBinding((ShapeConstraintLayout) rootView, clBaseInfo,
          clNameInfo, clOtherInfo, ivAuth, ivHeadImage, ratingBar, rvDoctorProduct, tvDentalName,
          tvDoctorName, tvGoodAt, tvJobTitle, tvRatingCount, tvRatingScore, tvServiceCount, vLine,
          vLine2);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, which ends in id/ followed by the entry name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
