/*
 * Shows trending remote videos in a vertical pager, seeded from the navigation arguments through
 * the view model, which holds the video list and the current index. Each page selection records
 * the index and shows or hides the banner. For a non-null video it also starts a background thread
 * that stops caching the selected video and caches up to six following ones. The view model gets
 * every selection and can emit an event that opens a dialog leading to the camera once camera and
 * audio permissions are granted. The page callback and the collapsible banner are set up in
 * initView and released in onDestroyView.
 */
package com.master.timewarp.view.trending

import android.Manifest
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.hjq.permissions.XXPermissions
import com.master.timewarp.R
import com.master.timewarp.ads.CollapsibleManager
import com.master.timewarp.base.BaseFragment
import com.master.timewarp.cache.ExoDataSourceManager
import com.master.timewarp.databinding.ActivityPreviewTrendingBinding
import com.master.timewarp.model.RemoteVideo
import com.master.timewarp.utils.Event
import com.master.timewarp.utils.NetworkUtil
import com.master.timewarp.utils.requestWithRationale
import com.master.timewarp.utils.visible
import com.master.timewarp.view.adapter.TrendingVerticalPagerAdapter
import com.master.timewarp.view.dialog.PushToCameraDialog
import android.view.View

class PlayingTrendingFragment : BaseFragment<ActivityPreviewTrendingBinding>() {
    private lateinit var viewPagerAdapter: TrendingVerticalPagerAdapter
    private val viewModel by viewModels<PreviewTrendingVideoViewModel>()
    private lateinit var onPageChangeCallback: OnPageChangeCallback
    private var pushToCameraDialog: PushToCameraDialog? = null
    var showingVideo: RemoteVideo? = null
    private val navArgs: PlayingTrendingFragmentArgs by navArgs()
    override fun initView() {
        viewPagerAdapter = TrendingVerticalPagerAdapter(
            arrayListOf(),
            childFragmentManager,
            viewLifecycleOwner.lifecycle
        )
        // The view model builds its list and starting index from the passed media and default
        // video. The adapter gets a copy via toList, while the callback below keeps reading the
        // view model's list through videos.
        viewModel.setListVideo(navArgs.listMedia.toList(), navArgs.defaultVideo)
        val videos = viewModel.trendingVideos
        viewPagerAdapter.updateList(videos.toList())
        binding.viewPager.adapter = viewPagerAdapter
        // With state saving off, the pager does not restore its own page, so the page shown comes
        // from the view model's currentIndex.
        binding.viewPager.isSaveEnabled = false
        binding.viewPager.offscreenPageLimit = 1
        // False jumps straight to the starting page without a scroll animation.
        binding.viewPager.setCurrentItem(viewModel.currentIndex, false)
        onPageChangeCallback = object : OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                viewModel.currentIndex = position
                // A null entry hides the banner and skips caching, so only non-null pages start
                // the caching thread.
                if (viewModel.trendingVideos[position] == null) {
                    binding.bannerAds.visibility = View.GONE
                } else {
                    binding.bannerAds.visible()
                    if (NetworkUtil.hasConnect())
                        // The frame is only made visible here when connected; nothing in this
                        // callback hides it again.
                        binding.frameLayout.visibility = View.VISIBLE
                    // stop caching the current video and pre-cache the next ones
                    val th = Thread {
                        ExoDataSourceManager.getInstance().cancelCaching(videos[position]!!)
                        try {
                            // At position 3 this caches indices 4 through 9. The inner try lets an
                            // index past the end or a null entry skip just that one, so with 6
                            // videos, indices 6 to 9 throw and are only logged.
                            for (i in position + 1 until position + 7)
                                try {
                                    ExoDataSourceManager.getInstance().cache(videos[i]!!, 70)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    th.start()
                }
                // Runs for every selection, null entries included, after the caching thread has
                // been started.
                viewModel.onScrollTo(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        }
        binding.viewPager.registerOnPageChangeCallback(onPageChangeCallback)

        CollapsibleManager.show(
            requireActivity(),
            binding.bannerAds,
            "ID_Collap_Detail_Trendings"
        )

        // keep detail screen on
        binding.viewPager.keepScreenOn = true

        // reset scroll count
        viewModel.resetOnScrollCount()
    }

    fun showPushToCameraDialog() {
        // The dialog is built once and reused on later events, keeping the callbacks created here.
        if (pushToCameraDialog == null) {
            pushToCameraDialog = PushToCameraDialog(
                onToCamera = {
                    viewModel.onShowedPushPopup()
                    XXPermissions.with(this@PlayingTrendingFragment)
                        .permission(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                        .requestWithRationale { _, allGranted ->
                            if (allGranted) {
                                // Navigation to the camera happens only when both camera and audio
                                // permissions are granted.
                                this@PlayingTrendingFragment.findNavController().navigate(
                                    PlayingTrendingFragmentDirections.actionPlayingTrendingFragmentToCameraXFragment()
                                )
                            } else {
                                Toast.makeText(
                                    requireContext(),
                                    "Permission is denied!",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                },
                onStayIn = {
                    viewModel.onShowedPushPopup()
                }
            )
        }
        // The isAdded check keeps a second event from showing the same dialog instance twice.
        if (!pushToCameraDialog!!.isAdded) pushToCameraDialog!!.show(childFragmentManager, null)
    }


    override fun addObserver() {
        super.addObserver()
        viewModel.showPushToCameraEvent.observe(viewLifecycleOwner, object : Observer<Event<Boolean>> {
            override fun onChanged(it: Event<Boolean>) {
                // The event wrapper passes its value on only if it has not yet been handled for
                // this observer.
                it.getValueIfNotHandle(this) { flagShow ->
                    if (flagShow) {
                        // The video is taken from the pager's current page at the moment the event
                        // arrives.
                        showingVideo =
                            viewModel.trendingVideos[binding.viewPager.currentItem]
                        showPushToCameraDialog()
                    }
                }
            }
        })
    }

    /**
     * Returning true marks the back press as consumed after navigating up.
     */
    override fun onBackPressed(): Boolean {
        finish()
        return true
    }

    override fun finish() {
        super.finish()
        findNavController().navigateUp()
    }

    override fun onDestroyView() {
        // Uses the same key that was passed to show. The callback is unregistered before super,
        // while the binding is still available.
        CollapsibleManager.detach("ID_Collap_Detail_Trendings")
        binding.viewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
        super.onDestroyView()
    }

    override fun getLayoutId() = R.layout.activity_preview_trending

    override fun addAction() {

    }
}
