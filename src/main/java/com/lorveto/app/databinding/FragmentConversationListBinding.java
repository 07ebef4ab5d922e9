/*
 * Gives typed access to the fragment_conversation_list layout, whose top element is itself a
 * PageRefreshLayout holding one RecyclerView, rvConversation. The inflate overloads inflate the
 * layout and pass the root to bind, which casts the root and looks up the one child before it
 * builds the instance.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.lorveto.app.R;

public final class FragmentConversationListBinding implements ViewBinding {
  @NonNull
  private final PageRefreshLayout rootView;

  /**
   * The same object as rootView, since bind takes both from the one root view; this field only
   * gives the root a name specific to the layout.
   */
  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvConversation;

  private FragmentConversationListBinding(@NonNull PageRefreshLayout rootView,
      @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView rvConversation) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvConversation = rvConversation;
  }

  @Override
  @NonNull
  public PageRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply the root's layout params; the
    // attach on the next line needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_conversation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationListBinding bind(@NonNull View rootView) {
    // The root is cast instead of looked up, because findChildViewById searches only below the
    // root and would not match the root itself; a root of any other type throws
    // ClassCastException.
    PageRefreshLayout refreshLayout = (PageRefreshLayout) rootView;

    int id;
    missingId: {
      id = R.id.rv_conversation;
      RecyclerView rvConversation = ViewBindings.findChildViewById(rootView, id);
      if (rvConversation == null) {
        break missingId;
      }

      return new FragmentConversationListBinding((PageRefreshLayout) rootView, refreshLayout,
          rvConversation);
    }
    // Resolves the failed id to its full resource name so that the message names the
    // rv_conversation entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
