/*
 * Preloads native ads for several ad ids into lists of state flows and later shows the ad from a
 * chosen slot in a FrameLayout. load starts preloadNativeAds for each id, and each slot starts as
 * LOADING. A slot becomes LOAD_SUCCESS or LOAD_FAIL from the load callbacks, or LOAD_FAIL after 30
 * seconds. The attach and show functions read a slot by index from the shared stateNativeAds map,
 * so they display something only once that slot has been added and holds a non-null ad. The
 * permission path instead uses one wrapper, with a shimmer placeholder while its ad loads.
 */
package com.master.timewarp.ads

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.ads.pro.base.NativeAds
import com.google.ads.pro.callback.LoadAdsCallback
import com.master.timewarp.R
import com.master.timewarp.dto.AdState
import com.master.timewarp.dto.NativeAdWrapper
import com.master.timewarp.remoteconfig.manager.RemoteConfigManager
import com.master.timewarp.utils.delay
import com.master.timewarp.utils.logd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

object OnBoardingNativeAds : CoroutineScope {

    /**
     * Main dispatcher, so coroutines started with this object's launch run on the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    private val onboardingNativeAds = mutableListOf<NativeAdWrapper>()
    private var languageNativeAds = NativeAdWrapper()
    /**
     * The wrapper that attachPermission hands to showAdsWithShimmer.
     */
    private var permissionNativeAds = NativeAdWrapper()
    /**
     * Maps an ad id to one StateFlow per requested slot. Readers treat the list index as the slot
     * position.
     */
    private val stateNativeAds: MutableMap<String, MutableList<StateFlow<NativeAdWrapper>>> = mutableMapOf()

    @JvmStatic
    fun load(activity: AppCompatActivity) {
        // Three onboarding slots and two language slots; attachLanguage and reAttachLanguage read
        // language slots 0 and 1.
        preloadNativeAds(activity, "ID_Native_Onboard", 3)
        preloadNativeAds(activity, "ID_Native_Language", 2)

        preloadNativeAds(activity, "N_OnboardFS0", 1)
        preloadNativeAds(activity, "N_OnboardFS1", 1)
        RemoteConfigManager.addOnFetchSuccessListener { launch { if (RemoteConfigManager.isShowRequestPermissionScreen) { } } }
    }

    fun preloadNativeAds(activity: AppCompatActivity, idAds: String, quantity: Int) {
        // The list is created only once, so calling again for the same id appends more slots
        // instead of replacing earlier ones.
        if (stateNativeAds[idAds] == null) stateNativeAds[idAds] = mutableListOf()

        // Each slot loads in its own coroutine tied to the activity's lifecycleScope.
        repeat(quantity) { pos ->
            activity.lifecycleScope.launch {
                val newStateLoadNativeAds = MutableStateFlow(NativeAdWrapper(state = AdState.LOADING))
                // Mark the slot as failed if it is still loading after 30 seconds
                activity.lifecycleScope.launch {
                    delay(30_000) {
                        if (newStateLoadNativeAds.value.state == AdState.LOADING) {
                            newStateLoadNativeAds.value = NativeAdWrapper(state = AdState.LOAD_FAIL)
                        }
                    }
                }

                "start loading: $idAds with pos: $pos".logd()
                // Declared before assignment so the success lambda can capture it. The lambda
                // reads the variable when the callback runs.
                var newNativeAds: NativeAds<*>? = null
                newNativeAds = activity.loadNativeAds(idAds, handleLoadSuccessEvent = {
                    "Load success: $idAds with pos: $pos".logd()
                    newStateLoadNativeAds.value = NativeAdWrapper(newNativeAds, AdState.LOAD_SUCCESS)
                }, handleLoadFailedEvent = {
                    "Load failed: $idAds with pos: $pos".logd()
                    newStateLoadNativeAds.value = NativeAdWrapper(state = AdState.LOAD_FAIL)
                })

                // A slot's index in the list comes from the order of these add calls. The pos
                // value is used only in log messages.
                stateNativeAds[idAds]?.add(newStateLoadNativeAds)
            }
        }
    }

    fun getStateLoadAds(idAds: String) = stateNativeAds[idAds]
    /**
     * A missing id or index counts as an error. For example, with two language slots,
     * isAdsError("ID_Native_Language", 2) gets null from getOrNull and returns true.
     */
    fun isAdsError(idAds: String, pos: Int) = (stateNativeAds[idAds]?.getOrNull(pos)?.value?.state ?: AdState.LOAD_FAIL) == AdState.LOAD_FAIL

