/*
 * Keeps a private copy of each submitted list in mList beside ListAdapter's own diffing, and hands
 * row creation and binding straight to the subclass hooks.
 */
package com.master.timewarp.base;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over {@code mList}: subclasses make the rows ({@link #viewHolder}) and fill them
 * ({@link #onBindView}).
 */
public abstract class BaseAdapter<T> extends ListAdapter<T, RecyclerView.ViewHolder> {
    protected Context context;
    protected List<T> mList;
    /**
     * Starts at -1. setAdsInterval stores it for subclasses, since isAdsPosition here ignores it
     * and returns false.
     */
    protected int mAdsInterval = -1;

    public BaseAdapter(DiffUtil.ItemCallback<T> diff, List<T> list, Context context) {
        super(diff);
        this.context = context;
        // This runs the overridden submitList, so mList is filled before the constructor returns;
        // context is assigned first.
        submitList(list);
    }

    protected abstract RecyclerView.ViewHolder viewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindView(RecyclerView.ViewHolder holder, int position);

    public void setAdsInterval(int adsInterval) {
        mAdsInterval = adsInterval;
    }

    public boolean isAdsPosition(int position) {
        return false;
    }

    @Override
    public void submitList(@Nullable List<T> list) {
        // Copying keeps later edits to the caller's list out of mList and out of the diff base.
        // For a null list, mList becomes empty while ListAdapter receives null and clears its
        // items.
        mList = list == null ? new ArrayList<>() : new ArrayList<>(list);
        super.submitList(list == null ? null : mList);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindView(holder, position);
    }
}
