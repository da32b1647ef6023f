// Stand-in for the ad library's show callback (com.google.ads.pro.callback): callers override what they need.
package com.google.ads.pro.callback;

public class ShowAdsCallback {
    public void onShowSuccess() {
    }

    public void onShowFailed(String message) {
    }

    public void onAdClosed() {
    }

    public void onGetReward(int amount, String type) {
    }
}
