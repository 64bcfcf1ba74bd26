/*
 * FrameLayout that shows one of its children: the first, in child order, whose content is laid out
 * without being cut off, falling back to the last child. onMeasure hides every child, then reveals
 * and measures them one at a time, using isViewFitting to judge each measured result. The check is
 * recursive: gone views pass, and groups pass only when every child passes. Drawable holders pass
 * when their drawable's intrinsic width is within the measured width. Text views fail when they
 * wrap under unlimited max lines or have any ellipsized line.
 */
package com.google.android.apps.gmm.base.views.bestfit;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.libraries.navigation.internal.binding.CompoundProperty;
import com.google.android.libraries.navigation.internal.binding.IndicatorView;
import com.google.android.libraries.navigation.internal.binding.ViewProperty;
import com.google.android.libraries.navigation.internal.image.ContentDrawable;
import com.google.android.libraries.navigation.internal.image.DrawableHolder;
import com.google.android.libraries.navigation.internal.views.ViewModel2;

public class BestFitLayout extends FrameLayout {
    public BestFitLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private static boolean isViewFitting(View view) {
        // 8 is View.GONE; a gone view takes no space and so counts as fitting.
        if (view.getVisibility() == 8) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int i = 0;
            while (i < viewGroup.getChildCount()) {
                if (isViewFitting(viewGroup.getChildAt(i))) {
                    i++;
                } else {
                    return false;
                }
            }
        } else if (view instanceof DrawableHolder) {
            ContentDrawable contentDrawable = (ContentDrawable) ((DrawableHolder) view).getContentDrawable();
            // A null content drawable counts as fitting.
            if (!(contentDrawable == null || contentDrawable.getIntrinsicWidth() <= view.getMeasuredWidth())) {
                return false;
            }
        } else if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // With unlimited max lines, wrapping to a second line counts as not fitting; a view
            // with a line limit is judged only by ellipsis below.
            if (textView.getMaxLines() == Integer.MAX_VALUE && textView.getLineCount() > 1) {
                return false;
            }
            Layout layout = textView.getLayout();
            if (layout != null) {
                int lineCount = layout.getLineCount();
                int i2 = 0;
                while (i2 < lineCount) {
                    if (layout.getEllipsisCount(i2) <= 0) {
                        i2++;
                    } else {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    // Shows only the first child that fits, or the last one if none does.
    @Override
    protected void onMeasure(int i, int i2) {
        int childCount = getChildCount();
        // Starting with every child gone keeps earlier candidates out of the measurement of later
        // ones.
        for (int i3 = 0; i3 < childCount; i3++) {
            getChildAt(i3).setVisibility(8);
        }
        int i4 = 0;
        while (i4 < childCount) {
            View childAt = getChildAt(i4);
            childAt.setVisibility(0);
            // Measuring must come before the check, because isViewFitting reads the measured
            // widths and text layouts produced here.
            super.onMeasure(i, i2);
            // Example: with three children where child 0 is ellipsized and child 1 fits, child 0
            // is hidden again, child 1 stays visible and child 2 stays gone; the last child is
            // kept even if it does not fit.
            if (i4 == childCount - 1 || isViewFitting(childAt)) {
                return;
            }
            childAt.setVisibility(8);
            i4++;
        }
        // Reached only when there are no children, since the loop returns on its last pass.
        super.onMeasure(i, i2);
    }

    /**
     * Returns a binding property that builds a BestFitLayout with the given properties.
     */
    @SafeVarargs
    public static <T extends ViewModel2> IndicatorView<T> create(ViewProperty<T>... viewPropertyArr) {
        return new CompoundProperty<>(BestFitLayout.class, viewPropertyArr);
    }

    public BestFitLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
