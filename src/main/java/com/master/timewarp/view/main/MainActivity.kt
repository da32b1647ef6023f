/*
 * Hosts the app's navigation graph and, when launched with the premium extra, rebuilds that graph
 * through PremiumManager before use, optionally showing a splash ad. It also starts loading
 * collapsible and native ads, counts app opens, and passes camera requests that arrive through
 * onNewIntent on to the view model, which is only assigned in initViewModel.
 */
package com.master.timewarp.view.main

import android.content.Intent
import android.os.Bundle
import android.view.Window
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.google.ads.pro.callback.ShowAdsCallback
import com.master.timewarp.R
import com.master.timewarp.ads.CollapsibleManager
import com.master.timewarp.ads.ScanTutorialNativeAds
import com.master.timewarp.base.BaseActivity
import com.master.timewarp.databinding.ActivityMainBinding
import com.master.timewarp.model.RemoteVideo
import com.master.timewarp.utils.SharePreferenceExt
import com.master.timewarp.view.premium.PremiumManager
import com.brinedor.ads.AdsUtils
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import u12b.ueduec.bi

class MainActivity : BaseActivity<ActivityMainBinding>() {
    override fun addAction() {
    }

    private var mainViewModel: MainViewModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        bi.b(this)
        // Window features must be requested before any content is set, so this precedes
        // super.onCreate.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        super.onCreate(savedInstanceState)
        CollapsibleManager.load(this, "ID_Collap_Camera")
        // Incremented on every onCreate, which includes recreation after configuration changes,
        // not only cold starts.
        SharePreferenceExt.openAppCount ++
        if (intent.getBooleanExtra(SHOW_PREMIUM, false)) {
            val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?
            val navController = navHost!!.navController
            val navGraph = navController.navInflater.inflate(R.navigation.app_nav)
            // Every branch of the first block resumes its receiver exactly once: when the splash
            // ad closes, when it fails to show, or at once when no ad was requested.
            with(PremiumManager) { navGraph.setPremiumToStartDestination(
                {
                    if (intent.getBooleanExtra(SHOW_ADS_AFTER_PREMIUM, false)) {
                        AdsUtils.showSplashAds(
                            this@MainActivity,
                            object : ShowAdsCallback() {
                                override fun onAdClosed() {
                                    super.onAdClosed()
                                    this@setPremiumToStartDestination.resume(Unit)
                                }

                                override fun onShowFailed(message: String?) {
                                    super.onShowFailed(message)
                                    this@setPremiumToStartDestination.resume(Unit)
                                }
                            }
                        )
                    } else {
                        resume(Unit)
                    }
                },
                {

                }
            ) }
            // The graph is inflated and assigned by hand so the changed start destination takes
            // effect; assigning it replaces the host's current graph.
            navController.graph = navGraph
        }
        lifecycleScope.launch {
            ScanTutorialNativeAds.load(this@MainActivity)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.getBooleanExtra(SHOW_CAMERA_REQUEST, false)) {
            // Relies on initViewModel having run, because the view model is only assigned there;
            // the extras default to null, false and null when absent.
            mainViewModel!!.toCamera(
                intent.getStringExtra("from_where"),
                intent.getBooleanExtra("has_trending", false),
                intent.getParcelableExtra<RemoteVideo>("remote_video")
            )
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        mainViewModel = ViewModelProvider(this)[MainViewModel::class.java]
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    companion object {
        /**
         * These are intent extra keys that OnBoardingActivity also uses when it launches this
         * activity, so both sides must use the same strings.
         */
        var SHOW_CAMERA_REQUEST = "show_camera"
        var SHOW_PREMIUM = "show_premium"
        var SHOW_ADS_AFTER_PREMIUM = "show_ads_with_premium"
    }
}
