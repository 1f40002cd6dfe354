/*
 * Holds typed references to the two TextViews, time_duration and time_start, inside the
 * LinearLayout root of activity_camera_playback_time_tem. The inflate overloads inflate that
 * layout and hand the root to bind. bind looks up time_duration first and then time_start, and
 * throws a NullPointerException naming whichever id is missing first.
 */
package com.qualevan.cca3.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;

public final class ActivityCameraPlaybackTimeTemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timeDuration;

  @NonNull
  public final TextView timeStart;

  private ActivityCameraPlaybackTimeTemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView timeDuration, @NonNull TextView timeStart) {
    this.rootView = rootView;
    this.timeDuration = timeDuration;
    this.timeStart = timeStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraPlaybackTimeTemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraPlaybackTimeTemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An attachToParent of true adds the root to parent directly, so it needs a non-null parent.
    // The inflater itself never attaches.
    View root = inflater.inflate(R.layout.activity_camera_playback_time_tem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraPlaybackTimeTemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.time_duration;
      TextView timeDuration = ViewBindings.findChildViewById(rootView, id);
      if (timeDuration == null) {
        break missingId;
      }

      id = R.id.time_start;
      TextView timeStart = ViewBindings.findChildViewById(rootView, id);
      if (timeStart == null) {
        break missingId;
      }

      // Both lookups succeeded here. The cast requires the layout's top element to be a
      // LinearLayout.
      return new ActivityCameraPlaybackTimeTemBinding((LinearLayout) rootView, timeDuration,
          timeStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
