/*
 * Binds the dialog_bottomsheet_share layout: a cancel button, four image views, a Guideline and a
 * plain View. inflate and bind share one path. Both overloads of inflate end in bind, which
 * searches the seven ids one by one under the root. It constructs the object only when none of
 * them is null. The first missing id ends binding with a NullPointerException whose message
 * carries that id's resource name.
 */
package com.qualevan.cca3.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;

public final class DialogBottomsheetShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancle;

  @NonNull
  public final ImageView ivQqZone;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final ImageView ivWechatMoment;

  @NonNull
  public final ImageView ivWeibo;

  /**
   * Guideline is a ConstraintLayout helper view; it still has to be found, so a layout without
   * line1 fails binding even though the guideline draws nothing.
   */
  @NonNull
  public final Guideline line1;

  /**
   * Typed as plain View, so any view class carrying the line2 id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View line2;

  private DialogBottomsheetShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancle, @NonNull ImageView ivQqZone, @NonNull ImageView ivWechat,
      @NonNull ImageView ivWechatMoment, @NonNull ImageView ivWeibo, @NonNull Guideline line1,
      @NonNull View line2) {
    this.rootView = rootView;
    this.btnCancle = btnCancle;
    this.ivQqZone = ivQqZone;
    this.ivWechat = ivWechat;
    this.ivWechatMoment = ivWechatMoment;
    this.ivWeibo = ivWeibo;
    this.line1 = line1;
    this.line2 = line2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomsheetShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomsheetShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching it here would make the inflater
    // return the parent and break the cast in bind.
    View root = inflater.inflate(R.layout.dialog_bottomsheet_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomsheetShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in constructor order; with btn_cancle and iv_qq_zone found but iv_wechat
      // missing, the block exits there and the message names iv_wechat, whatever the state of the
      // later four.
      id = R.id.btn_cancle;
      Button btnCancle = ViewBindings.findChildViewById(rootView, id);
      if (btnCancle == null) {
        break missingId;
      }

      id = R.id.iv_qq_zone;
      ImageView ivQqZone = ViewBindings.findChildViewById(rootView, id);
      if (ivQqZone == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.iv_wechat_moment;
      ImageView ivWechatMoment = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatMoment == null) {
        break missingId;
      }

      id = R.id.iv_weibo;
      ImageView ivWeibo = ViewBindings.findChildViewById(rootView, id);
      if (ivWeibo == null) {
        break missingId;
      }

      // The lookup is generic, so the Guideline type comes from this assignment; a different view
      // under line1 throws ClassCastException.
      id = R.id.line1;
      Guideline line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // Seven non-null views at this point; the root must be a ConstraintLayout or the cast
      // throws.
      return new DialogBottomsheetShareBinding((ConstraintLayout) rootView, btnCancle, ivQqZone,
          ivWechat, ivWechatMoment, ivWeibo, line1, line2);
    }
    // Only a break reaches here, and id always holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
