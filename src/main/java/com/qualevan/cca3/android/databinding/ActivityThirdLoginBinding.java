/*
 * Binds the activity_third_login layout, whose only typed children are the bt_alexa_bind button
 * and the layout_title include, wrapped as a LayoutHasTextTitleBinding. Both inflate overloads end
 * in bind, which looks these up in that order and throws a NullPointerException naming the first
 * one absent.
 */
package com.qualevan.cca3.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;

public final class ActivityThirdLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btAlexaBind;

  @NonNull
  public final LayoutHasTextTitleBinding layoutTitle;

  /**
   * Reached only from bind, after both children have been found.
   */
  private ActivityThirdLoginBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btAlexaBind, @NonNull LayoutHasTextTitleBinding layoutTitle) {
    this.rootView = rootView;
    this.btAlexaBind = btAlexaBind;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThirdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_third_login, parent, false);
    // parent must be non-null when attachToParent is true. The root is attached before bind, so a
    // later error leaves it in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThirdLoginBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.bt_alexa_bind;
      Button btAlexaBind = ViewBindings.findChildViewById(rootView, id);
      if (btAlexaBind == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutHasTextTitleBinding binding_layoutTitle = LayoutHasTextTitleBinding.bind(layoutTitle);

      // Requires the layout's top element to be a LinearLayoutCompat; a plain LinearLayout root
      // would fail this cast.
      return new ActivityThirdLoginBinding((LinearLayoutCompat) rootView, btAlexaBind,
          binding_layoutTitle);
    }
    // getResourceName expands the failed id into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
