// Stand-in for the ad library's common base of its ad formats (com.google.ads.pro.base): one ad unit, its
// load state, the load callbacks waiting on it and the shimmer shown while it loads. The request itself
// belongs to the network subclass.
package com.google.ads.pro.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.ads.pro.callback.LoadAdsCallback;

import java.util.ArrayList;
import java.util.List;

public abstract class Ads<T> {
    protected final Activity activity;
    protected final String adsId;
    protected InterstitialAds.Status status = InterstitialAds.Status.NONE;
    private final List<LoadAdsCallback> loadCallbacks = new ArrayList<>();
    private View shimmerView;

    protected Ads(Activity activity, String adsId) {
        this.activity = activity;
        this.adsId = adsId;
    }

    public InterstitialAds.Status getStatus() {
        return status;
    }

    public void load(LoadAdsCallback callback) {
        if (callback != null) {
            loadCallbacks.add(callback);
        }
        if (status == InterstitialAds.Status.LOADING) {
            return;
        }
        status = InterstitialAds.Status.LOADING;
        requestAds();
    }

    protected abstract void requestAds();

    protected void postLoadFailed(String message) {
        new Handler(Looper.getMainLooper()).post(() -> onLoadFailed(message));
    }

    private void onLoadFailed(String message) {
        if (status != InterstitialAds.Status.LOADING) {
            return;
        }
        status = InterstitialAds.Status.ERROR;
        removeShimmer();
        List<LoadAdsCallback> callbacks = new ArrayList<>(loadCallbacks);
        loadCallbacks.clear();
        for (LoadAdsCallback callback : callbacks) {
            callback.onLoadFailed(message);
        }
    }

    public boolean isLoading() {
        return status == InterstitialAds.Status.LOADING;
    }

    protected void showShimmer(FrameLayout container, View shimmer) {
        removeShimmer();
        shimmerView = shimmer;
        container.addView(shimmer);
    }

    private void removeShimmer() {
        if (shimmerView != null && shimmerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) shimmerView.getParent()).removeView(shimmerView);
        }
        shimmerView = null;
    }

    public void clearAllAdsCallback() {
        loadCallbacks.clear();
    }

    public void destroyAds() {
        status = InterstitialAds.Status.NONE;
        loadCallbacks.clear();
        removeShimmer();
    }
}
