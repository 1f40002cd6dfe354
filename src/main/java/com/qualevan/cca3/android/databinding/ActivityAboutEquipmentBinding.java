/*
 * Holds typed references to the views of R.layout.activity_about_equipment: an editable field,
 * several text views and an included title. inflate creates the tree and passes its root to bind.
 * bind looks up all six required children by id in a fixed order and throws on the first one
 * missing, so a returned instance never has a null field.
 */
package com.qualevan.cca3.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;

public final class ActivityAboutEquipmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so it keeps pointing at the same
   * view for the life of this binding.
   */
  @NonNull
  public final TextView equipmentMemory;

  /**
   * The only editable view in this binding.
   */
  @NonNull
  public final EditText equipmentName;

  @NonNull
  public final TextView equipmentNum;

  @NonNull
  public final LayoutHasTextTitleBinding layoutTitle;

  @NonNull
  public final TextView modelName;

  @NonNull
  public final TextView softwareVersion;

  /**
   * Private; the arguments arrive from bind already checked for null, in the order bind finds
   * them.
   */
  private ActivityAboutEquipmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView equipmentMemory, @NonNull EditText equipmentName,
      @NonNull TextView equipmentNum, @NonNull LayoutHasTextTitleBinding layoutTitle,
      @NonNull TextView modelName, @NonNull TextView softwareVersion) {
    this.rootView = rootView;
    this.equipmentMemory = equipmentMemory;
    this.equipmentName = equipmentName;
    this.equipmentNum = equipmentNum;
    this.layoutTitle = layoutTitle;
    this.modelName = modelName;
    this.softwareVersion = softwareVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment, for callers that place getRoot somewhere
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose, because attaching inside inflate would return the parent rather
    // than the inflated root that bind needs; attaching is done just below instead.
    View root = inflater.inflate(R.layout.activity_about_equipment, parent, false);
    // With true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutEquipmentBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.equipment_memory;
      TextView equipmentMemory = ViewBindings.findChildViewById(rootView, id);
      if (equipmentMemory == null) {
        break missingId;
      }

      id = R.id.equipment_name;
      // The generic result is assigned to EditText, so a view of another class under this id fails
      // with a ClassCastException rather than the missing-view error.
      EditText equipmentName = ViewBindings.findChildViewById(rootView, id);
      if (equipmentName == null) {
        break missingId;
      }

      id = R.id.equipment_num;
      TextView equipmentNum = ViewBindings.findChildViewById(rootView, id);
      if (equipmentNum == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The found title view becomes its own LayoutHasTextTitleBinding before it is passed to the
      // constructor.
      LayoutHasTextTitleBinding binding_layoutTitle = LayoutHasTextTitleBinding.bind(layoutTitle);

      id = R.id.model_name;
      TextView modelName = ViewBindings.findChildViewById(rootView, id);
      if (modelName == null) {
        break missingId;
      }

      id = R.id.software_version;
      TextView softwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (softwareVersion == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the root is cast to LinearLayout, so a layout
      // with another root class fails at this cast.
      return new ActivityAboutEquipmentBinding((LinearLayout) rootView, equipmentMemory,
          equipmentName, equipmentNum, binding_layoutTitle, modelName, softwareVersion);
    }
    // id still holds the last id tried, which is the one not found; its resource name, not the
    // bare number, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
