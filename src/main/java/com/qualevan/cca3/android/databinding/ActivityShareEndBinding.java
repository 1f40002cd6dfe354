/*
 * Binds the share-end layout: a LinearLayout root with two buttons, two text views and an included
 * title held as a LayoutHasTextTitleBinding. Inflating creates the tree and passes it to bind.
 * Bind checks the five ids in a fixed order and builds the binding only when every one resolves to
 * a view. Otherwise it throws, naming the first id that failed.
 */
package com.qualevan.cca3.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;

public final class ActivityShareEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnEnd;

  /**
   * The title is wrapped in its own binding and stored here in place of the raw included view.
   */
  @NonNull
  public final LayoutHasTextTitleBinding layoutTitle;

  @NonNull
  public final TextView theDevice;

  @NonNull
  public final TextView theUser;

  private ActivityShareEndBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnEnd, @NonNull LayoutHasTextTitleBinding layoutTitle,
      @NonNull TextView theDevice, @NonNull TextView theUser) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnEnd = btnEnd;
    this.layoutTitle = layoutTitle;
    this.theDevice = theDevice;
    this.theUser = theUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; parent only provides layout parameters. When
    // attachToParent is true, the view is added below, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_share_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareEndBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_end;
      Button btnEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnEnd == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The included title's root is bound here, before the_device and the_user are looked up. If
      // either of those is missing, this nested binding is discarded when the exception is thrown.
      LayoutHasTextTitleBinding binding_layoutTitle = LayoutHasTextTitleBinding.bind(layoutTitle);

      id = R.id.the_device;
      TextView theDevice = ViewBindings.findChildViewById(rootView, id);
      if (theDevice == null) {
        break missingId;
      }

      id = R.id.the_user;
      TextView theUser = ViewBindings.findChildViewById(rootView, id);
      if (theUser == null) {
        break missingId;
      }

      // This cast needs the layout's root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new ActivityShareEndBinding((LinearLayout) rootView, btnBack, btnEnd,
          binding_layoutTitle, theDevice, theUser);
    }
    // Because each break follows its own id assignment, id names the first missing view in lookup
    // order. For example, if btn_end is absent, the message names btn_end even when the_user is
    // also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
