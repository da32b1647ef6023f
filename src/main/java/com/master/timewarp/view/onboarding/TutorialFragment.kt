/*
 * Runs the onboarding pager. It trims the shared onboarding item list, removing ad pages that
 * report an ad error, and hands that list to a pager adapter. A page-change callback then restyles
 * the Next button, caption, indicator, ad containers and pager size for each page. The Next button
 * moves forward until the last page, then asks the hosting activity to go to the next screen. The
 * callback looks pages up by position in this fragment's list, so that list must match what the
 * adapter was given.
 */
package com.master.timewarp.view.onboarding

import android.view.View
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.master.timewarp.R
import com.master.timewarp.ads.OnBoardingNativeAds
import com.master.timewarp.base.BaseFragment
import com.master.timewarp.databinding.FragmentTutorialBinding
import com.master.timewarp.dto.OnboardItem
import com.master.timewarp.utils.getDp
import com.master.timewarp.utils.logFirebaseEvent

class TutorialFragment : BaseFragment<FragmentTutorialBinding>() {

    /**
     * Fills a new list from OnboardItem.items, so the removeIf calls in initView change this copy
     * and not that list object.
     */
    private val onboardItems: MutableList<OnboardItem> = mutableListOf<OnboardItem>().apply {
        addAll(OnboardItem.items)
    }

    class TutorialFragmentAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fm, lifecycle) {

        /**
         * Must match the three entries of tutorialDrawable, or createFragment indexes past the
         * end.
         */
        override fun getItemCount() = 3

        override fun createFragment(position: Int) =
            TutorialDetailFragment.newInstance(tutorialDrawable[position])

        /**
         * This property is initialised when the adapter is constructed, so it is ready before the
         * pager's first createFragment call even though it is declared below it.
         */
        private val tutorialDrawable = listOf(
            R.drawable.img_onboarding_2,
            R.drawable.img_onboarding_1,
            R.drawable.img_onboarding_3
        )
    }

    fun nextPage() {
        requireActivity().runOnUiThread {
            // Uses a fixed bound of index 2 (the third page), whatever the size of onboardItems.
            if (binding.vpTutorial.currentItem >= 2) {
                return@runOnUiThread
            }
            binding.vpTutorial.apply {
                currentItem += 1
                setCurrentItem(currentItem, true)
            }
        }
    }

    override fun initView() {
        // Drop ad pages whose native ad failed to load
        if (OnBoardingNativeAds.isAdsError("N_OnboardFS0", 0)){
            // The list must be trimmed before it reaches the adapter, because setItems copies it
            // and later removals would not reach the pager.
            onboardItems.removeIf { it.isAdsItem && it.posAdsToShow == OnboardItem.SHOW_FS0 }
        }

        if (OnBoardingNativeAds.isAdsError("N_OnboardFS1", 0)){
            onboardItems.removeIf { it.isAdsItem && it.posAdsToShow == OnboardItem.SHOW_FS1 }
        }

        binding.vpTutorial.isUserInputEnabled = true

        binding.vpTutorial.apply {
            adapter = TutorialWithAdsFragmentAdapter(childFragmentManager, lifecycle).also {
                it.setItems(onboardItems)
            }
            // Unregistering first means that if initView runs again, the callback is not
            // registered twice.
            unregisterOnPageChangeCallback(vpOnPageChangeCallback)
            registerOnPageChangeCallback(vpOnPageChangeCallback)
        }
        binding.wormDotIndicator.attachTo(binding.vpTutorial)

        OnBoardingNativeAds.attach(requireActivity(), 0, binding.adContainer0)
        OnBoardingNativeAds.attach(requireActivity(), 1, binding.adContainer1)
        OnBoardingNativeAds.attach(requireActivity(), 2, binding.adContainer2)
    }

    override fun addAction() {
        binding.btNext.setOnClickListener {
            // For example, with five items lastIndex is 4: from page 3 a click moves to page 4,
            // and a click on page 4 opens the next screen. The cast below throws if the host is
            // not an OnBoardingActivity.
            if (binding.vpTutorial.currentItem < onboardItems.lastIndex) {
                logFirebaseEvent("Onboard_click_Next")
                binding.vpTutorial.currentItem += 1
            } else {
                logFirebaseEvent("Onboard_click_Begin")
                (requireActivity() as OnBoardingActivity).onNextScreen()
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_tutorial

    private val vpOnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Positions index this fragment's list, which holds the same items, in the same order,
            // as the list given to the adapter.
            val item = onboardItems[position]
            binding.btNext.apply {
                text = getString(
                    when (position) {
                        onboardItems.lastIndex -> R.string.get_started
                        else -> R.string.next
                    }
                )
                visibility = if (!item.isAdsItem) View.VISIBLE else View.GONE
            }
            // The caption changes only when both the title and description ids are non-zero;
            // otherwise the previous page's text stays.
            if (item.description != 0 && item.title != 0) {
                binding.tvSellingPoint1.text = getString(item.title)
            }
            binding.tvSellingPoint1.visibility = if (!item.isAdsItem) View.VISIBLE else View.GONE
            // Each ad container is shown only for the item whose posItem is 0, 2 or 4
            // respectively.
            binding.adContainer0.visibility = if (item.posItem == 0) View.VISIBLE else View.GONE
            binding.adContainer1.visibility = if (item.posItem == 2) View.VISIBLE else View.GONE
            binding.adContainer2.visibility = if (item.posItem == 4) View.VISIBLE else View.GONE

            binding.wormDotIndicator.visibility = if (!item.isAdsItem) View.VISIBLE else View.GONE
            binding.imageView14.visibility = if (!item.isAdsItem) View.VISIBLE else View.GONE

            val layoutParams = binding.vpTutorial.layoutParams as ConstraintLayout.LayoutParams
            // Content pages pull the pager up by 70 dp, converted with getDp; ad pages get no
            // offset.
            val topMargin = if (!item.isAdsItem) (-70).getDp() else 0
            layoutParams.setMargins(
                layoutParams.leftMargin,
                topMargin,
                layoutParams.rightMargin,
                layoutParams.bottomMargin
            )
            // Ad pages fill the full constrained height with no aspect ratio, while content pages
            // keep a 370:574 ratio at 65 percent height.
            layoutParams.dimensionRatio = if (item.isAdsItem) null else "370:574"
            layoutParams.matchConstraintPercentHeight = if (item.isAdsItem) 1f else 0.65f
            binding.vpTutorial.layoutParams = layoutParams
        }
    }
}
