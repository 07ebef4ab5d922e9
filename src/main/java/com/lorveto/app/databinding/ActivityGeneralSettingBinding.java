/*
 * Binds the activity_general_setting layout. bind casts the root to ConstraintLayout, looks up
 * three SwitchButton views and a TitleBar beneath it, and stores them in final fields alongside
 * the root. Both inflate overloads inflate the layout and pass the result to bind, the only caller
 * of the private constructor. A missing view makes bind throw with that view's resource name
 * instead of returning a partial binding.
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

import com.hjq.bar.TitleBar;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorveto.app.R;

public final class ActivityGeneralSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final SwitchButton switchBrowsingHistory;

  @NonNull
  public final SwitchButton switchPersonalizedCustomization;

  @NonNull
  public final SwitchButton switchRecommendProduct;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The three SwitchButton parameters share a type, so passing them in another order would compile
   * yet bind each field to the wrong switch. The call in bind follows the declared order.
   */
  private ActivityGeneralSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull SwitchButton switchBrowsingHistory,
      @NonNull SwitchButton switchPersonalizedCustomization,
      @NonNull SwitchButton switchRecommendProduct, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.main = main;
    this.switchBrowsingHistory = switchBrowsingHistory;
    this.switchPersonalizedCustomization = switchPersonalizedCustomization;
    this.switchRecommendProduct = switchRecommendProduct;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeneralSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneralSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; a non-null parent is still used
    // for layout params.
    View root = inflater.inflate(R.layout.activity_general_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeneralSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id in `id`.
    int id;
    missingId: {
      // main is the root itself, taken by cast because findChildViewById searches only the root's
      // children.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Views are checked in the order written. If switch_browsing_history and title_bar were both
      // absent, only switch_browsing_history would be reported.
      id = R.id.switch_browsing_history;
      SwitchButton switchBrowsingHistory = ViewBindings.findChildViewById(rootView, id);
      if (switchBrowsingHistory == null) {
        break missingId;
      }

      id = R.id.switch_personalized_customization;
      SwitchButton switchPersonalizedCustomization = ViewBindings.findChildViewById(rootView, id);
      if (switchPersonalizedCustomization == null) {
        break missingId;
      }

      id = R.id.switch_recommend_product;
      SwitchButton switchRecommendProduct = ViewBindings.findChildViewById(rootView, id);
      if (switchRecommendProduct == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityGeneralSettingBinding((ConstraintLayout) rootView, main,
          switchBrowsingHistory, switchPersonalizedCustomization, switchRecommendProduct,
          titleBar);
    }
    // id still holds the constant set just before the failed lookup, which getResourceName turns
    // into a "package:type/entry" string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
