// Stand-in for the ad library's native ad (com.google.ads.pro.base): loads for one container and shows a
// shimmer there while loading; a loaded ad would be shown into the container it is given.
package com.google.ads.pro.base;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class NativeAds<T> extends Ads<T> {
    protected FrameLayout container;

    protected NativeAds(Activity activity, FrameLayout container, String adsId) {
        super(activity, adsId);
        this.container = container;
    }

    public void showAds(FrameLayout container) {
        this.container = container;
    }

    public void enableShimmer() {
        if (container == null || !isLoading()) {
            return;
        }
        ShimmerFrameLayout shimmer = new ShimmerFrameLayout(activity);
        shimmer.setShimmer(new Shimmer.AlphaHighlightBuilder().build());
        View placeholder = new View(activity);
        placeholder.setBackgroundColor(Color.LTGRAY);
        int height = (int) (120 * activity.getResources().getDisplayMetrics().density);
        shimmer.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        showShimmer(container, shimmer);
        shimmer.startShimmer();
    }
}
