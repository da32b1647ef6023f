/*
 * Hosts a two-page gallery pager whose pages are switched only by the image and video buttons,
 * because swiping is turned off. Each button handler sets both buttons' selected state, swaps the
 * two icon tints and moves the pager: the image button goes to page 0 and the video button to page
 * 1. initView starts in the image-selected state, so its tints must stay the same as the ones in
 * the image click handler.
 */
package com.master.timewarp.view.fragment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;

import com.master.timewarp.R;
import com.master.timewarp.base.BaseFragment;
import com.master.timewarp.databinding.FragmentGalleryBinding;
import com.master.timewarp.view.adapter.ViewPagerGalleryAdapter;

public class GalleryFragment extends BaseFragment<FragmentGalleryBinding> {
    public static GalleryFragment newInstance() {
        Bundle bundle = new Bundle();
        GalleryFragment galleryFragment = new GalleryFragment();
        galleryFragment.setArguments(bundle);
        return galleryFragment;
    }

    @Override
    protected void initView() {
        binding.btGalleryImage.setSelected(true);
        // With paging disabled, the buttons are the only way to change pages, so the selected
        // flags and tints cannot drift away from the visible page.
        binding.viewPager.setPagingEnabled(false);
        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        ViewPagerGalleryAdapter adapter = new ViewPagerGalleryAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(adapter);
        binding.iconVideo.setImageTintList(ColorStateList.valueOf(Color.parseColor("#803168C9")));
        binding.iconPhoto.setImageTintList(ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
    }

    @Override
    protected void addAction() {
        binding.btGalleryImage.setOnClickListener(view -> {
            binding.btGalleryImage.setSelected(true);
            binding.btGalleryVideo.setSelected(false);
            binding.iconVideo.setImageTintList(ColorStateList.valueOf(Color.parseColor("#803168C9")));
            binding.iconPhoto.setImageTintList(ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
            binding.viewPager.setCurrentItem(0);
        });

        binding.btGalleryVideo.setOnClickListener(view -> {
            binding.btGalleryImage.setSelected(false);
            binding.btGalleryVideo.setSelected(true);
            binding.viewPager.setCurrentItem(1);
            // These are the image handler's two tints swapped between the icons.
            binding.iconPhoto.setImageTintList(ColorStateList.valueOf(Color.parseColor("#803168C9")));
            binding.iconVideo.setImageTintList(ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gallery;
    }
}
