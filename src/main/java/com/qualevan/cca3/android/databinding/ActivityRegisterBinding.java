/*
 * Binds the views of the register layout: a ConstraintLayout root with eighteen required views,
 * one of which is an included title wrapped in its own binding. The inflate overloads create the
 * view tree and pass it to bind, and bind can also be called on an existing tree. Bind looks up
 * the ids one by one in a fixed order and creates the binding only after all of them are found.
 * Each public field is final, so the binding always refers to the one tree it was built from.
 */
package com.qualevan.cca3.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final Button btnVerifyCode;

  @NonNull
  public final AppCompatCheckBox cbEyeAgain;

  @NonNull
  public final AppCompatCheckBox cbEyeNew;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordAgain;

  @NonNull
  public final EditText etPhoneEmail;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Exposes the included title as a LayoutNoTextTitleBinding rather than a plain View, so callers
   * reach its inner views through this object.
   */
  @NonNull
  public final LayoutNoTextTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llPasswordAgain;

  @NonNull
  public final TextView tvGoLogin;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  /**
   * Private so that bind is the only way to create a binding; bind calls this only after every
   * lookup returned a view, so no field is ever null.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRegister,
      @NonNull Button btnVerifyCode, @NonNull AppCompatCheckBox cbEyeAgain,
      @NonNull AppCompatCheckBox cbEyeNew, @NonNull EditText etPassword,
      @NonNull EditText etPasswordAgain, @NonNull EditText etPhoneEmail,
      @NonNull EditText etVerifyCode, @NonNull ImageView ivLogo,
      @NonNull LayoutNoTextTitleBinding layoutTitle, @NonNull LinearLayout llPassword,
      @NonNull LinearLayout llPasswordAgain, @NonNull TextView tvGoLogin,
      @NonNull TextView tvText1, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLine3, @NonNull View viewLine4) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.btnVerifyCode = btnVerifyCode;
    this.cbEyeAgain = cbEyeAgain;
    this.cbEyeNew = cbEyeNew;
    this.etPassword = etPassword;
    this.etPasswordAgain = etPasswordAgain;
    this.etPhoneEmail = etPhoneEmail;
    this.etVerifyCode = etVerifyCode;
    this.ivLogo = ivLogo;
    this.layoutTitle = layoutTitle;
    this.llPassword = llPassword;
    this.llPasswordAgain = llPasswordAgain;
    this.tvGoLogin = tvGoLogin;
    this.tvText1 = tvText1;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater use parent's layout parameters
    // without adding the view. Attaching is done separately below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the same order as the constructor's arguments, and the first null ends the
   * search. For example, if et_password is absent, the four lookups before it succeed, the fifth
   * breaks out with id still holding R.id.et_password, and the exception names that id; the views
   * after it are never looked up.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btn_verify_code;
      Button btnVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyCode == null) {
        break missingId;
      }

      id = R.id.cb_eye_again;
      AppCompatCheckBox cbEyeAgain = ViewBindings.findChildViewById(rootView, id);
      if (cbEyeAgain == null) {
        break missingId;
      }

      id = R.id.cb_eye_new;
      AppCompatCheckBox cbEyeNew = ViewBindings.findChildViewById(rootView, id);
      if (cbEyeNew == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_again;
      EditText etPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordAgain == null) {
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

      id = R.id.layout_title;
      // The included title is first found as a plain View because only its root id is known here;
      // its inner views are then bound by LayoutNoTextTitleBinding.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // This nested binding is built before the remaining lookups. If a later view is missing, it
      // is discarded along with everything else when the exception is thrown.
      LayoutNoTextTitleBinding binding_layoutTitle = LayoutNoTextTitleBinding.bind(layoutTitle);

      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.ll_password_again;
      LinearLayout llPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordAgain == null) {
        break missingId;
      }

      id = R.id.tv_go_login;
      TextView tvGoLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoLogin == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      // This cast needs the layout's root to be a ConstraintLayout; any other root type fails with
      // ClassCastException instead of the missing-view exception.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, btnRegister, btnVerifyCode,
          cbEyeAgain, cbEyeNew, etPassword, etPasswordAgain, etPhoneEmail, etVerifyCode, ivLogo,
          binding_layoutTitle, llPassword, llPasswordAgain, tvGoLogin, tvText1, viewLine1, viewLine2,
          viewLine3, viewLine4);
    }
    // Reached only by a break, and every break follows an assignment to id, which is why Java
    // accepts the uninitialised declaration. getResourceName returns the full package:type/entry
    // form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
