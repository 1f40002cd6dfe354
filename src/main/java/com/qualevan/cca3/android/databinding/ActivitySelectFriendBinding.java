/*
 * Binds the select-friend layout: a LinearLayout root with an image button, a search field, a row
 * container and an included title. The included title is held as a LayoutRightTextBinding.
 * Inflating creates the tree and passes it to bind. Bind either returns a complete binding or
 * throws, naming the first of the four ids, in lookup order, that has no view.
 */
package com.qualevan.cca3.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;

public final class ActivitySelectFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addFriendRightBtn;

  @NonNull
  public final EditText etSearchHabit;

  /**
   * Holds a binding for the included title rather than its root view, so its own views are reached
   * through this field.
   */
  @NonNull
  public final LayoutRightTextBinding layoutTitle;

  @NonNull
  public final LinearLayout llSearchHabitName;

  private ActivitySelectFriendBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addFriendRightBtn, @NonNull EditText etSearchHabit,
      @NonNull LayoutRightTextBinding layoutTitle, @NonNull LinearLayout llSearchHabitName) {
    this.rootView = rootView;
    this.addFriendRightBtn = addFriendRightBtn;
    this.etSearchHabit = etSearchHabit;
    this.layoutTitle = layoutTitle;
    this.llSearchHabitName = llSearchHabitName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; parent is passed only for layout parameters.
    // The manual addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectFriendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_friend_right_btn;
      ImageView addFriendRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (addFriendRightBtn == null) {
        break missingId;
      }

      id = R.id.et_search_habit;
      EditText etSearchHabit = ViewBindings.findChildViewById(rootView, id);
      if (etSearchHabit == null) {
        break missingId;
      }

      // Only the included layout's root id is looked up here. LayoutRightTextBinding.bind then
      // resolves the views inside it, and this happens before the remaining search-name row is
      // checked.
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutRightTextBinding binding_layoutTitle = LayoutRightTextBinding.bind(layoutTitle);

      id = R.id.ll_search_habit_name;
      LinearLayout llSearchHabitName = ViewBindings.findChildViewById(rootView, id);
      if (llSearchHabitName == null) {
        break missingId;
      }

      // This cast needs the layout's root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new ActivitySelectFriendBinding((LinearLayout) rootView, addFriendRightBtn,
          etSearchHabit, binding_layoutTitle, llSearchHabitName);
    }
    // getResourceName turns the failing id into its full package:type/entry name. For example, a
    // missing search field gives a message ending in id/et_search_habit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
