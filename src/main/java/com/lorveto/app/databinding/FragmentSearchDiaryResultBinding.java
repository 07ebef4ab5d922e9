/*
 * Binds the fragment_search_diary_result layout, a PageRefreshLayout root holding a RecyclerView,
 * to typed fields. The inflate methods hand the inflated root to bind. bind casts the root, looks
 * up rv_diary under it, and builds the instance only when that child exists.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.lorveto.app.R;

public final class FragmentSearchDiaryResultBinding implements ViewBinding {
  @NonNull
  private final PageRefreshLayout rootView;

  /**
   * The same object as rootView. Keeping both gives callers a named field and the getRoot()
   * accessor for one view.
   */
  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDiary;

  private FragmentSearchDiaryResultBinding(@NonNull PageRefreshLayout rootView,
      @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView rvDiary) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvDiary = rvDiary;
  }

  @Override
  @NonNull
  public PageRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchDiaryResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchDiaryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Attaching happens through addView below, so
    // a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_diary_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchDiaryResultBinding bind(@NonNull View rootView) {
    // The root view itself serves as the refresh layout.
    int id;
    missingId: {
      // Cast before the lookup, so a root of the wrong type throws ClassCastException even when
      // rv_diary exists.
      PageRefreshLayout pageRefreshLayout = (PageRefreshLayout) rootView;

      id = R.id.rv_diary;
      RecyclerView rvDiary = ViewBindings.findChildViewById(rootView, id);
      if (rvDiary == null) {
        break missingId;
      }

      return new FragmentSearchDiaryResultBinding((PageRefreshLayout) rootView, pageRefreshLayout,
          rvDiary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
