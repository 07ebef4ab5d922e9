/*
 * Binds the item_home_dental_product layout, whose LinearLayout root also appears as llRoot, to
 * typed fields for four views found by id. inflate builds the tree and hands its root to bind.
 * bind looks up iv_product_cover, tv_discount, tv_price and tv_product_name in that order and
 * throws a NullPointerException naming the first one absent. If all four are found, it builds the
 * instance through the private constructor.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

/**
 * Use the {@link ItemHomeDentalProductBinding#inflate} or
 * {@link ItemHomeDentalProductBinding#bind} methods to create for layout 'item_home_dental_product.xml'.
 */
public final class ItemHomeDentalProductBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SimpleDraweeView ivProductCover;

    /**
     * This is the root view itself, not a child looked up by id, so it can never be the view
     * reported as missing.
     */
    @NonNull
    public final LinearLayout llRoot;

    /**
     * Declared as ShapeTextView; a view of any other class under tv_discount fails the generic
     * cast in bind.
     */
    @NonNull
    public final ShapeTextView tvDiscount;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvProductName;

    private ItemHomeDentalProductBinding(@NonNull LinearLayout rootView,
            @NonNull SimpleDraweeView ivProductCover, @NonNull LinearLayout llRoot,
            @NonNull ShapeTextView tvDiscount, @NonNull TextView tvPrice,
            @NonNull TextView tvProductName) {
        this.rootView = rootView;
        this.ivProductCover = ivProductCover;
        this.llRoot = llRoot;
        this.tvDiscount = tvDiscount;
        this.tvPrice = tvPrice;
        this.tvProductName = tvProductName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeDentalProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent layout params, and returns the binding.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeDentalProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attachToRoot false makes inflate return the layout root that bind needs;
        // attaching is done by hand afterwards, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_home_dental_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeDentalProductBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.iv_product_cover;
            SimpleDraweeView ivProductCover = ViewBindings.findChildViewById(rootView, id);
            if (ivProductCover == null) {
                break missingId;
            }

            // This cast runs only after iv_product_cover is found. A root that is not a
            // LinearLayout throws ClassCastException here instead of reaching the missing-view
            // path.
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.tv_discount;
            ShapeTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscount == null) {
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

            // llRoot and the cast rootView are the same object, stored in two fields.
            return new ItemHomeDentalProductBinding((LinearLayout) rootView, ivProductCover, llRoot,
                    tvDiscount, tvPrice, tvProductName);
        }
        // The id left in id names the first lookup that returned null; later ids were never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
