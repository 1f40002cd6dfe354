/*
 * Binds the registration-success layout: a ConstraintLayout root with a button, an image, a text
 * view and a plain view. The inflate overloads create the tree and pass it to bind. Bind checks
 * the four ids in order and returns a binding only when all are present.
 */
package com.qualevan.cca3.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;

public final class ActivityRegisterSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final View view1;

  /**
   * Only bind calls this private constructor, and only after all four lookups have succeeded, so
   * every field holds a view.
   */
  private ActivityRegisterSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNextStep, @NonNull ImageView ivSuccess, @NonNull TextView tvText1,
      @NonNull View view1) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.ivSuccess = ivSuccess;
    this.tvText1 = tvText1;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters. Attaching is
    // done by hand below and needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_register_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_next_step;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      // This is the last required view. If it is missing, the three views already found are
      // dropped, and the exception names view1 because id was set just before the lookup.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // This cast needs the layout's root to be a ConstraintLayout; any other type fails with
      // ClassCastException.
      return new ActivityRegisterSuccessBinding((ConstraintLayout) rootView, btnNextStep, ivSuccess,
          tvText1, view1);
    }
    // id always holds the lookup that failed, because each break directly follows that lookup's
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
