/*
 * Wraps the layout activity_adapter_network_three, exposing eleven of its child views as typed
 * final fields, with the included title held as its own nested binding. Both inflate overloads end
 * in bind. bind looks up each required id under the given root in a fixed order, from
 * btn_next_step through view2, and throws on the first one that is absent. An instance exists only
 * when every lookup succeeded.
 */
package com.qualevan.cca3.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;

public final class ActivityAdapterNetworkThreeBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the incoming root to that type before
   * constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final Button btnPrevStep;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final LayoutHasTextTitleBinding layoutTitle;

  /**
   * Looked up with LinearLayoutCompat as the target type. A view with id ll_check of another class
   * fails with a ClassCastException at the lookup instead of taking the missing-view path.
   */
  @NonNull
  public final LinearLayoutCompat llCheck;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView tvKeepLogin;

  @NonNull
  public final TextView tvNoSound;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private ActivityAdapterNetworkThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNextStep, @NonNull Button btnPrevStep, @NonNull CheckBox cbCheck,
      @NonNull LayoutHasTextTitleBinding layoutTitle, @NonNull LinearLayoutCompat llCheck,
      @NonNull TextView text2, @NonNull TextView textThree, @NonNull TextView tvKeepLogin,
      @NonNull TextView tvNoSound, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.btnPrevStep = btnPrevStep;
    this.cbCheck = cbCheck;
    this.layoutTitle = layoutTitle;
    this.llCheck = llCheck;
    this.text2 = text2;
    this.textThree = textThree;
    this.tvKeepLogin = tvKeepLogin;
    this.tvNoSound = tvNoSound;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdapterNetworkThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdapterNetworkThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters. Attaching is left to the explicit
    // addView below, so the returned view is always this layout's root.
    View root = inflater.inflate(R.layout.activity_adapter_network_three, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdapterNetworkThreeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookup order decides which id is reported when several are absent. If both cb_check and
    // text2 are missing, the error names cb_check because it is checked first.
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

      id = R.id.cb_check;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested binding is built immediately, before ll_check is looked up.
      LayoutHasTextTitleBinding binding_layoutTitle = LayoutHasTextTitleBinding.bind(layoutTitle);

      id = R.id.ll_check;
      LinearLayoutCompat llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_three;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.tv_keep_login;
      TextView tvKeepLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvKeepLogin == null) {
        break missingId;
      }

      id = R.id.tv_no_sound;
      TextView tvNoSound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSound == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only once all eleven lookups have succeeded.
      return new ActivityAdapterNetworkThreeBinding((ConstraintLayout) rootView, btnNextStep,
          btnPrevStep, cbCheck, binding_layoutTitle, llCheck, text2, textThree, tvKeepLogin,
          tvNoSound, view1, view2);
    }
    // id is always assigned at this point, because the first statement of the block sets it before
    // any break can happen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
