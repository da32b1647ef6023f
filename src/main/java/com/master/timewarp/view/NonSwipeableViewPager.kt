/*
 * Pager that ignores all touch input, so users cannot swipe between pages.
 */
package com.master.timewarp.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class NonSwipeableViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    override fun getChildDrawingOrder(childCount: Int, i: Int) = super.getChildDrawingOrder(childCount, i)
    /**
     * Returning false here and below leaves page changes to calls from code only.
     */
    override fun onInterceptTouchEvent(event: MotionEvent) = false
    override fun onTouchEvent(event: MotionEvent) = false
}
