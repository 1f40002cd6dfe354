/*
 * Binds the fragment_add_friend layout: a LinearLayout root holding a single RecyclerView under
 * the ID seletFriend_recyclerView. The inflate overloads create the tree and call bind. bind
 * returns a binding only if that list is found, otherwise it throws with the list's resource name.
 */
package com.qualevan.cca3.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;

public final class FragmentAddFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView seletFriendRecyclerView;

  private FragmentAddFriendBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView seletFriendRecyclerView) {
    this.rootView = rootView;
    this.seletFriendRecyclerView = seletFriendRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. When attachToParent is true, addView does
    // it, so a null parent in that case throws.
    View root = inflater.inflate(R.layout.fragment_add_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddFriendBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup returns null, the break leaves id set to R.id.seletFriend_recyclerView, which
    // the code after the block turns into a readable name.
    missingId: {
      id = R.id.seletFriend_recyclerView;
      RecyclerView seletFriendRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (seletFriendRecyclerView == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so binding a tree with another root type fails with
      // ClassCastException.
      return new FragmentAddFriendBinding((LinearLayout) rootView, seletFriendRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
