/*
 * Binds the activity_device_install_three layout to typed fields, so callers reach its views
 * without repeated lookups. Both inflate overloads end in bind, and a caller with an already
 * inflated root can call bind directly. bind looks up twenty-three child views by id in a fixed
 * order and wraps the view with id layout_title in its own LayoutHasTextTitleBinding. It
 * constructs the object only when every lookup succeeds; otherwise it throws, naming the first id
 * it could not find. Every field is final, so the binding holds the same view references for its
 * whole life.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;
import com.qualevan.cca3.android.widget.CropView;
import com.tuya.drawee.view.DecryptImageView;
import com.tuya.smart.camera.middleware.widget.TuyaCameraView;

/**
 * activity_device_install_three界面ViewBinding
 */
public final class ActivityDeviceInstallThreeBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the View return type of the interface
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final Button btnPrevStep;

  @NonNull
  public final TuyaCameraView cameraVideoView;

  @NonNull
  public final CropView cvView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView ivText2;

  /**
   * Holds a nested binding built from the view with id layout_title, not a raw view, so views of
   * the included title are reached through that object.
   */
  @NonNull
  public final LayoutHasTextTitleBinding layoutTitle;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout llInstallProgress;

  @NonNull
  public final DecryptImageView messagePic;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvText4;

  @NonNull
  public final TextView tvText5;

  @NonNull
  public final View view1;

  @NonNull
  public final CardView view2;

  @NonNull
  public final View view3;

  @NonNull
  public final ImageView view4;

  @NonNull
  public final ImageView view5;

  /**
   * Private, so instances come only from bind, which has already checked that each view was found;
   * the constructor just stores the references.
   */
  private ActivityDeviceInstallThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNextStep, @NonNull Button btnPrevStep,
      @NonNull TuyaCameraView cameraVideoView, @NonNull CropView cvView, @NonNull ImageView ivPic,
      @NonNull TextView ivText2, @NonNull LayoutHasTextTitleBinding layoutTitle, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull LinearLayout llInstallProgress,
      @NonNull DecryptImageView messagePic, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView tvText1, @NonNull TextView tvText3, @NonNull TextView tvText4,
      @NonNull TextView tvText5, @NonNull View view1, @NonNull CardView view2, @NonNull View view3,
      @NonNull ImageView view4, @NonNull ImageView view5) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.btnPrevStep = btnPrevStep;
    this.cameraVideoView = cameraVideoView;
    this.cvView = cvView;
    this.ivPic = ivPic;
    this.ivText2 = ivText2;
    this.layoutTitle = layoutTitle;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.llInstallProgress = llInstallProgress;
    this.messagePic = messagePic;
    this.text1 = text1;
    this.text2 = text2;
    this.tvText1 = tvText1;
    this.tvText3 = tvText3;
    this.tvText4 = tvText4;
    this.tvText5 = tvText5;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must place getRoot() itself, for example with setContentView.
   */
  @NonNull
  public static ActivityDeviceInstallThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceInstallThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot and attaches by hand below, because LayoutInflater returns the
    // parent instead of the inflated root when it attaches, and bind needs the layout's own root.
    // Passing parent still lets the inflater build layout params that suit that parent.
    View root = inflater.inflate(R.layout.activity_device_install_three, parent, false);
    // attachToParent true needs a non-null parent; with null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attaching, so if a view is missing the exception comes after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceInstallThreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break leaves id set to the view that failed.
    // For example, if both btn_prev_step and view5 are absent, the btn_prev_step check runs first
    // and the message names it.
    missingId: {
      id = R.id.btn_next_step;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.btn_prev_step;
      Button btnPrevStep = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevStep == null) {
        break missingId;
      }

      id = R.id.camera_video_view;
      TuyaCameraView cameraVideoView = ViewBindings.findChildViewById(rootView, id);
      if (cameraVideoView == null) {
        break missingId;
      }

      id = R.id.cv_view;
      CropView cvView = ViewBindings.findChildViewById(rootView, id);
      if (cvView == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_text2;
      TextView ivText2 = ViewBindings.findChildViewById(rootView, id);
      if (ivText2 == null) {
        break missingId;
      }

      // Looked up as a plain View and wrapped afterwards, because its children are bound by a
      // separate binding class.
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind always gets a real view; any
      // exception it throws propagates out of this bind unchanged.
      LayoutHasTextTitleBinding binding_layoutTitle = LayoutHasTextTitleBinding.bind(layoutTitle);

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.ll_install_progress;
      LinearLayout llInstallProgress = ViewBindings.findChildViewById(rootView, id);
      if (llInstallProgress == null) {
        break missingId;
      }

      id = R.id.message_pic;
      DecryptImageView messagePic = ViewBindings.findChildViewById(rootView, id);
      if (messagePic == null) {
        break missingId;
      }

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

      id = R.id.tv_text1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text3;
      TextView tvText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R.id.tv_text4;
      TextView tvText4 = ViewBindings.findChildViewById(rootView, id);
      if (tvText4 == null) {
        break missingId;
      }

      id = R.id.tv_text5;
      TextView tvText5 = ViewBindings.findChildViewById(rootView, id);
      if (tvText5 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      CardView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      ImageView view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      ImageView view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded. The cast assumes the layout's root
      // element is a ConstraintLayout; any other root type throws ClassCastException here.
      return new ActivityDeviceInstallThreeBinding((ConstraintLayout) rootView, btnNextStep,
          btnPrevStep, cameraVideoView, cvView, ivPic, ivText2, binding_layoutTitle, line1, line2,
          line3, llInstallProgress, messagePic, text1, text2, tvText1, tvText3, tvText4, tvText5,
          view1, view2, view3, view4, view5);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout that lacks a required view fail at bind time, not later when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
