/*
 * Binds the activity_device_update layout, whose root is a LinearLayout, to typed fields. Both
 * inflate overloads pass the inflated root to bind, which callers may also use on an existing
 * root. bind looks up eleven child views by id in a fixed order and wraps the view with id
 * layout_title as a LayoutHasTextTitleBinding. The object is created only after every lookup
 * succeeds; the first missing id aborts binding with a NullPointerException that names it.
 */
package com.qualevan.cca3.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;

/**
 * activity_device_update界面视图绑定类
 */
public final class ActivityDeviceUpdateBinding implements ViewBinding {
  /**
   * The layout root, kept private and returned by getRoot typed as LinearLayout rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnOption;

  @NonNull
  public final CardView cryUseSwitch;

  @NonNull
  public final CardView cvTop;

  /**
   * Nested binding for the included title; bind builds it from the view with id layout_title.
   */
  @NonNull
  public final LayoutHasTextTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llProgerss;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Switch swOpenSection;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvVsersionTitle;

  @NonNull
  public final View vLine;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument
   * against null.
   */
  private ActivityDeviceUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnOption, @NonNull CardView cryUseSwitch, @NonNull CardView cvTop,
      @NonNull LayoutHasTextTitleBinding layoutTitle, @NonNull LinearLayout llProgerss,
      @NonNull ProgressBar progress, @NonNull Switch swOpenSection, @NonNull TextView tvContent,
      @NonNull TextView tvTip, @NonNull TextView tvVsersionTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnOption = btnOption;
    this.cryUseSwitch = cryUseSwitch;
    this.cvTop = cvTop;
    this.layoutTitle = layoutTitle;
    this.llProgerss = llProgerss;
    this.progress = progress;
    this.swOpenSection = swOpenSection;
    this.tvContent = tvContent;
    this.tvTip = tvTip;
    this.tvVsersionTitle = tvVsersionTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the call returns the layout's own root, which bind needs; parent is
    // passed only so layout params fit it.
    View root = inflater.inflate(R.layout.activity_device_update, parent, false);
    // Attaching requires a non-null parent, because with null the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The id of each view is stored before its lookup, so a break leaves id pointing at the failed
    // view. For example, with cv_top and v_line both absent, cv_top is checked first and is the
    // one reported.
    missingId: {
      id = R.id.btn_option;
      AppCompatButton btnOption = ViewBindings.findChildViewById(rootView, id);
      if (btnOption == null) {
        break missingId;
      }

      id = R.id.cry_use_switch;
      CardView cryUseSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cryUseSwitch == null) {
        break missingId;
      }

      id = R.id.cv_top;
      CardView cvTop = ViewBindings.findChildViewById(rootView, id);
      if (cvTop == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs after the null check, so the nested bind always receives an existing view.
      LayoutHasTextTitleBinding binding_layoutTitle = LayoutHasTextTitleBinding.bind(layoutTitle);

      id = R.id.ll_progerss;
      LinearLayout llProgerss = ViewBindings.findChildViewById(rootView, id);
      if (llProgerss == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sw_open_section;
      Switch swOpenSection = ViewBindings.findChildViewById(rootView, id);
      if (swOpenSection == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_vsersion_title;
      TextView tvVsersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVsersionTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // layout's root element is not a LinearLayout.
      return new ActivityDeviceUpdateBinding((LinearLayout) rootView, btnOption, cryUseSwitch,
          cvTop, binding_layoutTitle, llProgerss, progress, swOpenSection, tvContent, tvTip,
          tvVsersionTitle, vLine);
    }
    // Resolves the numeric id to its package:type/entry resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
