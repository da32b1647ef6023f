/*
 * Splash screen that runs three things at once: a scripted progress animation, a welcome title
 * rotating on a background HandlerThread, and a mediation splash ad. Ad callbacks clear the
 * showWelcome flag, which stops the title loop from rescheduling. After the ad closes or fails,
 * the screen opens MainActivity 500 ms later and finishes. onDestroy clears the flag again, quits
 * the thread and drops pending title posts.
 */
package com.master.timewarp.view.activity;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import androidx.lifecycle.ViewModelProvider;

import com.master.timewarp.R;
import com.master.timewarp.base.BaseActivity;
import com.master.timewarp.databinding.ActivitySplashBinding;
import com.master.timewarp.rate.RateUtil;
import com.master.timewarp.utils.SharePrefUtil;
import com.master.timewarp.utils.ViewExtKt;
import com.master.timewarp.view.main.MainActivity;
import com.master.timewarp.viewmodel.TrendingViewModel;
import com.brinedor.proxads.adsv3.callback.AdsCallback;
import com.brinedor.proxads.adsv3.remoteconfig.ProxAdsConfig;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {
    /**
     * Shared between the UI thread and the welcome thread. While true the title loop keeps
     * rescheduling; once false it stops after its current run.
     */
    boolean showWelcome = false;
    boolean isRunning = true;
    private String[] welcomeTitle = new String[]{
        "Welcome to Time Warp Scan",
        "Your next funny photos will be here",
        "Scan photos and videos horizontal & vertical"
    };

    /**
     * Bound to welcomeThread's looper, so title runnables execute off the UI thread.
     */
    Handler welcomeHandler;
    HandlerThread welcomeThread;
    @Override
    protected void initViewModel() {
        // Asks this activity's ViewModelProvider for the model, which creates it on first request
        // and keeps it for the activity's lifetime.
        TrendingViewModel viewModel = new ViewModelProvider(this).get(TrendingViewModel.class);
    }

    @Override
    protected void addAction() {

    }

    @Override
    protected void initView() {
        RateUtil.initRemoteConfig();
        // Applies the saved language code, the same code SettingActivity stores, before the ad
        // request starts.
        setLanguage(SharePrefUtil.getInstance().getCurrentCode());
        ProxAdsConfig.Companion.getInstance().initAndShowMediationSplashAds(this, new AdsCallback() {
            @Override
            public void onShow() {
                super.onShow();
                // Stops the title rotation while the ad is shown.
                showWelcome = false;
            }

            @Override
            public void onClosed() {
                super.onClosed();
                showWelcome = false;
                // The 500 ms delay runs on a new single-thread scheduler, so MainActivity.start
                // and finish are called from that thread, not the UI thread.
                Executors.newSingleThreadScheduledExecutor().schedule(() -> {
                    MainActivity.start(SplashActivity.this);
                    finish();
                },500, TimeUnit.MILLISECONDS);
            }

            @Override
            public void onError(String s) {
                super.onError(s);
                showWelcome = false;
                // Same handoff as onClosed, so a failed ad still leads on to MainActivity.
                Executors.newSingleThreadScheduledExecutor().schedule(() -> {
                    MainActivity.start(SplashActivity.this);
                    finish();
                },500, TimeUnit.MILLISECONDS);
            }
        });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        animateBranding();
        showWelcomeTitle();
    }


    private void animateBranding() {
        var nextProgressHandler = new Handler();
        // Keyframes are spread evenly over the animation fraction of the 3500 ms run. The 28
        // values give 27 segments, so the bar leaps from 0 to 50 in the first segment, crawls
        // through the high nineties, and ends at 99, never showing 100.
        var animator = ValueAnimator.ofFloat( 0, 50,
                50, 51,51,52,
                55, 59, 60, 60,
                80, 90,95,96, 97,97,
                97, 97, 97, 98, 98, 98, 98,
                98, 98,98,98,99);
        animator.addUpdateListener((valueAnimator) -> {
            var value = (float) animator.getAnimatedValue();
            // Truncates toward zero, so 97.8 shows as 97%.
            var v = (int) value;
            // Posted to a Handler created on the looper of the thread running onCreate, which is
            // the UI thread.
            nextProgressHandler.post(()-> {
                binding.linearProgressIndicator.setProgress(v, true);
                binding.progressTv.setText(new StringBuilder(String.valueOf(v)).append("%"));
            });
        });
        animator.setDuration(3500);
        animator.start();
    }

    private void showWelcomeTitle() {
            showWelcome = true;
            welcomeThread = new HandlerThread("run_welcome_title");
            welcomeThread.start();
            welcomeHandler = new Handler(welcomeThread.getLooper());
            Runnable showWelcome = new Runnable() {
                // Index of the last title shown. It lives in the runnable, so each run advances
                // the same counter.
                int welcomeTitlePosition = 0;
                @Override
                public void run() {
                    if (SplashActivity.this.showWelcome) {
                        Log.d("checkwelcome", "run: " + welcomeTitlePosition);
                        // Advances before showing, so the first title shown is index 1 and the
                        // order cycles 1, 2, 0. Reaching the length of 3 wraps the index to 0.
                        welcomeTitlePosition++;
                        if (welcomeTitlePosition == welcomeTitle.length) welcomeTitlePosition = 0;
                        Log.d("checkwelcome", "run:after " + welcomeTitlePosition);
                        // Views must be changed on the UI thread, while this runnable runs on
                        // welcomeThread.
                        runOnUiThread(() -> {
                            ViewExtKt.setTextAnimation(binding.tvWelcomeTitle, welcomeTitle[welcomeTitlePosition],
                                    200, null);
                        });
                        // Reschedules itself every 2500 ms only while the flag holds. Once the
                        // flag is cleared, the chain ends after this run.
                        welcomeHandler.postDelayed(this, 2500);
                    }
                }
            };
            // The first run starts at once on the welcome thread.
            welcomeHandler.post(showWelcome);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        showWelcome = false;
        isRunning = false;
        if (welcomeThread != null) {
            // quitSafely lets messages that are already due run, drops later ones, and ends the
            // looper.
            welcomeThread.quitSafely();
        }
        if (welcomeHandler != null) {
            // Drops any queued title runnable. With the flag already false, no new one is posted.
            welcomeHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Cleared after the base finish, so every exit through finish resets the flag, including
        // the scheduled handoff to MainActivity.
        isRunning = false;
    }
}
