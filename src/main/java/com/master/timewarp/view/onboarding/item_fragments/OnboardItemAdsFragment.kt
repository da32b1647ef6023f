/*
 * Shows a native onboarding ad in the fragment's frAds container, chosen by the posAdsToShow value
 * of the OnboardItem passed in its arguments. newInstance stores the item under OnboardItem.key,
 * and initView reads it back through the lazy property. SHOW_FS0 and SHOW_FS1 each use their own
 * ad placement name, while any other value or a missing item shows no ad.
 */
package com.master.timewarp.view.onboarding.item_fragments

import android.os.Bundle
import androidx.core.os.BundleCompat
import com.master.timewarp.R
import com.master.timewarp.ads.OnBoardingNativeAds
import com.master.timewarp.base.BaseFragment
import com.master.timewarp.databinding.FragmentOnboardItemAdsBinding
import com.master.timewarp.dto.OnboardItem

class OnboardItemAdsFragment : BaseFragment<FragmentOnboardItemAdsBinding>() {

    /**
     * The value is null when there are no arguments or nothing is stored under the key, and the
     * when below then takes the empty branch.
     */
    private val posAdsToShow by lazy {
        BundleCompat.getParcelable(
            arguments ?: Bundle(), OnboardItem.key, OnboardItem::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun initView() {
        super.initView()
        when (posAdsToShow?.posAdsToShow) {
            OnboardItem.SHOW_FS0 -> {
                OnBoardingNativeAds.showNativeOnboardFS("N_OnboardFS0", binding.frAds)
            }

            OnboardItem.SHOW_FS1 -> {
                OnBoardingNativeAds.showNativeOnboardFS("N_OnboardFS1", binding.frAds)
            }

            else -> {}
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_onboard_item_ads
    }

    companion object {
        @JvmStatic
        fun newInstance(onboardItem: OnboardItem) =
            OnboardItemAdsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(OnboardItem.key, onboardItem)
                }
            }
    }
}
