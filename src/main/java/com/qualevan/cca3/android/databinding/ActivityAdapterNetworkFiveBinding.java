/*
 * Binds the views of R.layout.activity_adapter_network_five, whose root is a ConstraintLayout,
 * into final fields: a button, a card containing an image, two text views, a plain View and the
 * included title. Both inflate overloads end in bind. bind checks the seven required ids in order
 * and, at the first one absent, throws a NullPointerException that names it. A binding is built
 * only when all seven are found, and getRoot returns the root given to bind.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;

public final class ActivityAdapterNetworkFiveBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the root to that class; callers
   * read it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSureSound;

  /**
   * Typed as the AndroidX CardView, so the view with this id in the layout must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final CardView cvQr;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LayoutHasTextTitleBinding layoutTitle;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView tvWhatNoSound;

  @NonNull
  public final View view1;

  /**
   * Callable only from bind, which supplies every view after its null check.
   */
  private ActivityAdapterNetworkFiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSureSound, @NonNull CardView cvQr, @NonNull ImageView ivQrCode,
      @NonNull LayoutHasTextTitleBinding layoutTitle, @NonNull TextView text1,
      @NonNull TextView tvWhatNoSound, @NonNull View view1) {
    this.rootView = rootView;
    this.btnSureSound = btnSureSound;
    this.cvQr = cvQr;
    this.ivQrCode = ivQrCode;
    this.layoutTitle = layoutTitle;
    this.text1 = text1;
    this.tvWhatNoSound = tvWhatNoSound;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdapterNetworkFiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false; this combination never reaches addView, so it needs
    // no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdapterNetworkFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when a parent is given, so the returned View is the new
    // root rather than the parent; the parent only informs layout parameters.
    View root = inflater.inflate(R.layout.activity_adapter_network_five, parent, false);
    // Attaching after inflation keeps bind working on the inflated root; parent must be non-null
    // whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdapterNetworkFiveBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // Each find assigns id first, so when a lookup fails the labelled break leaves id pointing at
    // the view that was not found.
    missingId: {
      id = R.id.btn_sure_sound;
      Button btnSureSound = ViewBindings.findChildViewById(rootView, id);
      if (btnSureSound == null) {
        break missingId;
      }

      id = R.id.cv_qr;
      CardView cvQr = ViewBindings.findChildViewById(rootView, id);
      if (cvQr == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // bind on the nested binding gets the title view itself, not this layout's root, so its own
      // lookups run inside the title.
      LayoutHasTextTitleBinding binding_layoutTitle = LayoutHasTextTitleBinding.bind(layoutTitle);

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tv_what_no_sound;
      TextView tvWhatNoSound = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatNoSound == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only if all seven lookups returned non-null; the ConstraintLayout cast fails with
      // a ClassCastException if the layout's root is another class.
      return new ActivityAdapterNetworkFiveBinding((ConstraintLayout) rootView, btnSureSound,
          cvQr, ivQrCode, binding_layoutTitle, text1, tvWhatNoSound, view1);
    }
    // Converts the failing id to its resource name, for example one ending in id/cv_qr if the card
    // was absent, before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
