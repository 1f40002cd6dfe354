/*
 * Binds the dialog_wraing_layout resource to typed fields: the root LinearLayout, an ImageView and
 * a TextView. Inflation always goes through bind, which checks each required child in a fixed
 * order. bind returns only when all of them exist, otherwise it throws with the resource name of
 * the first one missing. The structure and lookup order match the success dialog binding, only the
 * layout resource differs.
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

public final class DialogWraingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final ImageView progressBar;

  @NonNull
  public final TextView tvText;

  private DialogWraingLayoutBinding(@NonNull LinearLayout rootView,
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
  public static DialogWraingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWraingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the returned root as the
    // inflated view itself. Callers passing attachToParent true must supply a non-null parent.
    View root = inflater.inflate(R.layout.dialog_wraing_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWraingLayoutBinding bind(@NonNull View rootView) {
    // dialogLayout and rootView end up as the same object, since the root needs no child lookup.
    LinearLayout dialogLayout = (LinearLayout) rootView;

    int id;
    // The labeled block acts as a single failure exit. Any null lookup breaks out to the throw
    // below, skipping the remaining checks.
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

      return new DialogWraingLayoutBinding((LinearLayout) rootView, dialogLayout, progressBar,
          tvText);
    }
    // Turns the numeric ID into its full resource name, ending in id/progress_bar or id/tv_text,
    // so the message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
