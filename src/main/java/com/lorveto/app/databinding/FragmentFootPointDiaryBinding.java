/*
 * Gives typed access to the fragment_foot_point_diary layout: a ConstraintLayout root with a
 * ShapeLinearLayout llNotAllow, a PageRefreshLayout, a RecyclerView rvDiary and a ShapeTextView
 * tvSetting. Both inflate overloads pass the new root to bind. bind locates all four children by
 * id and throws on the first one missing, so a returned instance always has every view.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

public final class FragmentFootPointDiaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeLinearLayout llNotAllow;

  /**
   * A child located by id, so a different object from rootView, though it shares the
   * refresh_layout id with the follow-update layout.
   */
  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDiary;

  @NonNull
  public final ShapeTextView tvSetting;

  /**
   * Only bind calls this, after every argument has been found to be non-null.
   */
  private FragmentFootPointDiaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeLinearLayout llNotAllow, @NonNull PageRefreshLayout refreshLayout,
      @NonNull RecyclerView rvDiary, @NonNull ShapeTextView tvSetting) {
    this.rootView = rootView;
    this.llNotAllow = llNotAllow;
    this.refreshLayout = refreshLayout;
    this.rvDiary = rvDiary;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFootPointDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFootPointDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false so that bind can run on the root, with parent still
    // lending layout params; the attach below needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_foot_point_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFootPointDiaryBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its id.
    int id;
    // id is set before each lookup, so a break leaves it on the failing view; for example, a
    // missing tv_setting is reported only after the other three lookups have passed.
    missingId: {
      id = R.id.ll_not_allow;
      ShapeLinearLayout llNotAllow = ViewBindings.findChildViewById(rootView, id);
      if (llNotAllow == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_diary;
      RecyclerView rvDiary = ViewBindings.findChildViewById(rootView, id);
      if (rvDiary == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      ShapeTextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      // Requires the layout's top element to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new FragmentFootPointDiaryBinding((ConstraintLayout) rootView, llNotAllow, refreshLayout,
          rvDiary, tvSetting);
    }
    // Turns the failing id into its resource name so that the message says which of the four views
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
