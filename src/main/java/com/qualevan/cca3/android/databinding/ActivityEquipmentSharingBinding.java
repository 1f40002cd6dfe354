/*
 * Binds the activity_equipment_sharing layout, whose one bound child is the view with id
 * layout_title, wrapped as a LayoutHasTextTitleBinding. inflate passes its inflated root to bind,
 * and bind throws with that id's name if the view is absent.
 */
package com.qualevan.cca3.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;

public final class ActivityEquipmentSharingBinding implements ViewBinding {

    /**
     * Root of the layout, returned by getRoot typed as LinearLayoutCompat.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LayoutHasTextTitleBinding layoutTitle;

    private ActivityEquipmentSharingBinding(@NonNull LinearLayoutCompat rootView, @NonNull LayoutHasTextTitleBinding layoutTitle) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEquipmentSharingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEquipmentSharingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root, not the parent, is returned; a true
        // attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_equipment_sharing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEquipmentSharingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the missing view.
        int id;
        missingId:
        {
            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            LayoutHasTextTitleBinding binding_layoutTitle = LayoutHasTextTitleBinding.bind(layoutTitle);

            // The cast requires the layout's root element to be a LinearLayoutCompat and throws
            // ClassCastException otherwise.
            return new ActivityEquipmentSharingBinding((LinearLayoutCompat) rootView, binding_layoutTitle);
        }
        // Only layout_title can be missing here, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
