/*
 * Gives typed access to the views of the activity_install_tutorial layout: a play image, a
 * VideoView and a nested title binding under a LinearLayout root. The inflate overloads build the
 * tree and pass its root to bind, which checks three ids in order. bind returns an instance only
 * when all three are found; otherwise it throws an exception that names the first missing id.
 */
package com.qualevan.cca3.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;

public final class ActivityInstallTutorialBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final LayoutHasTextTitleBinding layoutTitle;

    @NonNull
    public final VideoView videoView;

    /**
     * Private, so instances come only from bind after all three lookups succeed.
     */
    private ActivityInstallTutorialBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlay,
            @NonNull LayoutHasTextTitleBinding layoutTitle, @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.ivPlay = ivPlay;
        this.layoutTitle = layoutTitle;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInstallTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInstallTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Never attaches during inflation, so bind receives the layout's root even when a parent
        // is given; the parent is attached below only when attachToParent is true, and then it
        // must be non-null.
        View root = inflater.inflate(R.layout.activity_install_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInstallTutorialBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If iv_play is missing, id stays R.id.iv_play at the break, and neither layout_title
            // nor video_view is examined.
            id = R.id.iv_play;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // Built before video_view is checked, so this nested binding may be created even when
            // that last lookup fails.
            LayoutHasTextTitleBinding binding_layoutTitle = LayoutHasTextTitleBinding.bind(layoutTitle);

            id = R.id.video_view;
            VideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after all
            // lookups have passed.
            return new ActivityInstallTutorialBinding((LinearLayout) rootView, ivPlay, binding_layoutTitle, videoView);
        }
        // Resolves the id of the failed lookup to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
