/*
 * Wraps the views of the activity_share_video layout so callers reach each child through a typed
 * final field instead of repeated lookups. Both inflate overloads end in bind. bind looks up each
 * required id in a fixed order and turns the layout_title child into a nested
 * LayoutHasTextTitle2Binding. It builds an instance only once every lookup has succeeded. A
 * missing view ends bind with a NullPointerException naming the first absent id, so a constructed
 * binding never holds a null field.
 */
package com.qualevan.cca3.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;
import com.tuya.smart.camera.middleware.widget.TuyaCameraView;

public final class ActivityShareVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TuyaCameraView cameraVideoView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDownVideo;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LayoutHasTextTitle2Binding layoutTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final VideoView videoView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityShareVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TuyaCameraView cameraVideoView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivDownVideo, @NonNull ImageView ivPlay, @NonNull ImageView ivShare,
      @NonNull LayoutHasTextTitle2Binding layoutTitle, @NonNull ProgressBar progressBar,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.cameraVideoView = cameraVideoView;
    this.ivDelete = ivDelete;
    this.ivDownVideo = ivDownVideo;
    this.ivPlay = ivPlay;
    this.ivShare = ivShare;
    this.layoutTitle = layoutTitle;
    this.progressBar = progressBar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place getRoot() into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build layout params for parent
    // without attaching; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_share_video, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView is called on null. The
    // root is added before bind runs, so if bind throws, the inflated view stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareVideoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.camera_video_view;
      TuyaCameraView cameraVideoView = ViewBindings.findChildViewById(rootView, id);
      if (cameraVideoView == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_down_video;
      ImageView ivDownVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivDownVideo == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Looked up as a plain View because the nested binding, not this class, handles the included
      // layout's own children.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutHasTextTitle2Binding binding_layoutTitle = LayoutHasTextTitle2Binding.bind(layoutTitle);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The checks above run in field order, so when both iv_delete and iv_share are absent the
      // message names only iv_delete. The cast requires the layout's top element to be a
      // ConstraintLayout.
      return new ActivityShareVideoBinding((ConstraintLayout) rootView, cameraVideoView, ivDelete,
          ivDownVideo, ivPlay, ivShare, binding_layoutTitle, progressBar, videoView);
    }
    // id still holds the failed lookup's id, and getResourceName expands it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
