/*
 * Holds typed references to the activity_change_nick_name layout: a post button, an included title
 * layout and a nick name EditText under a LinearLayout root. Both inflate overloads inflate the
 * layout and delegate to bind. bind looks up btn_post, layout_title and nick_name in that order.
 * It throws a NullPointerException with the name of the first missing one, or returns an instance
 * whose fields are all non-null.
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

public final class ActivityChangeNickNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPost;

  @NonNull
  public final LayoutHasTextTitleBinding layoutTitle;

  @NonNull
  public final EditText nickName;

  private ActivityChangeNickNameBinding(@NonNull LinearLayout rootView, @NonNull Button btnPost,
      @NonNull LayoutHasTextTitleBinding layoutTitle, @NonNull EditText nickName) {
    this.rootView = rootView;
    this.btnPost = btnPost;
    this.layoutTitle = layoutTitle;
    this.nickName = nickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller decides where the returned root goes, for
    // instance through getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_nick_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeNickNameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_post;
      Button btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutHasTextTitleBinding binding_layoutTitle = LayoutHasTextTitleBinding.bind(layoutTitle);

      id = R.id.nick_name;
      EditText nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      // Reached only after all three lookups found a view. The root cast requires the layout to
      // start with a LinearLayout.
      return new ActivityChangeNickNameBinding((LinearLayout) rootView, btnPost, binding_layoutTitle,
          nickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
