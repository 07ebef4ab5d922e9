/*
 * Inflates the item_conversation layout, whose root is a SwipeMenuLayout. It holds that root plus
 * seven views found beneath it, including the inner cl_root ConstraintLayout and a delete
 * ShapeTextView. Unlike bindings that reuse the root as clRoot, bind here looks up cl_root as a
 * descendant, so the root and clRoot are different objects. bind either returns a binding with all
 * eight references set or throws a NullPointerException naming the first view it could not find.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.shape.view.ShapeTextView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.lorveto.app.R;

public final class ItemConversationBinding implements ViewBinding {
  /**
   * Distinct from clRoot: this is the SwipeMenuLayout root, while clRoot is a ConstraintLayout
   * found inside it.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  /**
   * Looked up by id like every other child, so it is a different view from getRoot; changes made
   * here do not affect the SwipeMenuLayout itself.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final SimpleDraweeView ivHeadImage;

  /**
   * A required child like the others; a layout without tv_delete makes bind throw rather than
   * leave this field null.
   */
  @NonNull
  public final ShapeTextView tvDelete;

  @NonNull
  public final TextView tvLastMessage;

  @NonNull
  public final TextView tvLastMsgTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ShapeTextView tvUnreadCount;

  /**
   * Private, so only bind can create instances, and only after all seven lookups return non-null.
   */
  private ItemConversationBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull SimpleDraweeView ivHeadImage,
      @NonNull ShapeTextView tvDelete, @NonNull TextView tvLastMessage,
      @NonNull TextView tvLastMsgTime, @NonNull TextView tvTitle,
      @NonNull ShapeTextView tvUnreadCount) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivHeadImage = ivHeadImage;
    this.tvDelete = tvDelete;
    this.tvLastMessage = tvLastMessage;
    this.tvLastMsgTime = tvLastMsgTime;
    this.tvTitle = tvTitle;
    this.tvUnreadCount = tvUnreadCount;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the SwipeMenuLayout root without LayoutParams derived from
    // its attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the root for bind instead of the parent.
    View root = inflater.inflate(R.layout.item_conversation, parent, false);
    // A true flag with a null parent throws a NullPointerException at the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that the throw below can report exactly which view
    // was missing.
    int id;
    // A break skips to the throw. Lookups run top to bottom, so cl_root is reported before the
    // others when several are absent.
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_head_image;
      SimpleDraweeView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      ShapeTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_last_message;
      TextView tvLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMessage == null) {
        break missingId;
      }

      id = R.id.tv_last_msg_time;
      TextView tvLastMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMsgTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      ShapeTextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      // The SwipeMenuLayout cast comes after all lookups; a root of another type fails here with a
      // ClassCastException.
      return new ItemConversationBinding((SwipeMenuLayout) rootView, clRoot, ivHeadImage, tvDelete,
          tvLastMessage, tvLastMsgTime, tvTitle, tvUnreadCount);
    }
    // Resolves the failed id to its full resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
