/*
 * Binds the activity_show_picture layout. inflate fills the layout and hands its root to bind,
 * which finds iv_show_pic and then the layout_title child and wraps the latter as a
 * LayoutShareNoTextTitleBinding. Either view missing ends in a NullPointerException naming it;
 * otherwise the instance holds a LinearLayout root and both non-null children.
 */
package com.qualevan.cca3.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;

public final class ActivityShowPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShowPic;

  @NonNull
  public final LayoutShareNoTextTitleBinding layoutTitle;

  private ActivityShowPictureBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShowPic,
      @NonNull LayoutShareNoTextTitleBinding layoutTitle) {
    this.rootView = rootView;
    this.ivShowPic = ivShowPic;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_show_picture, parent, false);
    // When attachToParent is true, parent must be non-null. The root joins parent before bind, so
    // it stays there even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowPictureBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.iv_show_pic;
      ImageView ivShowPic = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPic == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutShareNoTextTitleBinding binding_layoutTitle = LayoutShareNoTextTitleBinding.bind(layoutTitle);

      // The root must be a LinearLayout for this cast. If both children are missing, the message
      // names iv_show_pic because it is checked first.
      return new ActivityShowPictureBinding((LinearLayout) rootView, ivShowPic, binding_layoutTitle
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
