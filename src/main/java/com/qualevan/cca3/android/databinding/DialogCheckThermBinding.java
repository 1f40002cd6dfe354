/*
 * Binds the dialog_check_therm views, which are three state images and a text view inside a
 * LinearLayout root. inflate builds the tree and bind resolves the four children by id. The root
 * doubles as the dialogLayout field without a lookup. Binding succeeds only when all four children
 * exist. Otherwise it stops with a NullPointerException that names the first one missing.
 */
package com.qualevan.cca3.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;

public final class DialogCheckThermBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view as rootView, taken by casting the root in bind, so getRoot and this field return one
   * object.
   */
  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final ImageView ivCheckFail;

  @NonNull
  public final ImageView ivCheckFinish;

  @NonNull
  public final ImageView ivThermChecking;

  @NonNull
  public final TextView tvText;

  private DialogCheckThermBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogLayout, @NonNull ImageView ivCheckFail,
      @NonNull ImageView ivCheckFinish, @NonNull ImageView ivThermChecking,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.ivCheckFail = ivCheckFail;
    this.ivCheckFinish = ivCheckFinish;
    this.ivThermChecking = ivThermChecking;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckThermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckThermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is this layout's root and bind can cast
    // it; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_check_therm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckThermBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No search needed; a root that is not a LinearLayout fails here with ClassCastException
      // before any id is set.
      LinearLayout dialogLayout = (LinearLayout) rootView;

      // With iv_check_fail found but iv_check_finish absent, the block exits and the message names
      // iv_check_finish; later ids are not checked.
      id = R.id.iv_check_fail;
      ImageView ivCheckFail = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckFail == null) {
        break missingId;
      }

      id = R.id.iv_check_finish;
      ImageView ivCheckFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckFinish == null) {
        break missingId;
      }

      id = R.id.iv_therm_checking;
      ImageView ivThermChecking = ViewBindings.findChildViewById(rootView, id);
      if (ivThermChecking == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // rootView and dialogLayout are passed as the same object, so both fields point at one view.
      return new DialogCheckThermBinding((LinearLayout) rootView, dialogLayout, ivCheckFail,
          ivCheckFinish, ivThermChecking, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
