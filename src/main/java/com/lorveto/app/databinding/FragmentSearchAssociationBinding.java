/*
 * Binds the fragment_search_association layout, whose root is a StateLayout, to typed fields for
 * that root and its single RecyclerView. Both inflate methods pass the inflated root to bind. bind
 * requires the rv_keyword_association child and throws a NullPointerException naming it when it is
 * absent.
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

import com.drake.statelayout.StateLayout;
import com.lorveto.app.R;

public final class FragmentSearchAssociationBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final RecyclerView rvKeywordAssociation;

  /**
   * Holds the same object as rootView; both are the root cast to StateLayout.
   */
  @NonNull
  public final StateLayout stateLayout;

  private FragmentSearchAssociationBinding(@NonNull StateLayout rootView,
      @NonNull RecyclerView rvKeywordAssociation, @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.rvKeywordAssociation = rvKeywordAssociation;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchAssociationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchAssociationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below, which needs
    // a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_association, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchAssociationBinding bind(@NonNull View rootView) {
    // The root view itself serves as the state layout.
    int id;
    missingId: {
      id = R.id.rv_keyword_association;
      RecyclerView rvKeywordAssociation = ViewBindings.findChildViewById(rootView, id);
      if (rvKeywordAssociation == null) {
        break missingId;
      }

      // The cast comes after the child lookup, so a missing RecyclerView is reported before the
      // root type is ever checked.
      StateLayout stateLayout = (StateLayout) rootView;

      return new FragmentSearchAssociationBinding((StateLayout) rootView, rvKeywordAssociation,
          stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
