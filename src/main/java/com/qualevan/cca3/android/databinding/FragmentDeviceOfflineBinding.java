/*
 * Inflates the fragment_device_offline layout, or wraps a root view that is already inflated, and
 * exposes the layout's required views as typed final fields. Both inflate overloads end in bind.
 * bind looks up each view by id in a fixed order and builds the instance through the private
 * constructor, or throws on the first view it cannot find. The view with id layout_title is not
 * stored as a plain view but wrapped in a LayoutDeviceTitleBinding, so the views inside it are
 * reached through that nested object.
 */
package com.qualevan.cca3.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;

public final class FragmentDeviceOfflineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnHelp;

  @NonNull
  public final ImageView ivView1;

  /**
   * Holds the binding built from the layout_title view rather than that view itself.
   */
  @NonNull
  public final LayoutDeviceTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvOfflineList;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView tvOffLineTime;

  @NonNull
  public final View viewStatus;

  /**
   * Private, so bind is the only way to get an instance, and each field is assigned exactly once
   * here.
   */
  private FragmentDeviceOfflineBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnHelp,
      @NonNull ImageView ivView1, @NonNull LayoutDeviceTitleBinding layoutTitle,
      @NonNull LinearLayout llTitle, @NonNull RecyclerView rvOfflineList, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView tvOffLineTime, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.btnHelp = btnHelp;
    this.ivView1 = ivView1;
    this.layoutTitle = layoutTitle;
    this.llTitle = llTitle;
    this.rvOfflineList = rvOfflineList;
    this.text1 = text1;
    this.text2 = text2;
    this.tvOffLineTime = tvOffLineTime;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root takes no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a given parent only supplies layout params; attaching
    // happens below. When attachToParent is true the parent must be non-null, because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.fragment_device_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceOfflineBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so the first missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return and reaching the
    // throw with id still holding that lookup's id; views after the first missing one are never
    // searched.
    missingId: {
      id = R.id.btn_help;
      Button btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.iv_view1;
      ImageView ivView1 = ViewBindings.findChildViewById(rootView, id);
      if (ivView1 == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs only once the layout_title view has been found; that view's own child views are
      // resolved by LayoutDeviceTitleBinding.bind.
      LayoutDeviceTitleBinding binding_layoutTitle = LayoutDeviceTitleBinding.bind(layoutTitle);

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_offline_list;
      RecyclerView rvOfflineList = ViewBindings.findChildViewById(rootView, id);
      if (rvOfflineList == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tv_offLine_time;
      TextView tvOffLineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOffLineTime == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout.
      return new FragmentDeviceOfflineBinding((ConstraintLayout) rootView, btnHelp, ivView1,
          binding_layoutTitle, llTitle, rvOfflineList, text1, text2, tvOffLineTime, viewStatus);
    }
    // getResourceName gives the full name in package:type/entry form, so a layout without the help
    // button produces a message ending in id/btn_help.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
