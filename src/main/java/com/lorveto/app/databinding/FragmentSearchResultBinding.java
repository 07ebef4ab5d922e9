/*
 * Binds the fragment_search_result layout, exposing a DslTabLayout, four ShapeTextView children
 * and a ViewPager2 as public final fields. The inflate methods inflate the layout and pass its
 * root to bind. bind looks up the six children in order, throws a NullPointerException naming the
 * first missing ID, and otherwise builds the binding around the given root.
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
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

public final class FragmentSearchResultBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final ShapeTextView tvDental;

  @NonNull
  public final ShapeTextView tvDiary;

  @NonNull
  public final ShapeTextView tvDoctor;

  @NonNull
  public final ShapeTextView tvProduct;

  @NonNull
  public final ViewPager2 vpSearchResult;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private FragmentSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull DslTabLayout tabLayout, @NonNull ShapeTextView tvDental,
      @NonNull ShapeTextView tvDiary, @NonNull ShapeTextView tvDoctor,
      @NonNull ShapeTextView tvProduct, @NonNull ViewPager2 vpSearchResult) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tvDental = tvDental;
    this.tvDiary = tvDiary;
    this.tvDoctor = tvDoctor;
    this.tvProduct = tvProduct;
    this.vpSearchResult = vpSearchResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return this layout's root; when parent is non-null
    // it still provides layout params. Attaching happens below only on request, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump to the single throw below, with id naming the
    // view that was missing.
    missingId: {
      id = R.id.tab_layout;
      // Null when no view with tab_layout exists under rootView; a view of another class fails
      // with a ClassCastException on assignment.
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_dental;
      ShapeTextView tvDental = ViewBindings.findChildViewById(rootView, id);
      if (tvDental == null) {
        break missingId;
      }

      id = R.id.tv_diary;
      ShapeTextView tvDiary = ViewBindings.findChildViewById(rootView, id);
      if (tvDiary == null) {
        break missingId;
      }

      id = R.id.tv_doctor;
      ShapeTextView tvDoctor = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctor == null) {
        break missingId;
      }

      id = R.id.tv_product;
      ShapeTextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.vp_search_result;
      ViewPager2 vpSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (vpSearchResult == null) {
        break missingId;
      }

      // All six children were found; casting rootView here throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentSearchResultBinding((ConstraintLayout) rootView, tabLayout, tvDental,
          tvDiary, tvDoctor, tvProduct, vpSearchResult);
    }
    // Example: if tab_layout and tv_dental resolve but tv_diary does not, id is R.id.tv_diary, so
    // the message ends with package:id/tv_diary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
