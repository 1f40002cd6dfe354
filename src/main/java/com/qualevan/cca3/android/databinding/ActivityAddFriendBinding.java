/*
 * Wraps the layout activity_add_friend, exposing its add button, text field, search container and
 * included title as typed fields. Both inflate overloads end in bind. bind checks btn_add,
 * friend_et, layout_title and ll_search_habit_name in that order and throws for the first one
 * missing. The title is wrapped in LayoutHasTextTitle2Binding, not the LayoutHasTextTitleBinding
 * used by the neighbouring bindings.
 */
package com.qualevan.cca3.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;

public final class ActivityAddFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final EditText friendEt;

  /**
   * A nested binding object, not a View. It is built by LayoutHasTextTitle2Binding.bind from the
   * view found under layout_title.
   */
  @NonNull
  public final LayoutHasTextTitle2Binding layoutTitle;

  @NonNull
  public final LinearLayout llSearchHabitName;

  private ActivityAddFriendBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull EditText friendEt, @NonNull LayoutHasTextTitle2Binding layoutTitle,
      @NonNull LinearLayout llSearchHabitName) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.friendEt = friendEt;
    this.layoutTitle = layoutTitle;
    this.llSearchHabitName = llSearchHabitName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is done by hand below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFriendBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.friend_et;
      EditText friendEt = ViewBindings.findChildViewById(rootView, id);
      if (friendEt == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Created before ll_search_habit_name is looked up, so it is built even when that later
      // lookup fails and the exception is thrown.
      LayoutHasTextTitle2Binding binding_layoutTitle = LayoutHasTextTitle2Binding.bind(layoutTitle);

      id = R.id.ll_search_habit_name;
      LinearLayout llSearchHabitName = ViewBindings.findChildViewById(rootView, id);
      if (llSearchHabitName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all four lookups succeed.
      return new ActivityAddFriendBinding((LinearLayout) rootView, btnAdd, friendEt,
          binding_layoutTitle, llSearchHabitName);
    }
    // For example, with btn_add present but friend_et absent, id holds R.id.friend_et, and the
    // exception message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
