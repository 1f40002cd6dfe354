/*
 * Inflates the fragment_home_nav layout, or binds a root view that is already inflated, and
 * exposes its required views as final fields: a button, a run of LinearLayout rows, text and image
 * views, one MyImageView and the view with id view_status. Both inflate overloads end in bind.
 * bind resolves the ids one by one in field order, builds the instance through the private
 * constructor only when every view is present, and otherwise throws naming the first id it could
 * not find.
 */
package com.qualevan.cca3.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;
import com.qualevan.cca3.android.message.MyImageView;

public final class FragmentHomeNavBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLoginOut;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llThirdControl;

  @NonNull
  public final LinearLayout llUserPrivacy;

  @NonNull
  public final LinearLayout menuChangeEmail;

  @NonNull
  public final LinearLayout menuChangePw;

  @NonNull
  public final LinearLayout menuCommonProblem;

  @NonNull
  public final LinearLayout menuDestoryAccount;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final LinearLayout userHeader;

  /**
   * Typed as the app's MyImageView, so the view found under user_headerIm must be of that class.
   */
  @NonNull
  public final MyImageView userHeaderIm;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userNick;

  @NonNull
  public final TextView userPhone;

  /**
   * Typed as plain View, so any kind of view with id view_status is accepted.
   */
  @NonNull
  public final View viewStatus;

  /**
   * Private; bind passes every view in the same order as these parameters, and each field is
   * assigned exactly once.
   */
  private FragmentHomeNavBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLoginOut,
      @NonNull LinearLayout llAbout, @NonNull LinearLayout llFeedback,
      @NonNull LinearLayout llPrivacy, @NonNull LinearLayout llThirdControl,
      @NonNull LinearLayout llUserPrivacy, @NonNull LinearLayout menuChangeEmail,
      @NonNull LinearLayout menuChangePw, @NonNull LinearLayout menuCommonProblem,
      @NonNull LinearLayout menuDestoryAccount, @NonNull TextView userEmail,
      @NonNull LinearLayout userHeader, @NonNull MyImageView userHeaderIm,
      @NonNull TextView userName, @NonNull ImageView userNick, @NonNull TextView userPhone,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.btnLoginOut = btnLoginOut;
    this.llAbout = llAbout;
    this.llFeedback = llFeedback;
    this.llPrivacy = llPrivacy;
    this.llThirdControl = llThirdControl;
    this.llUserPrivacy = llUserPrivacy;
    this.menuChangeEmail = menuChangeEmail;
    this.menuChangePw = menuChangePw;
    this.menuCommonProblem = menuCommonProblem;
    this.menuDestoryAccount = menuDestoryAccount;
    this.userEmail = userEmail;
    this.userHeader = userHeader;
    this.userHeaderIm = userHeaderIm;
    this.userName = userName;
    this.userNick = userNick;
    this.userPhone = userPhone;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, typed as ConstraintLayout because bind casts it to that
    // class.
    return rootView;
  }

  @NonNull
  public static FragmentHomeNavBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the other overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attachToRoot is false. When
    // attachToParent is true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_home_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNavBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so the first missing view can be named in the exception.
    int id;
    // Each null lookup breaks out of this labelled block, so the constructor call is reached only
    // when all seventeen lookups succeed; id then names the one that failed.
    missingId: {
      id = R.id.btn_loginOut;
      Button btnLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginOut == null) {
        break missingId;
      }

      id = R.id.ll_about;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_third_control;
      LinearLayout llThirdControl = ViewBindings.findChildViewById(rootView, id);
      if (llThirdControl == null) {
        break missingId;
      }

      id = R.id.ll_user_privacy;
      LinearLayout llUserPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llUserPrivacy == null) {
        break missingId;
      }

      id = R.id.menu_change_email;
      LinearLayout menuChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (menuChangeEmail == null) {
        break missingId;
      }

      id = R.id.menu_change_pw;
      LinearLayout menuChangePw = ViewBindings.findChildViewById(rootView, id);
      if (menuChangePw == null) {
        break missingId;
      }

      id = R.id.menu_common_problem;
      LinearLayout menuCommonProblem = ViewBindings.findChildViewById(rootView, id);
      if (menuCommonProblem == null) {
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
      LinearLayout userHeader = ViewBindings.findChildViewById(rootView, id);
      if (userHeader == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to MyImageView happens at this assignment. A
      // view of another class with this id throws ClassCastException instead of reaching the null
      // check.
      id = R.id.user_headerIm;
      MyImageView userHeaderIm = ViewBindings.findChildViewById(rootView, id);
      if (userHeaderIm == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_nick;
      ImageView userNick = ViewBindings.findChildViewById(rootView, id);
      if (userNick == null) {
        break missingId;
      }

      id = R.id.user_phone;
      TextView userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, nothing in the block can break to the throw.
      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new FragmentHomeNavBinding((ConstraintLayout) rootView, btnLoginOut, llAbout,
          llFeedback, llPrivacy, llThirdControl, llUserPrivacy, menuChangeEmail, menuChangePw,
          menuCommonProblem, menuDestoryAccount, userEmail, userHeader, userHeaderIm, userName,
          userNick, userPhone, viewStatus);
    }
    // For example, if the layout lacks user_email, id still holds that id here, so the message
    // ends with id/user_email and the later lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
