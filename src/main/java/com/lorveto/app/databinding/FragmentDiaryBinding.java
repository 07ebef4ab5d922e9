/*
 * Gives typed access to the fragment_diary layout: a ConstraintLayout root holding a
 * ShapeLinearLayout, a DslTabLayout, two ShapeTextViews and a ViewPager2. Both inflate overloads
 * end in bind, which looks up the five children in field order and stops at the first one it can't
 * find. Only when all five exist does it store them in final fields for the caller.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

public final class FragmentDiaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeLinearLayout llWriteDiary;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final ShapeTextView tvFollowUpdate;

  @NonNull
  public final ShapeTextView tvRecommendDiary;

  @NonNull
  public final ViewPager2 vpDiary;

  /**
   * Reached only from bind, so every argument has already been found and is non-null.
   */
  private FragmentDiaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeLinearLayout llWriteDiary, @NonNull DslTabLayout tabLayout,
      @NonNull ShapeTextView tvFollowUpdate, @NonNull ShapeTextView tvRecommendDiary,
      @NonNull ViewPager2 vpDiary) {
    this.rootView = rootView;
    this.llWriteDiary = llWriteDiary;
    this.tabLayout = tabLayout;
    this.tvFollowUpdate = tvFollowUpdate;
    this.tvRecommendDiary = tvRecommendDiary;
    this.vpDiary = vpDiary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout params are not resolved against any container and nothing
    // is attached; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the real attach follows and needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiaryBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its id.
    int id;
    // Each lookup overwrites id before it runs, so a break leaves id on the failing view: if
    // tab_layout is absent, llWriteDiary was already found and id equals R.id.tab_layout when
    // control reaches the message.
    missingId: {
      id = R.id.ll_write_diary;
      ShapeLinearLayout llWriteDiary = ViewBindings.findChildViewById(rootView, id);
      if (llWriteDiary == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_follow_update;
      ShapeTextView tvFollowUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUpdate == null) {
        break missingId;
      }

      id = R.id.tv_recommend_diary;
      ShapeTextView tvRecommendDiary = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendDiary == null) {
        break missingId;
      }

      id = R.id.vp_diary;
      ViewPager2 vpDiary = ViewBindings.findChildViewById(rootView, id);
      if (vpDiary == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout as the layout's top element; any other type throws
      // ClassCastException.
      return new FragmentDiaryBinding((ConstraintLayout) rootView, llWriteDiary, tabLayout,
          tvFollowUpdate, tvRecommendDiary, vpDiary);
    }
    // Gives the id as a package:type/entry name so that the exception names the missing view
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
