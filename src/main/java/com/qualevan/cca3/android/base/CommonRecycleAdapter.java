package com.qualevan.cca3.android.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list adapter with one row layout. Subclasses fill a row in bindData. The list is kept, not
 * copied: callers change it and then call notify*.
 */
public abstract class CommonRecycleAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {
    protected List<T> dataList;
    private final int layoutId;

    /**
     * Rows are inflated with the RecyclerView's context, so context may be null.
     */
    public CommonRecycleAdapter(Context context, List<T> dataList, int layoutId) {
        this.dataList = dataList;
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new CommonViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        bindData(holder, dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public abstract void bindData(CommonViewHolder holder, T data, int position);
}
