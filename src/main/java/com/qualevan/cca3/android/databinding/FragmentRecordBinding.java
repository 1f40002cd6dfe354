/*
 * Inflates the fragment_record layout, or binds a root view that is already inflated, and exposes
 * its required views as final fields: buttons, ConstraintLayout sections, text views, an image,
 * the view with id view_status and a nested LayoutDeviceTitle2Binding for the layout_title view.
 * Both inflate overloads end in bind. bind looks up the ids in field order and returns an instance
 * only if all of them are found. Otherwise it throws a NullPointerException that names the first
 * id it could not find, and the ids after it are never looked up.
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

public final class FragmentRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCheck;

  @NonNull
  public final Button btnYunDebug;

  @NonNull
  public final ConstraintLayout clCurrentTemp;

  @NonNull
  public final ConstraintLayout clVideoBack;

  @NonNull
  public final ImageView ivRecord;

  /**
   * Holds the binding built from the layout_title view, not the view itself, so the title's inner
   * views are reached through this object.
   */
  @NonNull
  public final LayoutDeviceTitle2Binding layoutTitle;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView tvCoverNum;

  @NonNull
  public final TextView tvMoment;

  @NonNull
  public final TextView tvTodayRecord;

  @NonNull
  public final TextView tvTodayRecordPhoto;

  @NonNull
  public final TextView tvTt;

  @NonNull
  public final TextView tvTtStatus;

  /**
   * Typed as ConstraintLayout, so the view found under view2 must be one or the lookup throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout view2;

  @NonNull
  public final View viewStatus;

  /**
   * Private; only bind calls it, after every lookup has returned a non-null view.
   */
  private FragmentRecordBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCheck,
      @NonNull Button btnYunDebug, @NonNull ConstraintLayout clCurrentTemp,
      @NonNull ConstraintLayout clVideoBack, @NonNull ImageView ivRecord,
      @NonNull LayoutDeviceTitle2Binding layoutTitle, @NonNull LinearLayout llTitle,
      @NonNull TextView text1, @NonNull TextView tvCoverNum, @NonNull TextView tvMoment,
      @NonNull TextView tvTodayRecord, @NonNull TextView tvTodayRecordPhoto,
      @NonNull TextView tvTt, @NonNull TextView tvTtStatus, @NonNull ConstraintLayout view2,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.btnYunDebug = btnYunDebug;
    this.clCurrentTemp = clCurrentTemp;
    this.clVideoBack = clVideoBack;
    this.ivRecord = ivRecord;
    this.layoutTitle = layoutTitle;
    this.llTitle = llTitle;
    this.text1 = text1;
    this.tvCoverNum = tvCoverNum;
    this.tvMoment = tvMoment;
    this.tvTodayRecord = tvTodayRecord;
    this.tvTodayRecordPhoto = tvTodayRecordPhoto;
    this.tvTt = tvTt;
    this.tvTtStatus = tvTtStatus;
    this.view2 = view2;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToParent false, so the root has no container layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a given parent only contributes layout params. Attaching
    // happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so the first missing view can be named in the exception.
    int id;
    // Each null lookup breaks out of this labelled block to the throw, with id left on the failed
    // lookup.
    missingId: {
      id = R.id.btn_check;
      Button btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btn_yun_debug;
      Button btnYunDebug = ViewBindings.findChildViewById(rootView, id);
      if (btnYunDebug == null) {
        break missingId;
      }

      id = R.id.cl_current_temp;
      ConstraintLayout clCurrentTemp = ViewBindings.findChildViewById(rootView, id);
      if (clCurrentTemp == null) {
        break missingId;
      }

      id = R.id.cl_video_back;
      ConstraintLayout clVideoBack = ViewBindings.findChildViewById(rootView, id);
      if (clVideoBack == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Looked up as a plain View because only its presence is checked here; the typed access
      // comes from the nested binding built next.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Reached only once layout_title exists; LayoutDeviceTitle2Binding.bind resolves that view's
      // own children.
      LayoutDeviceTitle2Binding binding_layoutTitle = LayoutDeviceTitle2Binding.bind(layoutTitle);

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tv_cover_num;
      TextView tvCoverNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverNum == null) {
        break missingId;
      }

      id = R.id.tv_moment;
      TextView tvMoment = ViewBindings.findChildViewById(rootView, id);
      if (tvMoment == null) {
        break missingId;
      }

      id = R.id.tv_today_record;
      TextView tvTodayRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayRecord == null) {
        break missingId;
      }

      id = R.id.tv_today_record_photo;
      TextView tvTodayRecordPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayRecordPhoto == null) {
        break missingId;
      }

      id = R.id.tv_tt;
      TextView tvTt = ViewBindings.findChildViewById(rootView, id);
      if (tvTt == null) {
        break missingId;
      }

      id = R.id.tv_tt_status;
      TextView tvTtStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTtStatus == null) {
        break missingId;
      }

      id = R.id.view2;
      ConstraintLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_status;
      // The last lookup; view_status may be any kind of view, since it is typed as plain View.
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentRecordBinding((ConstraintLayout) rootView, btnCheck, btnYunDebug,
          clCurrentTemp, clVideoBack, ivRecord, binding_layoutTitle, llTitle, text1, tvCoverNum,
          tvMoment, tvTodayRecord, tvTodayRecordPhoto, tvTt, tvTtStatus, view2, viewStatus);
    }
    // For example, a layout without tv_moment leaves that id here, so the message ends with
    // id/tv_moment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
