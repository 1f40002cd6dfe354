/*
 * Wraps the fragment_add_equipment_sharing layout, whose LinearLayout root must contain one
 * RecyclerView. inflate builds the tree and delegates to bind. bind looks the list up by ID and
 * either returns the binding or throws, naming the missing ID. Callers use getRoot as the
 * fragment's content view and the RecyclerView field to attach an adapter.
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

public final class FragmentAddEquipmentSharingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView addEquipmentSharingRecyclerView;

  private FragmentAddEquipmentSharingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView addEquipmentSharingRecyclerView) {
    this.rootView = rootView;
    this.addEquipmentSharingRecyclerView = addEquipmentSharingRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddEquipmentSharingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddEquipmentSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root get layout params sized for that parent
    // without being added. The attach step below is explicit, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_equipment_sharing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddEquipmentSharingBinding bind(@NonNull View rootView) {
    int id;
    // Only one view is required. If addEquipmentSharing_recyclerView is absent, id still holds its
    // value when control leaves the block.
    missingId: {
      id = R.id.addEquipmentSharing_recyclerView;
      RecyclerView addEquipmentSharingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addEquipmentSharingRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. Any other root type throws
      // ClassCastException rather than the missing-view exception.
      return new FragmentAddEquipmentSharingBinding((LinearLayout) rootView,
          addEquipmentSharingRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
