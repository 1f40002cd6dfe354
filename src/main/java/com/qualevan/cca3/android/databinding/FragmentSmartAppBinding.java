/*
 * Gives typed access to the fragment_smart_app layout: a ConstraintLayout root with eighteen bound
 * children of checkbox, card, image, linear layout, switch, text and plain view types. inflate
 * builds the tree and passes its root to bind, which looks up every child by id in a fixed order
 * and stops at the first one missing. One child, layout_title, is not kept as a view but wrapped
 * in a LayoutDeviceTitle2Binding, so that class's bind checks its own children during this one.
 * All references are final and set once by the private constructor.
 */
package com.qualevan.cca3.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;

public final class FragmentSmartAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbPlay;

  @NonNull
  public final CardView cvCryBaby;

  @NonNull
  public final CardView cvFeverWaring;

  @NonNull
  public final CardView cvPlayMusic;

  @NonNull
  public final CardView cvSleepBaby;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrev;

  /**
   * Holds a binding for the included title layout rather than a View; its root is reachable
   * through layoutTitle.getRoot() and its children through its own fields.
   */
  @NonNull
  public final LayoutDeviceTitle2Binding layoutTitle;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llWrongFever;

  @NonNull
  public final Switch swOpenSection;

  @NonNull
  public final Switch swOpenSleep;

  @NonNull
  public final TextView tvAlarmsNo;

  @NonNull
  public final TextView tvBabyTemp;

  @NonNull
  public final TextView tvSectionTip;

  @NonNull
  public final TextView tvSleepTip;

  /**
   * viewBottom and viewStatus are typed as plain View, so the layout may use any view class for
   * them without breaking the lookup.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewStatus;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * arguments without checking them.
   */
  private FragmentSmartAppBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbPlay,
      @NonNull CardView cvCryBaby, @NonNull CardView cvFeverWaring, @NonNull CardView cvPlayMusic,
      @NonNull CardView cvSleepBaby, @NonNull ImageView ivNext, @NonNull ImageView ivPrev,
      @NonNull LayoutDeviceTitle2Binding layoutTitle, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout llWrongFever, @NonNull Switch swOpenSection,
      @NonNull Switch swOpenSleep, @NonNull TextView tvAlarmsNo, @NonNull TextView tvBabyTemp,
      @NonNull TextView tvSectionTip, @NonNull TextView tvSleepTip, @NonNull View viewBottom,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.cbPlay = cbPlay;
    this.cvCryBaby = cvCryBaby;
    this.cvFeverWaring = cvFeverWaring;
    this.cvPlayMusic = cvPlayMusic;
    this.cvSleepBaby = cvSleepBaby;
    this.ivNext = ivNext;
    this.ivPrev = ivPrev;
    this.layoutTitle = layoutTitle;
    this.llTitle = llTitle;
    this.llWrongFever = llWrongFever;
    this.swOpenSection = swOpenSection;
    this.swOpenSleep = swOpenSleep;
    this.tvAlarmsNo = tvAlarmsNo;
    this.tvBabyTemp = tvBabyTemp;
    this.tvSectionTip = tvSectionTip;
    this.tvSleepTip = tvSleepTip;
    this.viewBottom = viewBottom;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the returned view the layout's own ConstraintLayout root rather than the
    // parent. Attaching is done afterwards with addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_smart_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartAppBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in the order written, and the first null ends them. If both ll_title and
      // tv_sleep_tip were absent, the exception would name only ll_title.
      id = R.id.cb_play;
      // findChildViewById is generic, so the cast to CheckBox happens at this assignment; a view
      // of another class under this id throws ClassCastException, not the missing-view error.
      CheckBox cbPlay = ViewBindings.findChildViewById(rootView, id);
      if (cbPlay == null) {
        break missingId;
      }

      id = R.id.cv_cry_baby;
      CardView cvCryBaby = ViewBindings.findChildViewById(rootView, id);
      if (cvCryBaby == null) {
        break missingId;
      }

      id = R.id.cv_fever_waring;
      CardView cvFeverWaring = ViewBindings.findChildViewById(rootView, id);
      if (cvFeverWaring == null) {
        break missingId;
      }

      id = R.id.cv_play_music;
      CardView cvPlayMusic = ViewBindings.findChildViewById(rootView, id);
      if (cvPlayMusic == null) {
        break missingId;
      }

      id = R.id.cv_sleep_baby;
      CardView cvSleepBaby = ViewBindings.findChildViewById(rootView, id);
      if (cvSleepBaby == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_prev;
      ImageView ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Fetched as a plain View because only its presence is checked here; typed access comes from
      // wrapping it next.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested bind searches only under layoutTitle and casts it to ConstraintLayout. If
      // iv_back, iv_message, tv_title or view_read is missing there, it throws its own exception
      // naming that inner id.
      LayoutDeviceTitle2Binding binding_layoutTitle = LayoutDeviceTitle2Binding.bind(layoutTitle);

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_wrong_fever;
      LinearLayout llWrongFever = ViewBindings.findChildViewById(rootView, id);
      if (llWrongFever == null) {
        break missingId;
      }

      id = R.id.sw_open_section;
      Switch swOpenSection = ViewBindings.findChildViewById(rootView, id);
      if (swOpenSection == null) {
        break missingId;
      }

      id = R.id.sw_open_sleep;
      Switch swOpenSleep = ViewBindings.findChildViewById(rootView, id);
      if (swOpenSleep == null) {
        break missingId;
      }

      id = R.id.tv_alarms_no;
      TextView tvAlarmsNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmsNo == null) {
        break missingId;
      }

      id = R.id.tv_baby_temp;
      TextView tvBabyTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyTemp == null) {
        break missingId;
      }

      id = R.id.tv_section_tip;
      TextView tvSectionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTip == null) {
        break missingId;
      }

      id = R.id.tv_sleep_tip;
      TextView tvSleepTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTip == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeeded; the root must be a ConstraintLayout for
      // the cast to hold.
      return new FragmentSmartAppBinding((ConstraintLayout) rootView, cbPlay, cvCryBaby,
          cvFeverWaring, cvPlayMusic, cvSleepBaby, ivNext, ivPrev, binding_layoutTitle, llTitle,
          llWrongFever, swOpenSection, swOpenSleep, tvAlarmsNo, tvBabyTemp, tvSectionTip,
          tvSleepTip, viewBottom, viewStatus);
    }
    // id holds the last id assigned before the break, which is the one whose lookup returned null;
    // getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
