/*
 * Binds R.layout.activity_media_partial_access to its ConstraintLayout root and six child views.
 * The children are a top container, a RecyclerView, a StateLayout, a TitleBar and two text views.
 * inflate builds the tree and defers to bind. bind looks up each view by id and builds the binding
 * only when all six are found; otherwise it throws, naming the first missing one.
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

import com.drake.statelayout.StateLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

public final class ActivityMediaPartialAccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final RecyclerView rvMedia;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvSelect;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so instances come only from bind after its null checks.
   */
  private ActivityMediaPartialAccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull RecyclerView rvMedia,
      @NonNull StateLayout stateLayout, @NonNull TitleBar titleBar,
      @NonNull ShapeTextView tvSelect, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.rvMedia = rvMedia;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.tvSelect = tvSelect;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaPartialAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params until it is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaPartialAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because it is dereferenced by addView
    // below.
    View root = inflater.inflate(R.layout.activity_media_partial_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since it is cast when the binding is constructed.
   */
  @NonNull
  public static ActivityMediaPartialAccessBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // Control leaves this block early only through break, with id recording the lookup that
    // returned null.
    missingId: {
      id = R.id.cl_top;
      // Returns null when no descendant has this id. A match of another view class throws
      // ClassCastException instead.
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      // Order matters: if cl_top is present but rv_media and tv_tips are not, the error names
      // rv_media.
      id = R.id.rv_media;
      RecyclerView rvMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvMedia == null) {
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

      id = R.id.tv_select;
      ShapeTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new ActivityMediaPartialAccessBinding((ConstraintLayout) rootView, clTop, rvMedia,
          stateLayout, titleBar, tvSelect, tvTips);
    }
    // Converts the int id to its "package:id/entry" resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
