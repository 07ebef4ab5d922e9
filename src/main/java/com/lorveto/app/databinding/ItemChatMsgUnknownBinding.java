/*
 * Inflates the item_chat_msg_unknown layout and holds its ConstraintLayout root plus eight child
 * views: two content containers, two head images, two icons and two time labels, one of each per
 * side. inflate delegates to bind, which checks the children one by one in a labelled block. bind
 * builds the instance only when every lookup succeeds; otherwise it throws a NullPointerException
 * carrying the missing view's resource name.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.lorveto.app.R;

public final class ItemChatMsgUnknownBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the same object for the life of the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both content containers are bound every time; nothing here hides one side, so a caller must
   * handle visibility for both.
   */
  @NonNull
  public final ShapeConstraintLayout clContentLeft;

  @NonNull
  public final ShapeConstraintLayout clContentRight;

  @NonNull
  public final SimpleDraweeView ivHeadLeft;

  @NonNull
  public final SimpleDraweeView ivHeadRight;

  /**
   * Both icon views are required like the rest; a layout without either one makes bind throw
   * instead of leaving the field null.
   */
  @NonNull
  public final AppCompatImageView ivUnknownLeft;

  @NonNull
  public final AppCompatImageView ivUnknownRight;

  @NonNull
  public final TextView tvMessageTimeLeft;

  @NonNull
  public final TextView tvMessageTimeRight;

  /**
   * Reachable only from bind, which guarantees that none of the nine references is null.
   */
  private ItemChatMsgUnknownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clContentLeft, @NonNull ShapeConstraintLayout clContentRight,
      @NonNull SimpleDraweeView ivHeadLeft, @NonNull SimpleDraweeView ivHeadRight,
      @NonNull AppCompatImageView ivUnknownLeft, @NonNull AppCompatImageView ivUnknownRight,
      @NonNull TextView tvMessageTimeLeft, @NonNull TextView tvMessageTimeRight) {
    this.rootView = rootView;
    this.clContentLeft = clContentLeft;
    this.clContentRight = clContentRight;
    this.ivHeadLeft = ivHeadLeft;
    this.ivHeadRight = ivHeadRight;
    this.ivUnknownLeft = ivUnknownLeft;
    this.ivUnknownRight = ivUnknownRight;
    this.tvMessageTimeLeft = tvMessageTimeLeft;
    this.tvMessageTimeRight = tvMessageTimeRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMsgUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from its layout attributes until a caller
    // supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMsgUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the root itself, which bind
    // requires. The parent still contributes LayoutParams for the root.
    View root = inflater.inflate(R.layout.item_chat_msg_unknown, parent, false);
    // A true flag with a null parent makes this call throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMsgUnknownBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, once the block is left early, it names exactly the view
    // that was not found.
    int id;
    // Any failed lookup breaks out to the throw below. Because checks run top to bottom,
    // cl_content_left is reported first if several views are absent.
    missingId: {
      id = R.id.cl_content_left;
      ShapeConstraintLayout clContentLeft = ViewBindings.findChildViewById(rootView, id);
      if (clContentLeft == null) {
        break missingId;
      }

      id = R.id.cl_content_right;
      ShapeConstraintLayout clContentRight = ViewBindings.findChildViewById(rootView, id);
      if (clContentRight == null) {
        break missingId;
      }

      id = R.id.iv_head_left;
      SimpleDraweeView ivHeadLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadLeft == null) {
        break missingId;
      }

      id = R.id.iv_head_right;
      SimpleDraweeView ivHeadRight = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadRight == null) {
        break missingId;
      }

      id = R.id.iv_unknown_left;
      AppCompatImageView ivUnknownLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivUnknownLeft == null) {
        break missingId;
      }

      id = R.id.iv_unknown_right;
      AppCompatImageView ivUnknownRight = ViewBindings.findChildViewById(rootView, id);
      if (ivUnknownRight == null) {
        break missingId;
      }

      id = R.id.tv_message_time_left;
      TextView tvMessageTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTimeLeft == null) {
        break missingId;
      }

      id = R.id.tv_message_time_right;
      TextView tvMessageTimeRight = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTimeRight == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout throws a
      // ClassCastException only after all children were found.
      return new ItemChatMsgUnknownBinding((ConstraintLayout) rootView, clContentLeft,
          clContentRight, ivHeadLeft, ivHeadRight, ivUnknownLeft, ivUnknownRight, tvMessageTimeLeft,
          tvMessageTimeRight);
    }
    // The resource name replaces the bare integer so that the exception text identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
