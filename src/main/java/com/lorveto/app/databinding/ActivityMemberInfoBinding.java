/*
 * Binds the member info screen layout to typed view references. The inflate methods build the tree
 * from activity_member_info and pass its root to bind. bind looks up twenty-one descendant views
 * by id, reuses the root itself as main, and hands everything to the private constructor. Nothing
 * is shared between instances, and every field is final and set once. If a lookup fails, bind
 * stops at the first missing id and throws a NullPointerException that names it, so no partly
 * filled binding is ever returned.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.drake.statelayout.StateLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and every public field
 * then holds a view that bind actually found.
 */
public final class ActivityMemberInfoBinding implements ViewBinding {
  /**
   * This is the root of the bound tree and is what getRoot returns. It is the same object as main,
   * because bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final AppCompatImageView ivFollowStatus;

  @NonNull
  public final SimpleDraweeView ivHeadImage;

  @NonNull
  public final AppCompatImageView ivPrivateFollowStatus;

  @NonNull
  public final LinearLayout llBottomFollow;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llPrivateFollow;

  @NonNull
  public final LinearLayout llSupport;

  /**
   * This view is not looked up by id. bind casts the root to ConstraintLayout and stores it here,
   * so the field always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDiary;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvChat;

  @NonNull
  public final TextView tvConcern;

  @NonNull
  public final TextView tvFollowStatus;

  @NonNull
  public final TextView tvFollowers;

  @NonNull
  public final TextView tvGetSupport;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvPrivateFollowStatus;

  @NonNull
  public final TextView tvSignature;

  /**
   * The references are stored as given, with no checks. bind is the only caller, and it passes
   * views in the same order as these parameters.
   */
  private ActivityMemberInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull AppCompatImageView ivFollowStatus,
      @NonNull SimpleDraweeView ivHeadImage, @NonNull AppCompatImageView ivPrivateFollowStatus,
      @NonNull LinearLayout llBottomFollow, @NonNull LinearLayout llFans,
      @NonNull LinearLayout llFollow, @NonNull LinearLayout llPrivateFollow,
      @NonNull LinearLayout llSupport, @NonNull ConstraintLayout main,
      @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView rvDiary,
      @NonNull StateLayout stateLayout, @NonNull TitleBar titleBar, @NonNull ShapeTextView tvChat,
      @NonNull TextView tvConcern, @NonNull TextView tvFollowStatus, @NonNull TextView tvFollowers,
      @NonNull TextView tvGetSupport, @NonNull TextView tvNick,
      @NonNull TextView tvPrivateFollowStatus, @NonNull TextView tvSignature) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.ivFollowStatus = ivFollowStatus;
    this.ivHeadImage = ivHeadImage;
    this.ivPrivateFollowStatus = ivPrivateFollowStatus;
    this.llBottomFollow = llBottomFollow;
    this.llFans = llFans;
    this.llFollow = llFollow;
    this.llPrivateFollow = llPrivateFollow;
    this.llSupport = llSupport;
    this.main = main;
    this.refreshLayout = refreshLayout;
    this.rvDiary = rvDiary;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.tvChat = tvChat;
    this.tvConcern = tvConcern;
    this.tvFollowStatus = tvFollowStatus;
    this.tvFollowers = tvFollowers;
    this.tvGetSupport = tvGetSupport;
    this.tvNick = tvNick;
    this.tvPrivateFollowStatus = tvPrivateFollowStatus;
    this.tvSignature = tvSignature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout params, so
    // the View returned is the layout root itself and not the parent.
    View root = inflater.inflate(R.layout.activity_member_info, parent, false);
    // Attaching is done by hand. When attachToParent is true, parent must be non-null, or addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching. A missing view therefore throws with the root already added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMemberInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cl_bottom;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when none has the id. That null is what sends control out of the block.
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.iv_follow_status;
      AppCompatImageView ivFollowStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowStatus == null) {
        break missingId;
      }

      id = R.id.iv_head_image;
      SimpleDraweeView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.iv_private_follow_status;
      AppCompatImageView ivPrivateFollowStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivateFollowStatus == null) {
        break missingId;
      }

      id = R.id.ll_bottom_follow;
      LinearLayout llBottomFollow = ViewBindings.findChildViewById(rootView, id);
      if (llBottomFollow == null) {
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

      id = R.id.ll_private_follow;
      LinearLayout llPrivateFollow = ViewBindings.findChildViewById(rootView, id);
      if (llPrivateFollow == null) {
        break missingId;
      }

      id = R.id.ll_support;
      LinearLayout llSupport = ViewBindings.findChildViewById(rootView, id);
      if (llSupport == null) {
        break missingId;
      }

      // The cast sits after nine lookups. A missing view among those nine is reported before a
      // root of the wrong type could fail here with ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.refresh_layout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_diary;
      RecyclerView rvDiary = ViewBindings.findChildViewById(rootView, id);
      if (rvDiary == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      ShapeTextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_concern;
      TextView tvConcern = ViewBindings.findChildViewById(rootView, id);
      if (tvConcern == null) {
        break missingId;
      }

      id = R.id.tv_follow_status;
      TextView tvFollowStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowStatus == null) {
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

      id = R.id.tv_private_follow_status;
      TextView tvPrivateFollowStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateFollowStatus == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and main reference one object.
      return new ActivityMemberInfoBinding((ConstraintLayout) rootView, clBottom, ivFollowStatus,
          ivHeadImage, ivPrivateFollowStatus, llBottomFollow, llFans, llFollow, llPrivateFollow,
          llSupport, main, refreshLayout, rvDiary, stateLayout, titleBar, tvChat, tvConcern,
          tvFollowStatus, tvFollowers, tvGetSupport, tvNick, tvPrivateFollowStatus, tvSignature);
    }
    // Control reaches this line only through a break, so id still holds the lookup that failed.
    // For example, if only tv_chat is absent, thirteen lookups succeed and id is R.id.tv_chat. The
    // message then ends with its resource name in package:id/tv_chat form.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named. If tv_nick and tv_signature were both absent, the
    // message would mention tv_nick alone, because the later lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
