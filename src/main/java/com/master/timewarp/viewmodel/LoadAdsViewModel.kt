/*
 * Decides when the splash flow may move on by joining the user's request to continue with the load
 * state of the splash ads and the native ads for each onboarding group. Screens report the splash
 * ad states through setters, while the native ad flows come from OnBoardingNativeAds and are
 * adapted to AdState. Three more flags (consent, animation stopped, ad observation) form a second
 * gate. Every flag setter here only ever writes true, so once a flag is set it stays set.
 */
package com.master.timewarp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.master.timewarp.ads.OnBoardingNativeAds
import com.master.timewarp.database.TrackingRepository
import com.master.timewarp.dto.AdState
import com.master.timewarp.utils.logd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoadAdsViewModel : ViewModel() {
    private val _stateContinue = MutableStateFlow(false)
    private val _stateLoadingNativeSplashAds = MutableStateFlow(AdState.IDLE)
    private val _stateLoadingInterSplashAds = MutableStateFlow(AdState.IDLE)

    // IDLE until continuing is requested; then IDLE if any ad is idle, LOADING if any is loading, else LOAD_SUCCESS
    val onStateLoadAdsAndContinue = combine(
        _stateContinue,
        combine(
            listOf(
                _stateLoadingInterSplashAds,
                _stateLoadingNativeSplashAds,
                *(getStateLoadingLanguageAds()).toTypedArray(),
                *(getStateLoadingOnboardAds()).toTypedArray(),
                *(getStateLoadingOnboardFS0Ads()).toTypedArray(),
                *(getStateLoadingOnboardFS1Ads()).toTypedArray()
            )
        ) {states ->
            logd("states: $states")
            // IDLE is checked before LOADING, so [LOAD_SUCCESS, LOADING, IDLE] gives IDLE. Any
            // state other than IDLE or LOADING, such as a failure, counts as finished.
            when {
                states.any { it == AdState.IDLE } -> AdState.IDLE
                states.any { it == AdState.LOADING } -> AdState.LOADING
                else -> AdState.LOAD_SUCCESS
            }
        }
    ) { continueNow, state ->
        if (!continueNow) AdState.IDLE
        else state
    }

    private val _stateConsentCmp = MutableStateFlow(false)
    private val _onStopAnim = MutableStateFlow(false)
    private val _stateObserveLoadAds = MutableStateFlow(false)
    /**
     * Emits true only after consentCmp, onStopAnim and observeLoadAdsSuccess have all been called,
     * in any order.
     */
    val stateConsentCmpObserveAdsAndStopAnim = combine(
        _onStopAnim, _stateConsentCmp, _stateObserveLoadAds){ onStopAnim, stateConsent, stateLoadAds -> onStopAnim && stateConsent && stateLoadAds }

    fun continueToNextScreen() {
        _stateContinue.value = true
    }

    fun setStateLoadNativeSplashAds(state: AdState){
        _stateLoadingNativeSplashAds.value = state
    }
    fun setStateLoadInterSplashAds(state: AdState){
        _stateLoadingInterSplashAds.value = state
    }

    /**
     * Each source flow is reduced to the state field of what it emits. A null result adds no
     * flows, so that ad group is left out of the combine. This runs while the property above is
     * initialised, so the set of flows is fixed when the view model is created.
     */
    private fun getAdsState(idAds: String): List<Flow<AdState>>{
        return OnBoardingNativeAds.getStateLoadAds(idAds)?.map{
            object : Flow<AdState> {
                override suspend fun collect(collector: FlowCollector<AdState>) {
                    it.collect { wrapper ->
                        collector.emit(wrapper.state)
                    }
                }
            }
        } ?: emptyList()
    }

    private fun getStateLoadingLanguageAds(): List<Flow<AdState>>{
        return getAdsState("ID_Native_Language")
    }

    private fun getStateLoadingOnboardAds(): List<Flow<AdState>>{
        return getAdsState("ID_Native_Onboard")
    }

    private fun getStateLoadingOnboardFS0Ads(): List<Flow<AdState>>{
        return getAdsState("N_OnboardFS0")
    }

    private fun getStateLoadingOnboardFS1Ads(): List<Flow<AdState>>{
        return getAdsState("N_OnboardFS1")
    }

    fun consentCmp(){
        _stateConsentCmp.value = true
    }

    fun onStopAnim(){
        _onStopAnim.value = true
    }

    fun observeLoadAdsSuccess(){
        _stateObserveLoadAds.value = true
    }

    /**
     * Runs in viewModelScope, so it is cancelled when the view model is cleared. The returned Job
     * lets the caller wait for it or cancel it.
     */
    fun startTrackingIp(isAdsTest: Boolean? = null): Job = viewModelScope.launch {
        withContext(Dispatchers.IO) {
            TrackingRepository.startTrackingIp(isAdsTest)
        }
    }

}
