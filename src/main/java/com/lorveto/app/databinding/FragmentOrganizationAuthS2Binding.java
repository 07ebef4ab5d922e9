/*
 * Holds typed references to the fragment_organization_auth_s2 layout, whose root is a ScrollView.
 * Both inflate methods end in bind, and bind can also be called directly on a root that was
 * inflated elsewhere. bind resolves seven child views by id and passes them, with the root, to the
 * private constructor, so no public field is null once an instance exists. If any child is absent,
 * no instance is created and bind throws instead.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.app.R;

public final class FragmentOrganizationAuthS2Binding implements ViewBinding {
  /**
   * The layout's top view. It is kept private and exposed only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clBank;

  @NonNull
  public final EditText etBankAccountName;

  @NonNull
  public final EditText etBankAccountNumber;

  @NonNull
  public final SimpleDraweeView ivBankAccountCert;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final ShapeTextView tvCompanyAccount;

  @NonNull
  public final ShapeTextView tvPersonalAccount;

  private FragmentOrganizationAuthS2Binding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clBank, @NonNull EditText etBankAccountName,
      @NonNull EditText etBankAccountNumber, @NonNull SimpleDraweeView ivBankAccountCert,
      @NonNull TextView tvBankName, @NonNull ShapeTextView tvCompanyAccount,
      @NonNull ShapeTextView tvPersonalAccount) {
    this.rootView = rootView;
    this.clBank = clBank;
    this.etBankAccountName = etBankAccountName;
    this.etBankAccountNumber = etBankAccountNumber;
    this.ivBankAccountCert = ivBankAccountCert;
    this.tvBankName = tvBankName;
    this.tvCompanyAccount = tvCompanyAccount;
    this.tvPersonalAccount = tvPersonalAccount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrganizationAuthS2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrganizationAuthS2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params. Attaching is
    // always left false here and is done below by addView, so a true attachToParent with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_organization_auth_s2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrganizationAuthS2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    missingId: {
      // Setting id before each lookup means that after a break the variable holds exactly the id
      // that was not found. For example, if tv_bank_name is absent, the four lookups before it
      // succeed and the message names tv_bank_name.
      id = R.id.cl_bank;
      ConstraintLayout clBank = ViewBindings.findChildViewById(rootView, id);
      if (clBank == null) {
        break missingId;
      }

      id = R.id.et_bank_account_name;
      EditText etBankAccountName = ViewBindings.findChildViewById(rootView, id);
      if (etBankAccountName == null) {
        break missingId;
      }

      id = R.id.et_bank_account_number;
      EditText etBankAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (etBankAccountNumber == null) {
        break missingId;
      }

      id = R.id.iv_bank_account_cert;
      SimpleDraweeView ivBankAccountCert = ViewBindings.findChildViewById(rootView, id);
      if (ivBankAccountCert == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_company_account;
      ShapeTextView tvCompanyAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyAccount == null) {
        break missingId;
      }

      id = R.id.tv_personal_account;
      ShapeTextView tvPersonalAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalAccount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView. Any other root type fails here with
      // ClassCastException, even after all seven children were found.
      return new FragmentOrganizationAuthS2Binding((ScrollView) rootView, clBank, etBankAccountName,
          etBankAccountNumber, ivBankAccountCert, tvBankName, tvCompanyAccount,
          tvPersonalAccount);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
