/*
 * Binds the item_home_product layout to typed fields for its ShapeLinearLayout root, also stored
 * as llRoot, and four views looked up by id. inflate builds the tree and passes its root to bind.
 * bind looks up iv_product_cover, tv_dental_name, tv_price and tv_product_name in that order. The
 * first id not found makes it throw a NullPointerException carrying that id's resource name;
 * otherwise it calls the private constructor.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.lorveto.app.R;

/**
 * Use the {@link ItemHomeProductBinding#inflate} or
 * {@link ItemHomeProductBinding#bind} methods to create for layout 'item_home_product.xml'.
 */
public final class ItemHomeProductBinding implements ViewBinding {
    @NonNull
    private final ShapeLinearLayout rootView;

    @NonNull
    public final SimpleDraweeView ivProductCover;

    /**
     * Holds the root view itself, so it is always present and is never the id reported as missing.
     */
    @NonNull
    public final ShapeLinearLayout llRoot;

    @NonNull
    public final TextView tvDentalName;

    /**
     * The ids tv_price and tv_product_name are searched only under this binding's root, so the
     * same names used by another layout's binding do not clash.
     */
    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvProductName;

    private ItemHomeProductBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull SimpleDraweeView ivProductCover, @NonNull ShapeLinearLayout llRoot,
            @NonNull TextView tvDentalName, @NonNull TextView tvPrice,
            @NonNull TextView tvProductName) {
        this.rootView = rootView;
        this.ivProductCover = ivProductCover;
        this.llRoot = llRoot;
        this.tvDentalName = tvDentalName;
        this.tvPrice = tvPrice;
        this.tvProductName = tvProductName;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, leaving the root free to be added
        // elsewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate returns this layout's root because attachToRoot is false; parent, if given,
        // supplies only layout params until addView runs.
        View root = inflater.inflate(R.layout.item_home_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeProductBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Example: if iv_product_cover and tv_dental_name are found but tv_price is not, id is
        // R.id.tv_price at the break, and tv_product_name is skipped.
        missingId: {
            id = R.id.iv_product_cover;
            SimpleDraweeView ivProductCover = ViewBindings.findChildViewById(rootView, id);
            if (ivProductCover == null) {
                break missingId;
            }

            // A root of another class throws ClassCastException here, but only once
            // iv_product_cover has been found.
            ShapeLinearLayout llRoot = (ShapeLinearLayout) rootView;

            id = R.id.tv_dental_name;
            TextView tvDentalName = ViewBindings.findChildViewById(rootView, id);
            if (tvDentalName == null) {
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

            // The root is cast again; llRoot and the root field refer to the same view.
            return new ItemHomeProductBinding((ShapeLinearLayout) rootView, ivProductCover, llRoot,
                    tvDentalName, tvPrice, tvProductName);
        }
        // id still holds the id whose lookup returned null when this line runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
