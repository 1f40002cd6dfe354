/*
 * Holds typed references to the activity_change_pass_word layout under a LinearLayout root. It
 * covers four EditTexts for phone, code, new password and repeated new password, two
 * AppCompatCheckBox eye toggles, a post button, a verify-code button and an included title. Both
 * inflate overloads inflate the layout and pass the root to bind. bind resolves the nine ids in
 * field order, wrapping the title view in a LayoutHasTextTitleBinding on the way. It throws a
 * NullPointerException naming the first id that is absent, so no partly filled instance is ever
 * returned.
 */
package com.qualevan.cca3.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;

public final class ActivityChangePassWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPost;

  @NonNull
  public final Button btnVerifyCode;

  /**
   * Looked up as AppCompatCheckBox, so the layout must place an AppCompatCheckBox or a subclass
   * under cb_eye_again. A plain CheckBox there fails with a ClassCastException during bind.
   */
  @NonNull
  public final AppCompatCheckBox cbEyeAgain;

  @NonNull
  public final AppCompatCheckBox cbEyeNew;

  @NonNull
  public final LayoutHasTextTitleBinding layoutTitle;

  @NonNull
  public final EditText userCode;

  @NonNull
  public final EditText userNewPw;

  @NonNull
  public final EditText userNewPwAgin;

  @NonNull
  public final EditText userPhone;

  /**
   * Private, so every instance passes through bind's null checks before these assignments.
   */
  private ActivityChangePassWordBinding(@NonNull LinearLayout rootView, @NonNull Button btnPost,
      @NonNull Button btnVerifyCode, @NonNull AppCompatCheckBox cbEyeAgain,
      @NonNull AppCompatCheckBox cbEyeNew, @NonNull LayoutHasTextTitleBinding layoutTitle,
      @NonNull EditText userCode, @NonNull EditText userNewPw, @NonNull EditText userNewPwAgin,
      @NonNull EditText userPhone) {
    this.rootView = rootView;
    this.btnPost = btnPost;
    this.btnVerifyCode = btnVerifyCode;
    this.cbEyeAgain = cbEyeAgain;
    this.cbEyeNew = cbEyeNew;
    this.layoutTitle = layoutTitle;
    this.userCode = userCode;
    this.userNewPw = userNewPw;
    this.userNewPwAgin = userNewPwAgin;
    this.userPhone = userPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePassWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout parameters but is told not to attach. The explicit
    // addView then attaches only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_pass_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePassWordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming exactly the view that
    // failed.
    missingId: {
      id = R.id.btn_post;
      Button btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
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

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutHasTextTitleBinding binding_layoutTitle = LayoutHasTextTitleBinding.bind(layoutTitle);

      id = R.id.user_code;
      EditText userCode = ViewBindings.findChildViewById(rootView, id);
      if (userCode == null) {
        break missingId;
      }

      id = R.id.user_new_pw;
      EditText userNewPw = ViewBindings.findChildViewById(rootView, id);
      if (userNewPw == null) {
        break missingId;
      }

      // The id keeps the spelling user_new_pw_agin, and the layout must declare that exact name
      // for this lookup to succeed.
      id = R.id.user_new_pw_agin;
      EditText userNewPwAgin = ViewBindings.findChildViewById(rootView, id);
      if (userNewPwAgin == null) {
        break missingId;
      }

      id = R.id.user_phone;
      EditText userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      // All nine lookups found a view, and the cast requires the root to be a LinearLayout.
      return new ActivityChangePassWordBinding((LinearLayout) rootView, btnPost, btnVerifyCode,
          cbEyeAgain, cbEyeNew, binding_layoutTitle, userCode, userNewPw, userNewPwAgin, userPhone);
    }
    // If only user_phone is missing, the eight earlier lookups and the title binding have all run.
    // id then holds R.id.user_phone, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
