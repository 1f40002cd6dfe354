/*
 * Holds typed references to the views of the activity_calm_baby layout: a ConstraintLayout root, a
 * LinearLayout for the button list, and an included title layout. Both inflate overloads end in
 * bind. bind looks up each required child by id in a fixed order and builds the object only when
 * every lookup succeeds. Otherwise it throws a NullPointerException naming the first missing id.
 * The included title is wrapped in its own LayoutHasTextTitleBinding, built from the found view.
 */
package com.qualevan.cca3.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;

public final class ActivityCalmBabyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnList;

  @NonNull
  public final LayoutHasTextTitleBinding layoutTitle;

  private ActivityCalmBabyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnList, @NonNull LayoutHasTextTitleBinding layoutTitle) {
    this.rootView = rootView;
    this.btnList = btnList;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalmBabyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalmBabyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout parameters from it, while attaching is done
    // separately below. An attachToParent of true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_calm_baby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalmBabyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_list;
      LinearLayout btnList = ViewBindings.findChildViewById(rootView, id);
      if (btnList == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutHasTextTitleBinding binding_layoutTitle = LayoutHasTextTitleBinding.bind(layoutTitle);

      return new ActivityCalmBabyBinding((ConstraintLayout) rootView, btnList, binding_layoutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
