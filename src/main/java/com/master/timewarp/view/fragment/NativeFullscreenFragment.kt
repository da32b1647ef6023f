/*
 * Shows a full-screen native ad for a placement key and closes itself on the close button. The key
 * travels from newInstance through the fragment's arguments into initView, which passes it to
 * showNativeAds along with the activity and the ad container.
 */
package com.master.timewarp.view.fragment

import androidx.core.os.bundleOf
import com.master.timewarp.R
import com.master.timewarp.ads.showNativeAds
import com.master.timewarp.base.BaseFragment
import com.master.timewarp.databinding.FragmentNativeFullscreenBinding

class NativeFullscreenFragment : BaseFragment<FragmentNativeFullscreenBinding>() {

    private var position = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_native_fullscreen
    }

    override fun initView() {
        // requireArguments throws if no arguments were set, so create this fragment through
        // newInstance. A missing key falls back to an empty string.
        position = requireArguments().getString("position", position)
        showNativeAds(requireActivity(), binding.adContainer, position)
    }

    override fun addAction() {
        binding.btClose.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(position: String) = NativeFullscreenFragment().apply {
            // The "position" key must match the one read in initView.
            arguments = bundleOf(
                "position" to position
            )
        }
    }
}
