/*
 * Plays a splash branding sequence in which an image slides in, a cutout hole shrinks and turns,
 * then the app icon and brand name animate in, followed by a staged progress bar and rotating
 * welcome titles. Each stage starts the next from its end callback, in the order initView,
 * showFocus, showIconApp, onStopAnimatingIconApp. A consent observer separately loads a native ad
 * and reveals the continue button when the ad reports back or after 30 seconds. The welcome titles
 * cycle on their own HandlerThread, which onDestroyView stops through the showWelcome flag and by
 * quitting the thread.
 */
package com.master.timewarp.view.splash

import android.animation.ValueAnimator
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.github.florent37.viewanimator.ViewAnimator
import com.google.ads.pro.base.NativeAds
import com.master.timewarp.R
import com.master.timewarp.ads.showNativeAds
import com.master.timewarp.base.BaseFragment
import com.master.timewarp.databinding.FragmentBrandingBinding
import com.master.timewarp.dto.AdState
import com.master.timewarp.utils.delay
import com.master.timewarp.utils.gone
import com.master.timewarp.utils.logd
import com.master.timewarp.utils.observe
import com.master.timewarp.utils.setTextAnimation
import com.master.timewarp.utils.visible
import com.master.timewarp.viewmodel.LoadAdsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BrandingFragment : BaseFragment<FragmentBrandingBinding>() {
    /**
     * Kept so onDestroyView can destroy the ad.
     */
    private var nativeAds: NativeAds<*>? = null
    /**
     * Set by nativeDoneEvent so the 30-second timeout does nothing if the ad already reported
     * back.
     */
    var nativeDone = false
    /**
     * Read by the welcome runnable on every tick; once false, the runnable stops rescheduling
     * itself.
     */
    var showWelcome = false
    lateinit var welcomeThread: HandlerThread
    lateinit var welcomeHandler: Handler

    var isRunning = true

    private val loadAdsVM: LoadAdsViewModel by activityViewModels()

    /**
     * Shown in rotation; the first tick pre-increments, so the order is index 1, 2, 0, 1, and so
     * on.
     */
    val welcomeTitle = arrayOf(
        "Welcome to Time Warp Scan",
        "Your next funny photos will be here",
        "Scan photos and videos horizontal & vertical"
    )

    override fun initView() {
        // The onStop callback belongs to the 1600 ms slide-in stage, so the cutout appears at full
        // scale and showFocus starts 100 ms later while the image slides out toward the top right.
        ViewAnimator.animate(binding.ivManyTimewarp).translationX(-1000f, 0f)
            .translationY(1000f, 0f).duration(1600).interpolator(DecelerateInterpolator(1.5f))
            .onStop {
                binding.cutout.setScaleHole(1f)
                binding.cutout.visible()
                binding.cutout.postDelayed({ showFocus() }, 100)

            }
            .thenAnimate(binding.ivManyTimewarp).translationY(0f, -400f).translationX(0f, 400f)
            .interpolator(AccelerateInterpolator(0.9f)).duration(1500).start()
    }

    override fun getLayoutId() = R.layout.fragment_branding

    override fun addObserver() {
        super.addObserver()
        // Only a true consent value loads the native ad; false leaves the continue button hidden.
        observe(this, loadAdsVM.stateConsentCmpObserveAdsAndStopAnim) { consent ->
            onConsentCmpAndStopAnim(consent)
        }
    }

    private fun onConsentCmpAndStopAnim(consent: Boolean) {
        logd("consent: $consent", "BrandingFragment")
        if (consent) {
            // The same lambda is given to both showNativeAds callbacks and to the timeout.
            val nativeDoneEvent: () -> Unit = {
                nativeDone = true
                binding.txtContinue.visible()
                loadAdsVM.setStateLoadNativeSplashAds(AdState.LOAD_SUCCESS)
            }

            // Show the continue button anyway if the native ad hasn't finished after 30s
            lifecycleScope.launch {
                delay(30000) {
                    if (!nativeDone) nativeDoneEvent()
                }
            }

            nativeAds = showNativeAds(
                "N_Splash", binding.frNativeAds, nativeDoneEvent, nativeDoneEvent
            )
        }
    }


    private fun onStopAnimatingIconApp() {
        // Animation callbacks can arrive after the fragment stops being visible, so the loading
        // stage is skipped then.
        if (!isVisible) return
        binding.loadingArea.visible()
        animateBranding()
        showWelcomeTitle()
        binding.txtContinue.gone()
        loadAdsVM.onStopAnim()
    }

    private fun showFocus() {
        // Scale and rotation share one value, so at 0.5 the hole is half size and turned 45
        // degrees, and it ends at scale 0 with rotation 0.
        1f.animTo(0f).onUpdate {
            Log.d("BrandingFragment", "showFocus: $it")
            binding.cutout.apply {
                setScaleHole(it)
                setRotationHole(it * 90)
                post {
                    invalidate()
                }
            }
        }.onEnd {
            binding.cutout.apply {
                setScaleHole(0.0001f)
                postInvalidate()
                visible()
            }

            showIconApp()
        }.interpolate(DecelerateInterpolator()).duration(800).start()
    }

    private fun showIconApp() {
        // The icon grows over 810 ms, then rises 81 dp while the brand name fades in and moves
        // from 100 to -81 dp with an overshoot; the chain's stop starts the loading stage.
        ViewAnimator.animate(binding.ivIconApp)
            .scale(0f, 1f).interpolator(DecelerateInterpolator()).duration(810)
            .thenAnimate(binding.ivIconApp).dp().translationY(0f, -81f).duration(500)
            .andAnimate(binding.ivBrandName).onStart {
                binding.ivBrandName.visible()
            }
            .dp().alpha(0f, 1f).translationY(100f, -81f).duration(810)
            .interpolator(OvershootInterpolator())
            .onStop {
                onStopAnimatingIconApp()
            }
            .start()
    }

    override fun addAction() {
        binding.txtContinue.setOnClickListener {
            loadAdsVM.continueToNextScreen()
        }
    }

    private fun animateBranding() {
        // The no-argument Handler uses the looper of the calling thread, which here is the main
        // thread from the icon animation callback.
        val handler = Handler()

        // There are 28 keyframes spread evenly over 3500 ms, about 130 ms per step, so repeated
        // values hold the bar still (five 97s, eight 98s) and it ends at 99, never 100.
        val animator = ValueAnimator.ofFloat(
            0f,
            50f,
            50f,
            51f,
            51f,
            52f,
            55f,
            59f,
            60f,
            60f,
            80f,
            90f,
            95f,
            96f,
            97f,
            97f,
            97f,
            97f,
            97f,
            98f,
            98f,
            98f,
            98f,
            98f,
            98f,
            98f,
            98f,
            99f
        )

        animator.addUpdateListener { valueAnimator ->
            val progress = (valueAnimator.animatedValue as Float).toInt()
            handler.post {
                binding.apply {
                    linearProgressIndicator.setProgress(progress, true)
                    progressTv.text = StringBuilder(progress.toString()).append("%")
                }

            }
        }

        animator.duration = 3500
        animator.start()
    }

    private fun showWelcomeTitle() {
        showWelcome = true
        welcomeThread = HandlerThread("run_welcome_title")
        welcomeThread.start()

        welcomeHandler = Handler(welcomeThread.looper)
        val runnable = object : Runnable {
            var welcomeTitlePosition = 0
            override fun run() {
                if (showWelcome) {
                    Log.d("checkwelcome", "run: $welcomeTitlePosition")
                    if (++welcomeTitlePosition == welcomeTitle.size) {
                        welcomeTitlePosition = 0
                    }
                    Log.d("checkwelcome", "run:after $welcomeTitlePosition")
                    // The runnable runs on the background looper, so view updates are sent to the
                    // main dispatcher.
                    lifecycleScope.launch(Dispatchers.Main) {
                        binding.tvWelcomeTitle.setTextAnimation(
                            welcomeTitle[welcomeTitlePosition], 200, null
                        )
                    }
                    // Reschedules itself every 2500 ms only while showWelcome is true.
                    welcomeHandler.postDelayed(this, 2500)
                }
            }
        }
        welcomeHandler.post(runnable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        nativeAds?.destroyAds()
        showWelcome = false
        isRunning = false
        // The thread exists only after the icon animation has finished, so a view destroyed
        // earlier has nothing to quit.
        if (this::welcomeThread.isInitialized) {
            welcomeThread.quitSafely()
            welcomeHandler.removeCallbacksAndMessages(null)
        }
    }
}

/**
 * Builds a FloatAnimatorComposer from the pair's two endpoints, first then second.
 */
fun Pair<Float, Float>.anim() = FloatAnimatorComposer(floatArrayOf(first, second))

/**
 * Lets 1f.animTo(0f) read as an animation from this value to the target.
 */
fun Float.animTo(that: Float) = Pair(this, that).anim()
