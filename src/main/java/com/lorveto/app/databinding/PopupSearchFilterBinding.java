/*
 * Inflates the popup_search_filter layout and binds two ShapeEditText inputs, three ShapeTextViews
 * and a plain TextView to public fields. Both inflate overloads end in bind, which resolves each
 * id in turn. If an id is not found, bind throws a NullPointerException naming the first such id;
 * otherwise it wraps the views, with the root cast to ShapeLinearLayout. No field is reassigned
 * after construction, so an instance stays tied to the one inflated tree.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

public final class PopupSearchFilterBinding implements ViewBinding {
    /**
     * Held privately and returned by getRoot; every public field is a descendant of this view.
     */
    @NonNull
    private final ShapeLinearLayout rootView;

    @NonNull
    public final ShapeEditText etEnd;

    @NonNull
    public final ShapeEditText etStart;

    @NonNull
    public final ShapeTextView tvHasDiary;

    @NonNull
    public final ShapeTextView tvReset;

    @NonNull
    public final TextView tvTo;

    @NonNull
    public final ShapeTextView tvYes;

    private PopupSearchFilterBinding(@NonNull ShapeLinearLayout rootView, @NonNull ShapeEditText etEnd,
            @NonNull ShapeEditText etStart, @NonNull ShapeTextView tvHasDiary, @NonNull ShapeTextView tvReset,
            @NonNull TextView tvTo, @NonNull ShapeTextView tvYes) {
        this.rootView = rootView;
        this.etEnd = etEnd;
        this.etStart = etStart;
        this.tvHasDiary = tvHasDiary;
        this.tvReset = tvReset;
        this.tvTo = tvTo;
        this.tvYes = tvYes;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the caller is responsible for adding getRoot to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupSearchFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout root. Attaching, when
        // asked, is done separately by addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.popup_search_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupSearchFilterBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            // et_end is looked up before et_start, so if both are missing the exception names
            // et_end.
            id = R.id.et_end;
            ShapeEditText etEnd = ViewBindings.findChildViewById(rootView, id);
            if (etEnd == null) {
                break missingId;
            }

            id = R.id.et_start;
            ShapeEditText etStart = ViewBindings.findChildViewById(rootView, id);
            if (etStart == null) {
                break missingId;
            }

            id = R.id.tv_has_diary;
            ShapeTextView tvHasDiary = ViewBindings.findChildViewById(rootView, id);
            if (tvHasDiary == null) {
                break missingId;
            }

            id = R.id.tv_reset;
            ShapeTextView tvReset = ViewBindings.findChildViewById(rootView, id);
            if (tvReset == null) {
                break missingId;
            }

            id = R.id.tv_to;
            TextView tvTo = ViewBindings.findChildViewById(rootView, id);
            if (tvTo == null) {
                break missingId;
            }

            id = R.id.tv_yes;
            ShapeTextView tvYes = ViewBindings.findChildViewById(rootView, id);
            if (tvYes == null) {
                break missingId;
            }

            // Argument order must match the constructor: etEnd before etStart, then tvHasDiary,
            // tvReset, tvTo and tvYes as declared.
            return new PopupSearchFilterBinding((ShapeLinearLayout) rootView, etEnd, etStart, tvHasDiary, tvReset,
                    tvTo, tvYes);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
