/*
 * Wraps the alert_dialog_layout views, which are a progress bar and a text view inside a
 * LinearLayout root. inflate produces the tree and bind fills the fields. The root itself also
 * serves as the dialogLayout field, so only two children need an id lookup. If either lookup
 * returns null, bind stops with a NullPointerException that carries that child's resource name.
 */
package com.qualevan.cca3.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;

public final class AlertDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child, so this
   * field and getRoot return one view.
   */
  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvText;

  private AlertDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dialogLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.progressBar = progressBar;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout parameters but not attached by the inflater, so the
    // method gets back the dialog's root rather than the parent.
    View root = inflater.inflate(R.layout.alert_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup or null check is needed here; a root of another class fails with
      // ClassCastException before any id is assigned.
      LinearLayout dialogLayout = (LinearLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new AlertDialogLayoutBinding((LinearLayout) rootView, dialogLayout, progressBar,
          tvText);
    }
    // With progress_bar present and tv_text absent, id still holds R.id.tv_text, so the message
    // names tv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
