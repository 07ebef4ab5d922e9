/*
 * Gives typed access to the fragment_favorite_diary layout, whose top element is a
 * PageRefreshLayout wrapping a single RecyclerView named rvDiary. inflate produces the root, and
 * bind checks for the one required child before it builds the instance.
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

public final class FragmentFavoriteDiaryBinding implements ViewBinding {
  @NonNull
  private final PageRefreshLayout rootView;

  /**
   * The same object as rootView: bind assigns both from the root view, so this field is only a
   * second name for it.
   */
  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDiary;

  private FragmentFavoriteDiaryBinding(@NonNull PageRefreshLayout rootView,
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
  public static FragmentFavoriteDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params without attaching; the addView below runs only on request and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_favorite_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteDiaryBinding bind(@NonNull View rootView) {
    // Taken by cast, not by lookup, because findChildViewById does not match the root itself; a
    // root of any other type throws ClassCastException.
    PageRefreshLayout refreshLayout = (PageRefreshLayout) rootView;

    int id;
    missingId: {
      id = R.id.rv_diary;
      RecyclerView rvDiary = ViewBindings.findChildViewById(rootView, id);
      if (rvDiary == null) {
        break missingId;
      }

      return new FragmentFavoriteDiaryBinding((PageRefreshLayout) rootView, refreshLayout, rvDiary);
    }
    // The failed lookup can only be rv_diary, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
