/*
 * Gives typed access to the fragment_select_friend layout: a LinearLayout root holding the
 * TextView friendNum and the RecyclerView seletFriendRecyclerView. Both inflate overloads build
 * the view tree and pass its root to bind, which finds each child by id and calls the private
 * constructor. bind also accepts a root inflated elsewhere. The references are final, so one
 * instance stays tied to one view tree.
 */
package com.qualevan.cca3.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;

public final class FragmentSelectFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView friendNum;

  @NonNull
  public final RecyclerView seletFriendRecyclerView;

  private FragmentSelectFriendBinding(@NonNull LinearLayout rootView,
      @NonNull TextView friendNum, @NonNull RecyclerView seletFriendRecyclerView) {
    this.rootView = rootView;
    this.friendNum = friendNum;
    this.seletFriendRecyclerView = seletFriendRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root instead of the parent, and bind needs
    // that root; a given parent still supplies layout params. A true attachToParent needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_select_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectFriendBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.friend_num;
      TextView friendNum = ViewBindings.findChildViewById(rootView, id);
      if (friendNum == null) {
        break missingId;
      }

      id = R.id.seletFriend_recyclerView;
      RecyclerView seletFriendRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (seletFriendRecyclerView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast expects the root handed to bind to be a
      // LinearLayout.
      return new FragmentSelectFriendBinding((LinearLayout) rootView, friendNum,
          seletFriendRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
