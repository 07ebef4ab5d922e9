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
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.lorveto.app.R;

/**
 * Instances come only from bind, because the constructor is private. That keeps every instance's
 * view references checked non-null.
 */
public final class ItemChatMsgProductBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Both content containers are ShapeConstraintLayout. The layout's elements with these ids must
     * be that type, or the unchecked result of the lookup fails with ClassCastException.
     */
    @NonNull
    public final ShapeConstraintLayout clContentLeft;

    @NonNull
    public final ShapeConstraintLayout clContentRight;

    @NonNull
    public final SimpleDraweeView ivHeadLeft;

    @NonNull
    public final SimpleDraweeView ivHeadRight;

    @NonNull
    public final SimpleDraweeView ivProductCoverLeft;

    @NonNull
    public final SimpleDraweeView ivProductCoverRight;

    @NonNull
    public final TextView tvMessageTimeLeft;

    @NonNull
    public final TextView tvMessageTimeRight;

    @NonNull
    public final TextView tvProductNameLeft;

    @NonNull
    public final TextView tvProductNameRight;

    @NonNull
    public final TextView tvProductPriceLeft;

    @NonNull
    public final TextView tvProductPriceRight;

    /**
     * The only child without a left or right counterpart.
     */
    @NonNull
    public final TextView tvReadStatus;

    private ItemChatMsgProductBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeConstraintLayout clContentLeft,
            @NonNull ShapeConstraintLayout clContentRight, @NonNull SimpleDraweeView ivHeadLeft,
            @NonNull SimpleDraweeView ivHeadRight, @NonNull SimpleDraweeView ivProductCoverLeft,
            @NonNull SimpleDraweeView ivProductCoverRight, @NonNull TextView tvMessageTimeLeft,
            @NonNull TextView tvMessageTimeRight, @NonNull TextView tvProductNameLeft,
            @NonNull TextView tvProductNameRight, @NonNull TextView tvProductPriceLeft,
            @NonNull TextView tvProductPriceRight, @NonNull TextView tvReadStatus) {
        this.rootView = rootView;
        this.clContentLeft = clContentLeft;
        this.clContentRight = clContentRight;
        this.ivHeadLeft = ivHeadLeft;
        this.ivHeadRight = ivHeadRight;
        this.ivProductCoverLeft = ivProductCoverLeft;
        this.ivProductCoverRight = ivProductCoverRight;
        this.tvMessageTimeLeft = tvMessageTimeLeft;
        this.tvMessageTimeRight = tvMessageTimeRight;
        this.tvProductNameLeft = tvProductNameLeft;
        this.tvProductNameRight = tvProductNameRight;
        this.tvProductPriceLeft = tvProductPriceLeft;
        this.tvProductPriceRight = tvProductPriceRight;
        this.tvReadStatus = tvReadStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatMsgProductBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root carries no container layout params until a
        // caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatMsgProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching happens below when requested, and then
        // parent must be non-null.
        View root = inflater.inflate(R.layout.item_chat_msg_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatMsgProductBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so a missing view can be named in the exception.
        int id;
        // Each step stores its id before looking it up, so a break out of this block leaves id
        // naming the view that was not found, for the throw after the block.
        missingId: {
            id = R.id.cl_content_left;
            // findChildViewById returns null when no view under rootView has the id, which is what
            // triggers the break. Its result is cast to the declared type without a check.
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

            id = R.id.iv_product_cover_left;
            SimpleDraweeView ivProductCoverLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivProductCoverLeft == null) {
                break missingId;
            }

            id = R.id.iv_product_cover_right;
            SimpleDraweeView ivProductCoverRight = ViewBindings.findChildViewById(rootView, id);
            if (ivProductCoverRight == null) {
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

            id = R.id.tv_product_name_left;
            TextView tvProductNameLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvProductNameLeft == null) {
                break missingId;
            }

            id = R.id.tv_product_name_right;
            TextView tvProductNameRight = ViewBindings.findChildViewById(rootView, id);
            if (tvProductNameRight == null) {
                break missingId;
            }

            id = R.id.tv_product_price_left;
            TextView tvProductPriceLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvProductPriceLeft == null) {
                break missingId;
            }

            id = R.id.tv_product_price_right;
            TextView tvProductPriceRight = ViewBindings.findChildViewById(rootView, id);
            if (tvProductPriceRight == null) {
                break missingId;
            }

            id = R.id.tv_read_status;
            TextView tvReadStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvReadStatus == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned non-null. The root cast requires the
            // layout's top element to be a ConstraintLayout.
            return new ItemChatMsgProductBinding((ConstraintLayout) rootView, clContentLeft,
                    clContentRight, ivHeadLeft, ivHeadRight, ivProductCoverLeft, ivProductCoverRight,
                    tvMessageTimeLeft, tvMessageTimeRight, tvProductNameLeft, tvProductNameRight,
                    tvProductPriceLeft, tvProductPriceRight, tvReadStatus);
        }
        // Example: if tv_product_price_right is absent, the first eleven lookups succeed and the
        // twelfth breaks out with id set to R.id.tv_product_price_right. The message then reads
        // Missing required view with ID: followed by a name of the form
        // package:id/tv_product_price_right.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
