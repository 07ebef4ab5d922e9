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

import com.lorveto.app.R;

public final class ItemCartStoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final AppCompatImageView ivStoreCheck;

    @NonNull
    public final TextView tvStoreName;

    private ItemCartStoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView ivStoreCheck,
            @NonNull TextView tvStoreName) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.ivStoreCheck = ivStoreCheck;
        this.tvStoreName = tvStoreName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCartStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCartStoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, and the view is added to it below only when
        // attachToParent is true. In that case parent must be non-null.
        View root = inflater.inflate(R.layout.item_cart_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCartStoreBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so a missing view can be named in the exception.
        int id;
        missingId: {
            // clRoot is the root view itself, cast rather than looked up, so no id is checked for
            // it and it is the same object as rootView. A root that is not a ConstraintLayout
            // throws ClassCastException here.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.iv_store_check;
            AppCompatImageView ivStoreCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivStoreCheck == null) {
                break missingId;
            }

            id = R.id.tv_store_name;
            TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreName == null) {
                break missingId;
            }

            return new ItemCartStoreBinding((ConstraintLayout) rootView, clRoot, ivStoreCheck,
                    tvStoreName);
        }
        // Example: when tv_store_name is missing, ivStoreCheck has already been found, id still
        // holds R.id.tv_store_name, and the message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
