/*
 * Holds the views of one item_invoice_application_pick_order row: a store check icon, a product
 * RecyclerView, and texts for order money, order time and store name, with the LinearLayout root
 * also exposed as llRoot. inflate creates the layout without attaching it and hands it to bind.
 * bind resolves the five children in a fixed order and either returns the holder or throws for the
 * first one that is absent.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorveto.app.R;

public final class ItemInvoiceApplicationPickOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivStoreCheck;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView tvOrderMoney;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemInvoiceApplicationPickOrderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivStoreCheck, @NonNull LinearLayout llRoot,
      @NonNull RecyclerView rvProduct, @NonNull TextView tvOrderMoney,
      @NonNull TextView tvOrderTime, @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.ivStoreCheck = ivStoreCheck;
    this.llRoot = llRoot;
    this.rvProduct = rvProduct;
    this.tvOrderMoney = tvOrderMoney;
    this.tvOrderTime = tvOrderTime;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceApplicationPickOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceApplicationPickOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater still uses parent to build layout params but returns
    // the inflated row, so bind runs on the row and not on parent.
    View root = inflater.inflate(R.layout.item_invoice_application_pick_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceApplicationPickOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if tv_order_money is absent, ivStoreCheck and rvProduct are found first. The break
    // then fires with id still set to R.id.tv_order_money, the lookups for order time and store
    // name never run, and the message carries that ID's resource name.
    missingId: {
      id = R.id.iv_store_check;
      AppCompatImageView ivStoreCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreCheck == null) {
        break missingId;
      }

      // The row root is reused as llRoot. A root that is not a LinearLayout throws
      // ClassCastException here, and only after ivStoreCheck was found.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.tv_order_money;
      TextView tvOrderMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      return new ItemInvoiceApplicationPickOrderBinding((LinearLayout) rootView, ivStoreCheck,
          llRoot, rvProduct, tvOrderMoney, tvOrderTime, tvStoreName);
    }
    // This line is reached only through a break. getResourceName turns id into its full resource
    // name, so the message points at the exact view that is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
