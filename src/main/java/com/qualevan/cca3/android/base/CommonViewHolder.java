/*
 * Wraps one row view so that bindData code can fetch child views by id, set their text and attach
 * whole-row click callbacks. getView feeds setText, and the cache lives as long as the holder is
 * reused.
 */
package com.qualevan.cca3.android.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of CommonRecycleAdapter. Views found by id are cached per row.
 */
public class CommonViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();

    public CommonViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // A lookup that finds nothing stores null, so the next call for that id searches the row
        // again.
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public void setText(int viewId, CharSequence text) {
        // The assignment casts to TextView, so an id naming another view type throws
        // ClassCastException; an id missing from the row gives null and setText throws
        // NullPointerException.
        TextView textView = getView(viewId);
        textView.setText(text);
    }

    /**
     * Clicks and long clicks on the whole row report the row's current adapter position.
     */
    public void setCommonClickListener(onItemCommonClickListener listener) {
        itemView.setOnClickListener(v -> listener.onItemClickListener(getAdapterPosition()));
        itemView.setOnLongClickListener(v -> {
            listener.onItemLongClickListener(getAdapterPosition());
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
    }

    public interface onItemCommonClickListener {
        void onItemClickListener(int position);

        void onItemLongClickListener(int position);
    }
}
