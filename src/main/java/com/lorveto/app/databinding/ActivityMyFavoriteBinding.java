/*
 * Binds the favorites screen layout: a tab layout, three text tabs and a ViewPager2 under a title
 * bar. The inflate methods build activity_my_favorite and hand the root to bind. bind reuses the
 * root as main and looks up six views by id. It returns a binding in which every field is set, or
 * throws a NullPointerException naming the first id it could not find.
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
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

public final class ActivityMyFavoriteBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot. bind also stores it as main, so both fields hold one
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvDiary;

  @NonNull
  public final ShapeTextView tvProduct;

  @NonNull
  public final ShapeTextView tvSeller;

  @NonNull
  public final ViewPager2 vpFavorite;

  /**
   * bind is the only caller. It passes the views it found in this parameter order, and they are
   * stored as given.
   */
  private ActivityMyFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull DslTabLayout tabLayout, @NonNull TitleBar titleBar,
      @NonNull ShapeTextView tvDiary, @NonNull ShapeTextView tvProduct,
      @NonNull ShapeTextView tvSeller, @NonNull ViewPager2 vpFavorite) {
    this.rootView = rootView;
    this.main = main;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvDiary = tvDiary;
    this.tvProduct = tvProduct;
    this.tvSeller = tvSeller;
    this.vpFavorite = vpFavorite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it is not attached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent only supplies layout params, and the explicit
    // addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.activity_my_favorite, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFavoriteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The cast comes before all lookups. A root that is not a ConstraintLayout throws
      // ClassCastException before any id is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tab_layout;
      // The lookup searches the root's descendants and returns null when no view has the id. That
      // null ends the block at this point.
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_diary;
      ShapeTextView tvDiary = ViewBindings.findChildViewById(rootView, id);
      if (tvDiary == null) {
        break missingId;
      }

      id = R.id.tv_product;
      ShapeTextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_seller;
      ShapeTextView tvSeller = ViewBindings.findChildViewById(rootView, id);
      if (tvSeller == null) {
        break missingId;
      }

      id = R.id.vp_favorite;
      ViewPager2 vpFavorite = ViewBindings.findChildViewById(rootView, id);
      if (vpFavorite == null) {
        break missingId;
      }

      // rootView and main are passed the same cast root.
      return new ActivityMyFavoriteBinding((ConstraintLayout) rootView, main, tabLayout, titleBar,
          tvDiary, tvProduct, tvSeller, vpFavorite);
    }
    // id still holds the lookup that failed. For example, if only vp_favorite is missing, five
    // lookups succeed and the message names vp_favorite.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
