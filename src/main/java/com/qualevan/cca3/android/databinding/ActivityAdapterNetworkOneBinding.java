/*
 * Binds the eleven required views of R.layout.activity_adapter_network_four's sibling layout
 * R.layout.activity_adapter_network_one, whose root is a ConstraintLayout: a button, a check box,
 * an image, two linear layouts of different classes, three text views, two plain Views and the
 * included title. Both inflate overloads inflate the layout and pass its root to bind. bind looks
 * up each id in order and throws at the first one missing. Only a full set of views reaches the
 * private constructor, which stores them in final fields returned unchanged to callers.
 */
package com.qualevan.cca3.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;

public final class ActivityAdapterNetworkOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNextStep;

  /**
   * Typed as the framework CheckBox; bind's assignment needs the view with this id to be that
   * class or a subclass.
   */
  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final ImageView ivShap;

  @NonNull
  public final LayoutHasTextTitleBinding layoutTitle;

  /**
   * Declared as the AppCompat LinearLayoutCompat, unlike nextTwoStep, which is a framework
   * LinearLayout. The layout's views must match these exact types for bind's assignments to
   * succeed.
   */
  @NonNull
  public final LinearLayoutCompat llCheck;

  @NonNull
  public final LinearLayout nextTwoStep;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView tvKeepLogin;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private; bind alone creates instances, after each of the eleven lookups has returned non-null.
   */
  private ActivityAdapterNetworkOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNextStep, @NonNull CheckBox cbCheck, @NonNull ImageView ivShap,
      @NonNull LayoutHasTextTitleBinding layoutTitle, @NonNull LinearLayoutCompat llCheck,
      @NonNull LinearLayout nextTwoStep, @NonNull TextView text2, @NonNull TextView textOne,
      @NonNull TextView tvKeepLogin, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.cbCheck = cbCheck;
    this.ivShap = ivShap;
    this.layoutTitle = layoutTitle;
    this.llCheck = llCheck;
    this.nextTwoStep = nextTwoStep;
    this.text2 = text2;
    this.textOne = textOne;
    this.tvKeepLogin = tvKeepLogin;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdapterNetworkOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no attach happens and no parent is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdapterNetworkOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the result is this layout's root, which bind requires, rather
    // than the parent inflate would return if asked to attach.
    View root = inflater.inflate(R.layout.activity_adapter_network_one, parent, false);
    // A true flag with a null parent fails at addView; callers wanting attachment must pass the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdapterNetworkOneBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // The id variable is updated before each lookup. When a lookup returns null, the break carries
    // the id of that view out to the error message; views after it are never searched.
    missingId: {
      id = R.id.btn_next_step;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.cb_check;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.iv_shap;
      ImageView ivShap = ViewBindings.findChildViewById(rootView, id);
      if (ivShap == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title gets its own binding from the found view, so lookups for its inner views start
      // at the title rather than at this root.
      LayoutHasTextTitleBinding binding_layoutTitle = LayoutHasTextTitleBinding.bind(layoutTitle);

      id = R.id.ll_check;
      // LinearLayoutCompat is looked up under ll_check; a framework LinearLayout there would fail
      // this assignment with a ClassCastException.
      LinearLayoutCompat llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.next_two_step;
      LinearLayout nextTwoStep = ViewBindings.findChildViewById(rootView, id);
      if (nextTwoStep == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_one;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.tv_keep_login;
      TextView tvKeepLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvKeepLogin == null) {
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

      // Reached only when all eleven views were found. The root is cast to ConstraintLayout, so a
      // layout with another root class fails here.
      return new ActivityAdapterNetworkOneBinding((ConstraintLayout) rootView, btnNextStep, cbCheck,
          ivShap, binding_layoutTitle, llCheck, nextTwoStep, text2, textOne, tvKeepLogin, view1,
          view2);
    }
    // Turns the failing numeric id into its resource name, for example one ending in id/ll_check,
    // so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
