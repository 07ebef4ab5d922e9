/*
 * Binds the views of the activity_diary_detail layout: a refreshable list, a bottom bar with a
 * text input, a submit text view and a title bar. Both inflate overloads create the tree without
 * letting the inflater attach it, then call bind. bind looks up each child by id, casts the root
 * into main, and throws on the first missing child. getRoot returns that same ConstraintLayout
 * root.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.TitleBar;
import com.lorveto.app.R;
import com.lorveto.app.widget.AutoHidePanelRecyclerView;

public final class ActivityDiaryDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final EditText etContent;

  /**
   * Not looked up by id: bind stores the root itself here, so main and getRoot() are the same
   * view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  /**
   * The view with this id must be an AutoHidePanelRecyclerView or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final AutoHidePanelRecyclerView rvDiary;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so bind is the only way to create a binding, and it passes only views it has found.
   */
  private ActivityDiaryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull EditText etContent,
      @NonNull ConstraintLayout main, @NonNull PageRefreshLayout refreshLayout,
      @NonNull AutoHidePanelRecyclerView rvDiary, @NonNull TitleBar titleBar,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.etContent = etContent;
    this.main = main;
    this.refreshLayout = refreshLayout;
    this.rvDiary = rvDiary;
    this.titleBar = titleBar;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiaryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own root, so bind searches the right tree. Attaching
    // happens afterwards if requested.
    View root = inflater.inflate(R.layout.activity_diary_detail, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiaryDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which goes into the error message.
    int id;
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // The root is cast after cl_bottom and et_content are found. A root that is not a
      // ConstraintLayout therefore throws ClassCastException only if those two lookups succeeded.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.refresh_layout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_diary;
      AutoHidePanelRecyclerView rvDiary = ViewBindings.findChildViewById(rootView, id);
      if (rvDiary == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all five child lookups succeed; rootView supplies both the private root
      // and main.
      return new ActivityDiaryDetailBinding((ConstraintLayout) rootView, clBottom, etContent, main,
          refreshLayout, rvDiary, titleBar, tvSubmit);
    }
    // id holds the child that was not found, expanded to package:type/entry form, for example
    // ending in id/tv_submit. Only that first missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
