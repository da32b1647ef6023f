/*
 * Runs onboarding as a queue of fragments: the tutorial always comes first, then the permission
 * screen if remote config enables it. Each onNextScreen call takes the next fragment off the queue
 * and swaps it into the container. When the queue is empty, it records onboarding as passed and
 * opens MainActivity in a fresh task, asking for the premium screen when the user hasn't purchased
 * and prices loaded. Before super.onCreate, the window is drawn edge to edge with a transparent
 * status bar and dark status bar icons.
 */
package com.master.timewarp.view.onboarding

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import com.master.timewarp.R
import com.master.timewarp.base.BaseActivity
import com.master.timewarp.databinding.ActivityOnBoardingBinding
import com.master.timewarp.remoteconfig.manager.RemoteConfigManager
import com.master.timewarp.utils.SharePreferenceExt
import com.master.timewarp.utils.startActivity
import com.master.timewarp.view.main.MainActivity
import com.master.timewarp.ads.PurchaseHelper
import java.util.LinkedList

class OnBoardingActivity : BaseActivity<ActivityOnBoardingBinding>() {

    private var isNextStep1 = false
    private var isNextStep2 = false

    private val tutorialFragment = TutorialFragment()
    private val fragmentRequestPermission = FragmentRequestPermission()
    /**
     * Pending screens in display order; poll removes the head, so each fragment is shown at most
     * once.
     */
    private val onboardingFragments = LinkedList<Fragment>()
    private lateinit var valueAnimator: ValueAnimator

    /**
     * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, hence the M requirement.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {
        val w: Window = window
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val decorView = w.decorView
        decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                )
        w.statusBarColor = Color.TRANSPARENT
        super.onCreate(savedInstanceState)
        onboardingFragments.add(tutorialFragment)
        if (RemoteConfigManager.isShowRequestPermissionScreen) {
            onboardingFragments.add(fragmentRequestPermission)
        }
        // Shows the first screen right away; later screens come from calls such as
        // FragmentRequestPermission's.
        onNextScreen()
    }

    private fun animateProgressbar() {
        binding.linearProgressIndicator.max = 9000
        valueAnimator = ValueAnimator.ofInt(0, 9000)
        valueAnimator.addUpdateListener {
            val currentPosition = valueAnimator.currentPlayTime.toInt()
            Log.d("TAG", "animateProgressbar: ($currentPosition)")
            if ((currentPosition >= 3000 && !isNextStep1 || currentPosition >= 6000 && !isNextStep2)) {
                tutorialFragment.nextPage()
                isNextStep1 = true
                if (currentPosition >= 6000) {
                    isNextStep2 = true
                }
            }
            binding.linearProgressIndicator.progress =
                it.animatedValue as Int
        }
        valueAnimator.duration = 9000
        valueAnimator.start()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_on_boarding
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    fun onNextScreen() {
        // poll returns null once the queue is empty, which ends onboarding below.
        val nextFragment = onboardingFragments.poll()
        if (nextFragment != null) {
            // The transaction is committed asynchronously, so the swap happens on a later
            // main-thread pass.
            supportFragmentManager
                .beginTransaction()
                .replace(binding.tutorialFragment.id, nextFragment)
                .commit()
            return
        }
        SharePreferenceExt.isPassOnBoarding = true
        toMainScreen()
    }

    private fun toMainScreen() {
        startActivity(MainActivity::class.java) {
            // CLEAR_TASK with NEW_TASK removes the onboarding activity from the back stack, so
            // pressing back in MainActivity cannot return here.
            setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            // Premium is only offered when the user hasn't bought and price details were fetched;
            // otherwise MainActivity starts with its normal graph.
            if (PurchaseHelper.isNotPurchased() && PurchaseHelper.isGetPriceSuccess()) {
                putExtra(MainActivity.SHOW_PREMIUM, true)
            }
        }
    }
}
