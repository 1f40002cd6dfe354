/*
 * Holds typed references to the views of the dialog_success_layout resource, so callers reach them
 * as fields instead of repeated lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind resolves each required child by ID and either returns a complete instance or throws,
 * naming the first absent ID. Every field is final and set once in the private constructor, so an
 * instance reflects only the tree it was bound from.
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

public final class DialogSuccessLayoutBinding implements ViewBinding {
  /**
   * Holds the same object as dialogLayout, because bind passes the one root view into both slots.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final ImageView progressBar;

  @NonNull
  public final TextView tvText;

  private DialogSuccessLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogLayout, @NonNull ImageView progressBar,
      @NonNull TextView tvText) {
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
  public static DialogSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater uses parent only for layout params. Attaching
    // happens by hand below, which means attachToParent set to true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessLayoutBinding bind(@NonNull View rootView) {
    // The root is the dialog layout itself, so it is cast rather than searched for. A root that is
    // not a LinearLayout throws ClassCastException here.
    LinearLayout dialogLayout = (LinearLayout) rootView;

    int id;
    // id is assigned before each lookup, so after a break it still holds the ID of the view that
    // was absent.
    missingId: {
      id = R.id.progress_bar;
      ImageView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new DialogSuccessLayoutBinding((LinearLayout) rootView, dialogLayout, progressBar,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
