/*
 * Wraps the fragment_foot_point_doctor layout in an object that holds its root and four required
 * child views as typed fields. Either inflate method builds the view tree and passes its root to
 * bind. bind looks up each id in a fixed order and returns the holder only if every view is found;
 * otherwise it throws, naming the first missing id.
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

public final class FragmentFootPointDoctorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeLinearLayout llNotAllow;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDoctor;

  @NonNull
  public final ShapeTextView tvSetting;

  private FragmentFootPointDoctorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeLinearLayout llNotAllow, @NonNull PageRefreshLayout refreshLayout,
      @NonNull RecyclerView rvDoctor, @NonNull ShapeTextView tvSetting) {
    this.rootView = rootView;
    this.llNotAllow = llNotAllow;
    this.refreshLayout = refreshLayout;
    this.rvDoctor = rvDoctor;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFootPointDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to apply the root's layout_ attributes to,
    // and the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFootPointDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout root rather than the
    // parent, and bind needs that root. Attaching is then done by hand, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_foot_point_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFootPointDoctorBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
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

      id = R.id.rv_doctor;
      RecyclerView rvDoctor = ViewBindings.findChildViewById(rootView, id);
      if (rvDoctor == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      ShapeTextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      return new FragmentFootPointDoctorBinding((ConstraintLayout) rootView, llNotAllow,
          refreshLayout, rvDoctor, tvSetting);
    }
    // If rv_doctor were absent, the first two lookups pass and id holds R.id.rv_doctor at the
    // break. tv_setting is never searched, and the resource name of rv_doctor goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
