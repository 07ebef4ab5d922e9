/*
 * Gives the store certificate screen typed access to its title bar, tab layout, two ShapeTextView
 * items and the certificate list. Inflating R.layout.activity_store_cert feeds the root to bind,
 * which resolves the children in order. It returns a binding only when every one is present, and
 * otherwise throws with the missing view's resource name. Fields are final and set only in the
 * private constructor.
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

import com.angcyo.tablayout.DslTabLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

public final class ActivityStoreCertBinding implements ViewBinding {
  /**
   * The same view as main, handed out by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvCert;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvType2880;

  @NonNull
  public final ShapeTextView tvType2881;

  private ActivityStoreCertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull RecyclerView rvCert,
      @NonNull DslTabLayout tabLayout, @NonNull TitleBar titleBar,
      @NonNull ShapeTextView tvType2880, @NonNull ShapeTextView tvType2881) {
    this.rootView = rootView;
    this.main = main;
    this.rvCert = rvCert;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvType2880 = tvType2880;
    this.tvType2881 = tvType2881;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreCertBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root even when a parent is
    // given, which bind needs; attachment is left to the addView call below.
    View root = inflater.inflate(R.layout.activity_store_cert, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreCertBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Unlike the other views the root is not looked up, so there is no id to report for it; a
      // root of another type fails the cast with ClassCastException instead of the message below.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rv_cert;
      RecyclerView rvCert = ViewBindings.findChildViewById(rootView, id);
      if (rvCert == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Both ShapeTextView fields are required, so a layout that lacks either one makes bind throw
      // even when every other view was found.
      id = R.id.tv_type_2880;
      ShapeTextView tvType2880 = ViewBindings.findChildViewById(rootView, id);
      if (tvType2880 == null) {
        break missingId;
      }

      id = R.id.tv_type_2881;
      ShapeTextView tvType2881 = ViewBindings.findChildViewById(rootView, id);
      if (tvType2881 == null) {
        break missingId;
      }

      return new ActivityStoreCertBinding((ConstraintLayout) rootView, main, rvCert, tabLayout,
          titleBar, tvType2880, tvType2881);
    }
    // id always holds the id that failed, since each check assigns it just before its lookup and
    // stops at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
