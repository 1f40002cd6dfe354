/*
 * Wraps the layout activity_adapter_network_two, giving callers its eleven child views as typed
 * final fields. One of them is the included title, held as a nested LayoutHasTextTitleBinding.
 * inflate builds the view tree, adds it to a parent only on request, and passes it to bind. bind
 * looks up each required id under the root in a fixed order and throws on the first one that is
 * absent, so every field of a returned instance refers to a view that was found.
 */
package com.qualevan.cca3.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;

public final class ActivityAdapterNetworkTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final ImageView ivIphoneQr;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LayoutHasTextTitleBinding layoutTitle;

  @NonNull
  public final LinearLayoutCompat llCheck;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView tvKeepLogin;

  @NonNull
  public final View view1;

  /**
   * Typed as ConstraintLayout, unlike view1, which accepts any View. The element with id view2
   * must therefore itself be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout view2;

  /**
   * Private. bind is the only caller, and it passes the root already cast to ConstraintLayout.
   */
  private ActivityAdapterNetworkTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNextStep, @NonNull CheckBox cbCheck, @NonNull ImageView ivIphoneQr,
      @NonNull ImageView ivQrCode, @NonNull LayoutHasTextTitleBinding layoutTitle,
      @NonNull LinearLayoutCompat llCheck, @NonNull TextView text2, @NonNull TextView textTwo,
      @NonNull TextView tvKeepLogin, @NonNull View view1, @NonNull ConstraintLayout view2) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.cbCheck = cbCheck;
    this.ivIphoneQr = ivIphoneQr;
    this.ivQrCode = ivQrCode;
    this.layoutTitle = layoutTitle;
    this.llCheck = llCheck;
    this.text2 = text2;
    this.textTwo = textTwo;
    this.tvKeepLogin = tvKeepLogin;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdapterNetworkTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdapterNetworkTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and leaves attaching to the branch below. This way
    // the value handed to bind is the layout's own root view, not the parent.
    View root = inflater.inflate(R.layout.activity_adapter_network_two, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. Otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdapterNetworkTwoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks straight to the throw, skipping every later lookup and the
    // constructor call.
    missingId: {
      id = R.id.btn_next_step;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.cb_check;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.iv_iphone_qr;
      ImageView ivIphoneQr = ViewBindings.findChildViewById(rootView, id);
      if (ivIphoneQr == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Wrapping happens right after the title view is found, before ll_check is checked.
      LayoutHasTextTitleBinding binding_layoutTitle = LayoutHasTextTitleBinding.bind(layoutTitle);

      id = R.id.ll_check;
      LinearLayoutCompat llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.tv_keep_login;
      TextView tvKeepLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvKeepLogin == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      // If the view found under view2 is not a ConstraintLayout, this assignment throws a
      // ClassCastException rather than reaching the missing-view error.
      ConstraintLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new ActivityAdapterNetworkTwoBinding((ConstraintLayout) rootView, btnNextStep, cbCheck,
          ivIphoneQr, ivQrCode, binding_layoutTitle, llCheck, text2, textTwo, tvKeepLogin, view1,
          view2);
    }
    // For example, if every view up to text2 is present but text_two is absent, id still holds
    // R.id.text_two here, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
