/*
 * Runs a four-page onboarding carousel in a ViewPager2 with a button that advances pages and, on
 * the last page, asks for camera and microphone permissions before opening the camera screen. A
 * page-change callback changes the button's icon and label and shows only the ad container for the
 * current page. The first arrival at the last page locks the button and swiping for a short
 * countdown. A nested adapter builds each page fragment from three parallel resource lists indexed
 * by position.
 */
package com.master.timewarp.view.scan.tutorial

import android.Manifest
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.master.timewarp.R
import com.master.timewarp.ads.ScanTutorialNativeAds
import com.master.timewarp.base.BaseFragment
import com.master.timewarp.databinding.FragmentScanTutorialBinding
import com.master.timewarp.utils.SharePreferenceExt
import com.master.timewarp.utils.StopWatch
import com.master.timewarp.utils.logFirebaseEvent
import com.master.timewarp.utils.navigateSafe
import com.master.timewarp.utils.requestWithRationale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

class ScanTutorialFragment : BaseFragment<FragmentScanTutorialBinding>() {
    /**
     * Makes the countdown lock run only on the first visit to page 3; it is never reset, so
     * swiping away and back does not start it again.
     */
    private var isHoldBefore = false
    private lateinit var tutorialPageAdapter: TutorialFragmentAdapter
    private val vpOnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Page 0 has no icon, and pages 1 to 3 show a right arrow.
            if (position == 0)
                binding.btNext.setIcon(null)
            else
                binding.btNext.setIconResource(R.drawable.ic_arrow_right)
            if (position == 3) {
                if (!isHoldBefore) {
                    holdTutorialPage()
                    isHoldBefore = true
                }
            }
            // Position 0 falls to the else branch, so it shares the last page's label.
            binding.btNext.text = when (position) {
                1 -> {
                    getString(R.string.so_easy_next)
                }

                2 -> {
                    getString(R.string.almost_there)
                }

                3 -> {
                    getString(R.string.okay_let_s_begin)
                }

                else -> {
                    getString(R.string.okay_let_s_begin)
                }
            }
            // Exactly one container is visible per page, matching the index each container was
            // given in initView.
            binding.adContainer.isVisible = position == 0
            binding.adContainer1.isVisible = position == 1
            binding.adContainer2.isVisible = position == 2
            binding.adContainer3.isVisible = position == 3
        }
    }

    override fun initView() {
        tutorialPageAdapter = TutorialFragmentAdapter(childFragmentManager, lifecycle)
        binding.vpTutorial.apply {
            (getChildAt(0) as ViewGroup).clipChildren = false
            adapter = tutorialPageAdapter
            // Unregistering first keeps the callback from being registered twice if initView runs
            // again with the same fragment instance.
            unregisterOnPageChangeCallback(vpOnPageChangeCallback)
            registerOnPageChangeCallback(vpOnPageChangeCallback)
            // Keeps all four pages alive offscreen, so swiping never recreates them.
            offscreenPageLimit = 4
        }
        binding.apply {
            wormDotIndicator.attachTo(vpTutorial)
        }

        ScanTutorialNativeAds.attach(requireActivity(), 0, binding.adContainer)
        ScanTutorialNativeAds.attach(requireActivity(), 1, binding.adContainer1)
        ScanTutorialNativeAds.attach(requireActivity(), 2, binding.adContainer2)
        ScanTutorialNativeAds.attach(requireActivity(), 3, binding.adContainer3)
    }

    override fun addAction() {
        binding.btNext.setOnClickListener {
            // Pages 0 to 2 advance and page 3 requests permissions; the event number is one-based,
            // so leaving page 0 logs Tutorial_Next_1.
            if (binding.vpTutorial.currentItem < 3) {
                logFirebaseEvent("Tutorial_Next_" + (binding.vpTutorial.currentItem + 1))
                binding.vpTutorial.currentItem += 1
            } else {
                logFirebaseEvent("Tutorial_Begin")
                XXPermissions.with(this)
                    .permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                    .requestWithRationale(object : OnPermissionCallback {
                        override fun onGranted(
                            permissions: MutableList<String>,
                            allGranted: Boolean
                        ) {
                            // Navigation needs both permissions granted; a partial grant only
                            // shows a toast and stays on the tutorial.
                            if (allGranted) {
                                SharePreferenceExt.toCameraFirst = false
                                findNavController().navigateSafe(R.id.cameraXFragment)
                                finish()
                            } else {
                                toastShort("Permission denied")
                            }
                        }

                        override fun onDenied(
                            permissions: MutableList<String>,
                            doNotAskAgain: Boolean
                        ) {
                            super.onDenied(permissions, doNotAskAgain)
                            toastShort("Permission denied")
                        }
                    })
            }
        }
    }

    // Locks the last page with a countdown on the button before the user can continue
    private fun holdTutorialPage() {
        // Both blocks switch to Main because they change views. The label counts down as (2000 -
        // it) / 1000 rounded, so it = 0 shows 2s and it = 1000 shows 1s.
        StopWatch().launch(lifecycleScope, 2000, 1000, {
            withContext(Dispatchers.Main) {
                binding.vpTutorial.isUserInputEnabled = false
                binding.btNext.alpha = 0.5f
                binding.btNext.isEnabled = false
                binding.btNext.text =
                    getString(R.string.well_done_let_s_play) + "(" + ((2000 - it) / 1000f).roundToInt() + "s)"
            }
        }, {
            // Restores the full-opacity, clickable button and re-enables swiping with the final
            // label.
            withContext(Dispatchers.Main) {
                binding.btNext.text = getString(R.string.well_done_let_s_play)
                binding.vpTutorial.isUserInputEnabled = true
                binding.btNext.alpha = 1f
                binding.btNext.isEnabled = true
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_scan_tutorial
    }

    override fun getName(): String {
        return "TutorialScreen"
    }

    class TutorialFragmentAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fm, lifecycle) {
        /**
         * The three lists run in parallel by page position, and each needs at least getItemCount()
         * entries or createFragment throws IndexOutOfBoundsException.
         */
        private val tutorialDrawable = listOf(
            R.drawable.tutorial_01, R.drawable.tutorial_02,
            R.drawable.tutorial_03, R.drawable.tutorial_04
        )
        private val tutorialResource = listOf(
            R.raw.man1, R.raw.man2,
            R.raw.man3, R.raw.man4
        )
        private val tutorialDescriptions = listOf(
            R.drawable.img_text_tutorial_1, R.drawable.img_text_tutorial_2,
            R.drawable.img_text_tutorial_3, R.drawable.img_text_tutorial_4
        )

        /**
         * This count has to agree with the list sizes and with the hard-coded last index 3 used by
         * the button handler and page callback.
         */
        override fun getItemCount() = 4

        override fun createFragment(position: Int) = ScanTutorialDetailFragment.newInstance(
            tutorialDrawable[position],
            tutorialResource[position],
            position,
            tutorialDescriptions[position]
        )
    }
}
