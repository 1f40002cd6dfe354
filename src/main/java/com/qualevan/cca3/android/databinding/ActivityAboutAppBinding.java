/*
 * Gives typed access to the views of R.layout.activity_about_app, so callers need no lookups of
 * their own. Both inflate methods build the view tree and pass its root to bind. bind finds each
 * of the ten required children by id and stops at the first one that is absent. Only when all ten
 * are present does it call the private constructor, which stores them in final fields that never
 * hold null. The title view is first wrapped by LayoutHasTextTitleBinding.bind, and getRoot
 * returns the root that bind received.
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

public final class ActivityAboutAppBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot hands back this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView functionInfo;

  @NonNull
  public final TextView goScore;

  @NonNull
  public final ImageView ivLogo;

  /**
   * The included title is kept as its own binding, not as a bare View, so its inner views are
   * reached through it.
   */
  @NonNull
  public final LayoutHasTextTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llFunction;

  @NonNull
  public final LinearLayout llGoScore;

  @NonNull
  public final TextView tvNotifySwitch;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView versionInfo;

  @NonNull
  public final View viewLine3;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityAboutAppBinding(@NonNull LinearLayout rootView,
      @NonNull TextView functionInfo, @NonNull TextView goScore, @NonNull ImageView ivLogo,
      @NonNull LayoutHasTextTitleBinding layoutTitle, @NonNull LinearLayout llFunction,
      @NonNull LinearLayout llGoScore, @NonNull TextView tvNotifySwitch, @NonNull TextView tvVersion,
      @NonNull TextView versionInfo, @NonNull View viewLine3) {
    this.rootView = rootView;
    this.functionInfo = functionInfo;
    this.goScore = goScore;
    this.ivLogo = ivLogo;
    this.layoutTitle = layoutTitle;
    this.llFunction = llFunction;
    this.llGoScore = llGoScore;
    this.tvNotifySwitch = tvNotifySwitch;
    this.tvVersion = tvVersion;
    this.versionInfo = versionInfo;
    this.viewLine3 = viewLine3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but never attaches here. With true, inflate would return parent
    // instead of the new root, and bind must receive the root. The parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_about_app, parent, false);
    // attachToParent true needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutAppBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // Lookups run in a fixed order, so the error names the first gap. If go_score is absent,
    // functionInfo has already been found, iv_logo and later ids are never searched, and id still
    // holds R.id.go_score.
    missingId: {
      id = R.id.functionInfo;
      TextView functionInfo = ViewBindings.findChildViewById(rootView, id);
      if (functionInfo == null) {
        break missingId;
      }

      id = R.id.go_score;
      TextView goScore = ViewBindings.findChildViewById(rootView, id);
      if (goScore == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title is found as a plain View and then handed to LayoutHasTextTitleBinding.bind; the
      // constructor stores the binding that call returns.
      LayoutHasTextTitleBinding binding_layoutTitle = LayoutHasTextTitleBinding.bind(layoutTitle);

      id = R.id.ll_function;
      LinearLayout llFunction = ViewBindings.findChildViewById(rootView, id);
      if (llFunction == null) {
        break missingId;
      }

      id = R.id.ll_go_score;
      LinearLayout llGoScore = ViewBindings.findChildViewById(rootView, id);
      if (llGoScore == null) {
        break missingId;
      }

      id = R.id.tv_notify_switch;
      TextView tvNotifySwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifySwitch == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.versionInfo;
      TextView versionInfo = ViewBindings.findChildViewById(rootView, id);
      if (versionInfo == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new ActivityAboutAppBinding((LinearLayout) rootView, functionInfo, goScore, ivLogo,
          binding_layoutTitle, llFunction, llGoScore, tvNotifySwitch, tvVersion, versionInfo,
          viewLine3);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name, one
    // ending in id/go_score for the example above, which goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
