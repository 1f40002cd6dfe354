/*
 * Holds typed references to the views of the activity_mar_moment layout, plus a nested binding for
 * an included title section. inflate builds the tree and passes its root to bind. bind checks
 * twelve ids in a fixed order and wraps the title view in its own binding as soon as that view is
 * found. It then either builds the holder or throws a NullPointerException naming the first
 * missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;

public final class ActivityMarMomentBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot and typed to match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbPhoto;

  @NonNull
  public final CheckBox cbVideo;

  @NonNull
  public final ImageView ivDown;

  /**
   * Unlike the other fields, this is not a view but the object made by passing the view found
   * under layout_title to LayoutHasTextTitle2Binding.bind.
   */
  @NonNull
  public final LayoutHasTextTitle2Binding layoutTitle;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final NestedScrollView nsvView;

  @NonNull
  public final RecyclerView rvDayList;

  @NonNull
  public final RecyclerView rvDetailList;

  @NonNull
  public final RecyclerView rvMonthList;

  @NonNull
  public final TextView tvYearMonth;

  /**
   * view1 and viewStatus are typed as plain View, so their lookups accept a view of any class
   * under those ids.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View viewStatus;

  /**
   * Called only from bind, with every argument already checked to be non-null.
   */
  private ActivityMarMomentBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbPhoto,
      @NonNull CheckBox cbVideo, @NonNull ImageView ivDown,
      @NonNull LayoutHasTextTitle2Binding layoutTitle, @NonNull LinearLayout llTitle,
      @NonNull NestedScrollView nsvView, @NonNull RecyclerView rvDayList,
      @NonNull RecyclerView rvDetailList, @NonNull RecyclerView rvMonthList,
      @NonNull TextView tvYearMonth, @NonNull View view1, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.cbPhoto = cbPhoto;
    this.cbVideo = cbVideo;
    this.ivDown = ivDown;
    this.layoutTitle = layoutTitle;
    this.llTitle = llTitle;
    this.nsvView = nsvView;
    this.rvDayList = rvDayList;
    this.rvDetailList = rvDetailList;
    this.rvMonthList = rvMonthList;
    this.tvYearMonth = tvYearMonth;
    this.view1 = view1;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarMomentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false makes the call return the layout's own root, even
    // when a parent is given; bind relies on that.
    View root = inflater.inflate(R.layout.activity_mar_moment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, because the final constructor call casts it.
   */
  @NonNull
  public static ActivityMarMomentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cb_photo;
      CheckBox cbPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cbPhoto == null) {
        break missingId;
      }

      id = R.id.cb_video;
      CheckBox cbVideo = ViewBindings.findChildViewById(rootView, id);
      if (cbVideo == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // The included section is looked up as a plain View first. A null here leaves the block with
      // layout_title as the missing id, before any nested binding is attempted.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found and before the remaining ids are
      // checked. So it runs even when a later id such as ll_title turns out to be missing.
      LayoutHasTextTitle2Binding binding_layoutTitle = LayoutHasTextTitle2Binding.bind(layoutTitle);

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.nsv_view;
      NestedScrollView nsvView = ViewBindings.findChildViewById(rootView, id);
      if (nsvView == null) {
        break missingId;
      }

      id = R.id.rv_day_list;
      RecyclerView rvDayList = ViewBindings.findChildViewById(rootView, id);
      if (rvDayList == null) {
        break missingId;
      }

      id = R.id.rv_detail_list;
      RecyclerView rvDetailList = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailList == null) {
        break missingId;
      }

      id = R.id.rv_month_list;
      RecyclerView rvMonthList = ViewBindings.findChildViewById(rootView, id);
      if (rvMonthList == null) {
        break missingId;
      }

      id = R.id.tv_year_month;
      TextView tvYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonth == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The nested binding is passed in place of
      // the raw title view.
      return new ActivityMarMomentBinding((ConstraintLayout) rootView, cbPhoto, cbVideo, ivDown,
          binding_layoutTitle, llTitle, nsvView, rvDayList, rvDetailList, rvMonthList, tvYearMonth,
          view1, viewStatus);
    }
    // Converts the numeric id left by the failed lookup into its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
