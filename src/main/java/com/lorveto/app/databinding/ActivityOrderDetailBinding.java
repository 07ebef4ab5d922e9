/*
 * Binds the order detail screen's layout to typed view references. inflate builds the tree from
 * R.layout.activity_order_detail, may attach it to a parent, and passes the root to bind. bind
 * searches below that root for 43 ids in a fixed order. If it finds every one, it passes the views
 * and the root to the private constructor; otherwise it throws a NullPointerException that names
 * the first id it could not find. Every field is final, so one instance stays tied to the single
 * tree it was built from, and all of its fields are set once inflate or bind returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.willy.ratingbar.ScaleRatingBar;
import com.lorveto.app.R;

/**
 * Instances come only from bind, because the constructor is private. Each public field is a view
 * inside the same tree that getRoot() returns, and no field is reassigned after construction.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Holds the top view of the tree. bind casts the passed view to ConstraintLayout when it reaches
   * main, so a root of another type ends in a ClassCastException there rather than in the
   * missing-view exception.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clCancelTime;

  @NonNull
  public final ConstraintLayout clCreateTime;

  @NonNull
  public final ConstraintLayout clOrderCode;

  /**
   * Its declared type is ShapeLinearLayout, unlike the ConstraintLayout fields around it. The view
   * with id cl_order_info must be that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ShapeLinearLayout clOrderInfo;

  @NonNull
  public final ConstraintLayout clPayTime;

  @NonNull
  public final ConstraintLayout clPayWay;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final ConstraintLayout clProduct;

  @NonNull
  public final ConstraintLayout clStore;

  @NonNull
  public final ShapeConstraintLayout clStoreInfo;

  @NonNull
  public final SimpleDraweeView ivCheckCode;

  @NonNull
  public final AppCompatImageView ivMessage;

  @NonNull
  public final AppCompatImageView ivOrderStatus;

  @NonNull
  public final AppCompatImageView ivPhone;

  @NonNull
  public final SimpleDraweeView ivProductCover;

  @NonNull
  public final SimpleDraweeView ivStoreIcon;

  @NonNull
  public final LinearLayout llOrderItem;

  /**
   * Holds the same object as rootView. bind fills it by casting the root instead of searching for
   * an id, so main and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvButton1;

  @NonNull
  public final ShapeTextView tvButton2;

  @NonNull
  public final TextView tvCancelTime;

  @NonNull
  public final TextView tvCopyOrderCode;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final TextView tvOrderItemStatus;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvRatingScore;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStoreNameProduct;

  @NonNull
  public final View vLine;

  /**
   * Only stores references and does no lookup or checking; bind is where each view's presence and
   * type are enforced. Many arguments share a type, so swapping two here or in the call from bind
   * would still compile and bind the wrong views.
   */
  private ActivityOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clCancelTime,
      @NonNull ConstraintLayout clCreateTime, @NonNull ConstraintLayout clOrderCode,
      @NonNull ShapeLinearLayout clOrderInfo, @NonNull ConstraintLayout clPayTime,
      @NonNull ConstraintLayout clPayWay, @NonNull ConstraintLayout clPhone,
      @NonNull ConstraintLayout clProduct, @NonNull ConstraintLayout clStore,
      @NonNull ShapeConstraintLayout clStoreInfo, @NonNull SimpleDraweeView ivCheckCode,
      @NonNull AppCompatImageView ivMessage, @NonNull AppCompatImageView ivOrderStatus,
      @NonNull AppCompatImageView ivPhone, @NonNull SimpleDraweeView ivProductCover,
      @NonNull SimpleDraweeView ivStoreIcon, @NonNull LinearLayout llOrderItem,
      @NonNull ConstraintLayout main, @NonNull ScaleRatingBar ratingBar,
      @NonNull RecyclerView rvItem, @NonNull StateLayout stateLayout, @NonNull TitleBar titleBar,
      @NonNull ShapeTextView tvButton1, @NonNull ShapeTextView tvButton2,
      @NonNull TextView tvCancelTime, @NonNull TextView tvCopyOrderCode, @NonNull TextView tvCount,
      @NonNull TextView tvCreateTime, @NonNull TextView tvDistance, @NonNull TextView tvOrderCode,
      @NonNull TextView tvOrderItemStatus, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvPayMoney, @NonNull TextView tvPayTime, @NonNull TextView tvPayWay,
      @NonNull TextView tvPhone, @NonNull TextView tvPrice, @NonNull TextView tvProductName,
      @NonNull TextView tvRatingScore, @NonNull TextView tvStoreAddress,
      @NonNull TextView tvStoreName, @NonNull TextView tvStoreNameProduct, @NonNull View vLine) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clCancelTime = clCancelTime;
    this.clCreateTime = clCreateTime;
    this.clOrderCode = clOrderCode;
    this.clOrderInfo = clOrderInfo;
    this.clPayTime = clPayTime;
    this.clPayWay = clPayWay;
    this.clPhone = clPhone;
    this.clProduct = clProduct;
    this.clStore = clStore;
    this.clStoreInfo = clStoreInfo;
    this.ivCheckCode = ivCheckCode;
    this.ivMessage = ivMessage;
    this.ivOrderStatus = ivOrderStatus;
    this.ivPhone = ivPhone;
    this.ivProductCover = ivProductCover;
    this.ivStoreIcon = ivStoreIcon;
    this.llOrderItem = llOrderItem;
    this.main = main;
    this.ratingBar = ratingBar;
    this.rvItem = rvItem;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.tvButton1 = tvButton1;
    this.tvButton2 = tvButton2;
    this.tvCancelTime = tvCancelTime;
    this.tvCopyOrderCode = tvCopyOrderCode;
    this.tvCount = tvCount;
    this.tvCreateTime = tvCreateTime;
    this.tvDistance = tvDistance;
    this.tvOrderCode = tvOrderCode;
    this.tvOrderItemStatus = tvOrderItemStatus;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPayMoney = tvPayMoney;
    this.tvPayTime = tvPayTime;
    this.tvPayWay = tvPayWay;
    this.tvPhone = tvPhone;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvRatingScore = tvRatingScore;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreName = tvStoreName;
    this.tvStoreNameProduct = tvStoreNameProduct;
    this.vLine = vLine;
  }

  /**
   * Meets the ViewBinding contract by returning the stored root, the same object as main.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent
   * until something adds it to one.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent is used only to turn the root's layout
    // attributes into params that suit it, and the call then returns the inflated root instead of
    // the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // The root is attached by hand so that it stays in hand for bind. parent must be non-null
    // whenever attachToParent is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws because an id is absent, no binding is returned, but a root added just above
    // stays in parent.
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root is a ConstraintLayout and holds all 43 ids as
   * descendants. The search stops at the first absent id, so only that id is reported. For
   * example, if both cl_phone and tv_price are missing, the message names cl_phone, because
   * cl_phone is looked up first.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup so that after a break it still holds the id that failed.
    // Reaching the end of the block means every view was found, and the method returns from inside
    // it.
    missingId: {
      id = R.id.cl_bottom;
      // findChildViewById searches the root's children and their subtrees and returns null when
      // none has the id. Its result is cast to the declared type, so a view of the wrong class
      // with this id throws ClassCastException at this assignment and never reaches the null
      // check.
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_cancel_time;
      ConstraintLayout clCancelTime = ViewBindings.findChildViewById(rootView, id);
      if (clCancelTime == null) {
        break missingId;
      }

      id = R.id.cl_create_time;
      ConstraintLayout clCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (clCreateTime == null) {
        break missingId;
      }

      id = R.id.cl_order_code;
      ConstraintLayout clOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (clOrderCode == null) {
        break missingId;
      }

      id = R.id.cl_order_info;
      ShapeLinearLayout clOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (clOrderInfo == null) {
        break missingId;
      }

      id = R.id.cl_pay_time;
      ConstraintLayout clPayTime = ViewBindings.findChildViewById(rootView, id);
      if (clPayTime == null) {
        break missingId;
      }

      id = R.id.cl_pay_way;
      ConstraintLayout clPayWay = ViewBindings.findChildViewById(rootView, id);
      if (clPayWay == null) {
        break missingId;
      }

      id = R.id.cl_phone;
      ConstraintLayout clPhone = ViewBindings.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.cl_product;
      ConstraintLayout clProduct = ViewBindings.findChildViewById(rootView, id);
      if (clProduct == null) {
        break missingId;
      }

      id = R.id.cl_store;
      ConstraintLayout clStore = ViewBindings.findChildViewById(rootView, id);
      if (clStore == null) {
        break missingId;
      }

      id = R.id.cl_store_info;
      ShapeConstraintLayout clStoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (clStoreInfo == null) {
        break missingId;
      }

      id = R.id.iv_check_code;
      SimpleDraweeView ivCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckCode == null) {
        break missingId;
      }

      id = R.id.iv_message;
      AppCompatImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_order_status;
      AppCompatImageView ivOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderStatus == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      AppCompatImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_product_cover;
      SimpleDraweeView ivProductCover = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCover == null) {
        break missingId;
      }

      id = R.id.iv_store_icon;
      SimpleDraweeView ivStoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreIcon == null) {
        break missingId;
      }

      id = R.id.ll_order_item;
      LinearLayout llOrderItem = ViewBindings.findChildViewById(rootView, id);
      if (llOrderItem == null) {
        break missingId;
      }

      // The root is not looked up by id, because findChildViewById skips the view it is given and
      // searches only below it. Its place in the sequence follows the alphabetical order of the
      // field names.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rating_bar;
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_button_1;
      ShapeTextView tvButton1 = ViewBindings.findChildViewById(rootView, id);
      if (tvButton1 == null) {
        break missingId;
      }

      id = R.id.tv_button_2;
      ShapeTextView tvButton2 = ViewBindings.findChildViewById(rootView, id);
      if (tvButton2 == null) {
        break missingId;
      }

      id = R.id.tv_cancel_time;
      TextView tvCancelTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTime == null) {
        break missingId;
      }

      id = R.id.tv_copy_order_code;
      TextView tvCopyOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyOrderCode == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_order_code;
      TextView tvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCode == null) {
        break missingId;
      }

      id = R.id.tv_order_item_status;
      TextView tvOrderItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderItemStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_pay_money;
      TextView tvPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_way;
      TextView tvPayWay = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWay == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_rating_score;
      TextView tvRatingScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingScore == null) {
        break missingId;
      }

      id = R.id.tv_store_address;
      TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_store_name_product;
      TextView tvStoreNameProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreNameProduct == null) {
        break missingId;
      }

      // Typed as plain View, so any view class with id v_line passes; only its absence fails.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all 43 lookups succeeded. rootView is cast again for the root field, so
      // both the root field and main hold the same ConstraintLayout.
      return new ActivityOrderDetailBinding((ConstraintLayout) rootView, clBottom, clCancelTime,
          clCreateTime, clOrderCode, clOrderInfo, clPayTime, clPayWay, clPhone, clProduct, clStore,
          clStoreInfo, ivCheckCode, ivMessage, ivOrderStatus, ivPhone, ivProductCover, ivStoreIcon,
          llOrderItem, main, ratingBar, rvItem, stateLayout, titleBar, tvButton1, tvButton2,
          tvCancelTime, tvCopyOrderCode, tvCount, tvCreateTime, tvDistance, tvOrderCode,
          tvOrderItemStatus, tvOrderStatus, tvPayMoney, tvPayTime, tvPayWay, tvPhone, tvPrice,
          tvProductName, tvRatingScore, tvStoreAddress, tvStoreName, tvStoreNameProduct, vLine);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry (for example
    // ending in id/tv_price), so the message points at the layout entry instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException, and no binding object exists
    // when it is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
