/*
 * Gives typed access to the fragment_calm_baby layout: a list, a play CheckBox, previous, next and
 * play-mode images, and a title TextView. inflate creates the view tree and passes it to bind.
 * bind looks up all six children in a fixed order before building the instance. The first absent
 * child stops the search and produces a NullPointerException naming that ID, so a returned binding
 * always has every field filled.
 */
package com.qualevan.cca3.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;

public final class FragmentCalmBabyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView calmRecyclerView;

  /**
   * Declared as a CheckBox, so its checked state is available to callers, unlike the ImageView
   * controls beside it.
   */
  @NonNull
  public final CheckBox cbPlay;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlayMode;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final TextView tvMusicName;

  /**
   * The constructor is private, so bind is the only way to obtain an instance, and it passes in
   * only non-null views.
   */
  private FragmentCalmBabyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView calmRecyclerView, @NonNull CheckBox cbPlay, @NonNull ImageView ivNext,
      @NonNull ImageView ivPlayMode, @NonNull ImageView ivPrev, @NonNull TextView tvMusicName) {
    this.rootView = rootView;
    this.calmRecyclerView = calmRecyclerView;
    this.cbPlay = cbPlay;
    this.ivNext = ivNext;
    this.ivPlayMode = ivPlayMode;
    this.ivPrev = ivPrev;
    this.tvMusicName = tvMusicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalmBabyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalmBabyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root. Attachment, if
    // requested, is done with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_calm_baby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalmBabyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order. For example, if calm_recyclerView exists but cb_play does
    // not, id holds R.id.cb_play at the break and iv_next and the rest are never searched.
    missingId: {
      id = R.id.calm_recyclerView;
      RecyclerView calmRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (calmRecyclerView == null) {
        break missingId;
      }

      id = R.id.cb_play;
      CheckBox cbPlay = ViewBindings.findChildViewById(rootView, id);
      if (cbPlay == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play_mode;
      ImageView ivPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayMode == null) {
        break missingId;
      }

      id = R.id.iv_prev;
      ImageView ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root is cast to LinearLayout, which
      // throws ClassCastException for any other root type.
      return new FragmentCalmBabyBinding((LinearLayout) rootView, calmRecyclerView, cbPlay, ivNext,
          ivPlayMode, ivPrev, tvMusicName);
    }
    // getResourceName gives the full name, ending in id/cb_play in the example above, which is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
