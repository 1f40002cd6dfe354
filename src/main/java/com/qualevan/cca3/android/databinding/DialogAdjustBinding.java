/*
 * Binds the dialog_adjust views: two seek bars and three image views in a ConstraintLayout. A
 * caller obtains the binding from inflate, which builds the tree, or from bind on a view inflated
 * elsewhere. bind looks the five children up in constructor order and stops at the first that is
 * absent. The private constructor is reached only after every lookup succeeded, so each public
 * field holds a non-null view.
 */
package com.qualevan.cca3.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;

public final class DialogAdjustBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * AppCompatSeekBar, so the view found under asb_lightness must be that class or a subclass or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatSeekBar asbLightness;

  @NonNull
  public final AppCompatSeekBar asbVolume;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRightness;

  @NonNull
  public final ImageView ivVolume;

  /**
   * Private, so the only route to an instance is bind with its full set of checks.
   */
  private DialogAdjustBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSeekBar asbLightness, @NonNull AppCompatSeekBar asbVolume,
      @NonNull ImageView ivClose, @NonNull ImageView ivRightness, @NonNull ImageView ivVolume) {
    this.rootView = rootView;
    this.asbLightness = asbLightness;
    this.asbVolume = asbVolume;
    this.ivClose = ivClose;
    this.ivRightness = ivRightness;
    this.ivVolume = ivVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand only on request, keeping the inflater from returning the parent
    // in place of this layout's root.
    View root = inflater.inflate(R.layout.dialog_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdjustBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup that returns null ends the block and leaves its id for the message: if
      // only iv_close is missing, both seek bars are found and the message names iv_close.
      id = R.id.asb_lightness;
      AppCompatSeekBar asbLightness = ViewBindings.findChildViewById(rootView, id);
      if (asbLightness == null) {
        break missingId;
      }

      id = R.id.asb_volume;
      AppCompatSeekBar asbVolume = ViewBindings.findChildViewById(rootView, id);
      if (asbVolume == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_rightness;
      ImageView ivRightness = ViewBindings.findChildViewById(rootView, id);
      if (ivRightness == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor means all five ids were found under the root.
      id = R.id.iv_volume;
      ImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      return new DialogAdjustBinding((ConstraintLayout) rootView, asbLightness, asbVolume, ivClose,
          ivRightness, ivVolume);
    }
    // getResourceName gives the full resource name of the missing id, so the exception text
    // identifies the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
