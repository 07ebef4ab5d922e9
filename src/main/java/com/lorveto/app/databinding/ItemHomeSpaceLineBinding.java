/*
 * Wraps a root-only layout, item_home_space_line, which has no child views to look up. bind
 * accepts any View and performs no cast. Its only check is the explicit null test on the root.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorveto.app.R;

/**
 * Use the {@link ItemHomeSpaceLineBinding#inflate} or
 * {@link ItemHomeSpaceLineBinding#bind} methods to create for layout 'item_home_space_line.xml'.
 */
public final class ItemHomeSpaceLineBinding implements ViewBinding {
    /**
     * Typed as plain View because the layout's root is used as is, with no children referenced.
     */
    @NonNull
    private final View rootView;

    private ItemHomeSpaceLineBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeSpaceLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeSpaceLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root itself; with attachToParent true, parent must
        // be non-null.
        View root = inflater.inflate(R.layout.item_home_space_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeSpaceLineBinding bind(@NonNull View rootView) {
        // With no lookups or casts to dereference rootView, a null would otherwise be stored
        // silently; this check throws at once with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemHomeSpaceLineBinding(rootView);
    }
}
