/*
 * Wraps the layout activity_adapter_network_six so callers reach its seventeen child views as
 * typed final fields instead of repeating lookups. An instance comes either from inflate, which
 * builds the layout and hands the root to bind, or from bind on a view that is already inflated.
 * bind looks up each required id under the root in a fixed order and throws on the first id it
 * cannot find. A returned instance therefore has every field set. getRoot returns the same root
 * that was bound.
 */
package com.qualevan.cca3.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;

public final class ActivityAdapterNetworkSixBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is typed as ConstraintLayout because bind casts the incoming
   * root to that type, so a root of any other class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final ImageView ivConnect;

  @NonNull
  public final ImageView ivFail;

  @NonNull
  public final ImageView ivInit;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSuccess;

  /**
   * This is a nested binding object rather than a raw View. It is built from whatever view bind
   * finds under layout_title.
   */
  @NonNull
  public final LayoutHasTextTitleBinding layoutTitle;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView tvInit;

  @NonNull
  public final TextView tvLookReason;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private, so instances come only from bind. bind calls this constructor only after every lookup
   * has returned a non-null view.
   */
  private ActivityAdapterNetworkSixBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRetry, @NonNull ImageView ivConnect, @NonNull ImageView ivFail,
      @NonNull ImageView ivInit, @NonNull ImageView ivSearch, @NonNull ImageView ivSuccess,
      @NonNull LayoutHasTextTitleBinding layoutTitle, @NonNull View line1, @NonNull View line2,
      @NonNull ProgressBar progressBar, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView tvInit, @NonNull TextView tvLookReason,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.ivConnect = ivConnect;
    this.ivFail = ivFail;
    this.ivInit = ivInit;
    this.ivSearch = ivSearch;
    this.ivSuccess = ivSuccess;
    this.layoutTitle = layoutTitle;
    this.line1 = line1;
    this.line2 = line2;
    this.progressBar = progressBar;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.tvInit = tvInit;
    this.tvLookReason = tvLookReason;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdapterNetworkSixBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdapterNetworkSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is passed only so the inflater can build
    // layout parameters, and the returned view is this layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_adapter_network_six, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws a NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdapterNetworkSixBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup rather than after. That is what leaves the failing id in place
    // when a break skips past the constructor call to the throw.
    missingId: {
      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.iv_connect;
      ImageView ivConnect = ViewBindings.findChildViewById(rootView, id);
      if (ivConnect == null) {
        break missingId;
      }

      id = R.id.iv_fail;
      ImageView ivFail = ViewBindings.findChildViewById(rootView, id);
      if (ivFail == null) {
        break missingId;
      }

      id = R.id.iv_init;
      ImageView ivInit = ViewBindings.findChildViewById(rootView, id);
      if (ivInit == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title view is wrapped at once, before line1 is looked up. It is built even if a later
      // lookup fails.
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

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.tv_init;
      TextView tvInit = ViewBindings.findChildViewById(rootView, id);
      if (tvInit == null) {
        break missingId;
      }

      id = R.id.tv_look_reason;
      TextView tvLookReason = ViewBindings.findChildViewById(rootView, id);
      if (tvLookReason == null) {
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

      // Reached only if all seventeen lookups returned non-null. The cast of rootView happens
      // here, after the lookups.
      return new ActivityAdapterNetworkSixBinding((ConstraintLayout) rootView, btnRetry, ivConnect,
          ivFail, ivInit, ivSearch, ivSuccess, binding_layoutTitle, line1, line2, progressBar,
          text1, text2, text3, tvInit, tvLookReason, view1, view2);
    }
    // Example: if btn_retry and iv_connect are found but iv_fail is not, id holds R.id.iv_fail
    // here, and getResourceName turns it into its full package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller gets either a fully populated binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
