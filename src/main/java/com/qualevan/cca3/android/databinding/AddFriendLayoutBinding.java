/*
 * Binds the add_friend_layout views: an image, a title and a verify-code button. inflate creates
 * the tree and hands it to bind. bind finds the three children by id one after another and only
 * then constructs the object through the private constructor. A missing child stops binding with a
 * NullPointerException that names it, so no partly filled binding is ever returned.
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

public final class AddFriendLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView addImage;

  @NonNull
  public final TextView addTitle;

  @NonNull
  public final Button btnVerifyCode;

  private AddFriendLayoutBinding(@NonNull LinearLayout rootView, @NonNull MyImageView addImage,
      @NonNull TextView addTitle, @NonNull Button btnVerifyCode) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.addTitle = addTitle;
    this.btnVerifyCode = btnVerifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent, so the root's own layout parameters from the XML are not
   * applied until it is added to a container.
   */
  @NonNull
  public static AddFriendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddFriendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_friend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddFriendLayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the throw after it can still read the last id
    // tried.
    int id;
    missingId: {
      id = R.id.add_image;
      MyImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.add_title;
      TextView addTitle = ViewBindings.findChildViewById(rootView, id);
      if (addTitle == null) {
        break missingId;
      }

      // Checked last, so btn_verify_code is reported only when add_image and add_title were both
      // found.
      id = R.id.btn_verify_code;
      Button btnVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new AddFriendLayoutBinding((LinearLayout) rootView, addImage, addTitle, btnVerifyCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
