/*
 * Wraps the fragment_home layout in an object that holds the ConstraintLayout root and fourteen
 * required child views as typed fields. Callers obtain an instance only through inflate or bind.
 * inflate creates the tree and passes its root to bind, which finds each id below the root in
 * field order. bind builds the object once every view is present, and otherwise throws a
 * NullPointerException naming the first id it could not find. The fields are final, so the
 * references never change after bind returns.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.lorveto.app.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clLocation;

  @NonNull
  public final ShapeConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final ShapeConstraintLayout clTitleBarContainer;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final AppCompatImageView ivSearchIcon;

  @NonNull
  public final MaterialHeader refreshHeader;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvHome;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationCity;

  @NonNull
  public final TextView tvSearchKey;

  @NonNull
  public final ShapeTextView tvSwitchLocation;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clLocation, @NonNull ShapeConstraintLayout clSearch,
      @NonNull ConstraintLayout clTitleBar, @NonNull ShapeConstraintLayout clTitleBarContainer,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivLocation,
      @NonNull AppCompatImageView ivSearchIcon, @NonNull MaterialHeader refreshHeader,
      @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView rvHome,
      @NonNull TextView tvLocation, @NonNull TextView tvLocationCity, @NonNull TextView tvSearchKey,
      @NonNull ShapeTextView tvSwitchLocation) {
    this.rootView = rootView;
    this.clLocation = clLocation;
    this.clSearch = clSearch;
    this.clTitleBar = clTitleBar;
    this.clTitleBarContainer = clTitleBarContainer;
    this.ivClose = ivClose;
    this.ivLocation = ivLocation;
    this.ivSearchIcon = ivSearchIcon;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.rvHome = rvHome;
    this.tvLocation = tvLocation;
    this.tvLocationCity = tvLocationCity;
    this.tvSearchKey = tvSearchKey;
    this.tvSwitchLocation = tvSwitchLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, so it is the view that inflate produced or that the caller
    // supplied to bind directly.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflater cannot build layout params for the root and ignores its
    // layout_ attributes; the caller attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, because with true it would return the parent rather than
    // the layout root needed by bind. Attaching is then done by hand, which needs a non-null
    // parent when attachToParent is true or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.cl_location;
      // findChildViewById returns null when nothing below the root has this id. Its generic result
      // is cast to ShapeConstraintLayout on assignment, so a view of another class with this id
      // throws ClassCastException instead of breaking.
      ShapeConstraintLayout clLocation = ViewBindings.findChildViewById(rootView, id);
      if (clLocation == null) {
        break missingId;
      }

      id = R.id.cl_search;
      ShapeConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.cl_title_bar;
      // Declared as a plain ConstraintLayout, so the view with this id must be a ConstraintLayout
      // or a subclass of it for the cast to pass.
      ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.cl_title_bar_container;
      ShapeConstraintLayout clTitleBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBarContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_location;
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      AppCompatImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      // The header and the refresh layout are looked up independently from the root; neither
      // lookup depends on the other having been found first, only on the order of the checks.
      MaterialHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_home;
      RecyclerView rvHome = ViewBindings.findChildViewById(rootView, id);
      if (rvHome == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_city;
      TextView tvLocationCity = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationCity == null) {
        break missingId;
      }

      id = R.id.tv_search_key;
      TextView tvSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchKey == null) {
        break missingId;
      }

      id = R.id.tv_switch_location;
      ShapeTextView tvSwitchLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchLocation == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast throws ClassCastException if the
      // root view is not a ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, clLocation, clSearch, clTitleBar,
          clTitleBarContainer, ivClose, ivLocation, ivSearchIcon, refreshHeader, refreshLayout,
          rvHome, tvLocation, tvLocationCity, tvSearchKey, tvSwitchLocation);
    }
    // For example, if tv_location were missing, the ten lookups before it pass and id holds
    // R.id.tv_location at the break. tv_location_city, tv_search_key and tv_switch_location are
    // never searched. getResourceName turns the id into a readable name, and it throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException even though nothing null was
    // dereferenced, so code guarding bind must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
