/*
 * Binds the activity_write_diary layout, which holds nineteen required child views, including an
 * EditText, a ScaleRatingBar, a RecyclerView, a SimpleDraweeView and four ShapeTextView labels.
 * inflate creates the tree and passes its root to bind. bind looks up every child by id in a fixed
 * order and throws on the first gap; otherwise it hands all of them to the private constructor.
 * The result exposes each view as a public final field, and the ConstraintLayout root only through
 * getRoot.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.willy.ratingbar.ScaleRatingBar;
import com.lorveto.app.R;

public final class ActivityWriteDiaryBinding implements ViewBinding {
  /**
   * The only reference to the root. There is no main field, so callers reach the root through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clSelectDoctor;

  @NonNull
  public final ConstraintLayout clUseTime;

  @NonNull
  public final EditText etContent;

  /**
   * bind only finds this image view; it loads no image into it.
   */
  @NonNull
  public final SimpleDraweeView ivProductCover;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvContentLength;

  @NonNull
  public final TextView tvDoctor;

  /**
   * The four labels have separate ids, tv_label_1 to tv_label_4, and bind checks each one on its
   * own.
   */
  @NonNull
  public final ShapeTextView tvLabel1;

  @NonNull
  public final ShapeTextView tvLabel2;

  @NonNull
  public final ShapeTextView tvLabel3;

  @NonNull
  public final ShapeTextView tvLabel4;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final ShapeTextView tvSubmit;

  @NonNull
  public final TextView tvUsageStore;

  @NonNull
  public final TextView tvUsageTime;

  /**
   * The nineteen views and the root arrive in the order bind looks them up. Swapping two arguments
   * of the same type, such as two TextViews, would still compile but would put views in the wrong
   * fields.
   */
  private ActivityWriteDiaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clSelectDoctor,
      @NonNull ConstraintLayout clUseTime, @NonNull EditText etContent,
      @NonNull SimpleDraweeView ivProductCover, @NonNull LinearLayout llProduct,
      @NonNull ScaleRatingBar ratingBar, @NonNull RecyclerView rvImage, @NonNull TitleBar titleBar,
      @NonNull TextView tvContentLength, @NonNull TextView tvDoctor, @NonNull ShapeTextView tvLabel1,
      @NonNull ShapeTextView tvLabel2, @NonNull ShapeTextView tvLabel3,
      @NonNull ShapeTextView tvLabel4, @NonNull TextView tvProductName,
      @NonNull ShapeTextView tvSubmit, @NonNull TextView tvUsageStore,
      @NonNull TextView tvUsageTime) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clSelectDoctor = clSelectDoctor;
    this.clUseTime = clUseTime;
    this.etContent = etContent;
    this.ivProductCover = ivProductCover;
    this.llProduct = llProduct;
    this.ratingBar = ratingBar;
    this.rvImage = rvImage;
    this.titleBar = titleBar;
    this.tvContentLength = tvContentLength;
    this.tvDoctor = tvDoctor;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvLabel4 = tvLabel4;
    this.tvProductName = tvProductName;
    this.tvSubmit = tvSubmit;
    this.tvUsageStore = tvUsageStore;
    this.tvUsageTime = tvUsageTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout's own root; attaching, if
    // requested, happens below.
    View root = inflater.inflate(R.layout.activity_write_diary, parent, false);
    // addView is called on parent directly, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteDiaryBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    // Each break skips the return and falls through to the throw after this block.
    missingId: {
      id = R.id.cl_bottom;
      // Checks run in the written order: if both cl_bottom and tv_submit are missing, the message
      // names cl_bottom.
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_select_doctor;
      ConstraintLayout clSelectDoctor = ViewBindings.findChildViewById(rootView, id);
      if (clSelectDoctor == null) {
        break missingId;
      }

      id = R.id.cl_use_time;
      ConstraintLayout clUseTime = ViewBindings.findChildViewById(rootView, id);
      if (clUseTime == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_product_cover;
      SimpleDraweeView ivProductCover = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCover == null) {
        break missingId;
      }

      id = R.id.ll_product;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_content_length;
      TextView tvContentLength = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLength == null) {
        break missingId;
      }

      id = R.id.tv_doctor;
      TextView tvDoctor = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctor == null) {
        break missingId;
      }

      id = R.id.tv_label_1;
      ShapeTextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_label_2;
      ShapeTextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_label_3;
      ShapeTextView tvLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel3 == null) {
        break missingId;
      }

      id = R.id.tv_label_4;
      ShapeTextView tvLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel4 == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      ShapeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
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

      // The root is cast only here. A wrong root type therefore surfaces as ClassCastException
      // only after all nineteen lookups succeed.
      return new ActivityWriteDiaryBinding((ConstraintLayout) rootView, clBottom, clSelectDoctor,
          clUseTime, etContent, ivProductCover, llProduct, ratingBar, rvImage, titleBar,
          tvContentLength, tvDoctor, tvLabel1, tvLabel2, tvLabel3, tvLabel4, tvProductName,
          tvSubmit, tvUsageStore, tvUsageTime);
    }
    // For example, a layout without the rating bar produces "com.lorveto.app:id/rating_bar" in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially built binding escapes; every missing view ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
