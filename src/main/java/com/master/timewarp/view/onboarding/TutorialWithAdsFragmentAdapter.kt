/*
 * Supplies the onboarding pager's pages from a list of items. setItems copies the given items and
 * refreshes the adapter, and createFragment builds an ad page or a normal page depending on each
 * item's isAdsItem flag.
 */
package com.master.timewarp.view.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.master.timewarp.dto.OnboardItem
import com.master.timewarp.view.onboarding.item_fragments.OnboardItemAdsFragment
import com.master.timewarp.view.onboarding.item_fragments.OnboardItemFragment

class TutorialWithAdsFragmentAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fm, lifecycle) {

    private val onboardItems = mutableListOf<OnboardItem>()

    override fun getItemCount() = onboardItems.size

    /**
     * Position indexes the copied list, so it ranges over 0 to onboardItems.size - 1.
     */
    override fun createFragment(position: Int): Fragment {
        val item = onboardItems[position]
        return if (item.isAdsItem) {
            OnboardItemAdsFragment.newInstance(item)
        } else {
            OnboardItemFragment.newInstance(item)
        }
    }

    /**
     * Clearing before adding replaces the items rather than appending, and the full refresh makes
     * the pager rebuild its pages.
     */
    fun setItems(items: List<OnboardItem>) {
        onboardItems.clear()
        onboardItems.addAll(items)
        notifyDataSetChanged()
    }
}
