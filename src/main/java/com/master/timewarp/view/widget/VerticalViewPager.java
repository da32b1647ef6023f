/*
 * Turns ViewPager's horizontal paging into vertical paging by remapping each touch point, so that
 * a vertical drag reaches the base class as a horizontal one, and lets callers switch paging off.
 */
package com.master.timewarp.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class VerticalViewPager extends ViewPager {
    private boolean isPagingEnabled = true;

    public VerticalViewPager(Context context) {
        super(context);
        init();
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setPageTransformer(true, new VerticalPageTransformer());
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    // Maps the touch point so a vertical swipe is seen as a horizontal one by ViewPager
    private MotionEvent swapXY(MotionEvent ev) {
        // Each coordinate is scaled onto the other axis: in a 1080 by 1920 view a touch at (108,
        // 1440) becomes (810, 192). The event is changed in place, not copied.
        float width = (float) getWidth();
        float height = (float) getHeight();
        float swappedX = (ev.getY() / height) * width;
        float swappedY = (ev.getX() / width) * height;
        ev.setLocation(swappedX, swappedY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Swapping a second time restores the original coordinates, so later handlers of the same
        // event see the real touch point.
        swapXY(ev);
        // The base class is called even when paging is off; only its result is ignored.
        return (this.isPagingEnabled && intercepted);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When paging is off, short-circuiting skips both the swap and the base class.
        return this.isPagingEnabled && super.onTouchEvent(swapXY(ev));
    }

    public void setPagingEnabled(boolean enabled) {
        this.isPagingEnabled = enabled;
    }

    private static class VerticalPageTransformer implements PageTransformer {

        private String TAG = "VerticalViewPager";

        @Override
        public void transformPage(@NonNull View page, float position) {
            Log.d(TAG, "transformPage: " + position);
        }
    }
}
