/*
 * Gives typed access to the fragment_tools layout: a LinearLayout root holding an included title
 * layout and the RecyclerView toosRecyclerView. bind checks the title first and wraps it in a
 * LayoutDeviceTitle2Binding, then looks up the RecyclerView. The same title binding class is
 * nested in fragment_smart_app's binding as well.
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

public final class FragmentToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutDeviceTitle2Binding layoutTitle;

  @NonNull
  public final RecyclerView toosRecyclerView;

  private FragmentToolsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutDeviceTitle2Binding layoutTitle, @NonNull RecyclerView toosRecyclerView) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.toosRecyclerView = toosRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root comes back because attachToParent is false here; the parent, if any,
    // only supplies layout params until addView attaches it.
    View root = inflater.inflate(R.layout.fragment_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // A failure inside this nested bind escapes directly with the title layout's inner id, so
      // toos_recyclerView is never checked in that case.
      LayoutDeviceTitle2Binding binding_layoutTitle = LayoutDeviceTitle2Binding.bind(layoutTitle);

      id = R.id.toos_recyclerView;
      RecyclerView toosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (toosRecyclerView == null) {
        break missingId;
      }

      return new FragmentToolsBinding((LinearLayout) rootView, binding_layoutTitle, toosRecyclerView);
    }
    // Only layout_title or toos_recyclerView can be named here, whichever lookup came back null
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
