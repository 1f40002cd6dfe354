/*
 * Wraps the sixteen required views of R.layout.activity_adapter_network_four in one object: a
 * button, two EditTexts, five ImageViews, four TextViews, three plain Views and the included
 * title. inflate turns the layout into a tree rooted at a ConstraintLayout and always passes that
 * root to bind. bind resolves the ids one by one, in the same order as the fields. It builds the
 * binding only if none is missing; otherwise it throws with the name of the first absent id.
 * Fields are final, so a binding keeps the views it was built with.
 */
package com.qualevan.cca3.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;

public final class ActivityAdapterNetworkFourBinding implements ViewBinding {
  /**
   * Cast from the View given to bind; returned as is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNextStep;

  /**
   * This field and etWifiPassword are the two editable views. bind assigns the found views to
   * EditText, so another class under either id fails with a ClassCastException.
   */
  @NonNull
  public final EditText etWifiName;

  @NonNull
  public final EditText etWifiPassword;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivGreenHook;

  @NonNull
  public final ImageView ivPasswd;

  @NonNull
  public final ImageView ivRedWrong;

  @NonNull
  public final ImageView ivWifi;

  /**
   * Holds a LayoutHasTextTitleBinding built from the included title view, not the title view
   * itself.
   */
  @NonNull
  public final LayoutHasTextTitleBinding layoutTitle;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Private; bind is the only caller and passes all sixteen views non-null, in field order.
   */
  private ActivityAdapterNetworkFourBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNextStep, @NonNull EditText etWifiName, @NonNull EditText etWifiPassword,
      @NonNull ImageView ivChange, @NonNull ImageView ivGreenHook, @NonNull ImageView ivPasswd,
      @NonNull ImageView ivRedWrong, @NonNull ImageView ivWifi,
      @NonNull LayoutHasTextTitleBinding layoutTitle, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4,
      @NonNull View view1, @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.etWifiName = etWifiName;
    this.etWifiPassword = etWifiPassword;
    this.ivChange = ivChange;
    this.ivGreenHook = ivGreenHook;
    this.ivPasswd = ivPasswd;
    this.ivRedWrong = ivRedWrong;
    this.ivWifi = ivWifi;
    this.layoutTitle = layoutTitle;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdapterNetworkFourBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so inflation cannot attach the root and the second overload never calls
    // addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdapterNetworkFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to inflate is always false. With true, inflate would return the
    // parent, and the bind call below would look for ids from the wrong view.
    View root = inflater.inflate(R.layout.activity_adapter_network_four, parent, false);
    // Manual attach after inflation; a null parent with true fails here with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdapterNetworkFourBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // Lookups stop at the first failure. If only iv_red_wrong is missing, btn_next_step through
    // iv_passwd have been found, iv_wifi and everything after it are never searched, and the
    // message names iv_red_wrong.
    missingId: {
      id = R.id.btn_next_step;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.et_wifi_name;
      EditText etWifiName = ViewBindings.findChildViewById(rootView, id);
      if (etWifiName == null) {
        break missingId;
      }

      id = R.id.et_wifi_password;
      EditText etWifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (etWifiPassword == null) {
        break missingId;
      }

      id = R.id.iv_change;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.iv_green_hook;
      ImageView ivGreenHook = ViewBindings.findChildViewById(rootView, id);
      if (ivGreenHook == null) {
        break missingId;
      }

      id = R.id.iv_passwd;
      ImageView ivPasswd = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswd == null) {
        break missingId;
      }

      id = R.id.iv_red_wrong;
      ImageView ivRedWrong = ViewBindings.findChildViewById(rootView, id);
      if (ivRedWrong == null) {
        break missingId;
      }

      id = R.id.iv_wifi;
      ImageView ivWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivWifi == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title view, found like the others, is passed to LayoutHasTextTitleBinding.bind so the
      // field gets a binding instead of a View.
      LayoutHasTextTitleBinding binding_layoutTitle = LayoutHasTextTitleBinding.bind(layoutTitle);

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // All sixteen lookups have succeeded by this point. The cast requires the layout's root to
      // be a ConstraintLayout, otherwise a ClassCastException is thrown here instead of the
      // missing-view error.
      return new ActivityAdapterNetworkFourBinding((ConstraintLayout) rootView, btnNextStep,
          etWifiName, etWifiPassword, ivChange, ivGreenHook, ivPasswd, ivRedWrong, ivWifi,
          binding_layoutTitle, text1, text2, text3, text4, view1, view2, view3);
    }
    // Only a break reaches this line. The numeric id from the failed lookup is turned into its
    // resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
