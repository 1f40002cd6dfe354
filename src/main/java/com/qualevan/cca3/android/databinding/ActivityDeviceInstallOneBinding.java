/*
 * Gives typed access to the first device-install layout: a next-step button, two check boxes,
 * several text views, plain View elements and an included title bar. inflate builds the tree and
 * passes it to bind, which looks up fifteen IDs in a fixed order and only then calls the private
 * constructor, so every public field is non-null and fixed. Callers show getRoot and work with the
 * widgets through the fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;

public final class ActivityDeviceInstallOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final CheckBox cbInstallOne;

  @NonNull
  public final CheckBox cbInstallTwo;

  /**
   * Declared as a TextView despite its iv prefix.
   */
  @NonNull
  public final TextView ivText2;

  @NonNull
  public final LayoutHasTextTitleBinding layoutTitle;

  /**
   * line1, line2, line3, view1 and view3 are held as plain View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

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
  public final View view1;

  @NonNull
  public final View view3;

  /**
   * Several parameters share a type (five View, six TextView counting ivText2), so the argument
   * order in bind must match this list; a swap compiles but binds the wrong widget.
   */
  private ActivityDeviceInstallOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNextStep, @NonNull CheckBox cbInstallOne, @NonNull CheckBox cbInstallTwo,
      @NonNull TextView ivText2, @NonNull LayoutHasTextTitleBinding layoutTitle,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView tvText1, @NonNull TextView tvText3,
      @NonNull TextView tvText4, @NonNull View view1, @NonNull View view3) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.cbInstallOne = cbInstallOne;
    this.cbInstallTwo = cbInstallTwo;
    this.ivText2 = ivText2;
    this.layoutTitle = layoutTitle;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.text1 = text1;
    this.text2 = text2;
    this.tvText1 = tvText1;
    this.tvText3 = tvText3;
    this.tvText4 = tvText4;
    this.view1 = view1;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceInstallOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceInstallOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attachment waits for the addView below, which throws
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_device_install_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceInstallOneBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_next_step;
      // Each found view is assigned to its declared widget type, so an ID bound to a different
      // widget class fails with ClassCastException rather than the missing-view message.
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.cb_install_one;
      CheckBox cbInstallOne = ViewBindings.findChildViewById(rootView, id);
      if (cbInstallOne == null) {
        break missingId;
      }

      id = R.id.cb_install_two;
      CheckBox cbInstallTwo = ViewBindings.findChildViewById(rootView, id);
      if (cbInstallTwo == null) {
        break missingId;
      }

      id = R.id.iv_text2;
      TextView ivText2 = ViewBindings.findChildViewById(rootView, id);
      if (ivText2 == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title include is wrapped in its own binding before the line and text lookups that
      // follow.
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

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Last lookup: if only view3 is absent, all earlier IDs pass and the exception reports
      // view3.
      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityDeviceInstallOneBinding((ConstraintLayout) rootView, btnNextStep,
          cbInstallOne, cbInstallTwo, ivText2, binding_layoutTitle, line1, line2, line3, text1,
          text2, tvText1, tvText3, tvText4, view1, view3);
    }
    // getResourceName turns the numeric ID into its full resource name, such as
    // com.qualevan.cca3.android:id/tv_text4, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
