/*
 * Binds the activity_publish_diary_success layout: its ConstraintLayout root, exposed both by
 * getRoot and as main, and three required children found by id. inflate creates the tree and hands
 * it to bind, which returns a complete binding or throws, naming the first missing view.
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

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

public final class ActivityPublishDiarySuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSuccessText;

  @NonNull
  public final ShapeTextView tvYes;

  private ActivityPublishDiarySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull TitleBar titleBar, @NonNull TextView tvSuccessText,
      @NonNull ShapeTextView tvYes) {
    this.rootView = rootView;
    this.main = main;
    this.titleBar = titleBar;
    this.tvSuccessText = tvSuccessText;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishDiarySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishDiarySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root, not the parent, reaches bind. Attaching, when
    // asked for, is done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_publish_diary_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishDiarySuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root needs no lookup and sets no id. The cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_success_text;
      TextView tvSuccessText = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessText == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      ShapeTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // Reached only if title_bar, tv_success_text and tv_yes were all found, checked in that
      // order.
      return new ActivityPublishDiarySuccessBinding((ConstraintLayout) rootView, main, titleBar,
          tvSuccessText, tvYes);
    }
    // id still holds the value set before the lookup that failed, so the name given is the first
    // of the three that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
