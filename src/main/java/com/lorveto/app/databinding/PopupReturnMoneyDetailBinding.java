/*
 * Inflates the popup_return_money_detail layout, whose root must be a ShapeLinearLayout, and holds
 * typed references to its record RecyclerView, its StateLayout and its text views. Both inflate
 * overloads lead to bind. bind searches the inflated tree for each required id in a fixed order.
 * It then either builds an instance through the private constructor or throws, naming the first id
 * it could not find. An instance never reassigns its fields, and every field points into the one
 * tree returned by getRoot.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.lorveto.app.R;

public final class PopupReturnMoneyDetailBinding implements ViewBinding {
    /**
     * Outermost view of the layout. It stays private and is reached only through getRoot, whose
     * declared return type is ShapeLinearLayout.
     */
    @NonNull
    private final ShapeLinearLayout rootView;

    @NonNull
    public final RecyclerView rvRecord;

    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    public final TextView tvDateTime;

    @NonNull
    public final TextView tvOrderCode;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvReturnMoney;

    @NonNull
    public final TextView tvReturnMoneyCode;

    @NonNull
    public final TextView tvReturnMoneyPayWay;

    @NonNull
    public final TextView tvReturnMoneySmall;

    @NonNull
    public final TextView tvReturnStatus;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so the only way to get an instance is bind, which has already checked that every
     * argument was found and is non-null.
     */
    private PopupReturnMoneyDetailBinding(@NonNull ShapeLinearLayout rootView, @NonNull RecyclerView rvRecord,
            @NonNull StateLayout stateLayout, @NonNull TextView tvDateTime, @NonNull TextView tvOrderCode,
            @NonNull TextView tvProductName, @NonNull TextView tvReturnMoney, @NonNull TextView tvReturnMoneyCode,
            @NonNull TextView tvReturnMoneyPayWay, @NonNull TextView tvReturnMoneySmall,
            @NonNull TextView tvReturnStatus, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rvRecord = rvRecord;
        this.stateLayout = stateLayout;
        this.tvDateTime = tvDateTime;
        this.tvOrderCode = tvOrderCode;
        this.tvProductName = tvProductName;
        this.tvReturnMoney = tvReturnMoney;
        this.tvReturnMoneyCode = tvReturnMoneyCode;
        this.tvReturnMoneyPayWay = tvReturnMoneyPayWay;
        this.tvReturnMoneySmall = tvReturnMoneySmall;
        this.tvReturnStatus = tvReturnStatus;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupReturnMoneyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and does not attach, so the caller must place getRoot into a
        // view hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupReturnMoneyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the parent produce layout params for the
        // root while the attach is deferred. As a result, inflate returns the layout root rather
        // than the parent, which is the view bind expects.
        View root = inflater.inflate(R.layout.popup_return_money_detail, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly; with a null parent this ends in a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupReturnMoneyDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            // Lookups run in the order the fields are declared, so when several ids are missing
            // the message names the earliest. For example, with tv_date_time and tv_title both
            // absent, the exception reports tv_date_time.
            id = R.id.rv_record;
            // findChildViewById looks only at descendants of rootView, never at rootView itself,
            // and returns null rather than throwing when the id is absent.
            RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
            if (rvRecord == null) {
                break missingId;
            }

            id = R.id.state_layout;
            StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.tv_date_time;
            TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDateTime == null) {
                break missingId;
            }

            id = R.id.tv_order_code;
            TextView tvOrderCode = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderCode == null) {
                break missingId;
            }

            id = R.id.tv_product_name;
            TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tv_return_money;
            TextView tvReturnMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvReturnMoney == null) {
                break missingId;
            }

            id = R.id.tv_return_money_code;
            TextView tvReturnMoneyCode = ViewBindings.findChildViewById(rootView, id);
            if (tvReturnMoneyCode == null) {
                break missingId;
            }

            id = R.id.tv_return_money_pay_way;
            TextView tvReturnMoneyPayWay = ViewBindings.findChildViewById(rootView, id);
            if (tvReturnMoneyPayWay == null) {
                break missingId;
            }

            id = R.id.tv_return_money_small;
            TextView tvReturnMoneySmall = ViewBindings.findChildViewById(rootView, id);
            if (tvReturnMoneySmall == null) {
                break missingId;
            }

            id = R.id.tv_return_status;
            TextView tvReturnStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvReturnStatus == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ShapeLinearLayout; a different root type fails
            // here with a ClassCastException even though every child view was found.
            return new PopupReturnMoneyDetailBinding((ShapeLinearLayout) rootView, rvRecord, stateLayout, tvDateTime,
                    tvOrderCode, tvProductName, tvReturnMoney, tvReturnMoneyCode, tvReturnMoneyPayWay,
                    tvReturnMoneySmall, tvReturnStatus, tvTitle);
        }
        // getResourceName turns the numeric id into its full package:type/entry form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
