/*
 * Inflates the popup_search_location layout and wraps its ConstraintLayout root. No child views
 * are bound, so bind only checks the root for null and casts it.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorveto.app.R;

public final class PopupSearchLocationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private PopupSearchLocationBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupSearchLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupSearchLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated against the parent without attaching, so the returned view is the layout root;
        // addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.popup_search_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupSearchLocationBinding bind(@NonNull View rootView) {
        // Casting null would succeed silently, so this check is what turns a null root into a
        // NullPointerException with the message rootView. A non-null root of another type fails at
        // the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new PopupSearchLocationBinding((ConstraintLayout) rootView);
    }
}
