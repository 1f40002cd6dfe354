/*
 * Holds the image and title views of one add_equipment_sharing_item_layout instance. The instance
 * is created either by inflating the layout or by binding a view that was already inflated. Both
 * inflate overloads end in bind, which resolves the two children by id in a fixed order and
 * throws, naming the first one that is missing. The fields are final, so a binding keeps referring
 * to the same views for its whole life.
 */
package com.qualevan.cca3.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;
import com.qualevan.cca3.android.message.MyImageView;

public final class AddEquipmentSharingItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView addImage;

  @NonNull
  public final TextView addTitle;

  private AddEquipmentSharingItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView addImage, @NonNull TextView addTitle) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.addTitle = addTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddEquipmentSharingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddEquipmentSharingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only for layout parameters and returning the inflated root keeps the
    // result usable as this binding's root whether or not it is attached.
    View root = inflater.inflate(R.layout.add_equipment_sharing_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddEquipmentSharingItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_image;
      // The generic lookup is assigned to MyImageView, so a view with this id of another class
      // fails here with ClassCastException rather than returning null.
      MyImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.add_title;
      TextView addTitle = ViewBindings.findChildViewById(rootView, id);
      if (addTitle == null) {
        break missingId;
      }

      return new AddEquipmentSharingItemLayoutBinding((LinearLayout) rootView, addImage, addTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message and itself throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
