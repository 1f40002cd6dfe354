/*
 * Gives typed access to the views of the activity_feed_back layout, so callers do not have to look
 * each one up. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * each required child by resource id in a fixed order. It builds an instance only when every child
 * is found; otherwise it throws an exception that names the first id not found. The layout_title
 * child is wrapped in its own LayoutHasTextTitleBinding, and all fields are final and set once in
 * the private constructor.
 */
package com.qualevan.cca3.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;

public final class ActivityFeedBackBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; it is typed as ConstraintLayout because bind
     * casts the root view to that type before storing it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView addPhoto;

    @NonNull
    public final Button feedBackBtn;

    @NonNull
    public final EditText feedBackDes;

    @NonNull
    public final EditText feedBackEmail;

    @NonNull
    public final EditText feedBackPhone;

    @NonNull
    public final TextView feedBackSelectnNm;

    @NonNull
    public final CardView feedCard1;

    @NonNull
    public final CardView feedCard2;

    @NonNull
    public final CardView feedCard3;

    @NonNull
    public final CardView feedCard4;

    /**
     * Nested binding for the included title layout, built from the view found under layout_title
     * rather than kept as a plain view reference.
     */
    @NonNull
    public final LayoutHasTextTitleBinding layoutTitle;

    @NonNull
    public final LinearLayout llType;

    @NonNull
    public final Spinner mSpinner;

    @NonNull
    public final TextView textLength;

    @NonNull
    public final LinearLayout typeCard;

    /**
     * Private, so an instance can only come from bind, which passes in a view only after its
     * lookup has succeeded; the constructor stores each argument as given.
     */
    private ActivityFeedBackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addPhoto,
            @NonNull Button feedBackBtn, @NonNull EditText feedBackDes, @NonNull EditText feedBackEmail,
            @NonNull EditText feedBackPhone, @NonNull TextView feedBackSelectnNm, @NonNull CardView feedCard1,
            @NonNull CardView feedCard2, @NonNull CardView feedCard3, @NonNull CardView feedCard4,
            @NonNull LayoutHasTextTitleBinding layoutTitle, @NonNull LinearLayout llType,
            @NonNull Spinner mSpinner, @NonNull TextView textLength, @NonNull LinearLayout typeCard) {
        this.rootView = rootView;
        this.addPhoto = addPhoto;
        this.feedBackBtn = feedBackBtn;
        this.feedBackDes = feedBackDes;
        this.feedBackEmail = feedBackEmail;
        this.feedBackPhone = feedBackPhone;
        this.feedBackSelectnNm = feedBackSelectnNm;
        this.feedCard1 = feedCard1;
        this.feedCard2 = feedCard2;
        this.feedCard3 = feedCard3;
        this.feedCard4 = feedCard4;
        this.layoutTitle = layoutTitle;
        this.llType = llType;
        this.mSpinner = mSpinner;
        this.textLength = textLength;
        this.typeCard = typeCard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the returned root is not placed in
     * any view group.
     */
    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with false so the inflater can use it for the root's layout params
        // without attaching it; attaching is done separately below so that bind always receives
        // the layout's own root and not the parent.
        View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView is called on
        // null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup stores its id in id first, so when a break leaves the block, id still holds the
     * id that was not found and the throw below can name it.
     */
    @NonNull
    public static ActivityFeedBackBinding bind(@NonNull View rootView) {
        int id;
        // A break missingId skips the return and falls through to the throw; reaching the return
        // means every required view was found.
        missingId: {
            // Lookups run in this order and stop at the first miss: if add_photo, feed_back_btn
            // and feed_back_des are found but feed_back_email is not, the break leaves id equal to
            // R.id.feed_back_email and no later id is examined.
            id = R.id.add_photo;
            ImageView addPhoto = ViewBindings.findChildViewById(rootView, id);
            if (addPhoto == null) {
                break missingId;
            }

            id = R.id.feed_back_btn;
            Button feedBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (feedBackBtn == null) {
                break missingId;
            }

            id = R.id.feed_back_des;
            EditText feedBackDes = ViewBindings.findChildViewById(rootView, id);
            if (feedBackDes == null) {
                break missingId;
            }

            id = R.id.feed_back_email;
            EditText feedBackEmail = ViewBindings.findChildViewById(rootView, id);
            if (feedBackEmail == null) {
                break missingId;
            }

            id = R.id.feed_back_phone;
            EditText feedBackPhone = ViewBindings.findChildViewById(rootView, id);
            if (feedBackPhone == null) {
                break missingId;
            }

            id = R.id.feed_back_selectnNm;
            TextView feedBackSelectnNm = ViewBindings.findChildViewById(rootView, id);
            if (feedBackSelectnNm == null) {
                break missingId;
            }

            id = R.id.feed_card1;
            CardView feedCard1 = ViewBindings.findChildViewById(rootView, id);
            if (feedCard1 == null) {
                break missingId;
            }

            id = R.id.feed_card2;
            CardView feedCard2 = ViewBindings.findChildViewById(rootView, id);
            if (feedCard2 == null) {
                break missingId;
            }

            id = R.id.feed_card3;
            CardView feedCard3 = ViewBindings.findChildViewById(rootView, id);
            if (feedCard3 == null) {
                break missingId;
            }

            id = R.id.feed_card4;
            CardView feedCard4 = ViewBindings.findChildViewById(rootView, id);
            if (feedCard4 == null) {
                break missingId;
            }

            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // Built as soon as layout_title is found and before the remaining lookups, so this
            // nested binding may be created even when a later id is missing and the method ends in
            // the throw.
            LayoutHasTextTitleBinding binding_layoutTitle = LayoutHasTextTitleBinding.bind(layoutTitle);

            id = R.id.ll_type;
            LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
            if (llType == null) {
                break missingId;
            }

            id = R.id.mSpinner;
            Spinner mSpinner = ViewBindings.findChildViewById(rootView, id);
            if (mSpinner == null) {
                break missingId;
            }

            id = R.id.text_length;
            TextView textLength = ViewBindings.findChildViewById(rootView, id);
            if (textLength == null) {
                break missingId;
            }

            id = R.id.type_card;
            LinearLayout typeCard = ViewBindings.findChildViewById(rootView, id);
            if (typeCard == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here, after every lookup has passed.
            return new ActivityFeedBackBinding((ConstraintLayout) rootView, addPhoto, feedBackBtn, feedBackDes,
                    feedBackEmail, feedBackPhone, feedBackSelectnNm, feedCard1, feedCard2, feedCard3, feedCard4,
                    binding_layoutTitle, llType, mSpinner, textLength, typeCard);
        }
        // Converts the numeric id to its resource name, so the message names a layout id instead
        // of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
