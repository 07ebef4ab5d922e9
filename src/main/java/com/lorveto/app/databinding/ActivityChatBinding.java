/*
 * Binds the views of the activity_chat layout to typed final fields: the message list, the input
 * bar, the product card, the connection status row and the emoji and function panels. Both inflate
 * overloads build the tree without attaching it through the inflater, then call bind. bind
 * searches the tree for twenty-two required children in a fixed order and throws on the first one
 * it cannot find. It passes the children and the LinearLayout root to the private constructor. The
 * object holds only references, and getRoot gives back that root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.drake.brv.PageRefreshLayout;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.lorveto.app.R;
import com.lorveto.app.widget.AutoHidePanelRecyclerView;

/**
 * No field holds the root apart from the private one behind getRoot, and the root is never looked
 * up by id.
 */
public final class ActivityChatBinding implements ViewBinding {
  /**
   * The root is a LinearLayout; bind casts the given view to this type without checking it first.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSendMessageBar;

  @NonNull
  public final ShapeEditText etContent;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivEmoticon;

  @NonNull
  public final SimpleDraweeView ivProductCover;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final LinearLayout llSocketStatus;

  @NonNull
  public final LottieAnimationView lottieSocketStatus;

  /**
   * Found by searching the whole tree under the root, like every other field here, so how these
   * views are nested in the layout does not affect binding.
   */
  @NonNull
  public final PanelContainer panelContainer;

  /**
   * panelEmojis and panelFunctionBoard share a type but come from different ids. If the two ids
   * were swapped in the layout, bind would still succeed, with the fields reversed.
   */
  @NonNull
  public final PanelView panelEmojis;

  @NonNull
  public final PanelView panelFunctionBoard;

  /**
   * The header is a required view of its own, separate from refreshLayout, so removing it from the
   * layout makes bind fail.
   */
  @NonNull
  public final ClassicsHeader refreshHeader;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  /**
   * Typed as the app's own AutoHidePanelRecyclerView. The view with this id must be that class or
   * a subclass, or assigning the lookup result throws ClassCastException.
   */
  @NonNull
  public final AutoHidePanelRecyclerView rvMsg;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvCloseProduct;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final ShapeTextView tvSend;

  @NonNull
  public final ShapeTextView tvSendProduct;

  @NonNull
  public final TextView tvSocketStatus;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private ActivityChatBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSendMessageBar, @NonNull ShapeEditText etContent,
      @NonNull AppCompatImageView ivAdd, @NonNull AppCompatImageView ivEmoticon,
      @NonNull SimpleDraweeView ivProductCover, @NonNull LinearLayout llProduct,
      @NonNull LinearLayout llSocketStatus, @NonNull LottieAnimationView lottieSocketStatus,
      @NonNull PanelContainer panelContainer, @NonNull PanelView panelEmojis,
      @NonNull PanelView panelFunctionBoard, @NonNull ClassicsHeader refreshHeader,
      @NonNull PageRefreshLayout refreshLayout, @NonNull AutoHidePanelRecyclerView rvMsg,
      @NonNull TitleBar titleBar, @NonNull ShapeTextView tvCloseProduct, @NonNull TextView tvPrice,
      @NonNull TextView tvProductName, @NonNull ShapeTextView tvSend,
      @NonNull ShapeTextView tvSendProduct, @NonNull TextView tvSocketStatus,
      @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.clSendMessageBar = clSendMessageBar;
    this.etContent = etContent;
    this.ivAdd = ivAdd;
    this.ivEmoticon = ivEmoticon;
    this.ivProductCover = ivProductCover;
    this.llProduct = llProduct;
    this.llSocketStatus = llSocketStatus;
    this.lottieSocketStatus = lottieSocketStatus;
    this.panelContainer = panelContainer;
    this.panelEmojis = panelEmojis;
    this.panelFunctionBoard = panelFunctionBoard;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.rvMsg = rvMsg;
    this.titleBar = titleBar;
    this.tvCloseProduct = tvCloseProduct;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvSend = tvSend;
    this.tvSendProduct = tvSendProduct;
    this.tvSocketStatus = tvSocketStatus;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the root to LinearLayout, matching the cast made in bind.
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params are not resolved against a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of the inflater call so that root is the layout's own root. With true,
    // inflate would return parent, and bind would search under it instead.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first child it cannot find, so a single call reports at most one missing id, even
   * if the layout lacks several.
   */
  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which goes into the error message.
    int id;
    // Lookups run in the alphabetical order of the field names, and that order decides which id is
    // reported. For example, if both et_content and tv_send are absent, only et_content is named,
    // because it is checked fourth earlier.
    missingId: {
      id = R.id.cl_send_message_bar;
      ConstraintLayout clSendMessageBar = ViewBindings.findChildViewById(rootView, id);
      if (clSendMessageBar == null) {
        break missingId;
      }

      id = R.id.et_content;
      ShapeEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_emoticon;
      AppCompatImageView ivEmoticon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoticon == null) {
        break missingId;
      }

      id = R.id.iv_product_cover;
      SimpleDraweeView ivProductCover = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCover == null) {
        break missingId;
      }

      id = R.id.ll_product;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.ll_socket_status;
      LinearLayout llSocketStatus = ViewBindings.findChildViewById(rootView, id);
      if (llSocketStatus == null) {
        break missingId;
      }

      id = R.id.lottie_socket_status;
      LottieAnimationView lottieSocketStatus = ViewBindings.findChildViewById(rootView, id);
      if (lottieSocketStatus == null) {
        break missingId;
      }

      id = R.id.panel_container;
      PanelContainer panelContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.panel_emojis;
      PanelView panelEmojis = ViewBindings.findChildViewById(rootView, id);
      if (panelEmojis == null) {
        break missingId;
      }

      id = R.id.panel_function_board;
      PanelView panelFunctionBoard = ViewBindings.findChildViewById(rootView, id);
      if (panelFunctionBoard == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      ClassicsHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_msg;
      AutoHidePanelRecyclerView rvMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvMsg == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_close_product;
      ShapeTextView tvCloseProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseProduct == null) {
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

      id = R.id.tv_send;
      ShapeTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_send_product;
      ShapeTextView tvSendProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvSendProduct == null) {
        break missingId;
      }

      id = R.id.tv_socket_status;
      TextView tvSocketStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSocketStatus == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeed. The root is cast to LinearLayout only
      // here, so a root of another type throws ClassCastException after every child has been
      // found.
      return new ActivityChatBinding((LinearLayout) rootView, clSendMessageBar, etContent, ivAdd,
          ivEmoticon, ivProductCover, llProduct, llSocketStatus, lottieSocketStatus, panelContainer,
          panelEmojis, panelFunctionBoard, refreshHeader, refreshLayout, rvMsg, titleBar,
          tvCloseProduct, tvPrice, tvProductName, tvSend, tvSendProduct, tvSocketStatus,
          tvStoreName);
    }
    // id holds the id that failed, because it is assigned just before each lookup. getResourceName
    // expands it to the package:type/entry form, for example one ending in id/tv_send.
    String missingId = rootView.getResources().getResourceName(id);
    // Every required view is non-null in a returned binding. A layout edit that drops one of these
    // ids surfaces here when bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
