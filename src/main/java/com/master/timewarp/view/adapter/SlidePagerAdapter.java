/*
 * Pages through media items in a ViewPager2, with one fragment per item. The fullscreen flag
 * chosen at construction picks which slide fragment type is used. Item ids come from the hash of
 * each item's path, and containsItem uses the same rule, so ViewPager2 can tell which fragments to
 * keep. updateList diffs the current list against the new one by path, dispatches the changes and
 * then replaces its own copy.
 */
package com.master.timewarp.view.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.master.timewarp.model.MediaItem;
import com.master.timewarp.view.preview.SlideFragment;
import com.master.timewarp.view.preview.SlideFullscreenFragment;

import java.util.ArrayList;
import java.util.List;

public class SlidePagerAdapter extends FragmentStateAdapter {

    private List<MediaItem> list = new ArrayList<>();
    private SlideFragment.OnShowFullscreen mOnShowFullscreen;
    private boolean mIsFullscreen;

    public SlidePagerAdapter(List<MediaItem> list, boolean isFullscreen, Fragment fragment, SlideFragment.OnShowFullscreen onShowFullscreen) {
        super(fragment);
        // Copies the list, so later changes to the caller's list do not affect the pages until
        // updateList is called.
        this.list = new ArrayList<>(list);
        this.mOnShowFullscreen = onShowFullscreen;
        this.mIsFullscreen = isFullscreen;
    }

    public SlidePagerAdapter(List<MediaItem> list, boolean isFullscreen, FragmentActivity fa, SlideFragment.OnShowFullscreen onShowFullscreen) {
        super(fa);
        this.list = new ArrayList<>(list);
        this.mOnShowFullscreen = onShowFullscreen;
        this.mIsFullscreen = isFullscreen;
    }

    @Override
    public long getItemId(int position) {
        // The id is the path's hashCode widened to long, so the same path always yields the same
        // id across updates.
        return list.get(position).getPath().hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        // Must agree with getItemId. If the list holds a path whose hash is 12345,
        // containsItem(12345) is true, and ViewPager2 keeps that fragment instead of discarding
        // it.
        return list.stream().filter(mediaItem -> mediaItem.getPath().hashCode() == itemId).findFirst().orElse(null) != null;
    }

    public void updateList(List<MediaItem> newList) {
        // The diff runs against the old list before the field is replaced. dispatchUpdatesTo then
        // calls getItemCount and getItemId, which at that point still read the old list.
        DiffUtil.calculateDiff(new SliderDiffCallback(list, newList)).dispatchUpdatesTo(this);
        this.list = new ArrayList<>(newList);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Both fragment types receive the same item and fullscreen callback, so switching the flag
        // changes only the look of a page.
        return mIsFullscreen
                ? SlideFullscreenFragment.newInstance(list.get(position), mOnShowFullscreen)
                : SlideFragment.newInstance(list.get(position), mOnShowFullscreen);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class SliderDiffCallback extends DiffUtil.Callback {
        private List<MediaItem> oldList;
        private List<MediaItem> newList;

        public SliderDiffCallback(List<MediaItem> oldList, List<MediaItem> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Two positions hold the same item when their paths are equal, the same key getItemId
            // hashes.
            return oldList.get(oldItemPosition).getPath()
                    .equals(newList.get(newItemPosition).getPath());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Contents are judged by path alone, so two items with the same path are never
            // reported as changed.
            return oldList.get(oldItemPosition).getPath()
                    .equals(newList.get(newItemPosition).getPath());
        }
    }
}
