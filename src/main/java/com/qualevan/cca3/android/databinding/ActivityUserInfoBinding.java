/*
 * Binds the activity_user_info layout: a logout button, a LayoutHasTextTitleBinding title, five
 * LinearLayout menu rows, two TextViews and a MyImageView header. bind looks up each of the ten
 * ids in a fixed order, wraps layout_title as soon as it is found, and builds the instance only
 * when all ten exist. Otherwise it throws a NullPointerException naming the first missing id. The
 * public fields are therefore never null and never reassigned after construction.
 */
package com.qualevan.cca3.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;
import com.qualevan.cca3.android.message.MyImageView;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLoginOut;

  @NonNull
  public final LayoutHasTextTitleBinding layoutTitle;

  /**
   * The five menu rows are typed LinearLayout, so each id must belong to a LinearLayout in the
   * layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout menuChangeEmail;

  @NonNull
  public final LinearLayout menuChangeHeader;

  @NonNull
  public final LinearLayout menuChangePhone;

  @NonNull
  public final LinearLayout menuChangePw;

  @NonNull
  public final LinearLayout menuDestoryAccount;

  @NonNull
  public final TextView userEmail;

  /**
   * Typed as MyImageView from the app's message package, so the view under user_header must be
   * that class or a subclass.
   */
  @NonNull
  public final MyImageView userHeader;

  @NonNull
  public final TextView userPhone;

  private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnLoginOut,
      @NonNull LayoutHasTextTitleBinding layoutTitle, @NonNull LinearLayout menuChangeEmail,
      @NonNull LinearLayout menuChangeHeader, @NonNull LinearLayout menuChangePhone,
      @NonNull LinearLayout menuChangePw, @NonNull LinearLayout menuDestoryAccount,
      @NonNull TextView userEmail, @NonNull MyImageView userHeader, @NonNull TextView userPhone) {
    this.rootView = rootView;
    this.btnLoginOut = btnLoginOut;
    this.layoutTitle = layoutTitle;
    this.menuChangeEmail = menuChangeEmail;
    this.menuChangeHeader = menuChangeHeader;
    this.menuChangePhone = menuChangePhone;
    this.menuChangePw = menuChangePw;
    this.menuDestoryAccount = menuDestoryAccount;
    this.userEmail = userEmail;
    this.userHeader = userHeader;
    this.userPhone = userPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so layout params match it without attaching;
    // attaching happens below if asked.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    // Needs a non-null parent when attachToParent is true. Since the root is added before bind, a
    // missing-view error leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.btn_loginOut;
      Button btnLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginOut == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Binding the include right away means an exception from LayoutHasTextTitleBinding.bind
      // stops this method before any menu row is looked up.
      LayoutHasTextTitleBinding binding_layoutTitle = LayoutHasTextTitleBinding.bind(layoutTitle);

      id = R.id.menu_change_email;
      LinearLayout menuChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (menuChangeEmail == null) {
        break missingId;
      }

      id = R.id.menu_change_header;
      LinearLayout menuChangeHeader = ViewBindings.findChildViewById(rootView, id);
      if (menuChangeHeader == null) {
        break missingId;
      }

      id = R.id.menu_change_phone;
      LinearLayout menuChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (menuChangePhone == null) {
        break missingId;
      }

      id = R.id.menu_change_pw;
      LinearLayout menuChangePw = ViewBindings.findChildViewById(rootView, id);
      if (menuChangePw == null) {
        break missingId;
      }

      id = R.id.menu_destory_account;
      LinearLayout menuDestoryAccount = ViewBindings.findChildViewById(rootView, id);
      if (menuDestoryAccount == null) {
        break missingId;
      }

      id = R.id.user_email;
      TextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.user_header;
      MyImageView userHeader = ViewBindings.findChildViewById(rootView, id);
      if (userHeader == null) {
        break missingId;
      }

      id = R.id.user_phone;
      TextView userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      // Check order decides the message: with both menu_change_pw and user_phone absent, bind
      // reports menu_change_pw. The root must be a LinearLayout for the cast.
      return new ActivityUserInfoBinding((LinearLayout) rootView, btnLoginOut, binding_layoutTitle,
          menuChangeEmail, menuChangeHeader, menuChangePhone, menuChangePw, menuDestoryAccount,
          userEmail, userHeader, userPhone);
    }
    // getResourceName turns the failing id into its package:type/entry form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
