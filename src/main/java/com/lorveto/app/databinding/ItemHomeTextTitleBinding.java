/*
 * Binds the item_home_text_title layout: a ConstraintLayout root and one TextView, tv_title.
 * inflate creates the tree and calls bind. bind either returns both views wrapped in a new
 * instance or throws a NullPointerException naming tv_title when it is absent.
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
 * Use the {@link ItemHomeTextTitleBinding#inflate} or
 * {@link ItemHomeTextTitleBinding#bind} methods to create for layout 'item_home_text_title.xml'.
 */
public final class ItemHomeTextTitleBinding implements ViewBinding {
    /**
     * bind casts the root to ConstraintLayout, so a layout whose root has another class throws
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvTitle;

    private ItemHomeTextTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeTextTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching: the root is returned detached, without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeTextTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attachToRoot false returns this layout's root, not parent; attachToParent true
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_home_text_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeTextTitleBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.tv_title;
            // The lookup is scoped to this root, so another layout using the id tv_title does not
            // interfere.
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only after tv_title is found, so a missing title is reported before
            // any root type mismatch.
            return new ItemHomeTextTitleBinding((ConstraintLayout) rootView, tvTitle);
        }
        // Only reached after a break, so id is R.id.tv_title here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
