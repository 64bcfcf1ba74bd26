/*
 * A pager that registers itself as its own page transformer, so every page passes through
 * transformPage while scrolling.
 */
package com.galletor.reprime.base.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import pager.BaseViewPager;

public class REViewPager extends BaseViewPager implements ViewPager.PageTransformer {
    public REViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Passing true makes the pager draw its pages in reverse order.
        setPageTransformer(true, this);
    }

    @Override
    public void transformPage(@NonNull View view, float position) {
        // Multiplying by zero keeps each page's rotation at zero for any finite scroll position.
        view.setRotation(position * 0);
    }
}
