/*
 * Binds the activity_temprature_check layout, exposing its calendar, chart, scroll container,
 * labels and layout children as final fields. bind looks up sixteen ids one after another,
 * converting the layout_title child into a nested LayoutHasTextTitleBinding right after finding
 * it. It constructs the binding only when every lookup has returned a view. The first lookup that
 * fails stops the sequence with a NullPointerException carrying that id's resource name, so no
 * field of a built instance is null. inflate only inflates and optionally attaches before
 * delegating to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.qualevan.cca3.android.R;
import com.qualevan.cca3.android.widget.LineChartView;

public final class ActivityTempratureCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Comes from the external com.haibin.calendarview library; bind only finds it, and nothing here
   * configures it.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LayoutHasTextTitleBinding layoutTitle;

  @NonNull
  public final LineChartView lcvChart;

  @NonNull
  public final LinearLayout llCal;

  @NonNull
  public final LinearLayout llCheckTt;

  @NonNull
  public final LinearLayout llMonth;

  @NonNull
  public final NestedScrollView nsvView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvTt;

  @NonNull
  public final TextView tvTtStatus;

  /**
   * Typed as a plain View, so bind accepts any widget class under view1 and view2 without a type
   * check.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * A ConstraintLayout distinct from the root; bind requires the view under view4 to be of that
   * class.
   */
  @NonNull
  public final ConstraintLayout view4;

  private ActivityTempratureCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ImageView imgLeft, @NonNull ImageView imgRight,
      @NonNull LayoutHasTextTitleBinding layoutTitle, @NonNull LineChartView lcvChart,
      @NonNull LinearLayout llCal, @NonNull LinearLayout llCheckTt, @NonNull LinearLayout llMonth,
      @NonNull NestedScrollView nsvView, @NonNull TextView text1, @NonNull TextView tvMonth,
      @NonNull TextView tvTt, @NonNull TextView tvTtStatus, @NonNull View view1,
      @NonNull View view2, @NonNull ConstraintLayout view4) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.layoutTitle = layoutTitle;
    this.lcvChart = lcvChart;
    this.llCal = llCal;
    this.llCheckTt = llCheckTt;
    this.llMonth = llMonth;
    this.nsvView = nsvView;
    this.text1 = text1;
    this.tvMonth = tvMonth;
    this.tvTt = tvTt;
    this.tvTtStatus = tvTtStatus;
    this.view1 = view1;
    this.view2 = view2;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTempratureCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTempratureCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is supplied only so the inflater can build fitting layout params; attachToRoot stays
    // false and attaching is left to the branch below.
    View root = inflater.inflate(R.layout.activity_temprature_check, parent, false);
    // A true attachToParent with a null parent fails at addView. The root is added before bind, so
    // a later missing-view error leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTempratureCheckBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.calendarView;
      // findChildViewById searches below rootView, not rootView itself. Its result is cast to
      // CalendarView on assignment, so a view of another class under this id throws
      // ClassCastException instead of reaching the missing-id error.
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Bound right after its lookup, so an exception from LayoutHasTextTitleBinding.bind stops
      // the method before lcv_chart and the later ids are checked.
      LayoutHasTextTitleBinding binding_layoutTitle = LayoutHasTextTitleBinding.bind(layoutTitle);

      id = R.id.lcv_chart;
      LineChartView lcvChart = ViewBindings.findChildViewById(rootView, id);
      if (lcvChart == null) {
        break missingId;
      }

      id = R.id.ll_cal;
      LinearLayout llCal = ViewBindings.findChildViewById(rootView, id);
      if (llCal == null) {
        break missingId;
      }

      id = R.id.ll_check_tt;
      LinearLayout llCheckTt = ViewBindings.findChildViewById(rootView, id);
      if (llCheckTt == null) {
        break missingId;
      }

      id = R.id.ll_month;
      LinearLayout llMonth = ViewBindings.findChildViewById(rootView, id);
      if (llMonth == null) {
        break missingId;
      }

      id = R.id.nsv_view;
      NestedScrollView nsvView = ViewBindings.findChildViewById(rootView, id);
      if (nsvView == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_tt;
      TextView tvTt = ViewBindings.findChildViewById(rootView, id);
      if (tvTt == null) {
        break missingId;
      }

      id = R.id.tv_tt_status;
      TextView tvTtStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTtStatus == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view4;
      ConstraintLayout view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Lookups run in constructor order, so if tv_month and view4 are both missing, the error
      // names tv_month. The root cast needs a ConstraintLayout at the top of the layout.
      return new ActivityTempratureCheckBinding((ConstraintLayout) rootView, calendarView, imgLeft,
          imgRight, binding_layoutTitle, lcvChart, llCal, llCheckTt, llMonth, nsvView, text1,
          tvMonth, tvTt, tvTtStatus, view1, view2, view4);
    }
    // id is left holding the failed lookup, so getResourceName yields its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
