package com.galletor.reprime.ui.riderprofile.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/** A web view that keeps its own touch gestures instead of letting the parent (a pager) take them. */
public class TouchWebView extends WebView {

    public TouchWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(event);
    }
}
