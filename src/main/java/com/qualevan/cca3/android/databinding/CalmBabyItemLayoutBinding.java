/*
 * Binds one row of the calm_baby_item_layout list: a play checkbox, an index text and a title
 * text. A row is produced by inflating the layout or by binding an existing row view. bind
 * resolves the three children in that order and constructs the binding only when all are found.
 * Otherwise it throws with the name of the first missing id.
 */
package com.qualevan.cca3.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;

public final class CalmBabyItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * CheckBox rather than a button, so the row carries a checked state that callers read or set
   * through this field.
   */
  @NonNull
  public final CheckBox cbPlay;

  @NonNull
  public final TextView musicIndex;

  @NonNull
  public final TextView musicTitle;

  private CalmBabyItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbPlay,
      @NonNull TextView musicIndex, @NonNull TextView musicTitle) {
    this.rootView = rootView;
    this.cbPlay = cbPlay;
    this.musicIndex = musicIndex;
    this.musicTitle = musicTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalmBabyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalmBabyItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout parameters; the row is attached by addView below
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.calm_baby_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalmBabyItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for error reporting: if both cb_play and music_title are missing, only
      // cb_play is named because the block exits at the first null.
      id = R.id.cb_play;
      CheckBox cbPlay = ViewBindings.findChildViewById(rootView, id);
      if (cbPlay == null) {
        break missingId;
      }

      id = R.id.music_index;
      TextView musicIndex = ViewBindings.findChildViewById(rootView, id);
      if (musicIndex == null) {
        break missingId;
      }

      id = R.id.music_title;
      TextView musicTitle = ViewBindings.findChildViewById(rootView, id);
      if (musicTitle == null) {
        break missingId;
      }

      // All three lookups succeeded here; the cast requires the row root to be a LinearLayout.
      return new CalmBabyItemLayoutBinding((LinearLayout) rootView, cbPlay, musicIndex, musicTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
