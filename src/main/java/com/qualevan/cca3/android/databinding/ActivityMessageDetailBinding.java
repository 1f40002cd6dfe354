/*
 * Holds typed references to the views of the activity_message_detail layout: two text views, a
 * DecryptImageView and a nested title binding. inflate builds the tree and passes its root to
 * bind. bind looks up four ids in order and either builds the holder or throws a
 * NullPointerException naming the first missing one.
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
import com.tuya.drawee.view.DecryptImageView;

public final class ActivityMessageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gotoDetail;

  @NonNull
  public final LayoutHasTextTitle2Binding layoutTitle;

  @NonNull
  public final TextView messageDes;

  /**
   * Declared as DecryptImageView, so the view under message_pic must be of that class, or the
   * typed lookup in bind throws a ClassCastException.
   */
  @NonNull
  public final DecryptImageView messagePic;

  /**
   * Only bind calls this, with all four values already checked to be non-null.
   */
  private ActivityMessageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gotoDetail, @NonNull LayoutHasTextTitle2Binding layoutTitle,
      @NonNull TextView messageDes, @NonNull DecryptImageView messagePic) {
    this.rootView = rootView;
    this.gotoDetail = gotoDetail;
    this.layoutTitle = layoutTitle;
    this.messageDes = messageDes;
    this.messagePic = messagePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root comes back for bind.
    View root = inflater.inflate(R.layout.activity_message_detail, parent, false);
    // parent must be non-null when this flag is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.goto_detail;
      TextView gotoDetail = ViewBindings.findChildViewById(rootView, id);
      if (gotoDetail == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Wraps the title section right after it is found, before message_des and message_pic are
      // checked.
      LayoutHasTextTitle2Binding binding_layoutTitle = LayoutHasTextTitle2Binding.bind(layoutTitle);

      id = R.id.message_des;
      TextView messageDes = ViewBindings.findChildViewById(rootView, id);
      if (messageDes == null) {
        break missingId;
      }

      id = R.id.message_pic;
      DecryptImageView messagePic = ViewBindings.findChildViewById(rootView, id);
      if (messagePic == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ActivityMessageDetailBinding((LinearLayout) rootView, gotoDetail,
          binding_layoutTitle, messageDes, messagePic);
    }
    // Turns the id of the failed lookup into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