    fun attach(activity: Activity, position: Int, container: FrameLayout) {
        // If the position is out of range or the slot has no ad, nothing is shown.
        stateNativeAds["ID_Native_Onboard"]?.getOrNull(position)?.value?.ads?.showAds(container)
    }

    fun attachLanguage(activity: Activity, container: FrameLayout) {
        stateNativeAds["ID_Native_Language"]?.getOrNull(0)?.value?.ads?.showAds(container)
    }

    fun reAttachLanguage(activity: Activity, container: FrameLayout) {
        // Uses the second language slot, so a different ad from the one attachLanguage showed can
        // fill the container.
        stateNativeAds["ID_Native_Language"]?.getOrNull(1)?.value?.ads?.showAds(container)
    }

    fun showNativeOnboardFS(idAdsFS: String, container: FrameLayout) {
        // The full-screen ids are preloaded with one slot each, so only index 0 exists.
        stateNativeAds[idAdsFS]?.getOrNull(0)?.value?.ads?.showAds(container)
    }


    fun attachPermission(activity: Activity, container: FrameLayout) {
        // Falls back to showNativeAds when the wrapper has no ad or is neither LOADING nor
        // LOAD_SUCCESS.
        if (!showAdsWithShimmer(permissionNativeAds, container)) {
            showNativeAds(activity, container, "ID_Native_Permission")
        }
    }


    /**
     * Builds a placeholder from the medium ad layout, with light backgrounds on the media,
     * headline and body views. An alpha 0.6 highlight sweeps for 1.5 seconds, with a 0.5-second
     * pause between sweeps.
     */
    private fun enableShimmer(context: Context): ShimmerFrameLayout {
        val shimmer = Shimmer.AlphaHighlightBuilder().setClipToChildren(true).setDuration(1500).setRepeatDelay(500).setHighlightAlpha(0.6f).build()
        return ShimmerFrameLayout(context).apply {
            id = View.generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)

            LayoutInflater.from(context).inflate(R.layout.layout_ads_medium_2, this as ViewGroup).also {
                it.findViewById<View>(R.id.ad_media)?.setBackgroundResource(com.timewarpscanner.facescan.timewarp.warptime.tiktokfilter.bluelinefiltertiktok.slitscan.facescanner.R.color.lightTransparent)
                it.findViewById<View>(R.id.ad_headline)?.setBackgroundResource(com.timewarpscanner.facescan.timewarp.warptime.tiktokfilter.bluelinefiltertiktok.slitscan.facescanner.R.color.lightTransparent)
                it.findViewById<View>(R.id.ad_body)?.setBackgroundResource(com.timewarpscanner.facescan.timewarp.warptime.tiktokfilter.bluelinefiltertiktok.slitscan.facescanner.R.color.lightTransparent)
            }
            setShimmer(shimmer)
            startShimmer()
        }
    }

    /**
     * Returns true when it has taken over the container, either by starting a load behind a
     * shimmer or by showing a loaded ad.
     */
    private fun showAdsWithShimmer(wrapper: NativeAdWrapper, containerAds: FrameLayout): Boolean {
        if (wrapper.ads == null) return false
        return if (wrapper.state == AdState.LOADING) {
            containerAds.children.forEach { if (it !is ShimmerFrameLayout) containerAds.removeView(it) }
            // Posted so the check runs after the removals. The shimmer is added only to an empty
            // container, so an existing shimmer is not duplicated.
            containerAds.post { if (containerAds.childCount == 0) containerAds.addView(enableShimmer(containerAds.context)) }
            wrapper.ads?.load(object : LoadAdsCallback() {
                override fun onLoadSuccess(adsMeta: Boolean?) {
                    super.onLoadSuccess(adsMeta)
                    // The state changes first, so this takes the success branch and clears the
                    // shimmer instead of starting another load.
                    wrapper.state = AdState.LOAD_SUCCESS
                    showAdsWithShimmer(wrapper, containerAds)
                    containerAds.post {
                        wrapper.ads?.showAds(containerAds)
                    }
                }

                override fun onLoadFailed(message: String?) {
                    super.onLoadFailed(message)
                    wrapper.state = AdState.LOAD_FAIL
                    // On failure the container is left empty.
                    containerAds.removeAllViews()
                }
            })
            true
        } else if (wrapper.state == AdState.LOAD_SUCCESS) {
            // Clears the shimmer or any earlier ad before showing this one.
            containerAds.removeAllViews()
            wrapper.ads?.showAds(containerAds)
            true
        } else {
            false
        }
    }
}
