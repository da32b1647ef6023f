// Stand-in for the ad library's banner (com.google.ads.pro.base): loads for one container, shows a shimmer
// from a given layout while loading, and is available while loading or loaded.
package com.google.ads.pro.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class BannerAds<T> extends Ads<T> {
    private FrameLayout container;

    protected BannerAds(Activity activity, FrameLayout container, String adsId) {
        super(activity, adsId);
        this.container = container;
    }

    public void showAds(FrameLayout container) {
        this.container = container;
    }

    public void resumeAds() {
    }

    public void pauseAds() {
    }

    public boolean isAvailable() {
        return status == InterstitialAds.Status.LOADING || status == InterstitialAds.Status.LOADED;
    }

    public void enableShimmer(FrameLayout container, int layoutId, int baseColor, int highlightColor) {
        if (container == null || !isLoading()) {
            return;
        }
        this.container = container;
        ShimmerFrameLayout shimmer = new ShimmerFrameLayout(activity);
        shimmer.setShimmer(new Shimmer.ColorHighlightBuilder()
                .setBaseColor(ContextCompat.getColor(activity, baseColor))
                .setHighlightColor(ContextCompat.getColor(activity, highlightColor))
                .build());
        LayoutInflater.from(activity).inflate(layoutId, shimmer, true);
        showShimmer(container, shimmer);
        shimmer.startShimmer();
    }
}
