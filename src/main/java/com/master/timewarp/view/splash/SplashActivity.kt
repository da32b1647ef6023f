/*
 * Runs the app's launch screen: it shows a branding fragment, waits for a remote config fetch (or
 * a 20-second timeout) to decide whether to ask for ad consent, then tells LoadAdsViewModel that
 * consent is settled and starts loading ads. When the view model's load state reaches
 * LOAD_SUCCESS, the activity shows a splash interstitial and then opens either the language picker
 * or the main screen. Local flags (loadCmpSuccess, observeLoadAdsSuccess, isGoToMain) stop a
 * timeout path from repeating work already done by its callback path. consentCmp is always called
 * before checkShowAdsAndPreload.
 */
package com.master.timewarp.view.splash

import android.os.Handler
import android.os.HandlerThread
import androidx.activity.viewModels
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.consent.ConsentManager
import com.google.ads.pro.base.InterstitialAds
import com.master.timewarp.BuildConfig
import com.master.timewarp.R
import com.master.timewarp.ads.OnBoardingNativeAds
import com.master.timewarp.ads.PurchaseHelper
import com.master.timewarp.ads.getDeviceId
import com.master.timewarp.ads.showSplashAds
import com.master.timewarp.base.BaseActivity
import com.master.timewarp.databinding.ActivitySplashBinding
import com.master.timewarp.dto.AdState
import com.master.timewarp.remoteconfig.manager.RemoteConfigManager
import com.master.timewarp.utils.SharePreferenceExt
import com.master.timewarp.utils.initHud
import com.master.timewarp.utils.logFirebaseEvent
import com.master.timewarp.utils.logd
import com.master.timewarp.utils.observe
import com.master.timewarp.utils.startActivity
import com.master.timewarp.view.language.ChooseLanguageActivity
import com.master.timewarp.view.main.MainActivity
import com.master.timewarp.viewmodel.LoadAdsViewModel
import com.master.timewarp.viewmodel.TrendingViewModel
import com.brinedor.ads.AdsUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    /**
     * Built lazily, so it is only created when the fetch listener needs a consent form; when
     * BuildConfig.isTestCMP is set, this device's id is registered as a test device.
     */
    private val consentManager by lazy {
        ConsentManager(this).apply {
            if (BuildConfig.isTestCMP) addTestDeviceId(
                getDeviceId(this@SplashActivity)
            )
        }
    }
    /**
     * Shown while ads are loading and briefly during the move to the next screen.
     */
    private val hudLoading by lazy { initHud("Please wait") }

    val loadAdsVM: LoadAdsViewModel by viewModels()

    /**
     * Guards goToMain so repeated LOAD_SUCCESS emissions cannot start navigation twice.
     */
    private var isGoToMain = false
    private var showWelcome = false

    override fun initViewModel() {
        ViewModelProvider(this)[TrendingViewModel::class.java]
        loadAdsVM // made here, on the main thread, before the fetch listener can reach it
    }

    override fun initView() {
        // Shared by the timeout coroutine and the fetch listener; whichever runs first sets it and
        // the other returns, so the consent step and ad preload start once from here.
        var loadCmpSuccess = false
        supportFragmentManager.commit {
            add(binding.frameBranding.id, BrandingFragment(), null)
        }
        // Fall back to continuing without CMP if remote config doesn't arrive within 20 seconds
        lifecycleScope.launch {
            delay(20000)
            if (!loadCmpSuccess) {
                loadCmpSuccess = true
                logd("Time out load CMP")
                loadAdsVM.consentCmp()
                checkShowAdsAndPreload()
            }
        }
        RemoteConfigManager.addOnFetchSuccessListener {
            if (loadCmpSuccess) return@addOnFetchSuccessListener
            loadCmpSuccess = true
            logd("checkCMP: firstShowCMP = ${SharePreferenceExt.firstShowCMP}, status = ${RemoteConfigManager.cmpParams.status}")
            // The form appears only while firstShowCMP is true and the remote flag is on;
            // firstShowCMP is cleared after an answer, so later launches take the else branch.
            if (SharePreferenceExt.firstShowCMP && RemoteConfigManager.cmpParams.status) {
                consentManager.reset()
                // Either answer continues the same way; only the logged event differs.
                consentManager.request {
                    logd("checkCMP, after request, consent = $it")
                    SharePreferenceExt.firstShowCMP = false
                    if (it) {
                        logFirebaseEvent("CMP_Click_Consent")
                    } else {
                        logFirebaseEvent("CMP_Not_Consent")
                    }
                    loadAdsVM.consentCmp()
                    checkShowAdsAndPreload()
                }
            } else {
                loadAdsVM.consentCmp()
                checkShowAdsAndPreload()
            }
        }
    }

    override fun addAction() {

    }

    override fun addObserver() {
        super.addObserver()
        // Every state change of the load-and-continue flow is routed to onStateContinueAndLoadAds.
        observe(loadAdsVM.onStateLoadAdsAndContinue) { onStateContinueAndLoadAds(it) }
    }

    fun onStateContinueAndLoadAds(adState: AdState) {
        when (adState) {
            AdState.LOADING -> {
                hudLoading.show()
            }

            // If the HUD is not already visible, it is shown for one second before being
            // dismissed, so the user always sees a brief wait before navigation.
            AdState.LOAD_SUCCESS -> {
                lifecycleScope.launch {
                    loadAdsVM.startTrackingIp()
                    showWelcome = false
                    if (!hudLoading.isShowing) {
                        hudLoading.show()
                        delay(1000)
                    }
                    hudLoading.dismiss()
                    goToMain()
                }
            }

            else -> {}
        }
    }

    private fun goToMain() {
        if (isGoToMain) return
        isGoToMain = true
        // Preloads the interstitials that the next screens will show, plus the onboarding one
        // while onboarding is not passed.
        AdsUtils.loadInterstitialAds(this@SplashActivity, "ID_Inter_Trendings_TryNow")
        AdsUtils.loadInterstitialAds(this@SplashActivity, "ID_Inter_Home_Trendings")
        SharePreferenceExt.isPassOnBoarding.also {
            if (!it) {
                AdsUtils.loadInterstitialAds(
                    this@SplashActivity,
                    "ID_Inter_Onboard"
                )
                logd("after loading ads inter onboaridng")
            }
        }
        logd("isPassOnboarding = ${SharePreferenceExt.isPassOnBoarding}")

        // Passed as both the closed and the show-failed callback, so navigation happens whether or
        // not the splash ad is shown. Premium extras are added only when the user has not
        // purchased and the price fetch succeeded.
        fun nextScreen() {
            SharePreferenceExt.isPassOnBoarding.also {
                if (!it) {
                    AdsUtils.loadInterstitialAds(
                        this@SplashActivity,
                        "ID_Inter_Onboard"
                    )
                    logd("after loading ads inter onboaridng")
                    startActivity(ChooseLanguageActivity::class.java) {
                        putExtra("origin", "on_boarding")
                    }
                } else {
                    startActivity(MainActivity::class.java) {
                        if (PurchaseHelper.isNotPurchased() && PurchaseHelper.isGetPriceSuccess()) {
                            putExtra(MainActivity.SHOW_PREMIUM, true)
                            putExtra(MainActivity.SHOW_ADS_AFTER_PREMIUM, false)
                        }
                    }
                }
            }
            // The splash is finished after either target is started, so Back does not return to
            // it.
            finish()
        }
        showSplashAds(
            onAdClosed = ::nextScreen,
            onShowFailed = ::nextScreen
        )
    }

    fun checkShowAdsAndPreload() {
        // Runs on the main thread because it is reached from both the CMP timeout and the fetch
        // listener.
        lifecycleScope.launch(Dispatchers.Main) {
            var observeLoadAdsSuccess = false
            // Stop waiting for the ads load observer after 20 seconds
            lifecycleScope.launch {
                delay(20000)
                // If the ads observer never fired, the view model still gets the load signal so
                // the flow can move on.
                if (!observeLoadAdsSuccess) {
                    logd("Timeout observe load ads")
                    loadAdsVM.observeLoadAdsSuccess()
                }
            }
            AdsUtils.observeLoadAds(this@SplashActivity) {
                observeLoadAdsSuccess = true
                loadAdsVM.observeLoadAdsSuccess()
                // Native onboarding ads are only needed for users who still have onboarding ahead.
                if (!SharePreferenceExt.isPassOnBoarding) OnBoardingNativeAds.load(this@SplashActivity)
                val stateLoadSplashAds = AdsUtils.loadSplashAds(
                    this@SplashActivity,
                    this@SplashActivity
                ) {
                    // Only LOADED and ERROR map to an AdState; other statuses leave the state
                    // unchanged.
                    when (it) {
                        InterstitialAds.Status.LOADED -> {
                            loadAdsVM.setStateLoadInterSplashAds(AdState.LOAD_SUCCESS)
                        }

                        InterstitialAds.Status.ERROR -> {
                            loadAdsVM.setStateLoadInterSplashAds(AdState.LOAD_FAIL)
                        }

                        else -> {}
                    }
                }
                // A null result means no load was started, which is reported as a failure.
                if (stateLoadSplashAds == null) {
                    loadAdsVM.setStateLoadInterSplashAds(AdState.LOAD_FAIL)
                }
            }
        }
    }

    /**
     * Torn down in onDestroy if set.
     */
    private var welcomeHandler: Handler? = null
    private var welcomeThread: HandlerThread? = null

    /**
     * Clears the run flags, lets the welcome thread finish queued work, and drops any pending
     * handler messages.
     */
    override fun onDestroy() {
        super.onDestroy()
        showWelcome = false
        isRunning = false
        welcomeThread?.quitSafely()
        welcomeHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * Cleared both when the activity finishes and when it is destroyed.
     */
    private var isRunning = true
    override fun finish() {
        super.finish()
        this.isRunning = false
    }

    /**
     * Inflates the splash layout that holds the branding frame.
     */
    override fun getLayoutId(): Int = R.layout.activity_splash

}
