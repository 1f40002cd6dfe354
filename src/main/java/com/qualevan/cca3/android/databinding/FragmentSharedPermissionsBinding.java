/*
 * Gives typed access to the fragment_shared_permissions layout, a LinearLayout root with one
 * RecyclerView, permissionsRecyclerView. inflate builds the tree and hands its root to bind, which
 * checks for that single child and builds the instance. Callers that already hold a root can call
 * bind directly.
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

public final class FragmentSharedPermissionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView permissionsRecyclerView;

  private FragmentSharedPermissionsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView permissionsRecyclerView) {
    this.rootView = rootView;
    this.permissionsRecyclerView = permissionsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSharedPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSharedPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shared_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSharedPermissionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.permissions_recyclerView;
      RecyclerView permissionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (permissionsRecyclerView == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; a root of another type fails here with
      // ClassCastException rather than the missing-view error.
      return new FragmentSharedPermissionsBinding((LinearLayout) rootView, permissionsRecyclerView);
    }
    // id can only hold R.id.permissions_recyclerView here, since it is the one id looked up, so
    // the error always names that view in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
