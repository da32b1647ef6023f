// Stand-in for the ad library's load callback (com.google.ads.pro.callback): callers override what they need.
package com.google.ads.pro.callback;

public class LoadAdsCallback {
    public void onLoadSuccess(Boolean adsMeta) {
    }

    public void onLoadFailed(String message) {
    }
}
