/*
 * Binds the fragment_device_home layout, a ConstraintLayout holding a camera view, many toggle
 * CheckBoxes, a recording Chronometer, status TextViews, nested containers, and an included title
 * layout. inflate builds the tree and calls bind. bind resolves twenty-six children by ID in the
 * field order, stopping at the first absent one and throwing with its resource name. The included
 * title is not stored as a raw view but wrapped in its own LayoutDeviceTitleBinding, so callers
 * reach its children through layoutTitle. Every field is final and non-null once the private
 * constructor runs, so callers need no null checks after bind returns.
 */
package com.qualevan.cca3.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;
import com.tuya.smart.camera.middleware.widget.TuyaCameraView;

public final class FragmentDeviceHomeBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that type. getRoot returns it with
   * the narrower type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A camera view from the imported camera middleware library. It is looked up first, so a layout
   * without it fails before any other check.
   */
  @NonNull
  public final TuyaCameraView cameraVideoView;

  @NonNull
  public final CheckBox cbAdjust;

  /**
   * Each numbered CheckBox has its own ID and is required separately. A layout that keeps
   * cb_adjust but drops cb_adjust2 still fails in bind.
   */
  @NonNull
  public final CheckBox cbAdjust2;

  @NonNull
  public final CheckBox cbLighting;

  @NonNull
  public final CheckBox cbLighting2;

  @NonNull
  public final CheckBox cbLullaby;

  @NonNull
  public final CheckBox cbLullaby2;

  @NonNull
  public final CheckBox cbRecording;

  @NonNull
  public final CheckBox cbSpeak;

  @NonNull
  public final CheckBox cbWhiteTherm;

  @NonNull
  public final CheckBox cbWhiteTherm2;

  /**
   * A Chronometer, so callers can start and stop it with the widget's own timing methods.
   */
  @NonNull
  public final Chronometer chRecordTime;

  @NonNull
  public final ConstraintLayout clFamilyInfo;

  @NonNull
  public final ConstraintLayout clLeftLayout;

  /**
   * The Guideline is a required lookup like the other views, so removing it from the layout makes
   * bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivInTt;

  /**
   * Despite the iv prefix, this field is a CheckBox and the lookup returns it as one. Changing its
   * type in the layout means changing it here too.
   */
  @NonNull
  public final CheckBox ivMute;

  @NonNull
  public final ImageView ivTakePhone;

  @NonNull
  public final ImageView ivTherm;

  /**
   * Holds a child binding instead of a View, so the title's inner views are reached as
   * layoutTitle's fields.
   */
  @NonNull
  public final LayoutDeviceTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTherm;

  /**
   * Typed as plain View, so only base View methods such as visibility and background are available
   * through it.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewStatus;

  /**
   * Parameters arrive in the same order bind resolves them. Adding a view means updating the field
   * list, this signature, and the final constructor call together.
   */
  private FragmentDeviceHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TuyaCameraView cameraVideoView, @NonNull CheckBox cbAdjust, @NonNull CheckBox cbAdjust2,
      @NonNull CheckBox cbLighting, @NonNull CheckBox cbLighting2, @NonNull CheckBox cbLullaby,
      @NonNull CheckBox cbLullaby2, @NonNull CheckBox cbRecording, @NonNull CheckBox cbSpeak,
      @NonNull CheckBox cbWhiteTherm, @NonNull CheckBox cbWhiteTherm2,
      @NonNull Chronometer chRecordTime, @NonNull ConstraintLayout clFamilyInfo,
      @NonNull ConstraintLayout clLeftLayout, @NonNull Guideline guideline, @NonNull ImageView ivInTt,
      @NonNull CheckBox ivMute, @NonNull ImageView ivTakePhone, @NonNull ImageView ivTherm,
      @NonNull LayoutDeviceTitleBinding layoutTitle, @NonNull LinearLayout llTitle,
      @NonNull TextView tvHumidity, @NonNull TextView tvTemp, @NonNull TextView tvTherm,
      @NonNull View viewBottom, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.cameraVideoView = cameraVideoView;
    this.cbAdjust = cbAdjust;
    this.cbAdjust2 = cbAdjust2;
    this.cbLighting = cbLighting;
    this.cbLighting2 = cbLighting2;
    this.cbLullaby = cbLullaby;
    this.cbLullaby2 = cbLullaby2;
    this.cbRecording = cbRecording;
    this.cbSpeak = cbSpeak;
    this.cbWhiteTherm = cbWhiteTherm;
    this.cbWhiteTherm2 = cbWhiteTherm2;
    this.chRecordTime = chRecordTime;
    this.clFamilyInfo = clFamilyInfo;
    this.clLeftLayout = clLeftLayout;
    this.guideline = guideline;
    this.ivInTt = ivInTt;
    this.ivMute = ivMute;
    this.ivTakePhone = ivTakePhone;
    this.ivTherm = ivTherm;
    this.layoutTitle = layoutTitle;
    this.llTitle = llTitle;
    this.tvHumidity = tvHumidity;
    this.tvTemp = tvTemp;
    this.tvTherm = tvTherm;
    this.viewBottom = viewBottom;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the inflated ConstraintLayout. When
    // attachToParent is true, addView attaches it and a null parent throws.
    View root = inflater.inflate(R.layout.fragment_device_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceHomeBinding bind(@NonNull View rootView) {
    int id;
    // One labeled block serves as the failure path for all twenty-six lookups. Each step assigns
    // id first, so a break leaves it holding the ID that was not found.
    missingId: {
      // Lookup order matches field order. If camera_video_view and cb_adjust exist but cb_adjust2
      // does not, id is R.id.cb_adjust2 at the break and nothing after it is searched.
      id = R.id.camera_video_view;
      TuyaCameraView cameraVideoView = ViewBindings.findChildViewById(rootView, id);
      if (cameraVideoView == null) {
        break missingId;
      }

      id = R.id.cb_adjust;
      CheckBox cbAdjust = ViewBindings.findChildViewById(rootView, id);
      if (cbAdjust == null) {
        break missingId;
      }

      id = R.id.cb_adjust2;
      CheckBox cbAdjust2 = ViewBindings.findChildViewById(rootView, id);
      if (cbAdjust2 == null) {
        break missingId;
      }

      id = R.id.cb_lighting;
      CheckBox cbLighting = ViewBindings.findChildViewById(rootView, id);
      if (cbLighting == null) {
        break missingId;
      }

      id = R.id.cb_lighting2;
      CheckBox cbLighting2 = ViewBindings.findChildViewById(rootView, id);
      if (cbLighting2 == null) {
        break missingId;
      }

      id = R.id.cb_lullaby;
      CheckBox cbLullaby = ViewBindings.findChildViewById(rootView, id);
      if (cbLullaby == null) {
        break missingId;
      }

      id = R.id.cb_lullaby2;
      CheckBox cbLullaby2 = ViewBindings.findChildViewById(rootView, id);
      if (cbLullaby2 == null) {
        break missingId;
      }

      id = R.id.cb_recording;
      CheckBox cbRecording = ViewBindings.findChildViewById(rootView, id);
      if (cbRecording == null) {
        break missingId;
      }

      id = R.id.cb_speak;
      CheckBox cbSpeak = ViewBindings.findChildViewById(rootView, id);
      if (cbSpeak == null) {
        break missingId;
      }

      id = R.id.cb_white_therm;
      CheckBox cbWhiteTherm = ViewBindings.findChildViewById(rootView, id);
      if (cbWhiteTherm == null) {
        break missingId;
      }

      id = R.id.cb_white_therm2;
      CheckBox cbWhiteTherm2 = ViewBindings.findChildViewById(rootView, id);
      if (cbWhiteTherm2 == null) {
        break missingId;
      }

      id = R.id.ch_record_time;
      Chronometer chRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (chRecordTime == null) {
        break missingId;
      }

      id = R.id.cl_family_info;
      ConstraintLayout clFamilyInfo = ViewBindings.findChildViewById(rootView, id);
      if (clFamilyInfo == null) {
        break missingId;
      }

      id = R.id.cl_left_layout;
      ConstraintLayout clLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLeftLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_in_tt;
      ImageView ivInTt = ViewBindings.findChildViewById(rootView, id);
      if (ivInTt == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      // The lookup result is assigned to a CheckBox variable, so the view with this ID must be a
      // CheckBox or the assignment fails with ClassCastException.
      CheckBox ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.iv_take_phone;
      ImageView ivTakePhone = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhone == null) {
        break missingId;
      }

      id = R.id.iv_therm;
      ImageView ivTherm = ViewBindings.findChildViewById(rootView, id);
      if (ivTherm == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Fetched as a generic View because it is only handed on to the nested binding, not stored
      // directly.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The included layout's root is passed to its own bind, which resolves the title's inner
      // views. Whatever that call throws propagates out of this bind before ll_title is searched.
      LayoutDeviceTitleBinding binding_layoutTitle = LayoutDeviceTitleBinding.bind(layoutTitle);

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_humidity;
      TextView tvHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_therm;
      TextView tvTherm = ViewBindings.findChildViewById(rootView, id);
      if (tvTherm == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // Looked up as a plain View, so any widget type in the layout satisfies this step as long as
      // the ID exists.
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout, and the wrapped title binding is passed rather than
      // its raw view.
      return new FragmentDeviceHomeBinding((ConstraintLayout) rootView, cameraVideoView, cbAdjust,
          cbAdjust2, cbLighting, cbLighting2, cbLullaby, cbLullaby2, cbRecording, cbSpeak,
          cbWhiteTherm, cbWhiteTherm2, chRecordTime, clFamilyInfo, clLeftLayout, guideline, ivInTt,
          ivMute, ivTakePhone, ivTherm, binding_layoutTitle, llTitle, tvHumidity, tvTemp, tvTherm,
          viewBottom, viewStatus);
    }
    // Converts the failing numeric ID to its full resource name, ending in id/cb_adjust2 in the
    // example above, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
