/*
 * Binds the popup_edit_personal_info layout: two EditTexts, three TextViews and two ShapeTextViews
 * under a ShapeLinearLayout root, each held in a final field. The one-argument inflate delegates
 * to the three-argument form, which inflates, optionally attaches, and passes the root to bind.
 * bind is the only caller of the private constructor, so every field of an instance refers to a
 * view that was found under that root; a missing child makes bind throw instead of returning a
 * partly filled binding.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

public final class PopupEditPersonalInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ShapeLinearLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final EditText etSign;

  @NonNull
  public final ShapeTextView tvLeft;

  @NonNull
  public final TextView tvNickText;

  @NonNull
  public final ShapeTextView tvRight;

  @NonNull
  public final TextView tvSignatureLength;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already rejected any null argument.
   */
  private PopupEditPersonalInfoBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull EditText etNickname, @NonNull EditText etSign, @NonNull ShapeTextView tvLeft,
      @NonNull TextView tvNickText, @NonNull ShapeTextView tvRight,
      @NonNull TextView tvSignatureLength, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etNickname = etNickname;
    this.etSign = etSign;
    this.tvLeft = tvLeft;
    this.tvNickText = tvNickText;
    this.tvRight = tvRight;
    this.tvSignatureLength = tvSignatureLength;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupEditPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's own
    // layout size attributes are not applied; use the three-argument form when the container is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupEditPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the returned view is always the layout root; attaching is
    // done below, and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_edit_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEditPersonalInfoBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    // Seven lookups run in field order, et_nickname first and tv_title last, so the error names
    // the earliest missing child: with et_sign and tv_title both absent, the message names
    // et_sign.
    missingId: {
      id = R.id.et_nickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.et_sign;
      EditText etSign = ViewBindings.findChildViewById(rootView, id);
      if (etSign == null) {
        break missingId;
      }

      id = R.id.tv_left;
      ShapeTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_nick_text;
      TextView tvNickText = ViewBindings.findChildViewById(rootView, id);
      if (tvNickText == null) {
        break missingId;
      }

      id = R.id.tv_right;
      ShapeTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_signature_length;
      TextView tvSignatureLength = ViewBindings.findChildViewById(rootView, id);
      if (tvSignatureLength == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopupEditPersonalInfoBinding((ShapeLinearLayout) rootView, etNickname, etSign,
          tvLeft, tvNickText, tvRight, tvSignatureLength, tvTitle);
    }
    // id holds whichever lookup failed last, since each id is assigned just before its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
