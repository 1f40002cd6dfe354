/*
 * Holds typed references to the views of the login screen layout, so callers reach them without
 * repeated id lookups. Callers get an instance from inflate, which builds the view tree from
 * R.layout.activity_login and passes its root to bind, or from bind directly on a tree built
 * another way. bind looks up every required id under the root in a fixed order. It then either
 * builds the holder with all twenty-two views or throws, naming the first id it could not find.
 * The constructor is private and every field is final, so the references cannot be reassigned
 * after bind returns.
 */
package com.qualevan.cca3.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The top view of the tree is private and reached only through getRoot. It is typed as
   * ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnLoginSwitch;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final CheckBox cbEye;

  @NonNull
  public final ConstraintLayout clLoginPhone;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPhoneEmail;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayoutCompat llKeepLogin;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvKeepLogin;

  @NonNull
  public final TextView tvNewUser;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvServicePrivacy;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument arrives as null. The
   * argument order must match the order bind passes them in.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull Button btnLoginSwitch, @NonNull CheckBox cbAgreement, @NonNull CheckBox cbCheck,
      @NonNull CheckBox cbEye, @NonNull ConstraintLayout clLoginPhone,
      @NonNull EditText etPassword, @NonNull EditText etPhone, @NonNull EditText etPhoneEmail,
      @NonNull EditText etVerifyCode, @NonNull ImageView ivLogo, @NonNull LinearLayout llAgreement,
      @NonNull LinearLayoutCompat llKeepLogin, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvGetCode, @NonNull TextView tvKeepLogin, @NonNull TextView tvNewUser,
      @NonNull TextView tvPrivacyAgreement, @NonNull TextView tvRegister,
      @NonNull TextView tvServicePrivacy, @NonNull TextView tvText1, @NonNull TextView tvText2) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnLoginSwitch = btnLoginSwitch;
    this.cbAgreement = cbAgreement;
    this.cbCheck = cbCheck;
    this.cbEye = cbEye;
    this.clLoginPhone = clLoginPhone;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etPhoneEmail = etPhoneEmail;
    this.etVerifyCode = etVerifyCode;
    this.ivLogo = ivLogo;
    this.llAgreement = llAgreement;
    this.llKeepLogin = llKeepLogin;
    this.tvForgetPassword = tvForgetPassword;
    this.tvGetCode = tvGetCode;
    this.tvKeepLogin = tvKeepLogin;
    this.tvNewUser = tvNewUser;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvRegister = tvRegister;
    this.tvServicePrivacy = tvServicePrivacy;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
  }

  /**
   * Returns the same root object on every call, the one that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and the layout root's parameters are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater can build layout parameters for the root. Attaching is
   * done by hand afterwards, so attachToParent set to true needs a non-null parent, or addView
   * throws a NullPointerException.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. The call then returns the layout's
    // own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, not only one made by inflate. The root must be
   * a ConstraintLayout, or the cast at the return throws a ClassCastException.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so when a lookup fails and the block is left, id still holds
      // the id being searched for.
      id = R.id.btn_login;
      // The lookup searches below rootView, and a null result means no view with this id was found
      // there. The generic result is cast to the local's type, so a view of another class under
      // this id throws a ClassCastException instead of returning null.
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      // If several views are missing, only the first in this order is reported. For example, with
      // both btn_login and tv_text2 absent, the error names btn_login.
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_login_switch;
      Button btnLoginSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginSwitch == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.cb_check;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.cb_eye;
      CheckBox cbEye = ViewBindings.findChildViewById(rootView, id);
      if (cbEye == null) {
        break missingId;
      }

      id = R.id.cl_login_phone;
      ConstraintLayout clLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (clLoginPhone == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_phoneEmail;
      EditText etPhoneEmail = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneEmail == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_keep_login;
      LinearLayoutCompat llKeepLogin = ViewBindings.findChildViewById(rootView, id);
      if (llKeepLogin == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_keep_login;
      TextView tvKeepLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvKeepLogin == null) {
        break missingId;
      }

      id = R.id.tv_new_user;
      TextView tvNewUser = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUser == null) {
        break missingId;
      }

      id = R.id.tv_privacy_agreement;
      TextView tvPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_service_privacy;
      TextView tvServicePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePrivacy == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null views.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnLogin, btnLoginSwitch,
          cbAgreement, cbCheck, cbEye, clLoginPhone, etPassword, etPhone, etPhoneEmail, etVerifyCode,
          ivLogo, llAgreement, llKeepLogin, tvForgetPassword, tvGetCode, tvKeepLogin, tvNewUser,
          tvPrivacyAgreement, tvRegister, tvServicePrivacy, tvText1, tvText2);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form,
    // so the message names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
