/*
 * Inflates the item_chat_msg_text layout and keeps direct references to its root ConstraintLayout
 * and ten child views, so callers need no further id lookups. Both inflate overloads end in bind.
 * bind finds each child by id and calls the private constructor only once all ten are present. If
 * one is missing, bind throws a NullPointerException naming that view's resource. Fields are
 * final, so an instance always points at the same views it was bound to.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

public final class ItemChatMsgTextBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which narrows ViewBinding's View return type
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flStatusContainer;

  /**
   * Both head images are required and bound together; this class never chooses a side, so showing
   * one and hiding the other is up to whoever fills the binding.
   */
  @NonNull
  public final SimpleDraweeView ivHeadLeft;

  @NonNull
  public final SimpleDraweeView ivHeadRight;

  @NonNull
  public final LottieAnimationView lottieSending;

  /**
   * The left and right content views are separate objects. Text set on one never appears on the
   * other.
   */
  @NonNull
  public final ShapeTextView tvContentLeft;

  @NonNull
  public final ShapeTextView tvContentRight;

  @NonNull
  public final TextView tvMessageTimeLeft;

  @NonNull
  public final TextView tvMessageTimeRight;

  @NonNull
  public final TextView tvReadStatus;

  @NonNull
  public final TextView tvResend;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it.
   */
  private ItemChatMsgTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flStatusContainer, @NonNull SimpleDraweeView ivHeadLeft,
      @NonNull SimpleDraweeView ivHeadRight, @NonNull LottieAnimationView lottieSending,
      @NonNull ShapeTextView tvContentLeft, @NonNull ShapeTextView tvContentRight,
      @NonNull TextView tvMessageTimeLeft, @NonNull TextView tvMessageTimeRight,
      @NonNull TextView tvReadStatus, @NonNull TextView tvResend) {
    this.rootView = rootView;
    this.flStatusContainer = flStatusContainer;
    this.ivHeadLeft = ivHeadLeft;
    this.ivHeadRight = ivHeadRight;
    this.lottieSending = lottieSending;
    this.tvContentLeft = tvContentLeft;
    this.tvContentRight = tvContentRight;
    this.tvMessageTimeLeft = tvMessageTimeLeft;
    this.tvMessageTimeRight = tvMessageTimeRight;
    this.tvReadStatus = tvReadStatus;
    this.tvResend = tvResend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes produce no LayoutParams; a caller
   * adding it to a container must supply them.
   */
  @NonNull
  public static ItemChatMsgTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater, so the inflater returns the layout root rather than the
   * parent, which is what bind needs. A non-null parent still supplies the LayoutParams for the
   * root.
   */
  @NonNull
  public static ItemChatMsgTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_msg_text, parent, false);
    // Attachment is done by hand after inflation; passing true with a null parent throws a
    // NullPointerException at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMsgTextBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after a break it still holds the id that failed, which
    // the error message then reports.
    int id;
    // A break skips the return below and falls through to the throw. Lookups run in this order, so
    // if several views are missing, only the first is named; for example, fl_status_container is
    // named even if tv_resend is also absent.
    missingId: {
      id = R.id.fl_status_container;
      FrameLayout flStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (flStatusContainer == null) {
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

      id = R.id.lottie_sending;
      LottieAnimationView lottieSending = ViewBindings.findChildViewById(rootView, id);
      if (lottieSending == null) {
        break missingId;
      }

      id = R.id.tv_content_left;
      ShapeTextView tvContentLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLeft == null) {
        break missingId;
      }

      id = R.id.tv_content_right;
      ShapeTextView tvContentRight = ViewBindings.findChildViewById(rootView, id);
      if (tvContentRight == null) {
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

      id = R.id.tv_read_status;
      TextView tvReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReadStatus == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type fails here with a
      // ClassCastException even though every child was found.
      return new ItemChatMsgTextBinding((ConstraintLayout) rootView, flStatusContainer, ivHeadLeft,
          ivHeadRight, lottieSending, tvContentLeft, tvContentRight, tvMessageTimeLeft,
          tvMessageTimeRight, tvReadStatus, tvResend);
    }
    // Converts the numeric id into its full resource name for the message; for example, a missing
    // tv_resend gives a name ending in id/tv_resend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
