// Stand-in for the ad library's interstitial (com.google.ads.pro.base): shows only a loaded ad, so with
// nothing loaded a show reports show-failed at once.
package com.google.ads.pro.base;

import android.app.Activity;

import com.google.ads.pro.callback.ShowAdsCallback;

public abstract class InterstitialAds<T> extends Ads<T> {

    public enum Status {NONE, LOADING, LOADED, ERROR}

    protected InterstitialAds(Activity activity, String adsId) {
        super(activity, adsId);
    }

    public void showAds(Activity activity, ShowAdsCallback callback) {
        if (status != Status.LOADED) {
            callback.onShowFailed("Ads " + adsId + " is not loaded: " + status);
        }
    }
}
