/*
 * Binds the activity_video_back layout, exposing a NestedScrollView, an image, a
 * LayoutHasTextTitleBinding title, a RecyclerView, three TextViews and a plain View as final
 * fields under a ConstraintLayout root. bind checks the eight ids in field order, wraps
 * layout_title as soon as it is found, and constructs the binding only after all eight succeed.
 * The first missing id ends it with a NullPointerException carrying that id's name.
 */
package com.qualevan.cca3.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;

public final class ActivityVideoBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view under hsv_month_list must be a NestedScrollView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final NestedScrollView hsvMonthList;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LayoutHasTextTitleBinding layoutTitle;

  /**
   * Only found here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvDetailList;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvWeekday;

  /**
   * A plain View, so any widget class under view1 passes bind.
   */
  @NonNull
  public final View view1;

  private ActivityVideoBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView hsvMonthList, @NonNull ImageView ivPhoto,
      @NonNull LayoutHasTextTitleBinding layoutTitle, @NonNull RecyclerView rvDetailList,
      @NonNull TextView tvDay, @NonNull TextView tvDesc, @NonNull TextView tvWeekday,
      @NonNull View view1) {
    this.rootView = rootView;
    this.hsvMonthList = hsvMonthList;
    this.ivPhoto = ivPhoto;
    this.layoutTitle = layoutTitle;
    this.rvDetailList = rvDetailList;
    this.tvDay = tvDay;
    this.tvDesc = tvDesc;
    this.tvWeekday = tvWeekday;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater build layout params for it, while
    // attaching is left to the branch below.
    View root = inflater.inflate(R.layout.activity_video_back, parent, false);
    // A true attachToParent needs a non-null parent. The root is attached before bind runs, so a
    // missing-view error leaves it in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBackBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.hsv_month_list;
      NestedScrollView hsvMonthList = ViewBindings.findChildViewById(rootView, id);
      if (hsvMonthList == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Bound before rv_detail_list is checked, so any exception from
      // LayoutHasTextTitleBinding.bind ends this method early.
      LayoutHasTextTitleBinding binding_layoutTitle = LayoutHasTextTitleBinding.bind(layoutTitle);

      id = R.id.rv_detail_list;
      RecyclerView rvDetailList = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailList == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_weekday;
      TextView tvWeekday = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekday == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // If tv_day and view1 are both absent, the message names tv_day because it is checked first.
      // The cast needs a ConstraintLayout root.
      return new ActivityVideoBackBinding((ConstraintLayout) rootView, hsvMonthList, ivPhoto,
          binding_layoutTitle, rvDetailList, tvDay, tvDesc, tvWeekday, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
