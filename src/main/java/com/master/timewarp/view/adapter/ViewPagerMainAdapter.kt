/*
 * Backs a three-page ViewPager2 with fragments created on demand by position. FragmentStateAdapter
 * keeps their saved state tied to the given fragment manager and lifecycle.
 */
package com.master.timewarp.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.master.timewarp.view.fragment.BlankFragment
import com.master.timewarp.view.trending.TrendingHomeFragment
import com.master.timewarp.view.trending.top_trend.TopTrendingContainerFragment

/**
 * Home pages: trending, the blank page under the camera button, and the top trend tabs.
 */
class ViewPagerMainAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        // getItemCount keeps positions at 0 to 2, so the else branch serves page 2.
        return when (position) {
            0 -> TrendingHomeFragment.newInstance()
            1 -> BlankFragment.newInstance()
            else -> TopTrendingContainerFragment()
        }
    }
}
