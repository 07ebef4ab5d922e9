/*
 * Holds typed references to the fragment_search_history layout: a LinearLayout root, a
 * ConstraintLayout, two RecyclerViews and a TextView. The inflate methods produce the root and
 * pass it to bind, which can also be used on a root inflated elsewhere. bind finds the four
 * children in a fixed order and only then constructs the instance, so all public fields are
 * non-null. A missing child stops it with a NullPointerException naming that child's id.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorveto.app.R;

public final class FragmentSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSearchRecordTitle;

  @NonNull
  public final RecyclerView rvRecentSearch;

  @NonNull
  public final RecyclerView rvRecommendSearch;

  @NonNull
  public final TextView tvClearRecentSearch;

  private FragmentSearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSearchRecordTitle, @NonNull RecyclerView rvRecentSearch,
      @NonNull RecyclerView rvRecommendSearch, @NonNull TextView tvClearRecentSearch) {
    this.rootView = rootView;
    this.clSearchRecordTitle = clSearchRecordTitle;
    this.rvRecentSearch = rvRecentSearch;
    this.rvRecommendSearch = rvRecommendSearch;
    this.tvClearRecentSearch = tvClearRecentSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. The root is added with addView below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If both rv_recent_search and
      // tv_clear_recent_search were absent, the break after rv_recent_search leaves id holding
      // rv_recent_search.
      id = R.id.cl_search_record_title;
      ConstraintLayout clSearchRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (clSearchRecordTitle == null) {
        break missingId;
      }

      id = R.id.rv_recent_search;
      RecyclerView rvRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentSearch == null) {
        break missingId;
      }

      id = R.id.rv_recommend_search;
      RecyclerView rvRecommendSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendSearch == null) {
        break missingId;
      }

      id = R.id.tv_clear_recent_search;
      TextView tvClearRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvClearRecentSearch == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; otherwise ClassCastException is thrown after all
      // four lookups have succeeded.
      return new FragmentSearchHistoryBinding((LinearLayout) rootView, clSearchRecordTitle,
          rvRecentSearch, rvRecommendSearch, tvClearRecentSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
