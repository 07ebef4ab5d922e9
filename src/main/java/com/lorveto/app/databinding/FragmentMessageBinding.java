/*
 * Wires the fragment_message layout to typed view references. inflate builds the tree from
 * R.layout.fragment_message and passes its root to bind. bind looks up seven required children by
 * id and stores them with the root in final fields. bind also accepts a tree inflated elsewhere,
 * as long as it has the same ids and a ConstraintLayout root. A missing child stops binding with a
 * NullPointerException naming its id, so no instance exists with a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.angcyo.tablayout.DslTabLayout;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSocketStatus;

  @NonNull
  public final LottieAnimationView lottieSocketStatus;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final ShapeTextView tvMessage;

  @NonNull
  public final ShapeTextView tvNotification;

  @NonNull
  public final TextView tvSocketStatus;

  @NonNull
  public final ViewPager2 vpMessage;

  /**
   * Private, so the only way to get an instance is bind, and only after every lookup has
   * succeeded.
   */
  private FragmentMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llSocketStatus, @NonNull LottieAnimationView lottieSocketStatus,
      @NonNull DslTabLayout tabLayout, @NonNull ShapeTextView tvMessage,
      @NonNull ShapeTextView tvNotification, @NonNull TextView tvSocketStatus,
      @NonNull ViewPager2 vpMessage) {
    this.rootView = rootView;
    this.llSocketStatus = llSocketStatus;
    this.lottieSocketStatus = lottieSocketStatus;
    this.tabLayout = tabLayout;
    this.tvMessage = tvMessage;
    this.tvNotification = tvNotification;
    this.tvSocketStatus = tvSocketStatus;
    this.vpMessage = vpMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies LayoutParams for the root,
    // and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so when a lookup returns null and the block breaks, id still
      // names that view. Lookups run in field order, so the first absent view is the one reported;
      // for example, if tv_socket_status and vp_message are both absent, only tv_socket_status is
      // named.
      id = R.id.ll_socket_status;
      LinearLayout llSocketStatus = ViewBindings.findChildViewById(rootView, id);
      if (llSocketStatus == null) {
        break missingId;
      }

      id = R.id.lottie_socket_status;
      LottieAnimationView lottieSocketStatus = ViewBindings.findChildViewById(rootView, id);
      if (lottieSocketStatus == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_message;
      ShapeTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      ShapeTextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_socket_status;
      TextView tvSocketStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSocketStatus == null) {
        break missingId;
      }

      id = R.id.vp_message;
      ViewPager2 vpMessage = ViewBindings.findChildViewById(rootView, id);
      if (vpMessage == null) {
        break missingId;
      }

      return new FragmentMessageBinding((ConstraintLayout) rootView, llSocketStatus,
          lottieSocketStatus, tabLayout, tvMessage, tvNotification, tvSocketStatus, vpMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
