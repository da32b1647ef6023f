/*
 * Shows trending remote videos from the activity-scoped TrendingViewModel, switching between
 * loading, empty and content states as its observed result changes. A failed load subscribes once
 * to network changes so that a reconnect triggers a new fetch. The next success drops that
 * subscription again. Tapping a video logs an event, shows an interstitial, then asks
 * MainViewModel to open the detail screen with the whole current list.
 */
package com.master.timewarp.view.trending.top_trend

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.ads.pro.base.NativeAds
import com.google.ads.pro.callback.LoadAdsCallback
import com.master.timewarp.R
import com.master.timewarp.ads.showInterAds
import com.master.timewarp.base.BaseFragment
import com.master.timewarp.databinding.FragmentTopTrendingBinding
import com.master.timewarp.model.RemoteVideo
import com.master.timewarp.utils.NetworkUtil
import com.master.timewarp.utils.gone
import com.master.timewarp.utils.logFirebaseEvent
import com.master.timewarp.utils.visible
import com.master.timewarp.view.main.MainViewModel
import com.master.timewarp.view.trending.IHomeView
import com.master.timewarp.view.trending.TrendingVideoAdapter
import com.master.timewarp.viewmodel.TrendingViewModel
import com.brinedor.ads.AdsUtils
import kotlinx.coroutines.launch

class TopTrendingFragment : BaseFragment<FragmentTopTrendingBinding>() {
    private var iHomeView: IHomeView? = null
    private var native: NativeAds<*>? = null

    private val trendingViewModel: TrendingViewModel by activityViewModels()
    internal val mainViewModel: MainViewModel by activityViewModels()
    private lateinit var trendingVideoAdapter: TrendingVideoAdapter
    private val handler = Handler(Looper.getMainLooper())
    private var list = listOf<RemoteVideo>()

    override fun getName(): String = "TopTrendScreen"
    override fun getLayoutId(): Int = R.layout.fragment_top_trending

    override fun initView() {
        super.initView()
        try {
            // The cast chain assumes this fragment sits inside a TopTrendingContainerFragment
            // whose parent implements IHomeView; any other nesting throws, is caught here, and
            // leaves iHomeView null.
            iHomeView = (parentFragment as TopTrendingContainerFragment).parentFragment as IHomeView
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.rvContent.apply {
            trendingVideoAdapter = TrendingVideoAdapter(requireContext(), { trendingVideo, _ ->
                logFirebaseEvent("TopTrend_Click_Video")
                // Navigation runs inside the callback given to showInterAds, so it follows the
                // interstitial flow rather than happening immediately on tap.
                requireActivity().showInterAds("ID_Inter_Home_Trendings") {
                    mainViewModel.toTrendingDetail(trendingVideo, list)
                }
            })
            adapter = trendingVideoAdapter
            itemAnimator = null
            setItemViewCacheSize(10)
        }
    }

    private fun tryToLoadAds() {
        if (native == null) {
            native = AdsUtils.loadNativeAds(
                requireActivity(),
                binding.adContainer,
                "ID_Native_Sound",
                object : LoadAdsCallback() {
                    override fun onLoadFailed(messages: String) {
                        super.onLoadFailed(messages)
                    }

                    override fun onLoadSuccess(values: Boolean) {
                        super.onLoadSuccess(values)
                        native?.showAds(binding.adContainer)
                    }
                })

        } else {
            native!!.showAds(binding.adContainer)
        }
    }

    override fun addObserver() {
        super.addObserver()
        trendingViewModel.listRemoteVideoTrending.observe(viewLifecycleOwner) { data ->
            lifecycleScope.launch {
                data
                    .whenSuccess {
                        binding.loadingArea.gone()
                       // The non-null assertion assumes a success result always carries data; a
                       // null payload would throw here.
                       updateUi(it.data!!)
                        binding.emptyArea.gone()

                        // A success after an earlier failure removes the reconnect listener, so
                        // later network changes stop refetching.
                        if(observeNetworkBefore) {
                            NetworkUtil.unObserveNetwork(viewLifecycleOwner)
                            observeNetworkBefore = false
                        }
                    }
                    .whenFailure {

                        // Only the first failure registers a listener; repeated failures are
                        // absorbed by the observeNetworkBefore guard.
                        observeNetwork()

                        binding.loadingArea.gone()
                        binding.emptyArea.visible()
                    }
                    .whenLoading {
                        binding.loadingArea.visible()
                        // Clearing the adapter while loading keeps stale items from showing under
                        // the spinner and also empties the list used for click navigation.
                        updateUi(emptyList())
                    }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        iHomeView = null
        // Resetting the flag lets a recreated view register its own network observer, since the
        // previous one was tied to the destroyed view lifecycle.
        observeNetworkBefore = false
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Tracks whether a network observer is active for the current view; set by observeNetwork,
     * cleared on success or when the view is destroyed.
     */
    internal var observeNetworkBefore = false
    internal fun observeNetwork() {
       if(!observeNetworkBefore) {
           observeNetworkBefore = true
            NetworkUtil.observeNetwork(viewLifecycleOwner) {
                trendingViewModel.getTrendingVideo()
            }
       }
    }

    internal fun updateUi(trendingVideos: List<RemoteVideo>) {

        // A copy is stored so clicks pass the currently displayed videos to navigation; it is
        // updated before submitList, so it changes even if the adapter call fails.
        list = trendingVideos.toMutableList()

        try {
            trendingVideoAdapter.submitList(trendingVideos)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
