/*
 * View holder that ignores its bound data and, when given a position string, shows a native ad in
 * its root view from a main-thread coroutine.
 */
package com.master.timewarp.base

import android.app.Activity
import com.master.timewarp.ads.showNativeAds
import com.master.timewarp.databinding.NativeAdsViewholderBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NativeAdsViewHolder(
    viewBinding: NativeAdsViewholderBinding,
    private val position: String?
) : BaseViewHolder<NativeAdsViewholderBinding>(viewBinding) {

    override fun loadData(data: Any?) {
        position?.let {
            CoroutineScope(Dispatchers.Main).launch {
                // The cast throws unless the root view's context is an Activity.
                val activity = binding.root.context as Activity
                showNativeAds(activity, binding.root, it)
            }
        }
    }
}
