/*
 * Binds a search result card whose root is a ShapeConstraintLayout holding two inner
 * ConstraintLayout groups, a cover image, a rating bar, a product RecyclerView, seven TextViews
 * and a divider View. inflate loads the layout and passes the root to bind, which looks up all
 * thirteen children by id one after another. The first id not found ends the search and is
 * reported by resource name in a NullPointerException; the holder is built only when every lookup
 * succeeds. Callers then fill the views through the public final fields.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.willy.ratingbar.ScaleRatingBar;
import com.lorveto.app.R;

public final class ItemSearchResultDentalBinding implements ViewBinding {
/**
 * Typed as ShapeConstraintLayout so getRoot returns that type and callers need no cast.
 */
@NonNull
private final ShapeConstraintLayout rootView;

@NonNull
public final ConstraintLayout clBaseInfo;

@NonNull
public final ConstraintLayout clLocationInfo;

@NonNull
public final SimpleDraweeView ivDentalCover;

@NonNull
public final ScaleRatingBar ratingBar;

/**
 * Bound only as a view; bind sets no adapter or layout manager on it.
 */
@NonNull
public final RecyclerView rvDentalProduct;

@NonNull
public final TextView tvDentalName;

@NonNull
public final TextView tvDistance;

@NonNull
public final TextView tvLocation;

@NonNull
public final TextView tvOrganizationType;

@NonNull
public final TextView tvRatingCount;

@NonNull
public final TextView tvRatingScore;

@NonNull
public final TextView tvServiceCount;

/**
 * Typed as plain View, so any widget carrying the v_line id satisfies the lookup.
 */
@NonNull
public final View vLine;

/**
 * Private, so instances come only from bind, after all thirteen views were found.
 */
private ItemSearchResultDentalBinding(@NonNull ShapeConstraintLayout rootView,
                                     @NonNull ConstraintLayout clBaseInfo,
                                     @NonNull ConstraintLayout clLocationInfo,
                                     @NonNull SimpleDraweeView ivDentalCover,
                                     @NonNull ScaleRatingBar ratingBar,
                                     @NonNull RecyclerView rvDentalProduct,
                                     @NonNull TextView tvDentalName, @NonNull TextView tvDistance,
                                     @NonNull TextView tvLocation,
                                     @NonNull TextView tvOrganizationType,
                                     @NonNull TextView tvRatingCount,
                                     @NonNull TextView tvRatingScore,
                                     @NonNull TextView tvServiceCount, @NonNull View vLine) {
  this.rootView = rootView;
  this.clBaseInfo = clBaseInfo;
  this.clLocationInfo = clLocationInfo;
  this.ivDentalCover = ivDentalCover;
  this.ratingBar = ratingBar;
  this.rvDentalProduct = rvDentalProduct;
  this.tvDentalName = tvDentalName;
  this.tvDistance = tvDistance;
  this.tvLocation = tvLocation;
  this.tvOrganizationType = tvOrganizationType;
  this.tvRatingCount = tvRatingCount;
  this.tvRatingScore = tvRatingScore;
  this.tvServiceCount = tvServiceCount;
  this.vLine = vLine;
}

@Override
@NonNull
public ShapeConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemSearchResultDentalBinding inflate(@NonNull LayoutInflater inflater) {
  // A null parent means the card gets no layout params from a container.
  return inflate(inflater, null, false);
}

@NonNull
public static ItemSearchResultDentalBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflation never attaches; the addView below does it when attachToParent is true and throws if
  // parent is null.
  View root = inflater.inflate(R.layout.item_search_result_dental, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemSearchResultDentalBinding bind(@NonNull View rootView) {
  // id always holds the id of the lookup in progress, so the exception after the block can name
  // whichever view was not found.
  int id;
  missingId: {
    id = R.id.cl_base_info;
    ConstraintLayout clBaseInfo = ViewBindings.findChildViewById(rootView, id);
    if (clBaseInfo == null) {
      break missingId;
    }

    id = R.id.cl_location_info;
    ConstraintLayout clLocationInfo = ViewBindings.findChildViewById(rootView, id);
    if (clLocationInfo == null) {
      break missingId;
    }

    id = R.id.iv_dental_cover;
    SimpleDraweeView ivDentalCover = ViewBindings.findChildViewById(rootView, id);
    if (ivDentalCover == null) {
      break missingId;
    }

    id = R.id.rating_bar;
    ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
    if (ratingBar == null) {
      break missingId;
    }

    // For example, if the first four views are found but rv_dental_product is not, the break
    // leaves id at R.id.rv_dental_product, the message ends in id/rv_dental_product, and the eight
    // lookups after it never run.
    id = R.id.rv_dental_product;
    RecyclerView rvDentalProduct = ViewBindings.findChildViewById(rootView, id);
    if (rvDentalProduct == null) {
      break missingId;
    }

    id = R.id.tv_dental_name;
    TextView tvDentalName = ViewBindings.findChildViewById(rootView, id);
    if (tvDentalName == null) {
      break missingId;
    }

    id = R.id.tv_distance;
    TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
    if (tvDistance == null) {
      break missingId;
    }

    id = R.id.tv_location;
    TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
    if (tvLocation == null) {
      break missingId;
    }

    id = R.id.tv_organization_type;
    TextView tvOrganizationType = ViewBindings.findChildViewById(rootView, id);
    if (tvOrganizationType == null) {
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

    // Last lookup; a missing divider still fails the whole bind even though every other view was
    // found.
    id = R.id.v_line;
    View vLine = ViewBindings.findChildViewById(rootView, id);
    if (vLine == null) {
      break missingId;
    }

    // The cast throws ClassCastException if the root is not a ShapeConstraintLayout, after all
    // lookups have already succeeded.
    return new ItemSearchResultDentalBinding((ShapeConstraintLayout) rootView, clBaseInfo,
        clLocationInfo, ivDentalCover, ratingBar, rvDentalProduct, tvDentalName, tvDistance,
        tvLocation, tvOrganizationType, tvRatingCount, tvRatingScore, tvServiceCount, vLine);
  }
  // getResourceName turns the int id into package:type/entry text and runs only when a lookup
  // failed.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
