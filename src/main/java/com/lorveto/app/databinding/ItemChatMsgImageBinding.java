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
import com.lorveto.app.R;

/**
 * All view fields are final and already checked non-null by bind before the private constructor
 * runs, so callers can use them without null checks.
 */
public final class ItemChatMsgImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flStatusContainer;

    @NonNull
    public final SimpleDraweeView ivHeadLeft;

    @NonNull
    public final SimpleDraweeView ivHeadRight;

    @NonNull
    public final SimpleDraweeView ivImageLeft;

    @NonNull
    public final SimpleDraweeView ivImageRight;

    /**
     * Typed as LottieAnimationView, so the layout's lottie_sending element must be that class or a
     * subclass, or the lookup's assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final LottieAnimationView lottieSending;

    @NonNull
    public final TextView tvMessageTimeLeft;

    @NonNull
    public final TextView tvMessageTimeRight;

    @NonNull
    public final TextView tvReadStatus;

    @NonNull
    public final TextView tvResend;

    private ItemChatMsgImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flStatusContainer, @NonNull SimpleDraweeView ivHeadLeft,
            @NonNull SimpleDraweeView ivHeadRight, @NonNull SimpleDraweeView ivImageLeft,
            @NonNull SimpleDraweeView ivImageRight, @NonNull LottieAnimationView lottieSending,
            @NonNull TextView tvMessageTimeLeft, @NonNull TextView tvMessageTimeRight,
            @NonNull TextView tvReadStatus, @NonNull TextView tvResend) {
        this.rootView = rootView;
        this.flStatusContainer = flStatusContainer;
        this.ivHeadLeft = ivHeadLeft;
        this.ivHeadRight = ivHeadRight;
        this.ivImageLeft = ivImageLeft;
        this.ivImageRight = ivImageRight;
        this.lottieSending = lottieSending;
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

    @NonNull
    public static ItemChatMsgImageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the returned root has no container layout params until a
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatMsgImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, with the parent used only for layout params. A true attachToParent
        // needs a non-null parent, because the view is then added through parent.addView.
        View root = inflater.inflate(R.layout.item_chat_msg_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatMsgImageBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so a missing view can be named in the exception.
        int id;
        // Lookups run in the order below. A break jumps past the return to the throw after the
        // block, with id still set to the lookup that failed.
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

            id = R.id.iv_image_left;
            SimpleDraweeView ivImageLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivImageLeft == null) {
                break missingId;
            }

            id = R.id.iv_image_right;
            SimpleDraweeView ivImageRight = ViewBindings.findChildViewById(rootView, id);
            if (ivImageRight == null) {
                break missingId;
            }

            id = R.id.lottie_sending;
            LottieAnimationView lottieSending = ViewBindings.findChildViewById(rootView, id);
            if (lottieSending == null) {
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

            // Reached only when all ten lookups succeeded. The root cast assumes
            // item_chat_msg_image has a ConstraintLayout at its top and throws ClassCastException
            // otherwise.
            return new ItemChatMsgImageBinding((ConstraintLayout) rootView, flStatusContainer,
                    ivHeadLeft, ivHeadRight, ivImageLeft, ivImageRight, lottieSending,
                    tvMessageTimeLeft, tvMessageTimeRight, tvReadStatus, tvResend);
        }
        // Example: with every view present except tv_read_status, the first eight lookups succeed.
        // The ninth breaks with id equal to R.id.tv_read_status, and the exception message names
        // that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
