/*
 * A BaseViewPager that ignores swipes while pagingEnabled is false and can size its height to a
 * header view. setHeaderView stores the view and requests a layout. onMeasure then measures the
 * header with no height limit and gives the pager an exact height equal to the header's, unless
 * the parent already fixed the height.
 */
package com.galletor.reprime.ui.riderprofile.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import pager.BaseViewPager;

/** A pager whose swiping can be turned off and whose height follows the page shown. */
public class RiderProfileViewPager extends BaseViewPager {
    private boolean pagingEnabled = true;
    private View headerView;

    public RiderProfileViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // A new layout pass is requested so the new header's height takes effect at the next
        // measure.
        requestLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With paging off, super is never called and the touch is neither consumed nor
        // intercepted, so child views keep receiving it.
        return pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An EXACTLY height from the parent is kept; only AT_MOST or UNSPECIFIED heights are
        // replaced. For example, a header measuring 480 px makes the pager measure at exactly 480
        // px.
        if (headerView != null && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            headerView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(headerView.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
