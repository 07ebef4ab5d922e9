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
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.lorveto.app.R;

/**
 * Holds one reference per bound view. Every field is final and set once in the private
 * constructor, so a binding cannot be re-pointed at another inflated layout.
 */
public final class ItemCartProductBinding implements ViewBinding {
    @NonNull
    private final SwipeMenuLayout rootView;

    /**
     * clRoot is a child found by id, not the root itself; the root here is the SwipeMenuLayout.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final AppCompatImageView ivAdd;

    @NonNull
    public final AppCompatImageView ivMinus;

    @NonNull
    public final AppCompatImageView ivProductCheck;

    @NonNull
    public final SimpleDraweeView ivProductCover;

    @NonNull
    public final ShapeLinearLayout llCount;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final ShapeTextView tvDelete;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final ShapeView vInvalid;

    private ItemCartProductBinding(@NonNull SwipeMenuLayout rootView,
            @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView ivAdd,
            @NonNull AppCompatImageView ivMinus, @NonNull AppCompatImageView ivProductCheck,
            @NonNull SimpleDraweeView ivProductCover, @NonNull ShapeLinearLayout llCount,
            @NonNull TextView tvCount, @NonNull ShapeTextView tvDelete, @NonNull TextView tvPrice,
            @NonNull TextView tvProductName, @NonNull ShapeView vInvalid) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.ivAdd = ivAdd;
        this.ivMinus = ivMinus;
        this.ivProductCheck = ivProductCheck;
        this.ivProductCover = ivProductCover;
        this.llCount = llCount;
        this.tvCount = tvCount;
        this.tvDelete = tvDelete;
        this.tvPrice = tvPrice;
        this.tvProductName = tvProductName;
        this.vInvalid = vInvalid;
    }

    @Override
    @NonNull
    public SwipeMenuLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCartProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // container until a caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCartProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params for the inflated root; attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.item_cart_product, parent, false);
        // When true, parent must be non-null, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCartProductBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so a missing view can be named in the exception.
        int id;
        // Every lookup sets id before searching, so when a break leaves this block, id holds
        // exactly the view that was not found. The code after the block relies on that.
        missingId: {
            id = R.id.cl_root;
            // findChildViewById searches under rootView and returns null when nothing matches,
            // which is what lets each step break out. Its result is cast to the declared type
            // without a check, so a wrong view type shows up as ClassCastException at this
            // assignment.
            ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
            if (clRoot == null) {
                break missingId;
            }

            id = R.id.iv_add;
            AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_minus;
            AppCompatImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
            if (ivMinus == null) {
                break missingId;
            }

            id = R.id.iv_product_check;
            AppCompatImageView ivProductCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivProductCheck == null) {
                break missingId;
            }

            id = R.id.iv_product_cover;
            SimpleDraweeView ivProductCover = ViewBindings.findChildViewById(rootView, id);
            if (ivProductCover == null) {
                break missingId;
            }

            id = R.id.ll_count;
            ShapeLinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
            if (llCount == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            ShapeTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_product_name;
            TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.v_invalid;
            ShapeView vInvalid = ViewBindings.findChildViewById(rootView, id);
            if (vInvalid == null) {
                break missingId;
            }

            // Reached only if all eleven lookups returned non-null. The cast assumes the layout's
            // top element is a SwipeMenuLayout and throws ClassCastException otherwise.
            return new ItemCartProductBinding((SwipeMenuLayout) rootView, clRoot, ivAdd, ivMinus,
                    ivProductCheck, ivProductCover, llCount, tvCount, tvDelete, tvPrice,
                    tvProductName, vInvalid);
        }
        // Runs only after a break. Example: if iv_minus is absent, clRoot and ivAdd are found, id
        // is left at R.id.iv_minus, and getResourceName turns it into a name of the form
        // package:id/iv_minus for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
