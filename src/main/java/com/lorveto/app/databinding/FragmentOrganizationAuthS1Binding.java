/*
 * Wires the fragment_organization_auth_s1 layout, rooted in a NestedScrollView, to a holder of
 * twenty-six typed child views. These are two ShapeCheckBoxes, one ConstraintLayout, seven
 * EditTexts, three SimpleDraweeViews, six ShapeTextViews and seven TextViews. inflate builds the
 * tree and passes its root to bind, which looks up each child by id in alphabetical order of field
 * name and stops at the first one missing. Only when all twenty-six are found does the private
 * constructor run, so every public field of an instance is non-null. The holder keeps references
 * only; it reads or writes no text, images or check states itself.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

public final class FragmentOrganizationAuthS1Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Two ShapeCheckBox fields; the holder exposes them as widgets and keeps no checked state of its
   * own.
   */
  @NonNull
  public final ShapeCheckBox checkBusinessCertLong;

  @NonNull
  public final ShapeCheckBox checkIdCardLong;

  /**
   * A container bound like any other view. The views inside it are still bound directly as fields,
   * because lookups search the whole tree under the root.
   */
  @NonNull
  public final ConstraintLayout clStoreSellerAttr;

  /**
   * Seven EditText fields follow, each looked up by an et_ id; the holder exposes the widgets, and
   * reading their contents is left to callers.
   */
  @NonNull
  public final EditText etBusinessDetailAddress;

  @NonNull
  public final EditText etCreditCode;

  @NonNull
  public final EditText etIdCardNumber;

  @NonNull
  public final EditText etLegalPerson;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etOrganizationName;

  @NonNull
  public final EditText etSellerName;

  /**
   * The three SimpleDraweeView fields are held as views only; nothing here loads an image into
   * them.
   */
  @NonNull
  public final SimpleDraweeView ivBusinessCert;

  @NonNull
  public final SimpleDraweeView ivIdCard1;

  @NonNull
  public final SimpleDraweeView ivIdCard2;

  /**
   * ShapeTextView and plain TextView fields are interleaved alphabetically. The declared class of
   * each must match the layout, because the lookup's cast uses it.
   */
  @NonNull
  public final ShapeTextView tvBranchSeller;

  @NonNull
  public final TextView tvBusinessAddress;

  @NonNull
  public final TextView tvBusinessCertEndDate;

  @NonNull
  public final TextView tvBusinessCertStartDate;

  @NonNull
  public final ShapeTextView tvChain;

  @NonNull
  public final ShapeTextView tvCompany;

  @NonNull
  public final TextView tvIdCardEndDate;

  @NonNull
  public final TextView tvIdCardStartDate;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationStatus;

  @NonNull
  public final ShapeTextView tvMainSeller;

  @NonNull
  public final ShapeTextView tvPersonal;

  @NonNull
  public final ShapeTextView tvSingle;

  /**
   * Parameters arrive in the same order in which bind performs its lookups, and bind passes them
   * by position. Reordering either side would silently swap fields of the same type, such as two
   * of the seven EditTexts.
   */
  private FragmentOrganizationAuthS1Binding(@NonNull NestedScrollView rootView,
      @NonNull ShapeCheckBox checkBusinessCertLong, @NonNull ShapeCheckBox checkIdCardLong,
      @NonNull ConstraintLayout clStoreSellerAttr, @NonNull EditText etBusinessDetailAddress,
      @NonNull EditText etCreditCode, @NonNull EditText etIdCardNumber,
      @NonNull EditText etLegalPerson, @NonNull EditText etName,
      @NonNull EditText etOrganizationName, @NonNull EditText etSellerName,
      @NonNull SimpleDraweeView ivBusinessCert, @NonNull SimpleDraweeView ivIdCard1,
      @NonNull SimpleDraweeView ivIdCard2, @NonNull ShapeTextView tvBranchSeller,
      @NonNull TextView tvBusinessAddress, @NonNull TextView tvBusinessCertEndDate,
      @NonNull TextView tvBusinessCertStartDate, @NonNull ShapeTextView tvChain,
      @NonNull ShapeTextView tvCompany, @NonNull TextView tvIdCardEndDate,
      @NonNull TextView tvIdCardStartDate, @NonNull TextView tvLocation,
      @NonNull TextView tvLocationStatus, @NonNull ShapeTextView tvMainSeller,
      @NonNull ShapeTextView tvPersonal, @NonNull ShapeTextView tvSingle) {
    this.rootView = rootView;
    this.checkBusinessCertLong = checkBusinessCertLong;
    this.checkIdCardLong = checkIdCardLong;
    this.clStoreSellerAttr = clStoreSellerAttr;
    this.etBusinessDetailAddress = etBusinessDetailAddress;
    this.etCreditCode = etCreditCode;
    this.etIdCardNumber = etIdCardNumber;
    this.etLegalPerson = etLegalPerson;
    this.etName = etName;
    this.etOrganizationName = etOrganizationName;
    this.etSellerName = etSellerName;
    this.ivBusinessCert = ivBusinessCert;
    this.ivIdCard1 = ivIdCard1;
    this.ivIdCard2 = ivIdCard2;
    this.tvBranchSeller = tvBranchSeller;
    this.tvBusinessAddress = tvBusinessAddress;
    this.tvBusinessCertEndDate = tvBusinessCertEndDate;
    this.tvBusinessCertStartDate = tvBusinessCertStartDate;
    this.tvChain = tvChain;
    this.tvCompany = tvCompany;
    this.tvIdCardEndDate = tvIdCardEndDate;
    this.tvIdCardStartDate = tvIdCardStartDate;
    this.tvLocation = tvLocation;
    this.tvLocationStatus = tvLocationStatus;
    this.tvMainSeller = tvMainSeller;
    this.tvPersonal = tvPersonal;
    this.tvSingle = tvSingle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrganizationAuthS1Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: with no parent, the root gets no parent-derived LayoutParams and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrganizationAuthS1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when requested, happens by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_organization_auth_s1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrganizationAuthS1Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it. Control
    // cannot fall off its end, because its last statement returns.
    missingId: {
      // id is reassigned before every lookup, so after a break it holds the failing view's id.
      // Example: if the layout lacked both iv_id_card_2 and tv_single, the iv_id_card_2 lookup,
      // thirteenth of twenty-six, breaks first and only that id is reported; tv_single surfaces on
      // a later bind once the first is restored.
      id = R.id.check_business_cert_long;
      ShapeCheckBox checkBusinessCertLong = ViewBindings.findChildViewById(rootView, id);
      if (checkBusinessCertLong == null) {
        break missingId;
      }

      id = R.id.check_id_card_long;
      ShapeCheckBox checkIdCardLong = ViewBindings.findChildViewById(rootView, id);
      if (checkIdCardLong == null) {
        break missingId;
      }

      id = R.id.cl_store_seller_attr;
      // findChildViewById is generic, so the type comes from this declaration. A view with this id
      // but another class fails here with ClassCastException, not with the missing-view error.
      ConstraintLayout clStoreSellerAttr = ViewBindings.findChildViewById(rootView, id);
      if (clStoreSellerAttr == null) {
        break missingId;
      }

      // If an id appears more than once, the first match found in the tree is bound, so each field
      // relies on its id being unique within this layout.
      id = R.id.et_business_detail_address;
      EditText etBusinessDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessDetailAddress == null) {
        break missingId;
      }

      id = R.id.et_credit_code;
      EditText etCreditCode = ViewBindings.findChildViewById(rootView, id);
      if (etCreditCode == null) {
        break missingId;
      }

      id = R.id.et_id_card_number;
      EditText etIdCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIdCardNumber == null) {
        break missingId;
      }

      id = R.id.et_legal_person;
      EditText etLegalPerson = ViewBindings.findChildViewById(rootView, id);
      if (etLegalPerson == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_organization_name;
      EditText etOrganizationName = ViewBindings.findChildViewById(rootView, id);
      if (etOrganizationName == null) {
        break missingId;
      }

      id = R.id.et_seller_name;
      EditText etSellerName = ViewBindings.findChildViewById(rootView, id);
      if (etSellerName == null) {
        break missingId;
      }

      id = R.id.iv_business_cert;
      SimpleDraweeView ivBusinessCert = ViewBindings.findChildViewById(rootView, id);
      if (ivBusinessCert == null) {
        break missingId;
      }

      id = R.id.iv_id_card_1;
      SimpleDraweeView ivIdCard1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIdCard1 == null) {
        break missingId;
      }

      id = R.id.iv_id_card_2;
      SimpleDraweeView ivIdCard2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIdCard2 == null) {
        break missingId;
      }

      id = R.id.tv_branch_seller;
      ShapeTextView tvBranchSeller = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchSeller == null) {
        break missingId;
      }

      id = R.id.tv_business_address;
      TextView tvBusinessAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessAddress == null) {
        break missingId;
      }

      id = R.id.tv_business_cert_end_date;
      TextView tvBusinessCertEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessCertEndDate == null) {
        break missingId;
      }

      id = R.id.tv_business_cert_start_date;
      TextView tvBusinessCertStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessCertStartDate == null) {
        break missingId;
      }

      id = R.id.tv_chain;
      ShapeTextView tvChain = ViewBindings.findChildViewById(rootView, id);
      if (tvChain == null) {
        break missingId;
      }

      id = R.id.tv_company;
      ShapeTextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_id_card_end_date;
      TextView tvIdCardEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCardEndDate == null) {
        break missingId;
      }

      id = R.id.tv_id_card_start_date;
      TextView tvIdCardStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCardStartDate == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_status;
      TextView tvLocationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationStatus == null) {
        break missingId;
      }

      id = R.id.tv_main_seller;
      ShapeTextView tvMainSeller = ViewBindings.findChildViewById(rootView, id);
      if (tvMainSeller == null) {
        break missingId;
      }

      id = R.id.tv_personal;
      ShapeTextView tvPersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonal == null) {
        break missingId;
      }

      id = R.id.tv_single;
      // The last lookup; reaching the next statement means all twenty-six ids resolved.
      ShapeTextView tvSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingle == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a layout whose root is not a
      // NestedScrollView fails here with ClassCastException even when every child exists.
      return new FragmentOrganizationAuthS1Binding((NestedScrollView) rootView,
          checkBusinessCertLong, checkIdCardLong, clStoreSellerAttr, etBusinessDetailAddress,
          etCreditCode, etIdCardNumber, etLegalPerson, etName, etOrganizationName, etSellerName,
          ivBusinessCert, ivIdCard1, ivIdCard2, tvBranchSeller, tvBusinessAddress,
          tvBusinessCertEndDate, tvBusinessCertStartDate, tvChain, tvCompany, tvIdCardEndDate,
          tvIdCardStartDate, tvLocation, tvLocationStatus, tvMainSeller, tvPersonal, tvSingle);
    }
    // Reached only via a break. getResourceName yields a package-qualified name, for example
    // com.lorveto.app:id/tv_single, instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is an unchecked NullPointerException, so callers of inflate or bind are not forced
    // to catch it. Its message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
