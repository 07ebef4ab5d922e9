/*
 * Holds direct references to the views of the activity_apply_return_money layout so callers can
 * reach them without repeated findViewById calls. inflate builds the view tree from that layout
 * and passes its root to bind. bind looks up each required child by id, casts the root to
 * ConstraintLayout, and hands every view to the private constructor. The object only stores views
 * and sets no listeners, text or images. If any required id is missing, bind throws instead of
 * returning a partly filled binding, so on any instance every public field is non-null.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and
 * assigned once, so a binding keeps pointing at the views it was created with for its whole life.
 */
public final class ActivityApplyReturnMoneyBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. It is the same object as
   * main, since bind passes the one cast root into both parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is non-null once bind returns, because bind exits through the throw on
   * the first id it cannot find.
   */
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clReason;

  @NonNull
  public final ShapeEditText etReturnMoneyDesc;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivMinus;

  @NonNull
  public final SimpleDraweeView ivProductCover;

  @NonNull
  public final ShapeLinearLayout llCount;

  /**
   * This is not a child found by id but the root view itself, cast to ConstraintLayout in bind; it
   * is therefore identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvContentLength;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReturnCount;

  @NonNull
  public final TextView tvReturnMoney;

  @NonNull
  public final TextView tvReturnMoneyBottom;

  @NonNull
  public final TextView tvReturnMoneyText;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final ShapeTextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only copies references; bind has already checked each argument for null, so no checks are
   * repeated here. The argument order must match the call in bind exactly, because many parameters
   * share the type TextView and a swapped pair would still compile while binding the wrong views.
   */
  private ActivityApplyReturnMoneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clReason,
      @NonNull ShapeEditText etReturnMoneyDesc, @NonNull AppCompatImageView ivAdd,
      @NonNull AppCompatImageView ivMinus, @NonNull SimpleDraweeView ivProductCover,
      @NonNull ShapeLinearLayout llCount, @NonNull ConstraintLayout main,
      @NonNull StateLayout stateLayout, @NonNull TitleBar titleBar,
      @NonNull TextView tvContentLength, @NonNull TextView tvCount, @NonNull TextView tvPayMoney,
      @NonNull TextView tvPrice, @NonNull TextView tvProductName, @NonNull TextView tvReason,
      @NonNull TextView tvReturnCount, @NonNull TextView tvReturnMoney,
      @NonNull TextView tvReturnMoneyBottom, @NonNull TextView tvReturnMoneyText,
      @NonNull TextView tvStoreName, @NonNull TextView tvSubTitle, @NonNull ShapeTextView tvSubmit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clReason = clReason;
    this.etReturnMoneyDesc = etReturnMoneyDesc;
    this.ivAdd = ivAdd;
    this.ivMinus = ivMinus;
    this.ivProductCover = ivProductCover;
    this.llCount = llCount;
    this.main = main;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.tvContentLength = tvContentLength;
    this.tvCount = tvCount;
    this.tvPayMoney = tvPayMoney;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvReason = tvReason;
    this.tvReturnCount = tvReturnCount;
    this.tvReturnMoney = tvReturnMoney;
    this.tvReturnMoneyBottom = tvReturnMoneyBottom;
    this.tvReturnMoneyText = tvReturnMoneyText;
    this.tvStoreName = tvStoreName;
    this.tvSubTitle = tvSubTitle;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the view given to bind. After an inflate call this is the layout's own root, never the
   * parent it may have been added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. With no parent, LayoutInflater cannot build layout parameters
   * for the root, so the root's layout_ attributes are ignored until the caller adds getRoot to a
   * container.
   */
  @NonNull
  public static ActivityApplyReturnMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyReturnMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's root rather than parent.
    // parent is still used to build the root's layout parameters before the optional addView
    // below.
    View root = inflater.inflate(R.layout.activity_apply_return_money, parent, false);
    // Passing true with a null parent makes parent.addView throw NullPointerException, so callers
    // that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids. ViewBindings.findChildViewById searches the
   * descendants of rootView, not rootView itself, and its result is cast to the local variable's
   * type, so a view of the wrong class at a matching id fails with ClassCastException.
   */
  @NonNull
  public static ActivityApplyReturnMoneyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      // Lookups run in field order. If both cl_bottom and tv_title are absent, only cl_bottom is
      // reported, and fixing it then exposes tv_title on the next run.
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_reason;
      ConstraintLayout clReason = ViewBindings.findChildViewById(rootView, id);
      if (clReason == null) {
        break missingId;
      }

      id = R.id.et_return_money_desc;
      ShapeEditText etReturnMoneyDesc = ViewBindings.findChildViewById(rootView, id);
      if (etReturnMoneyDesc == null) {
        break missingId;
      }

      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_minus;
      AppCompatImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.iv_product_cover;
      SimpleDraweeView ivProductCover = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCover == null) {
        break missingId;
      }

      id = R.id.ll_count;
      ShapeLinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      // No lookup or null check is done for the root itself. A root that is not a ConstraintLayout
      // fails here with ClassCastException rather than with the missing-view message, even before
      // the later lookups run.
      ConstraintLayout main = (ConstraintLayout) rootView;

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

      id = R.id.tv_content_length;
      TextView tvContentLength = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLength == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_pay_money;
      TextView tvPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoney == null) {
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

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_return_count;
      TextView tvReturnCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnCount == null) {
        break missingId;
      }

      id = R.id.tv_return_money;
      TextView tvReturnMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnMoney == null) {
        break missingId;
      }

      id = R.id.tv_return_money_bottom;
      TextView tvReturnMoneyBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnMoneyBottom == null) {
        break missingId;
      }

      id = R.id.tv_return_money_text;
      TextView tvReturnMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnMoneyText == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      ShapeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. rootView is cast again for the private field, so
      // main and getRoot refer to one object.
      return new ActivityApplyReturnMoneyBinding((ConstraintLayout) rootView, clBottom, clReason,
          etReturnMoneyDesc, ivAdd, ivMinus, ivProductCover, llCount, main, stateLayout, titleBar,
          tvContentLength, tvCount, tvPayMoney, tvPrice, tvProductName, tvReason, tvReturnCount,
          tvReturnMoney, tvReturnMoneyBottom, tvReturnMoneyText, tvStoreName, tvSubTitle, tvSubmit,
          tvTitle);
    }
    // getResourceName gives the full "package:type/entry" form. For example, it gives
    // "com.lorveto.app:id/tv_title" when tv_title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the full resource name. Callers that want to handle a
    // layout mismatch must catch NullPointerException, since no other exception type is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
