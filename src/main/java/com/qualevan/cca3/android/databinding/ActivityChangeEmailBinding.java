/*
 * Holds typed references to the activity_change_email layout: two EditTexts for an email address
 * and its code, a post button, a verify-code button and an included title. Callers inflate through
 * either inflate overload or bind an already inflated root. bind resolves each id in field order
 * and stops at the first one not found. It then turns that id into its resource name and throws a
 * NullPointerException carrying the name, so a returned instance always has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;

public final class ActivityChangeEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPost;

  @NonNull
  public final Button btnVerifyCode;

  @NonNull
  public final LayoutHasTextTitleBinding layoutTitle;

  @NonNull
  public final EditText userEmail;

  @NonNull
  public final EditText userEmailCode;

  private ActivityChangeEmailBinding(@NonNull LinearLayout rootView, @NonNull Button btnPost,
      @NonNull Button btnVerifyCode, @NonNull LayoutHasTextTitleBinding layoutTitle,
      @NonNull EditText userEmail, @NonNull EditText userEmailCode) {
    this.rootView = rootView;
    this.btnPost = btnPost;
    this.btnVerifyCode = btnVerifyCode;
    this.layoutTitle = layoutTitle;
    this.userEmail = userEmail;
    this.userEmailCode = userEmailCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it. Attaching happens
    // in the next step, and only when asked.
    View root = inflater.inflate(R.layout.activity_change_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeEmailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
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

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested binding is created from the found title view before the remaining lookups. A
      // missing user_email is still reported after this step has run.
      LayoutHasTextTitleBinding binding_layoutTitle = LayoutHasTextTitleBinding.bind(layoutTitle);

      id = R.id.user_email;
      EditText userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.user_email_code;
      EditText userEmailCode = ViewBindings.findChildViewById(rootView, id);
      if (userEmailCode == null) {
        break missingId;
      }

      return new ActivityChangeEmailBinding((LinearLayout) rootView, btnPost, btnVerifyCode,
          binding_layoutTitle, userEmail, userEmailCode);
    }
    // If btn_post and btn_verify_code exist but layout_title does not, id holds R.id.layout_title
    // here, and the message names that entry. The two email fields are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
