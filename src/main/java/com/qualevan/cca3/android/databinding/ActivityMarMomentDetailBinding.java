/*
 * Holds typed references to the views of the activity_mar_moment_detail layout, with a nested
 * binding for its included title section. inflate builds the tree from the layout resource and
 * passes its root to bind. bind checks eight ids in order and either builds the holder or throws a
 * NullPointerException naming the first missing id.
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

public final class ActivityMarMomentDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup in bind casts to this declared type, so a view of another class under
   * hsv_month_list throws a ClassCastException instead of producing a null.
   */
  @NonNull
  public final NestedScrollView hsvMonthList;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Uses LayoutHasTextTitleBinding, not the LayoutHasTextTitle2Binding that the other screens here
   * use for layout_title.
   */
  @NonNull
  public final LayoutHasTextTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView rvDetailList;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final View view1;

  /**
   * Only bind calls this, once every lookup has returned a view.
   */
  private ActivityMarMomentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView hsvMonthList, @NonNull ImageView ivPhoto,
      @NonNull LayoutHasTextTitleBinding layoutTitle, @NonNull RecyclerView rvDetailList,
      @NonNull TextView tvDay, @NonNull TextView tvDesc, @NonNull TextView tvWeek,
      @NonNull View view1) {
    this.rootView = rootView;
    this.hsvMonthList = hsvMonthList;
    this.ivPhoto = ivPhoto;
    this.layoutTitle = layoutTitle;
    this.rvDetailList = rvDetailList;
    this.tvDay = tvDay;
    this.tvDesc = tvDesc;
    this.tvWeek = tvWeek;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always the root passed to bind, cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityMarMomentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarMomentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root comes back and attaching, if asked for,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.activity_mar_moment_detail, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a tree whose root is a ConstraintLayout, whether built by inflate or elsewhere.
   */
  @NonNull
  public static ActivityMarMomentDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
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
      // Wraps the included section as soon as it is found, ahead of the checks for rv_detail_list
      // and the rest.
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

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new ActivityMarMomentDetailBinding((ConstraintLayout) rootView, hsvMonthList, ivPhoto,
          binding_layoutTitle, rvDetailList, tvDay, tvDesc, tvWeek, view1);
    }
    // id still holds the value set just before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
