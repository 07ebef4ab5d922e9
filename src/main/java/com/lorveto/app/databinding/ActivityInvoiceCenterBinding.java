/*
 * Gives typed access to the views of the activity_invoice_center layout. Either inflate overload
 * ends in bind. bind looks up each required child by id, wraps the included title view in
 * ItemInvoiceTitleBinding, and only then calls the private constructor, so every public field of a
 * returned instance refers to a view in the same tree. A missing id stops bind with a
 * NullPointerException instead of returning a partly filled object.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.drake.statelayout.StateLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

public final class ActivityInvoiceCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNoInvoiceTitle;

  /**
   * Holds a nested binding rather than a view; the included layout's views are reached through it,
   * starting from the view found under R.id.layout_invoice_title.
   */
  @NonNull
  public final ItemInvoiceTitleBinding layoutInvoiceTitle;

  /**
   * Same object as rootView: bind casts the root view and passes it both here and as the root that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvInvoiceRecord;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSetTitle;

  @NonNull
  public final TextView tvViewAllRecord;

  @NonNull
  public final TextView tvViewAllTitle;

  @NonNull
  public final ShapeTextView tvYes;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references and checks nothing itself.
   */
  private ActivityInvoiceCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoInvoiceTitle,
      @NonNull ItemInvoiceTitleBinding layoutInvoiceTitle, @NonNull ConstraintLayout main,
      @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView rvInvoiceRecord,
      @NonNull NestedScrollView scrollView, @NonNull StateLayout stateLayout,
      @NonNull TitleBar titleBar, @NonNull TextView tvSetTitle, @NonNull TextView tvViewAllRecord,
      @NonNull TextView tvViewAllTitle, @NonNull ShapeTextView tvYes) {
    this.rootView = rootView;
    this.clNoInvoiceTitle = clNoInvoiceTitle;
    this.layoutInvoiceTitle = layoutInvoiceTitle;
    this.main = main;
    this.refreshLayout = refreshLayout;
    this.rvInvoiceRecord = rvInvoiceRecord;
    this.scrollView = scrollView;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.tvSetTitle = tvSetTitle;
    this.tvViewAllRecord = tvViewAllRecord;
    this.tvViewAllTitle = tvViewAllTitle;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes in the XML are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attach stays false so that
    // inflate returns the layout root rather than the parent, which is what bind needs; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_invoice_center, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, so breaking out of this block leaves id naming the
    // first view that was not found; later ids are never checked.
    missingId: {
      id = R.id.cl_no_invoice_title;
      // The search covers the views below rootView, and the declared type is not checked by the
      // lookup: a view with this id but another class fails with ClassCastException at this
      // assignment, not with the missing-view error.
      ConstraintLayout clNoInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (clNoInvoiceTitle == null) {
        break missingId;
      }
      id = R.id.layout_invoice_title;
      View layoutInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvoiceTitle == null) {
        break missingId;
      }
      // The included root is handed to its own binding class, and that binding, not the raw view,
      // is what the constructor receives.
      ItemInvoiceTitleBinding binding_layoutInvoiceTitle = ItemInvoiceTitleBinding.bind(layoutInvoiceTitle);

      // The root is cast, not looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here, after the two lookups above have passed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.refresh_layout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.rv_invoice_record;
      RecyclerView rvInvoiceRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvInvoiceRecord == null) {
        break missingId;
      }
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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
      id = R.id.tv_set_title;
      TextView tvSetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTitle == null) {
        break missingId;
      }
      id = R.id.tv_view_all_record;
      TextView tvViewAllRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllRecord == null) {
        break missingId;
      }
      id = R.id.tv_view_all_title;
      TextView tvViewAllTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllTitle == null) {
        break missingId;
      }
      id = R.id.tv_yes;
      ShapeTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      return new ActivityInvoiceCenterBinding((ConstraintLayout) rootView, clNoInvoiceTitle,
          binding_layoutInvoiceTitle, main, refreshLayout, rvInvoiceRecord, scrollView,
          stateLayout, titleBar, tvSetTitle, tvViewAllRecord, tvViewAllTitle, tvYes);
    }
    // Example: if tv_set_title is absent, id still holds R.id.tv_set_title, getResourceName
    // returns its package:type/entry name ending in id/tv_set_title, and that name is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
