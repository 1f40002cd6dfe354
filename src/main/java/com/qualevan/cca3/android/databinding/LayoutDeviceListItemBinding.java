/*
 * Gives typed access to the layout_device_list_item layout: a ConstraintLayout root with thirteen
 * children. They are a TuyaCameraView, five ImageViews, a LinearLayout, a TextView, a CardView and
 * four plain Views. inflate builds the tree and passes its root to bind, which checks every child
 * by id in a fixed order. It builds the instance through the private constructor only when none is
 * missing. Each reference is final and set once, so an instance stays tied to the single view tree
 * it was bound to.
 */
package com.qualevan.cca3.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;
import com.tuya.smart.camera.middleware.widget.TuyaCameraView;

public final class LayoutDeviceListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the camera middleware widget TuyaCameraView, so camera_video_view in the layout must
   * be of that class for the lookup's assignment to succeed.
   */
  @NonNull
  public final TuyaCameraView cameraVideoView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDeleteDev;

  @NonNull
  public final ImageView ivInDevice;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llOffline;

  @NonNull
  public final TextView tvDeviceInfo;

  @NonNull
  public final View view1;

  @NonNull
  public final View viewBottom;

  /**
   * Unlike the other view-prefixed fields, this one is a CardView, so view_device_item must be a
   * CardView in the layout.
   */
  @NonNull
  public final CardView viewDeviceItem;

  @NonNull
  public final View viewOffline;

  @NonNull
  public final View viewStatus;

  private LayoutDeviceListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TuyaCameraView cameraVideoView, @NonNull ImageView ivBg, @NonNull ImageView ivCover,
      @NonNull ImageView ivDeleteDev, @NonNull ImageView ivInDevice, @NonNull ImageView ivPlay,
      @NonNull LinearLayout llOffline, @NonNull TextView tvDeviceInfo, @NonNull View view1,
      @NonNull View viewBottom, @NonNull CardView viewDeviceItem, @NonNull View viewOffline,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.cameraVideoView = cameraVideoView;
    this.ivBg = ivBg;
    this.ivCover = ivCover;
    this.ivDeleteDev = ivDeleteDev;
    this.ivInDevice = ivInDevice;
    this.ivPlay = ivPlay;
    this.llOffline = llOffline;
    this.tvDeviceInfo = tvDeviceInfo;
    this.view1 = view1;
    this.viewBottom = viewBottom;
    this.viewDeviceItem = viewDeviceItem;
    this.viewOffline = viewOffline;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater returns the item's own root, which bind requires; a
    // non-null parent still gives it layout params. A true attachToParent requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.layout_device_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.camera_video_view;
      // findChildViewById is generic, so the cast to TuyaCameraView happens at this assignment. A
      // view of another class under this id throws ClassCastException instead of the missing-view
      // exception.
      TuyaCameraView cameraVideoView = ViewBindings.findChildViewById(rootView, id);
      if (cameraVideoView == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // Ids are checked in the order written, and the first null ends the search; with iv_bg and
      // iv_cover both absent, the message names iv_bg.
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_delete_dev;
      ImageView ivDeleteDev = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteDev == null) {
        break missingId;
      }

      id = R.id.iv_in_device;
      ImageView ivInDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivInDevice == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_offline;
      LinearLayout llOffline = ViewBindings.findChildViewById(rootView, id);
      if (llOffline == null) {
        break missingId;
      }

      id = R.id.tv_device_info;
      TextView tvDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceInfo == null) {
        break missingId;
      }

      // view1 is looked up like the others and must exist, even though it is held only as a View.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_device_item;
      CardView viewDeviceItem = ViewBindings.findChildViewById(rootView, id);
      if (viewDeviceItem == null) {
        break missingId;
      }

      id = R.id.view_offline;
      View viewOffline = ViewBindings.findChildViewById(rootView, id);
      if (viewOffline == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the cast requires the root handed to
      // bind to be a ConstraintLayout.
      return new LayoutDeviceListItemBinding((ConstraintLayout) rootView, cameraVideoView, ivBg,
          ivCover, ivDeleteDev, ivInDevice, ivPlay, llOffline, tvDeviceInfo, view1, viewBottom,
          viewDeviceItem, viewOffline, viewStatus);
    }
    // For a break at the last check, id is R.id.view_status, and the message carries that
    // resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
