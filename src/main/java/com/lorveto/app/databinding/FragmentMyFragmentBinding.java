/*
 * Wires the fragment_my_fragment layout to a typed holder. inflate builds the tree and hands its
 * root to bind, which requires one RecyclerView with id rv_diary below the root and casts the root
 * to ConstraintLayout. If rv_diary is absent, binding fails with a NullPointerException naming
 * that id instead of returning an incomplete holder.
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

public final class FragmentMyFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDiary;

  private FragmentMyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDiary) {
    this.rootView = rootView;
    this.rvDiary = rvDiary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; when attachToParent is true the root is added to
    // parent by hand, so parent must not be null.
    View root = inflater.inflate(R.layout.fragment_my_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_diary;
      RecyclerView rvDiary = ViewBindings.findChildViewById(rootView, id);
      if (rvDiary == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentMyFragmentBinding((ConstraintLayout) rootView, rvDiary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
