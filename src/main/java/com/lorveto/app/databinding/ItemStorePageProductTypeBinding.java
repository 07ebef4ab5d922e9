/*
 * Holds direct references into the item_store_page_product_type layout: a RecyclerView and three
 * service text views under a LinearLayout root. Callers get an instance from either inflate
 * overload, or from bind on a view that is already inflated. bind looks up the four children in a
 * fixed order and stops at the first one that is absent. Every field is final, so a holder stays
 * tied to the view tree it was built from.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorveto.app.R;

public final class ItemStorePageProductTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView tvProductService1;

  @NonNull
  public final TextView tvProductService2;

  @NonNull
  public final TextView tvProductService3;

  private ItemStorePageProductTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvType, @NonNull TextView tvProductService1,
      @NonNull TextView tvProductService2, @NonNull TextView tvProductService3) {
    this.rootView = rootView;
    this.rvType = rvType;
    this.tvProductService1 = tvProductService1;
    this.tvProductService2 = tvProductService2;
    this.tvProductService3 = tvProductService3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorePageProductTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorePageProductTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_store_page_product_type, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. The one-argument inflate passes false, so it never reaches this line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorePageProductTypeBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is rv_type, then service 1, 2 and 3. For example, if rv_type is found but
    // service 2 is not, id is left at tv_product_service_2, and the exception reports that id,
    // never a later one.
    missingId: {
      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tv_product_service_1;
      TextView tvProductService1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductService1 == null) {
        break missingId;
      }

      id = R.id.tv_product_service_2;
      TextView tvProductService2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductService2 == null) {
        break missingId;
      }

      id = R.id.tv_product_service_3;
      TextView tvProductService3 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductService3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemStorePageProductTypeBinding((LinearLayout) rootView, rvType,
          tvProductService1, tvProductService2, tvProductService3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
