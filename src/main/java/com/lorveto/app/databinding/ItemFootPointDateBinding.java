/*
 * Wraps the item_foot_point_date layout in typed references: a ConstraintLayout root and one
 * TextView child. The inflate overloads build the view tree and pass its root to bind. bind looks
 * the child up by id and either wraps both views in a new instance or throws, naming the id that
 * was not found.
 */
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

import com.lorveto.app.R;

/**
 * Use the {@link ItemFootPointDateBinding#inflate} or
 * {@link ItemFootPointDateBinding#bind} methods to create for layout 'item_foot_point_date.xml'.
 */
public final class ItemFootPointDateBinding implements ViewBinding {
    /**
     * bind casts the passed view to this type, so any other root class fails with
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvDateTime;

    private ItemFootPointDateBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvDateTime) {
        this.rootView = rootView;
        this.tvDateTime = tvDateTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFootPointDateBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFootPointDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's own root rather than the
        // parent, while a non-null parent still supplies layout params. If attachToParent is true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_foot_point_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFootPointDateBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.tv_date_time;
            TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDateTime == null) {
                break missingId;
            }

            // The child is found before the root is cast, so a missing tv_date_time is reported
            // even if the root has the wrong class.
            return new ItemFootPointDateBinding((ConstraintLayout) rootView, tvDateTime);
        }
        // Runs only on the failure path, turning the int id kept in id into its package:type/entry
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
