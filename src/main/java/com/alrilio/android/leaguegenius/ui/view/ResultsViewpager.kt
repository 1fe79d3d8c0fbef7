/*
 * A ViewPager whose paging can be switched off: while it is disabled, touch handling, interception
 * and scroll checks all return false, so the pager neither moves nor claims gestures.
 */
package com.alrilio.android.leaguegenius.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.viewpager.widget.ViewPager

class ResultsViewpager : ViewPager {
    /**
     * Starts true, so the pager pages normally until setPagingEnabled(false) is called.
     */
    private var isPagingEnabled = true

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return isPagingEnabled && super.onTouchEvent(event)
    }

    override fun canScroll(v: View, checkView: Boolean, dx: Int, x: Int, y: Int): Boolean {
        return isPagingEnabled && super.canScroll(v, checkView, dx, x, y)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return try {
            isPagingEnabled && super.onInterceptTouchEvent(event)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            false
        }
    }

    fun setPagingEnabled(pagingEnabled: Boolean) {
        this.isPagingEnabled = pagingEnabled
    }

    override fun removeView(view: View) {
        super.removeView(view)
    }

}
