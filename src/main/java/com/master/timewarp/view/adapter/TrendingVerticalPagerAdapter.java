/*
 * Feeds a vertical ViewPager2 with one preview fragment per remote video. updateList diffs the
 * held list against the new one and dispatches the changes before it replaces the reference. The
 * adapter keeps the caller's list object without copying it, so it sees any changes the caller
 * makes to that list.
 */
package com.master.timewarp.view.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.master.timewarp.model.RemoteVideo;
import com.master.timewarp.view.fragment.NativeFullscreenFragment;
import com.master.timewarp.view.trending.PreviewTrendingFragment;

import java.util.List;
import java.util.Objects;

public class TrendingVerticalPagerAdapter extends FragmentStateAdapter {

    private List<RemoteVideo> list;

    /**
     * Using a FragmentManager and Lifecycle lets the host decide where the page fragments live.
     */
    public TrendingVerticalPagerAdapter(List<RemoteVideo> list, FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.list = list;
    }

    public void updateList(List<RemoteVideo> temp) {
        // The anonymous callback reads the field list, which still points to the old list while
        // the diff runs.
        DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return list.size();
            }

            @Override
            public int getNewListSize() {
                return temp.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                // Null items never match, and non-null items match only when equal.
                if (list.get(oldItemPosition) == null || temp.get(newItemPosition) == null) return false;
                else return Objects.equals(list.get(oldItemPosition), temp.get(newItemPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                // Contents match when both hash codes are equal, for example two videos that each
                // hash to 77.
                return list.get(oldItemPosition).hashCode() == temp.get(newItemPosition).hashCode();
            }
        }).dispatchUpdatesTo(this);
        // The new list is stored by reference, not copied.
        this.list = temp;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (isAdsPosition(position)) {
            return NativeFullscreenFragment.newInstance("ID_Native_Fullscreen");
        } else {
            // Each page gets the video at its position, along with the fixed value 100.
            return PreviewTrendingFragment.newInstance(list.get(position), 100);
        }
    }

    private boolean isAdsPosition(int position) {
        return false;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
