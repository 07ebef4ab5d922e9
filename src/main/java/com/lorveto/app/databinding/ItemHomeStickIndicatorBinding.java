/*
 * Binds the item_home_stick_indicator layout, rooted at a DslTabLayout, to three ShapeTextView
 * children. inflate builds the tree and passes the root to bind. bind looks up tv_dental,
 * tv_doctor and tv_product in that order and throws a NullPointerException naming the first id
 * that is absent. The root is cast only after all three lookups succeed.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

/**
 * Use the {@link ItemHomeStickIndicatorBinding#inflate} or
 * {@link ItemHomeStickIndicatorBinding#bind} methods to create for layout 'item_home_stick_indicator.xml'.
 */
public final class ItemHomeStickIndicatorBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; unlike some other layouts' bindings, no public field repeats
     * the root.
     */
    @NonNull
    private final DslTabLayout rootView;

    /**
     * All three children are declared as ShapeTextView, so each lookup in bind also fails with
     * ClassCastException if the view under that id has another class.
     */
    @NonNull
    public final ShapeTextView tvDental;

    @NonNull
    public final ShapeTextView tvDoctor;

    @NonNull
    public final ShapeTextView tvProduct;

    private ItemHomeStickIndicatorBinding(@NonNull DslTabLayout rootView,
            @NonNull ShapeTextView tvDental, @NonNull ShapeTextView tvDoctor,
            @NonNull ShapeTextView tvProduct) {
        this.rootView = rootView;
        this.tvDental = tvDental;
        this.tvDoctor = tvDoctor;
        this.tvProduct = tvProduct;
    }

    @Override
    @NonNull
    public DslTabLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeStickIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container layout params are applied and the root stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeStickIndicatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the DslTabLayout root rather than parent;
        // attaching by hand requires a non-null parent.
        View root = inflater.inflate(R.layout.item_home_stick_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeStickIndicatorBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Example: with tv_dental found and tv_doctor missing, id holds R.id.tv_doctor at the
        // break, and tv_product is never looked up.
        missingId: {
            id = R.id.tv_dental;
            ShapeTextView tvDental = ViewBindings.findChildViewById(rootView, id);
            if (tvDental == null) {
                break missingId;
            }

            id = R.id.tv_doctor;
            ShapeTextView tvDoctor = ViewBindings.findChildViewById(rootView, id);
            if (tvDoctor == null) {
                break missingId;
            }

            id = R.id.tv_product;
            ShapeTextView tvProduct = ViewBindings.findChildViewById(rootView, id);
            if (tvProduct == null) {
                break missingId;
            }

            // A root that is not a DslTabLayout throws ClassCastException here, after every child
            // was found.
            return new ItemHomeStickIndicatorBinding((DslTabLayout) rootView, tvDental, tvDoctor,
                    tvProduct);
        }
        // Maps the failing int id to its package:type/entry resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
