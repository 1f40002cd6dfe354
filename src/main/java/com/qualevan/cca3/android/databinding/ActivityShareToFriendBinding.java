/*
 * Binds the share-to-friend layout: a LinearLayoutCompat root with two images, a text view, a
 * CardView and an included title held as a LayoutHasTextTitleBinding. The inflate overloads create
 * the tree and pass it to bind, which can also take an existing tree. Bind looks up the five ids
 * in order and returns a binding only when all of them are present. Otherwise it throws, naming
 * the first missing id.
 */
package com.qualevan.cca3.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;

public final class ActivityShareToFriendBinding implements ViewBinding {
  /**
   * The root is a LinearLayoutCompat rather than a plain LinearLayout, so getRoot returns that
   * type and bind casts to it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final TextView addTitle;

  @NonNull
  public final ImageView goDetail;

  @NonNull
  public final LayoutHasTextTitleBinding layoutTitle;

  @NonNull
  public final CardView shareCard;

  private ActivityShareToFriendBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView addImage, @NonNull TextView addTitle, @NonNull ImageView goDetail,
      @NonNull LayoutHasTextTitleBinding layoutTitle, @NonNull CardView shareCard) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.addTitle = addTitle;
    this.goDetail = goDetail;
    this.layoutTitle = layoutTitle;
    this.shareCard = shareCard;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareToFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareToFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only gives layout parameters. The addView call
    // below does the attaching and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_share_to_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareToFriendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_image;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.add_title;
      TextView addTitle = ViewBindings.findChildViewById(rootView, id);
      if (addTitle == null) {
        break missingId;
      }

      id = R.id.go_detail;
      ImageView goDetail = ViewBindings.findChildViewById(rootView, id);
      if (goDetail == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Wraps the included title in its own binding, created before share_card is checked.
      LayoutHasTextTitleBinding binding_layoutTitle = LayoutHasTextTitleBinding.bind(layoutTitle);

      // The card is the last lookup. If it is missing, the three views and the title binding found
      // so far are discarded, and id names share_card in the exception.
      id = R.id.share_card;
      CardView shareCard = ViewBindings.findChildViewById(rootView, id);
      if (shareCard == null) {
        break missingId;
      }

      // This cast needs the layout's root to be a LinearLayoutCompat; any other root type fails
      // with ClassCastException rather than the missing-view exception.
      return new ActivityShareToFriendBinding((LinearLayoutCompat) rootView, addImage, addTitle,
          goDetail, binding_layoutTitle, shareCard);
    }
    // Reached only through a break, and every break follows an assignment to id, so the message
    // always names the lookup that failed, in its full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
