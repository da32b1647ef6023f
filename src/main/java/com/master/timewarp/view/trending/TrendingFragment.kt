/*
 * Lists the trending videos of one type, taken from the activity-scoped TrendingViewModel's remote
 * list and filtered by the "type" argument that newInstance puts in the bundle. A tap first shows
 * the ID_Inter_Home_Trendings interstitial through showInterAds, then hands the video and the
 * adapter's whole current list to MainViewModel.toTrendingDetail. A failed load shows the empty
 * area and registers a NetworkUtil observer whose callback calls getTrendingVideo again, and the
 * next success removes that observer. observeNetworkBefore records whether the observer is
 * registered.
 */
package com.master.timewarp.view.trending

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.master.timewarp.R
import com.master.timewarp.ads.showInterAds
import com.master.timewarp.base.BaseFragment
import com.master.timewarp.databinding.FragmentTrendingBinding
import com.master.timewarp.utils.NetworkUtil
import com.master.timewarp.utils.gone
import com.master.timewarp.utils.visible
import com.master.timewarp.view.main.MainViewModel
import com.master.timewarp.viewmodel.TrendingViewModel

class TrendingFragment : BaseFragment<FragmentTrendingBinding>() {

    private val trendingViewModel: TrendingViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    private lateinit var trendingVideoAdapter: TrendingVideoAdapter
    private var type = ""
    private var observeNetworkBefore = false

    override fun getLayoutId(): Int = R.layout.fragment_trending

    override fun initView() {
        // getString keeps the empty default when the key is missing.
        type = requireArguments().getString(ARG_TYPE, type)
        trendingVideoAdapter = TrendingVideoAdapter(requireContext(), { trendingVideo, _ ->
            showInterAds(requireActivity(), "ID_Inter_Home_Trendings") {
                // The whole filtered list goes along, not only the tapped video.
                mainViewModel.toTrendingDetail(trendingVideo, trendingVideoAdapter.currentList)
            }
        })
        binding.rvTrending.apply {
            adapter = trendingVideoAdapter
            itemAnimator = null
        }
    }

    override fun addObserver() {
        super.addObserver()
        trendingViewModel.listRemoteVideoTrending.observe(viewLifecycleOwner) { data ->
            data
                .whenSuccess {
                    binding.emptyArea.gone()
                    // Null data gives an empty list; with type "A", only videos whose
                    // typeVideo.name is "A" are shown.
                    trendingVideoAdapter.submitList(it.data.orEmpty().filter { video -> video.typeVideo.name == type })
                    // Removes the retry observer once the feed has loaded.
                    if (observeNetworkBefore) {
                        observeNetworkBefore = false
                        NetworkUtil.unObserveNetwork(viewLifecycleOwner)
                    }
                }
                .whenFailure {
                    binding.emptyArea.visible()
                    // Repeated failures register no second observer.
                    if (!observeNetworkBefore) {
                        observeNetworkBefore = true
                        NetworkUtil.observeNetwork(viewLifecycleOwner) {
                            trendingViewModel.getTrendingVideo()
                        }
                    }
                }
                .whenLoading {
                    binding.emptyArea.gone()
                }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets a failure in the next view register the retry observer again.
        observeNetworkBefore = false
    }

    companion object {
        private const val ARG_TYPE = "type"

        @JvmStatic
        fun newInstance(type: String) = TrendingFragment().apply {
            arguments = bundleOf(ARG_TYPE to type)
        }
    }
}
