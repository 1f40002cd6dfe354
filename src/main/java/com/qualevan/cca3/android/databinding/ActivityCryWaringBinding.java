/*
 * Gives typed access to the cry-warning layout, whose required views are six CardViews, two
 * ImageViews, four Switches, four TextViews and an included title bar. inflate builds the tree and
 * passes it to bind, which looks up each ID in a fixed order and calls the private constructor
 * only if all are found, so every public field is non-null and final. Callers use getRoot as the
 * screen content and the fields to reach individual widgets.
 */
package com.qualevan.cca3.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;

public final class ActivityCryWaringBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite the name this field holds a CardView, not a Switch; the same holds for cryUseSwitch
   * and feverLightSwitch.
   */
  @NonNull
  public final CardView cryTipSwitch;

  @NonNull
  public final CardView cryUseSwitch;

  @NonNull
  public final CardView cvCryBaby;

  @NonNull
  public final CardView cvSpace;

  @NonNull
  public final CardView feedCard2;

  @NonNull
  public final CardView feverLightSwitch;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgIcon;

  /**
   * Holds a nested binding for the included title layout rather than a View, so the title's
   * widgets are reached through this field's own members.
   */
  @NonNull
  public final LayoutHasTextTitleBinding layoutTitle;

  @NonNull
  public final Switch swLinghting;

  @NonNull
  public final Switch swOpenSection;

  @NonNull
  public final Switch swSpace;

  @NonNull
  public final Switch swStrongTipSection;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSuggestSleepSub;

  @NonNull
  public final TextView tvSuggestSleepTitle;

  /**
   * Called only from bind with views already checked for null; many parameters share a type, so
   * the argument order there must match this list, since a swap would compile but wire the wrong
   * view.
   */
  private ActivityCryWaringBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cryTipSwitch, @NonNull CardView cryUseSwitch, @NonNull CardView cvCryBaby,
      @NonNull CardView cvSpace, @NonNull CardView feedCard2, @NonNull CardView feverLightSwitch,
      @NonNull ImageView imgCover, @NonNull ImageView imgIcon,
      @NonNull LayoutHasTextTitleBinding layoutTitle, @NonNull Switch swLinghting,
      @NonNull Switch swOpenSection, @NonNull Switch swSpace, @NonNull Switch swStrongTipSection,
      @NonNull TextView tvIntro, @NonNull TextView tvSubTitle, @NonNull TextView tvSuggestSleepSub,
      @NonNull TextView tvSuggestSleepTitle) {
    this.rootView = rootView;
    this.cryTipSwitch = cryTipSwitch;
    this.cryUseSwitch = cryUseSwitch;
    this.cvCryBaby = cvCryBaby;
    this.cvSpace = cvSpace;
    this.feedCard2 = feedCard2;
    this.feverLightSwitch = feverLightSwitch;
    this.imgCover = imgCover;
    this.imgIcon = imgIcon;
    this.layoutTitle = layoutTitle;
    this.swLinghting = swLinghting;
    this.swOpenSection = swOpenSection;
    this.swSpace = swSpace;
    this.swStrongTipSection = swStrongTipSection;
    this.tvIntro = tvIntro;
    this.tvSubTitle = tvSubTitle;
    this.tvSuggestSleepSub = tvSuggestSleepSub;
    this.tvSuggestSleepTitle = tvSuggestSleepTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCryWaringBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller must add getRoot to a window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCryWaringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching is done below, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_cry_waring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCryWaringBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first absent view, so the exception names the
      // earliest missing ID in this sequence, not all of them.
      id = R.id.cry_tip_switch;
      CardView cryTipSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cryTipSwitch == null) {
        break missingId;
      }

      id = R.id.cry_use_switch;
      CardView cryUseSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cryUseSwitch == null) {
        break missingId;
      }

      id = R.id.cv_cry_baby;
      CardView cvCryBaby = ViewBindings.findChildViewById(rootView, id);
      if (cvCryBaby == null) {
        break missingId;
      }

      id = R.id.cv_space;
      CardView cvSpace = ViewBindings.findChildViewById(rootView, id);
      if (cvSpace == null) {
        break missingId;
      }

      id = R.id.feed_card2;
      CardView feedCard2 = ViewBindings.findChildViewById(rootView, id);
      if (feedCard2 == null) {
        break missingId;
      }

      id = R.id.fever_light_switch;
      CardView feverLightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (feverLightSwitch == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The include's root is wrapped in its own binding right away, so any failure inside that
      // call is raised before the later Switch and TextView lookups run.
      LayoutHasTextTitleBinding binding_layoutTitle = LayoutHasTextTitleBinding.bind(layoutTitle);

      id = R.id.sw_linghting;
      Switch swLinghting = ViewBindings.findChildViewById(rootView, id);
      if (swLinghting == null) {
        break missingId;
      }

      id = R.id.sw_open_section;
      Switch swOpenSection = ViewBindings.findChildViewById(rootView, id);
      if (swOpenSection == null) {
        break missingId;
      }

      id = R.id.sw_space;
      Switch swSpace = ViewBindings.findChildViewById(rootView, id);
      if (swSpace == null) {
        break missingId;
      }

      id = R.id.sw_strong_tip_section;
      Switch swStrongTipSection = ViewBindings.findChildViewById(rootView, id);
      if (swStrongTipSection == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_suggest_sleep_sub;
      TextView tvSuggestSleepSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestSleepSub == null) {
        break missingId;
      }

      id = R.id.tv_suggest_sleep_title;
      TextView tvSuggestSleepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestSleepTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new ActivityCryWaringBinding((ConstraintLayout) rootView, cryTipSwitch, cryUseSwitch,
          cvCryBaby, cvSpace, feedCard2, feverLightSwitch, imgCover, imgIcon, binding_layoutTitle,
          swLinghting, swOpenSection, swSpace, swStrongTipSection, tvIntro, tvSubTitle,
          tvSuggestSleepSub, tvSuggestSleepTitle);
    }
    // Example: if only tv_intro and tv_sub_title are absent, every earlier lookup passes, id holds
    // tv_intro when the block is left, and the message names just tv_intro.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
