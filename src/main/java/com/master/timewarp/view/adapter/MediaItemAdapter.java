/*
 * Shows media thumbnails in a RecyclerView list and reacts to taps. Diffing matches items by id
 * and compares their contents with deepEquals. Each row holder records the last touch point and
 * stores its MediaItem as the row tag in loadData. A click reads that tag back and either reports
 * the item and touch point to the callback or opens a preview over the whole list.
 */
package com.master.timewarp.view.adapter;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.master.timewarp.base.BaseAdapter;
import com.master.timewarp.base.BaseViewHolder;
import com.master.timewarp.databinding.ItemMediaBinding;
import com.master.timewarp.model.MediaItem;
import com.master.timewarp.view.preview.PreviewActivity;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public class MediaItemAdapter extends BaseAdapter<MediaItem> {
    private ICallback callback;

    public MediaItemAdapter(List<MediaItem> mList, Context context) {
        // For non-array objects Objects.deepEquals falls back to equals. Contents therefore match
        // whenever MediaItem.equals says so.
        super(new DiffUtil.ItemCallback<MediaItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull MediaItem oldItem, @NonNull MediaItem newItem) {
                return oldItem.getId() == newItem.getId();
            }

            @Override
            public boolean areContentsTheSame(@NonNull MediaItem oldItem, @NonNull MediaItem newItem) {
                return Objects.deepEquals(oldItem, newItem);
            }
        }, mList, context);
    }

    /**
     * The callback can be set or replaced at any time. Clicks read the field when they happen, so
     * a later set takes effect for rows already shown.
     */
    public void setCallback(ICallback callback) {
        this.callback = callback;
    }

    @Override
    protected RecyclerView.ViewHolder viewHolder(ViewGroup parent, int viewType) {
        return new MediaItemViewHolder(ItemMediaBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        ((MediaItemViewHolder) holder).loadData(getItem(position));
    }

    private class MediaItemViewHolder extends BaseViewHolder<ItemMediaBinding> {
        public MediaItemViewHolder(ItemMediaBinding viewBinding) {
            super(viewBinding);
            // Holds the most recent touch of this row. The click listener reads it later, after
            // the touch sequence ends.
            final AtomicReference<Point> lastPoint = new AtomicReference<>(new Point());
            binding.root.setOnTouchListener((v, event) -> {
                lastPoint.set(new Point((int) event.getX(), (int) event.getY()));
                // Returning false leaves the event unconsumed, so the click listener still fires.
                // A tap at 30,45 stores that point and then reaches onClick.
                return false;
            });
            binding.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is set in loadData, so a click shows the item last bound to this
                    // holder, even after the holder is recycled.
                    MediaItem tag = (MediaItem) itemView.getTag();
                    if (callback != null) {
                        callback.onClickItem(tag, v, lastPoint.get().x, lastPoint.get().y);
                    } else {
                        // Opens the preview at the tapped item's index in the adapter's list, for
                        // example 2 for the third item. indexOf returns -1 if the item is not in
                        // that list.
                        PreviewActivity.startFromGallery(context, mList, mList.indexOf(tag));
                    }
                }
            });
        }

        @Override
        public void loadData(Object data) {
            itemView.setTag(data);
            MediaItem item = (MediaItem) data;
            // Type 1 shows the play icon; every other type hides it.
            binding.ivPlayIcon.setVisibility(item.getType() == 1 ? View.VISIBLE : View.GONE);
            binding.shimmer.setVisibility(View.GONE);

            try {
                Log.d("Trending", "loadData: media item has path: " + item.getPath());
                // Glide loads the thumbnail asynchronously from the item's path. Exceptions thrown
                // while setting up the request are printed rather than crashing the bind.
                Glide.with(context).load(item.getPath()).into(binding.ivThumb);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public interface ICallback {
        /**
         * Receives the item, the clicked view and the last touch coordinates relative to that
         * view.
         */
        void onClickItem(MediaItem mediaItem, View view, float x, float y);
    }
}
