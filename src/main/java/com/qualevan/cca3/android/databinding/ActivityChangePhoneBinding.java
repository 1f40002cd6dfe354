/*
 * Gives typed access to the change-phone layout: inflate builds the view tree and hands it to
 * bind, which finds two buttons and the included title bar by ID and only then calls the private
 * constructor. Callers show getRoot as the screen content and reach widgets through the final
 * public fields, which never change after creation.
 */
package com.qualevan.cca3.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;

public final class ActivityChangePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLoginOut;

  @NonNull
  public final Button btnVerifyCode;

  @NonNull
  public final LayoutHasTextTitleBinding layoutTitle;

  private ActivityChangePhoneBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLoginOut, @NonNull Button btnVerifyCode,
      @NonNull LayoutHasTextTitleBinding layoutTitle) {
    this.rootView = rootView;
    this.btnLoginOut = btnLoginOut;
    this.btnVerifyCode = btnVerifyCode;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent only supplies layout params, and attaching
    // happens next only on request, so a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_loginOut;
      Button btnLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginOut == null) {
        break missingId;
      }

      id = R.id.btn_verify_code;
      Button btnVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyCode == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutHasTextTitleBinding binding_layoutTitle = LayoutHasTextTitleBinding.bind(layoutTitle);

      // Reached only when every lookup succeeded; the cast assumes the layout root is a
      // LinearLayout.
      return new ActivityChangePhoneBinding((LinearLayout) rootView, btnLoginOut, btnVerifyCode,
          binding_layoutTitle);
    }
    // If btn_verify_code and layout_title are both absent, id still holds btn_verify_code, so only
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
