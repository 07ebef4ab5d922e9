/*
 * Wires the fragment_my_take_part layout to a typed holder with a ConstraintLayout root and one
 * RecyclerView, rvTakePart. Both inflate overloads end in bind, which looks up rv_take_part under
 * the root and fails with a NullPointerException naming the id if it is absent.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorveto.app.R;

public final class FragmentMyTakePartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTakePart;

  private FragmentMyTakePartBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTakePart) {
    this.rootView = rootView;
    this.rvTakePart = rvTakePart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTakePartBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTakePartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_take_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTakePartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_take_part;
      // findChildViewById searches the children of rootView and their descendants, so the
      // RecyclerView may sit at any depth. A view of another class under this id fails at the
      // assignment with ClassCastException.
      RecyclerView rvTakePart = ViewBindings.findChildViewById(rootView, id);
      if (rvTakePart == null) {
        break missingId;
      }

      return new FragmentMyTakePartBinding((ConstraintLayout) rootView, rvTakePart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
