/*
 * Holds typed references to the twenty-one child views of the activity_camera_playback layout
 * under its RelativeLayout root. These include a camera video view, a timeline view, a query
 * RecyclerView, the control buttons, a date EditText and an included title layout. Both inflate
 * overloads inflate the layout and pass the root to bind. bind checks every id in the fixed order
 * of the fields and either returns a fully populated instance or throws a NullPointerException
 * naming the first id it could not find. Because of this, every public field is non-null once an
 * instance exists.
 */
package com.qualevan.cca3.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;
import com.tuya.smart.android.camera.timeline.TuyaTimelineView;
import com.tuya.smart.camera.middleware.widget.TuyaCameraView;

public final class ActivityCameraPlaybackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cameraMute;

  @NonNull
  public final TuyaCameraView cameraVideoView;

  @NonNull
  public final RelativeLayout cameraVideoViewRl;

  @NonNull
  public final CheckBox cbPlay;

  @NonNull
  public final EditText dateInputEdt;

  @NonNull
  public final ImageView ivDown;

  /**
   * Binding for the included layout_title view. It is built by LayoutHasRightTextTitleBinding.bind
   * from that view instead of holding the view itself.
   */
  @NonNull
  public final LayoutHasRightTextTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llMonthDay;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final LinearLayout llTopView;

  @NonNull
  public final Button pauseBtn;

  @NonNull
  public final Button queryBtn;

  @NonNull
  public final RecyclerView queryList;

  @NonNull
  public final LinearLayout queryLl;

  @NonNull
  public final Button resumeBtn;

  @NonNull
  public final Button startBtn;

  @NonNull
  public final Button stopBtn;

  @NonNull
  public final TuyaTimelineView timeline;

  @NonNull
  public final RelativeLayout timelineLayout;

  @NonNull
  public final TextView tvYearMonth;

  /**
   * Private, so instances come only from bind, which has already rejected a null for every
   * argument.
   */
  private ActivityCameraPlaybackBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cameraMute, @NonNull TuyaCameraView cameraVideoView,
      @NonNull RelativeLayout cameraVideoViewRl, @NonNull CheckBox cbPlay,
      @NonNull EditText dateInputEdt, @NonNull ImageView ivDown,
      @NonNull LayoutHasRightTextTitleBinding layoutTitle, @NonNull LinearLayout llBtn,
      @NonNull LinearLayout llMonthDay, @NonNull LinearLayout llPlay,
      @NonNull LinearLayout llTopView, @NonNull Button pauseBtn, @NonNull Button queryBtn,
      @NonNull RecyclerView queryList, @NonNull LinearLayout queryLl, @NonNull Button resumeBtn,
      @NonNull Button startBtn, @NonNull Button stopBtn, @NonNull TuyaTimelineView timeline,
      @NonNull RelativeLayout timelineLayout, @NonNull TextView tvYearMonth) {
    this.rootView = rootView;
    this.cameraMute = cameraMute;
    this.cameraVideoView = cameraVideoView;
    this.cameraVideoViewRl = cameraVideoViewRl;
    this.cbPlay = cbPlay;
    this.dateInputEdt = dateInputEdt;
    this.ivDown = ivDown;
    this.layoutTitle = layoutTitle;
    this.llBtn = llBtn;
    this.llMonthDay = llMonthDay;
    this.llPlay = llPlay;
    this.llTopView = llTopView;
    this.pauseBtn = pauseBtn;
    this.queryBtn = queryBtn;
    this.queryList = queryList;
    this.queryLl = queryLl;
    this.resumeBtn = resumeBtn;
    this.startBtn = startBtn;
    this.stopBtn = stopBtn;
    this.timeline = timeline;
    this.timelineLayout = timelineLayout;
    this.tvYearMonth = tvYearMonth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout parameters from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only for layout parameters, and attaching is done by the
    // explicit addView below. An attachToParent of true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_camera_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraPlaybackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A failed lookup jumps straight past the return to the error path, with id still set to the
    // view that was not found. Reaching the return means all twenty-one lookups succeeded.
    missingId: {
      id = R.id.camera_mute;
      // findChildViewById returns null rather than throwing when the id is absent. The returned
      // view is typed by the assignment, so a view of another class under this id fails with a
      // ClassCastException.
      ImageView cameraMute = ViewBindings.findChildViewById(rootView, id);
      if (cameraMute == null) {
        break missingId;
      }

      id = R.id.camera_video_view;
      TuyaCameraView cameraVideoView = ViewBindings.findChildViewById(rootView, id);
      if (cameraVideoView == null) {
        break missingId;
      }

      // The resource name keeps its mixed case, camera_video_view_Rl, and the layout must declare
      // exactly that id.
      id = R.id.camera_video_view_Rl;
      RelativeLayout cameraVideoViewRl = ViewBindings.findChildViewById(rootView, id);
      if (cameraVideoViewRl == null) {
        break missingId;
      }

      id = R.id.cb_play;
      CheckBox cbPlay = ViewBindings.findChildViewById(rootView, id);
      if (cbPlay == null) {
        break missingId;
      }

      id = R.id.date_input_edt;
      EditText dateInputEdt = ViewBindings.findChildViewById(rootView, id);
      if (dateInputEdt == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title is first checked as a plain View for presence and only then handed to the nested
      // binding, whose result is what the layoutTitle field stores.
      LayoutHasRightTextTitleBinding binding_layoutTitle = LayoutHasRightTextTitleBinding.bind(layoutTitle);

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_month_day;
      LinearLayout llMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (llMonthDay == null) {
        break missingId;
      }

      id = R.id.ll_play;
      LinearLayout llPlay = ViewBindings.findChildViewById(rootView, id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.ll_top_view;
      LinearLayout llTopView = ViewBindings.findChildViewById(rootView, id);
      if (llTopView == null) {
        break missingId;
      }

      id = R.id.pause_btn;
      Button pauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (pauseBtn == null) {
        break missingId;
      }

      id = R.id.query_btn;
      Button queryBtn = ViewBindings.findChildViewById(rootView, id);
      if (queryBtn == null) {
        break missingId;
      }

      id = R.id.query_list;
      RecyclerView queryList = ViewBindings.findChildViewById(rootView, id);
      if (queryList == null) {
        break missingId;
      }

      id = R.id.query_ll;
      LinearLayout queryLl = ViewBindings.findChildViewById(rootView, id);
      if (queryLl == null) {
        break missingId;
      }

      id = R.id.resume_btn;
      Button resumeBtn = ViewBindings.findChildViewById(rootView, id);
      if (resumeBtn == null) {
        break missingId;
      }

      id = R.id.start_btn;
      Button startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.stop_btn;
      Button stopBtn = ViewBindings.findChildViewById(rootView, id);
      if (stopBtn == null) {
        break missingId;
      }

      id = R.id.timeline;
      TuyaTimelineView timeline = ViewBindings.findChildViewById(rootView, id);
      if (timeline == null) {
        break missingId;
      }

      id = R.id.timeline_layout;
      RelativeLayout timelineLayout = ViewBindings.findChildViewById(rootView, id);
      if (timelineLayout == null) {
        break missingId;
      }

      id = R.id.tv_year_month;
      TextView tvYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonth == null) {
        break missingId;
      }

      // The root itself is cast to RelativeLayout, so a layout whose top element is another type
      // fails here even after every child was found.
      return new ActivityCameraPlaybackBinding((RelativeLayout) rootView, cameraMute,
          cameraVideoView, cameraVideoViewRl, cbPlay, dateInputEdt, ivDown, binding_layoutTitle,
          llBtn, llMonthDay, llPlay, llTopView, pauseBtn, queryBtn, queryList, queryLl, resumeBtn,
          startBtn, stopBtn, timeline, timelineLayout, tvYearMonth);
    }
    // For example, if every view up to ll_play exists but ll_top_view does not, id still holds
    // R.id.ll_top_view. getResourceName turns it into its package:id/ll_top_view form for the
    // message, and the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
