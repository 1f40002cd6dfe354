/*
 * Gives typed access to the description-reader layout, a LinearLayout holding an included title
 * bar and a PDFView. inflate builds the tree and hands it to bind, which finds both children by ID
 * before calling the private constructor.
 */
package com.qualevan.cca3.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.qualevan.cca3.android.R;

public final class ActivityDescReaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LayoutHasTextTitleBinding layoutTitle;

  @NonNull
  public final PDFView pdfView;

  /**
   * Refers to the same LinearLayout as the private root field and getRoot, since bind passes the
   * one root view for both.
   */
  @NonNull
  public final LinearLayout rootView;

  private ActivityDescReaderBinding(@NonNull LinearLayout root,
      @NonNull LayoutHasTextTitleBinding layoutTitle, @NonNull PDFView pdfView,
      @NonNull LinearLayout rootView) {
    this.root = root;
    this.layoutTitle = layoutTitle;
    this.pdfView = pdfView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDescReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDescReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the optional parent only sets layout params, and a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_desc_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDescReaderBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutHasTextTitleBinding binding_layoutTitle = LayoutHasTextTitleBinding.bind(layoutTitle);

      // Only reached once the title bar has been found and bound; a missing pdfView is reported
      // with its own ID.
      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // The root is stored as a public field as well as returned by getRoot; the cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      LinearLayout rootView1 = (LinearLayout) rootView;

      return new ActivityDescReaderBinding((LinearLayout) rootView, binding_layoutTitle, pdfView,
          rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
