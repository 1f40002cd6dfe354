/*
 * Wraps the layout activity_add_equipment_sharing, whose only required child is the included
 * title, exposed as a nested LayoutHasTextTitleBinding. inflate builds the tree and delegates to
 * bind. bind fails with the resource name of layout_title if that view is absent, and otherwise
 * casts the root to LinearLayout.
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

import com.qualevan.cca3.android.R;

public final class ActivityAddEquipmentSharingBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so the cast in bind fails with a ClassCastException for a root of any
   * other class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutHasTextTitleBinding layoutTitle;

  private ActivityAddEquipmentSharingBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHasTextTitleBinding layoutTitle) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddEquipmentSharingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEquipmentSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the view passed to bind is this layout's root, not the
    // parent. Attaching happens below only when asked for, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_equipment_sharing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddEquipmentSharingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutHasTextTitleBinding binding_layoutTitle = LayoutHasTextTitleBinding.bind(layoutTitle);

      return new ActivityAddEquipmentSharingBinding((LinearLayout) rootView, binding_layoutTitle);
    }
    // Only layout_title can be reported here, because it is the single lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
