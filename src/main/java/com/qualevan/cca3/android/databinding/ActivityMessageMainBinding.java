/*
 * Binds the views of the message main layout, a LinearLayout root holding an included title and a
 * RecyclerView. Callers either inflate the layout, which passes the new tree to bind, or call bind
 * on a tree they already have. Bind builds the object only when every required child is found;
 * otherwise it throws, naming the first missing id.
 */
package com.qualevan.cca3.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;

public final class ActivityMessageMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding for the included title, built from the found view by
   * LayoutHasTextTitle2Binding.bind instead of keeping the raw view.
   */
  @NonNull
  public final LayoutHasTextTitle2Binding layoutTitle;

  @NonNull
  public final RecyclerView messageMainRecycleView;

  private ActivityMessageMainBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHasTextTitle2Binding layoutTitle,
      @NonNull RecyclerView messageMainRecycleView) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.messageMainRecycleView = messageMainRecycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so parent only supplies layout
    // parameters. Attaching is done by hand on the next lines, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_message_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutHasTextTitle2Binding binding_layoutTitle = LayoutHasTextTitle2Binding.bind(layoutTitle);

      id = R.id.message_main_recycleView;
      RecyclerView messageMainRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (messageMainRecycleView == null) {
        break missingId;
      }

      // This cast needs the layout's root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new ActivityMessageMainBinding((LinearLayout) rootView, binding_layoutTitle,
          messageMainRecycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
