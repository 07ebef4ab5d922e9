/*
 * Binds the item_brand_story_image layout, whose root is also its only bound view. inflate builds
 * the view and hands it to bind, which casts the root to SimpleDraweeView and stores that one
 * object twice, as rootView and as ivImage.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorveto.app.R;

public final class ItemBrandStoryImageBinding implements ViewBinding {
    @NonNull
    private final SimpleDraweeView rootView;

    @NonNull
    public final SimpleDraweeView ivImage;

    private ItemBrandStoryImageBinding(@NonNull SimpleDraweeView rootView,
            @NonNull SimpleDraweeView ivImage) {
        this.rootView = rootView;
        this.ivImage = ivImage;
    }

    @Override
    @NonNull
    public SimpleDraweeView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBrandStoryImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBrandStoryImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching happens below by hand, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_brand_story_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBrandStoryImageBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // ivImage and rootView end up as the same object. A root of any other view type fails this
        // cast with ClassCastException.
        SimpleDraweeView iv_image = (SimpleDraweeView) rootView;

        return new ItemBrandStoryImageBinding((SimpleDraweeView) rootView, iv_image);
    }
}
