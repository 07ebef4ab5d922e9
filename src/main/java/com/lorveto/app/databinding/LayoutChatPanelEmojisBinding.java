/*
 * Holds the layout_chat_panel_emojis layout: two RecyclerViews, rvEmojis and rvIndicator, inside a
 * LinearLayout root. inflate creates the tree and passes it to bind, which fetches rv_emojis and
 * then rv_indicator and returns a holder only when both exist. The two lists are separate fields,
 * and nothing here links their contents.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorveto.app.R;

public final class LayoutChatPanelEmojisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvEmojis;

  @NonNull
  public final RecyclerView rvIndicator;

  private LayoutChatPanelEmojisBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvEmojis, @NonNull RecyclerView rvIndicator) {
    this.rootView = rootView;
    this.rvEmojis = rvEmojis;
    this.rvIndicator = rvIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatPanelEmojisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatPanelEmojisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater build layout params suited to that
    // parent, so the root keeps its declared size once addView runs.
    View root = inflater.inflate(R.layout.layout_chat_panel_emojis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatPanelEmojisBinding bind(@NonNull View rootView) {
    int id;
    // If rv_emojis is absent, the error names rv_emojis and rv_indicator is never looked up.
    missingId: {
      id = R.id.rv_emojis;
      RecyclerView rvEmojis = ViewBindings.findChildViewById(rootView, id);
      if (rvEmojis == null) {
        break missingId;
      }

      id = R.id.rv_indicator;
      RecyclerView rvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rvIndicator == null) {
        break missingId;
      }

      return new LayoutChatPanelEmojisBinding((LinearLayout) rootView, rvEmojis, rvIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
