/*
 * Hosts three child screens (a trending list and two gallery lists built with 0 and 1) and shows
 * the one that matches the route in the activity-scoped MainViewModel's home state. Button taps
 * only notify that view model, and the observer then updates the button selection and replaces the
 * child. The child instances are built in onCreate and outlive view recreation.
 */
package com.master.timewarp.view.trending.top_trend

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.master.timewarp.R
import com.master.timewarp.base.BaseFragment
import com.master.timewarp.databinding.FragmentTopTrendingContainerBinding
import com.master.timewarp.view.gallery.GalleryMediaFragment
import com.master.timewarp.view.main.HomeFragment
import com.master.timewarp.view.main.MainViewModel
import com.master.timewarp.view.trending.IHomeView

class TopTrendingContainerFragment :
    BaseFragment<FragmentTopTrendingContainerBinding>(),
    IHomeView {
    private val mainViewModel by activityViewModels<MainViewModel>()

    /**
     * Built once per fragment instance and reused by every replace, so the list order must match
     * the index used for each route.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()
    private var isTrendingShowed = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_top_trending_container
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clearing first keeps exactly three entries, so indices 0 to 2 stay valid.
        fragments.clear()
        fragments += TopTrendingFragment()
        fragments += GalleryMediaFragment.newInstance(0)
        fragments += GalleryMediaFragment.newInstance(1)
    }

    override fun addObserver() {
        super.addObserver()
        // Bound to the view lifecycle, so it detaches when the view is destroyed; on a new view,
        // LiveData redelivers the latest state and the child is restored.
        mainViewModel.homeUiState.observe(viewLifecycleOwner) { state ->
            isTrendingShowed = state.isTopTrending()

            binding.btTopTrend.isSelected = state.isTopTrending()
            binding.btGalleryImage.isSelected = state.isPhoto()
            binding.btGalleryVideo.isSelected = state.isVideo()

            childFragmentManager.beginTransaction()
                .replace(
                    binding.childContainer.id,
                    when {
                        // Any route other than TopTrend or GalleryImage falls through to index 2,
                        // the gallery built with 1.
                        state.currentRoute == MainViewModel.HomeUiRoute.TopTrend -> fragments[0]
                        state.currentRoute == MainViewModel.HomeUiRoute.GalleryImage -> fragments[1]
                        else -> fragments[2]
                    }
                ).commit()
        }
    }

    override fun addAction() {
        super.addAction()
        // Handlers change no UI themselves; the change comes back through the observer above.
        binding.btTopTrend.setOnClickListener { mainViewModel.onTopTrendSelected() }
        binding.btGalleryImage.setOnClickListener { mainViewModel.onGalleryImageSelected() }
        binding.btGalleryVideo.setOnClickListener { mainViewModel.onGalleryVideoSelected() }
    }

    override fun getCameraButtonYOffset(): Int {
        // Throws if this fragment has no parent fragment or if the parent is not a HomeFragment.
        return (requireParentFragment() as HomeFragment).getCameraButtonYOffset()
    }
}
