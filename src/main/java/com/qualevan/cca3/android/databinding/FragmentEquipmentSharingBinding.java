/*
 * Inflates the fragment_equipment_sharing layout, or binds a root view that is already inflated,
 * and keeps its add button, its RecyclerView and the view with id null_data_layout as final
 * fields. Every path ends in bind, which needs all three views to be present and fails on the
 * first one it cannot find.
 */
package com.qualevan.cca3.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;

public final class FragmentEquipmentSharingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final RecyclerView equipmentShareRecycleview;

  @NonNull
  public final LinearLayout nullDataLayout;

  /**
   * Private, so callers obtain instances only through bind or inflate.
   */
  private FragmentEquipmentSharingBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull RecyclerView equipmentShareRecycleview, @NonNull LinearLayout nullDataLayout) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.equipmentShareRecycleview = equipmentShareRecycleview;
    this.nullDataLayout = nullDataLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEquipmentSharingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEquipmentSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params. Adding the view is
    // left to the check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_equipment_sharing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEquipmentSharingBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so the first missing view can be named in the exception.
    int id;
    // The three lookups run in field order. The first null result breaks to the throw, so any
    // later ids are not checked.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.equipment_share_recycleview;
      RecyclerView equipmentShareRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (equipmentShareRecycleview == null) {
        break missingId;
      }

      id = R.id.null_data_layout;
      LinearLayout nullDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (nullDataLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new FragmentEquipmentSharingBinding((LinearLayout) rootView, btnAdd,
          equipmentShareRecycleview, nullDataLayout);
    }
    // Turns the int id of the failed lookup into its resource name, so the message shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
