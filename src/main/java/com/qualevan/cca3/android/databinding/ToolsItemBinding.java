/*
 * Binds a list-item layout whose LinearLayout root holds an image and a title. Both inflate
 * overloads inflate the tools_item layout without attaching it, add it to the parent when asked,
 * and pass the root to bind. bind finds the two child views by ID and wraps them, together with
 * the root, in a new instance.
 */
package com.qualevan.cca3.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualevan.cca3.android.R;

public final class ToolsItemBinding implements ViewBinding {
    
    private final LinearLayout rootView;
    
    public final ImageView toolItemImage;
    
    public final TextView toolItemTitle;
    
    private ToolsItemBinding(final LinearLayout rootView, final ImageView toolItemImage, final TextView toolItemTitle) {
        this.rootView = rootView;
        this.toolItemImage = toolItemImage;
        this.toolItemTitle = toolItemTitle;
    }
    
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ToolsItemBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ToolsItemBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The layout is inflated unattached and added afterwards, so the view handed to bind is
        // the inflated layout itself and not the parent.
        final View root = inflater.inflate(R.layout.tools_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ToolsItemBinding bind(@NonNull final View rootView) {
        // id holds the ID being looked up at each moment, so when a lookup returns null the
        // exception below names exactly that view. The title is searched for only after the image
        // is found.
        int id;
        id = R.id.toolItem_image;
        final ImageView toolItemImage = ViewBindings.findChildViewById(rootView, id);
        if (toolItemImage != null) {
            id = R.id.toolItem_title;
            final TextView toolItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolItemTitle != null) {
                // The cast requires the layout's root to be a LinearLayout.
                return new ToolsItemBinding((LinearLayout)rootView, toolItemImage, toolItemTitle
                );
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
