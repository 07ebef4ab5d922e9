/*
 * Holds direct references to the views of the activity_brand_info layout, including five
 * RecyclerView lists, a rating bar and several sections. inflate builds the tree from that layout
 * and passes its root to bind. bind finds each required child by id among the root's descendants
 * and passes them, with the root cast to ConstraintLayout, to the private constructor. If any id
 * is absent, bind throws with that id's resource name, so a returned binding never holds a null
 * view. The object sets no adapters, listeners or content; callers fill the views after binding.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.willy.ratingbar.ScaleRatingBar;
import com.lorveto.app.R;

/**
 * Only bind creates instances, through the private constructor. Every field is final and set once,
 * so a binding keeps the same views for as long as it is held.
 */
public final class ActivityBrandInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree, private and read through getRoot. Unlike some other bindings, this
   * layout exposes no separate field for the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is non-null on any instance, because bind stops at the first id it cannot
   * find.
   */
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final SimpleDraweeView ivBrandImage;

  @NonNull
  public final ShapeLinearLayout llBrandBaseInfo;

  @NonNull
  public final ShapeLinearLayout llBrandCert;

  @NonNull
  public final ShapeLinearLayout llBrandHonor;

  @NonNull
  public final ShapeLinearLayout llBrandStore;

  /**
   * Declared as LinearLayoutCompat, while most ll fields are ShapeLinearLayout. bind casts the
   * lookup result to this type, so the view at ll_brand_tags must be this class or a subclass, or
   * binding fails with ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat llBrandTags;

  @NonNull
  public final ShapeLinearLayout llServiceEnvironment;

  @NonNull
  public final ShapeLinearLayout llServiceTenet;

  @NonNull
  public final LinearLayoutCompat llViewAllStore;

  @NonNull
  public final ScaleRatingBar ratingBar;

  /**
   * The RecyclerView fields are only located here; this class sets no adapter or layout manager on
   * them, so callers must attach those before any items can show.
   */
  @NonNull
  public final RecyclerView rvBrandCert;

  @NonNull
  public final RecyclerView rvBrandHonor;

  @NonNull
  public final RecyclerView rvBrandStore;

  @NonNull
  public final RecyclerView rvBrandStory;

  @NonNull
  public final RecyclerView rvServiceEnvironment;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvBrandStory;

  @NonNull
  public final TextView tvEmployeeCount;

  @NonNull
  public final TextView tvEstablishmentTime;

  @NonNull
  public final TextView tvRatingCount;

  @NonNull
  public final TextView tvRatingScore;

  @NonNull
  public final TextView tvServiceCount;

  @NonNull
  public final TextView tvServiceTenet;

  @NonNull
  public final TextView tvStoreCount;

  @NonNull
  public final TextView tvStoreScale;

  @NonNull
  public final ShapeTextView tvYes;

  /**
   * Copies references only; bind has already ruled out null. The argument order must match the
   * call in bind, since many parameters share a type (six ShapeLinearLayout, five RecyclerView,
   * eleven TextView) and a swap would compile while binding the wrong views.
   */
  private ActivityBrandInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull SimpleDraweeView ivBrandImage,
      @NonNull ShapeLinearLayout llBrandBaseInfo, @NonNull ShapeLinearLayout llBrandCert,
      @NonNull ShapeLinearLayout llBrandHonor, @NonNull ShapeLinearLayout llBrandStore,
      @NonNull LinearLayoutCompat llBrandTags, @NonNull ShapeLinearLayout llServiceEnvironment,
      @NonNull ShapeLinearLayout llServiceTenet, @NonNull LinearLayoutCompat llViewAllStore,
      @NonNull ScaleRatingBar ratingBar, @NonNull RecyclerView rvBrandCert,
      @NonNull RecyclerView rvBrandHonor, @NonNull RecyclerView rvBrandStore,
      @NonNull RecyclerView rvBrandStory, @NonNull RecyclerView rvServiceEnvironment,
      @NonNull StateLayout stateLayout, @NonNull TitleBar titleBar, @NonNull TextView tvBrandName,
      @NonNull TextView tvBrandStory, @NonNull TextView tvEmployeeCount,
      @NonNull TextView tvEstablishmentTime, @NonNull TextView tvRatingCount,
      @NonNull TextView tvRatingScore, @NonNull TextView tvServiceCount,
      @NonNull TextView tvServiceTenet, @NonNull TextView tvStoreCount,
      @NonNull TextView tvStoreScale, @NonNull ShapeTextView tvYes) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.ivBrandImage = ivBrandImage;
    this.llBrandBaseInfo = llBrandBaseInfo;
    this.llBrandCert = llBrandCert;
    this.llBrandHonor = llBrandHonor;
    this.llBrandStore = llBrandStore;
    this.llBrandTags = llBrandTags;
    this.llServiceEnvironment = llServiceEnvironment;
    this.llServiceTenet = llServiceTenet;
    this.llViewAllStore = llViewAllStore;
    this.ratingBar = ratingBar;
    this.rvBrandCert = rvBrandCert;
    this.rvBrandHonor = rvBrandHonor;
    this.rvBrandStore = rvBrandStore;
    this.rvBrandStory = rvBrandStory;
    this.rvServiceEnvironment = rvServiceEnvironment;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.tvBrandName = tvBrandName;
    this.tvBrandStory = tvBrandStory;
    this.tvEmployeeCount = tvEmployeeCount;
    this.tvEstablishmentTime = tvEstablishmentTime;
    this.tvRatingCount = tvRatingCount;
    this.tvRatingScore = tvRatingScore;
    this.tvServiceCount = tvServiceCount;
    this.tvServiceTenet = tvServiceTenet;
    this.tvStoreCount = tvStoreCount;
    this.tvStoreScale = tvStoreScale;
    this.tvYes = tvYes;
  }

  /**
   * Returns the view passed to bind. After inflate this is the layout's root, never the parent it
   * may have been added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so LayoutInflater cannot build layout parameters for the root and ignores its
   * layout_ attributes. The caller must place getRoot into a container or set it as content.
   */
  @NonNull
  public static ActivityBrandInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's root instead of
    // parent. parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_brand_info, parent, false);
    // With attachToParent true, parent must be non-null; otherwise addView throws
    // NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works with any view whose descendants carry these ids, for example a root inflated elsewhere.
   * ViewBindings.findChildViewById skips rootView itself and searches only its children's
   * subtrees, so an id placed on the root is never found.
   */
  @NonNull
  public static ActivityBrandInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      // Lookups follow field order. If both cl_bottom and rating_bar are absent, the exception
      // names cl_bottom, and rating_bar is only reported once cl_bottom exists.
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.iv_brand_image;
      SimpleDraweeView ivBrandImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandImage == null) {
        break missingId;
      }

      id = R.id.ll_brand_base_info;
      ShapeLinearLayout llBrandBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBrandBaseInfo == null) {
        break missingId;
      }

      id = R.id.ll_brand_cert;
      ShapeLinearLayout llBrandCert = ViewBindings.findChildViewById(rootView, id);
      if (llBrandCert == null) {
        break missingId;
      }

      id = R.id.ll_brand_honor;
      ShapeLinearLayout llBrandHonor = ViewBindings.findChildViewById(rootView, id);
      if (llBrandHonor == null) {
        break missingId;
      }

      id = R.id.ll_brand_store;
      ShapeLinearLayout llBrandStore = ViewBindings.findChildViewById(rootView, id);
      if (llBrandStore == null) {
        break missingId;
      }

      id = R.id.ll_brand_tags;
      LinearLayoutCompat llBrandTags = ViewBindings.findChildViewById(rootView, id);
      if (llBrandTags == null) {
        break missingId;
      }

      id = R.id.ll_service_environment;
      ShapeLinearLayout llServiceEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (llServiceEnvironment == null) {
        break missingId;
      }

      id = R.id.ll_service_tenet;
      ShapeLinearLayout llServiceTenet = ViewBindings.findChildViewById(rootView, id);
      if (llServiceTenet == null) {
        break missingId;
      }

      id = R.id.ll_view_all_store;
      LinearLayoutCompat llViewAllStore = ViewBindings.findChildViewById(rootView, id);
      if (llViewAllStore == null) {
        break missingId;
      }

      // ScaleRatingBar comes from an outside library; a plain RatingBar at rating_bar would fail
      // the cast in this assignment, not the null check.
      id = R.id.rating_bar;
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // Each list is looked up by id like any other view; being nested inside a section layout
      // does not matter, because the search covers every descendant.
      id = R.id.rv_brand_cert;
      RecyclerView rvBrandCert = ViewBindings.findChildViewById(rootView, id);
      if (rvBrandCert == null) {
        break missingId;
      }

      id = R.id.rv_brand_honor;
      RecyclerView rvBrandHonor = ViewBindings.findChildViewById(rootView, id);
      if (rvBrandHonor == null) {
        break missingId;
      }

      id = R.id.rv_brand_store;
      RecyclerView rvBrandStore = ViewBindings.findChildViewById(rootView, id);
      if (rvBrandStore == null) {
        break missingId;
      }

      id = R.id.rv_brand_story;
      RecyclerView rvBrandStory = ViewBindings.findChildViewById(rootView, id);
      if (rvBrandStory == null) {
        break missingId;
      }

      id = R.id.rv_service_environment;
      RecyclerView rvServiceEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (rvServiceEnvironment == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_brand_name;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tv_brand_story;
      TextView tvBrandStory = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandStory == null) {
        break missingId;
      }

      id = R.id.tv_employee_count;
      TextView tvEmployeeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeCount == null) {
        break missingId;
      }

      id = R.id.tv_establishment_time;
      TextView tvEstablishmentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEstablishmentTime == null) {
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

      id = R.id.tv_service_tenet;
      TextView tvServiceTenet = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTenet == null) {
        break missingId;
      }

      id = R.id.tv_store_count;
      TextView tvStoreCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreCount == null) {
        break missingId;
      }

      id = R.id.tv_store_scale;
      TextView tvStoreScale = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreScale == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      ShapeTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is cast here and nowhere earlier, so a
      // root that is not a ConstraintLayout gets through every lookup and then fails with
      // ClassCastException instead of the missing-view message.
      return new ActivityBrandInfoBinding((ConstraintLayout) rootView, clBottom, ivBrandImage,
          llBrandBaseInfo, llBrandCert, llBrandHonor, llBrandStore, llBrandTags,
          llServiceEnvironment, llServiceTenet, llViewAllStore, ratingBar, rvBrandCert, rvBrandHonor,
          rvBrandStore, rvBrandStory, rvServiceEnvironment, stateLayout, titleBar, tvBrandName,
          tvBrandStory, tvEmployeeCount, tvEstablishmentTime, tvRatingCount, tvRatingScore,
          tvServiceCount, tvServiceTenet, tvStoreCount, tvStoreScale, tvYes);
    }
    // Reached only through break, with id naming the missing view. getResourceName returns
    // "package:type/entry", for example "com.lorveto.app:id/rating_bar" when rating_bar is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the full resource name. Callers handling a layout
    // mismatch must catch NullPointerException, as no dedicated exception type is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
