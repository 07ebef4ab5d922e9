/*
 * Gives typed access to the fragment_follow_update layout: a ConstraintLayout root with the
 * children llNoLogin, refreshLayout, rvDiary and tvLogin. Here the PageRefreshLayout is a child
 * found by id like the others, not the root. Callers either inflate the layout or pass a root to
 * bind. bind requires all four children and builds the instance only when every lookup succeeds.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

public final class FragmentFollowUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llNoLogin;

  /**
   * Found by id under the root, so unlike the single-list bindings it is a separate object from
   * rootView.
   */
  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDiary;

  @NonNull
  public final ShapeTextView tvLogin;

  /**
   * Private and called only from bind, after all four views have been found.
   */
  private FragmentFollowUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llNoLogin, @NonNull PageRefreshLayout refreshLayout,
      @NonNull RecyclerView rvDiary, @NonNull ShapeTextView tvLogin) {
    this.rootView = rootView;
    this.llNoLogin = llNoLogin;
    this.refreshLayout = refreshLayout;
    this.rvDiary = rvDiary;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither given container layout params nor attached; getRoot() must
    // be added to a view tree by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true the next line adds the root
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_follow_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowUpdateBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its id.
    int id;
    // The lookups run in field order and the block exits at the first failure, so if both
    // ll_no_login and rv_diary were absent only ll_no_login would be reported.
    missingId: {
      id = R.id.ll_no_login;
      LinearLayout llNoLogin = ViewBindings.findChildViewById(rootView, id);
      if (llNoLogin == null) {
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

      id = R.id.tv_login;
      ShapeTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // The top element of the layout must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new FragmentFollowUpdateBinding((ConstraintLayout) rootView, llNoLogin, refreshLayout,
          rvDiary, tvLogin);
    }
    // Converts the id stored at the failing step into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
