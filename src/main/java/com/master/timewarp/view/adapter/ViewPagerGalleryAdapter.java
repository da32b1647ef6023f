/*
 * A fixed two-page pager where getItem builds a new gallery media fragment for position 0 or 1.
 * FragmentPagerAdapter calls it only when the manager holds no fragment for that page yet.
 */
package com.master.timewarp.view.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.master.timewarp.view.gallery.GalleryMediaFragment;

public class ViewPagerGalleryAdapter extends FragmentPagerAdapter {

    public ViewPagerGalleryAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return GalleryMediaFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return 2;
    }
}
