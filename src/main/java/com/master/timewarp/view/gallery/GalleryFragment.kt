/*
 * Hosts a two-page gallery with image and video tabs. A pair of buttons switches the page,
 * highlights the chosen tab and tells the activity-scoped MainViewModel which tab was picked.
 * initView first sets up the image tab, then switches to the video tab if the view model's
 * retainGalleryRoute says video. Tab state lives in the button selection, the icon tints and the
 * pager index, and each switch must update all three together.
 */
package com.master.timewarp.view.gallery

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.master.timewarp.R
import com.master.timewarp.base.BaseFragment
import com.master.timewarp.databinding.FragmentGalleryBinding
import com.master.timewarp.view.adapter.ViewPagerGalleryAdapter
import com.master.timewarp.view.main.MainViewModel

class GalleryFragment : BaseFragment<FragmentGalleryBinding>() {

    private val mainViewModel: MainViewModel by activityViewModels()

    override fun getLayoutId() = R.layout.fragment_gallery

    override fun initView() {
        binding.btGalleryImage.isSelected = true
        // Swiping is disabled, so the page changes only through the tab buttons.
        binding.viewPager.setPagingEnabled(false)
        binding.viewPager.adapter = ViewPagerGalleryAdapter(childFragmentManager)
        // The unselected icon gets a half-transparent tint (alpha 0x80), and the selected one is
        // white.
        binding.iconVideo.imageTintList = ColorStateList.valueOf(Color.parseColor("#803168C9"))
        binding.iconPhoto.imageTintList = ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
        // This restores the last tab from the shared view model. Without it, returning to the
        // gallery would always show images.
        if (mainViewModel.retainGalleryRoute == MainViewModel.HomeUiRoute.GalleryVideo) {
            binding.btGalleryImage.isSelected = false
            binding.btGalleryVideo.isSelected = true
            // Index 1 is the video page and 0 is the image page, matching the button handlers
            // below.
            binding.viewPager.currentItem = 1
            binding.iconPhoto.imageTintList = ColorStateList.valueOf(Color.parseColor("#803168C9"))
            binding.iconVideo.imageTintList = ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
        }
    }

    override fun addAction() {
        binding.btGalleryImage.setOnClickListener {
            binding.btGalleryImage.isSelected = true
            binding.btGalleryVideo.isSelected = false
            binding.iconVideo.imageTintList =
                ColorStateList.valueOf(Color.parseColor("#803168C9"))
            binding.iconPhoto.imageTintList = ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
            binding.viewPager.currentItem = 0
            // This reports the tab change so the view model can record it.
            mainViewModel.onGalleryImageSelected()
        }

        binding.btGalleryVideo.setOnClickListener {
            binding.btGalleryImage.isSelected = false
            binding.btGalleryVideo.isSelected = true
            binding.viewPager.currentItem = 1
            binding.iconPhoto.imageTintList =
                ColorStateList.valueOf(Color.parseColor("#803168C9"))
            binding.iconVideo.imageTintList =
                ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
            mainViewModel.onGalleryVideoSelected()
        }
    }

    companion object {

        @JvmStatic
        fun newInstance() = GalleryFragment().apply {
            // An empty Bundle is attached, so requireArguments would not throw here.
            arguments = Bundle()
        }
    }
}
