/*
 * Ties the views of the activity_personal_info layout to typed final fields, so callers reach each
 * one without looking it up. The static inflate methods build the view tree and pass it to bind.
 * bind finds each required child by id, in field order, and hands all of them to the private
 * constructor, so a binding exists only if every lookup succeeded. The root is kept twice: as the
 * private rootView, returned by getRoot, and as the public field main. Both hold the same object.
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

import com.angcyo.tablayout.DslTabLayout;
import com.drake.brv.PageRefreshLayout;
import com.drake.statelayout.StateLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

public final class ActivityPersonalInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clUserInfo;

  @NonNull
  public final SimpleDraweeView ivHeadImage;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llSupport;

  /**
   * Not looked up by id: bind fills it with the root view cast to ConstraintLayout, so it is the
   * same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvConcern;

  @NonNull
  public final ShapeTextView tvDiary;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFollowers;

  @NonNull
  public final TextView tvGetSupport;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final ShapeTextView tvTakePart;

  @NonNull
  public final ViewPager2 vpContainer;

  /**
   * Private, so bind is the only way to create an instance. The argument order must match the call
   * at the end of bind, because several parameters share a type, such as the six TextView ones,
   * and a swapped pair would still compile.
   */
  private ActivityPersonalInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clUserInfo, @NonNull SimpleDraweeView ivHeadImage,
      @NonNull LinearLayout llFans, @NonNull LinearLayout llFollow, @NonNull LinearLayout llSupport,
      @NonNull ConstraintLayout main, @NonNull PageRefreshLayout refreshLayout,
      @NonNull StateLayout stateLayout, @NonNull DslTabLayout tabLayout,
      @NonNull TitleBar titleBar, @NonNull TextView tvConcern, @NonNull ShapeTextView tvDiary,
      @NonNull TextView tvEdit, @NonNull TextView tvFollowers, @NonNull TextView tvGetSupport,
      @NonNull TextView tvNick, @NonNull TextView tvSignature, @NonNull ShapeTextView tvTakePart,
      @NonNull ViewPager2 vpContainer) {
    this.rootView = rootView;
    this.clUserInfo = clUserInfo;
    this.ivHeadImage = ivHeadImage;
    this.llFans = llFans;
    this.llFollow = llFollow;
    this.llSupport = llSupport;
    this.main = main;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvConcern = tvConcern;
    this.tvDiary = tvDiary;
    this.tvEdit = tvEdit;
    this.tvFollowers = tvFollowers;
    this.tvGetSupport = tvGetSupport;
    this.tvNick = tvNick;
    this.tvSignature = tvSignature;
    this.tvTakePart = tvTakePart;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater has no container to build layout params against,
    // and the root's layout_ attributes are not applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater returns the layout's own root, which
    // bind needs, rather than the parent. The parent is still given so the root gets layout params
    // of the parent's type, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    // When attachToParent is true the caller must supply a parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a lookup fails and the block is left, id still holds
    // the id of the view that was not found, for the message below.
    int id;
    // Labeled block used as a single exit: any break skips the return and falls through to the
    // exception. Lookups run in field order and stop at the first miss, so if tv_edit and tv_nick
    // were both absent, only tv_edit would be reported.
    missingId: {
      id = R.id.cl_user_info;
      // findChildViewById searches below the root and returns null, rather than throwing, when no
      // view carries the id. The result is cast by the typed assignment, so a view of another
      // class under this id fails with a ClassCastException instead.
      ShapeConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.iv_head_image;
      SimpleDraweeView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.ll_fans;
      LinearLayout llFans = ViewBindings.findChildViewById(rootView, id);
      if (llFans == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.ll_support;
      LinearLayout llSupport = ViewBindings.findChildViewById(rootView, id);
      if (llSupport == null) {
        break missingId;
      }

      // No lookup here, because the root is itself the main view. The cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout, and id is left
      // unchanged, so this step never affects the message.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.refresh_layout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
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

      id = R.id.tv_concern;
      TextView tvConcern = ViewBindings.findChildViewById(rootView, id);
      if (tvConcern == null) {
        break missingId;
      }

      id = R.id.tv_diary;
      ShapeTextView tvDiary = ViewBindings.findChildViewById(rootView, id);
      if (tvDiary == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_followers;
      TextView tvFollowers = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowers == null) {
        break missingId;
      }

      id = R.id.tv_get_support;
      TextView tvGetSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvGetSupport == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tv_take_part;
      ShapeTextView tvTakePart = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePart == null) {
        break missingId;
      }

      id = R.id.vp_container;
      ViewPager2 vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view. The root is cast again for the
      // rootView parameter and also passed as main.
      return new ActivityPersonalInfoBinding((ConstraintLayout) rootView, clUserInfo, ivHeadImage,
          llFans, llFollow, llSupport, main, refreshLayout, stateLayout, tabLayout, titleBar,
          tvConcern, tvDiary, tvEdit, tvFollowers, tvGetSupport, tvNick, tvSignature, tvTakePart,
          vpContainer);
    }
    // Turns the numeric id into its full resource name, e.g. com.lorveto.app:id/tv_nick, so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // One missing view fails the whole bind, so a binding with some fields left null is never
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
