/*
 * Lets the user pick the app language and then sends them on to the next screen. initView picks
 * the ad placement from the origin extra. addObserver watches the view model's side effects,
 * unwrapped through getValueIfNotHandle. A ChooseLanguage effect saves the code, applies the
 * locale and navigates. A SelectLanguageFirstTime effect re-attaches the onboarding native ad.
 */
package com.master.timewarp.view.language

import android.content.Intent
import androidx.activity.viewModels
import com.master.timewarp.R
import com.master.timewarp.ads.OnBoardingNativeAds
import com.master.timewarp.ads.showNativeAds
import com.master.timewarp.base.BaseActivity
import com.master.timewarp.databinding.ActivityChooseLanguageBinding
import com.master.timewarp.utils.Event
import com.master.timewarp.utils.SharePrefUtil
import com.master.timewarp.utils.logd
import com.master.timewarp.utils.startActivity
import com.master.timewarp.view.main.MainActivity
import com.master.timewarp.view.onboarding.OnBoardingActivity
import com.brinedor.purchase.PurchaseUtils
import java.util.Locale

class ChooseLanguageActivity : BaseActivity<ActivityChooseLanguageBinding>() {
    private val chooseLanguageViewModel: ChooseLanguageViewModel by viewModels()
    companion object {
        // Intent extra key for the caller. Only ON_BOARDING_ORIGIN is ever compared, so any other
        // value, or no extra at all, takes the non-onboarding path.
        const val ORIGIN_ARGUMENT = "origin"
        const val ON_BOARDING_ORIGIN = "on_boarding"
        const val SETTING_ORIGIN = "setting"
    }

    override fun initView() {
        super.initView()
        // A missing extra gives null here, which falls to the generic native ad in the else
        // branch.
        if(intent.getStringExtra(ORIGIN_ARGUMENT) == ON_BOARDING_ORIGIN) {
            OnBoardingNativeAds.attachLanguage(this, binding.adContainer)
        } else {
            showNativeAds(this, binding.adContainer, "ID_Native_Language")
        }
    }

    override fun addObserver() {
        super.addObserver()
        // Read once when the observer is registered and captured by the lambda for every later
        // effect.
        val origin = intent.getStringExtra(ORIGIN_ARGUMENT)
        chooseLanguageViewModel.sideEffect.observe(this) { it: Event<ChooseLanguageSideEffect>? ->
            logd("handleChooseLanguageSideEffect = $it")
            it?.getValueIfNotHandle { sideEffect ->
                logd("sideEffect handle: $sideEffect, origin = $origin")
                when (sideEffect) {
                    is ChooseLanguageSideEffect.ChooseLanguage -> {
                        // Saved before the locale is applied and before navigating, so the next
                        // screen can read the new code.
                        SharePrefUtil.getInstance().currentCode = sideEffect.code
                        setLanguageWithoutNotification(Locale(sideEffect.code))
                        // From onboarding, this screen is finished and the flow moves forward.
                        // Otherwise the two flags drop the whole existing task, so MainActivity
                        // starts fresh under the new locale.
                        if (origin == ON_BOARDING_ORIGIN) {
                            startActivity(OnBoardingActivity::class.java)
                            finish()
                        } else {
                            startActivity(MainActivity::class.java) {
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            }
                        }
                    }
                    is ChooseLanguageSideEffect.SelectLanguageFirstTime -> {
                        // return@getValueIfNotHandle leaves only this block, skipping the ad
                        // re-attach.
                        if (PurchaseUtils.isRemoveAds_2()) return@getValueIfNotHandle
                        OnBoardingNativeAds.reAttachLanguage(this, binding.adContainer)
                    }
                    else -> {}
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_choose_language
}
