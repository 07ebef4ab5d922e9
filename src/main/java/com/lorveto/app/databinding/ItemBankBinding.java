/*
 * Binds the item_bank layout, whose root ConstraintLayout is exposed both through getRoot and as
 * clRoot, along with the tvBankName TextView. inflate passes the root to bind. bind casts the
 * root, looks up the one child view, and throws a NullPointerException naming tv_bank_name if it
 * is absent.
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

public final class ItemBankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind casts the root itself rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvBankName;

  private ItemBankBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull TextView tvBankName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tvBankName = tvBankName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns this layout's root; attaching below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;

    // With only one lookup, the failing ID is known directly, so no labeled block is needed. The
    // cast to ConstraintLayout above has already run, so a wrong root type fails before this
    // lookup.
    int id = R.id.tv_bank_name;
    TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
    if (tvBankName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Passes the root twice, once as rootView and once as clRoot.
    return new ItemBankBinding((ConstraintLayout) rootView, clRoot, tvBankName);
  }
}
