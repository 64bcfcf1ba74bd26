/*
 * Extends RecyclerView so that programmatic scrolls first go through nested pre-scroll dispatch.
 * When no item touch listener is registered, it also leaves drags along the axis the layout
 * manager cannot scroll to the children. scrollBy and smoothScrollBy both pass through
 * dispatchScroll, which hands the leftover distance to the matching superclass method through
 * ScrollCallback. The touch-down coordinates are kept in fields and compared against later move
 * events.
 */
package com.google.android.apps.gmm.base.components.gmmrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.navigation.internal.binding.IndicatorView;
import com.google.android.libraries.navigation.internal.binding.ViewProperty;
import com.google.android.libraries.navigation.internal.defaults.DefaultProperties;
import com.google.android.libraries.navigation.internal.layout.LayoutFactory;
import com.google.android.libraries.navigation.internal.layout.LayoutItem;
import com.google.android.libraries.navigation.internal.layout.ModelFunction;
import com.google.android.libraries.navigation.internal.views.ViewModel2;
import com.google.android.libraries.navigation.internal.types.ViewTypes;

import java.util.ArrayList;
import java.util.List;

public final class GmmRecyclerView extends RecyclerView {
    /**
     * Mirrors the listeners handed to the superclass; only whether it is empty is ever read.
     */
    private final List<RecyclerView.OnItemTouchListener> itemTouchListeners = new ArrayList<>();
    /**
     * Touch-down position, set on ACTION_DOWN and read on ACTION_MOVE.
     */
    private float downX;
    private float downY;

    public GmmRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // Offers the scroll to a nested scrolling parent first and applies only what it leaves over.
    private final void dispatchScroll(int i, int i2, ScrollCallback scrollCallback) {
        int i3;
        // The axes mask sets bit 1 for a nonzero x and bit 2 for a nonzero y; i3 records whether
        // pre-scroll dispatch ran, so the final call after the callback is made only in that case.
        if (ViewCompat.M(this)) {
            i3 = 0;
        } else if (ViewCompat.M0(this, (i != 0 ? 1 : 0) | (i2 == 0 ? 0 : 2))) {
            int[] iArr = new int[2];
            // The parent writes what it consumed into iArr; for example, a request of 100 on x
            // with 30 consumed leaves 70 for the callback.
            ViewCompat.dispatchNestedPreScroll(this, i, i2, iArr, null);
            i -= iArr[0];
            i2 -= iArr[1];
            i3 = 1;
        } else {
            i3 = 0;
        }
        scrollCallback.applyScroll(i, i2);
        if (i3 != 0) {
            ViewCompat.O0(this);
        }
    }

    @Override
    public final void addOnItemTouchListener(RecyclerView.OnItemTouchListener onItemTouchListener) {
        super.addOnItemTouchListener(onItemTouchListener);
        // Kept in step with the superclass so onInterceptTouchEvent can tell whether any listener
        // is registered.
        this.itemTouchListeners.add(onItemTouchListener);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // With any item touch listener present, the axis filtering below is skipped entirely.
        if (!this.itemTouchListeners.isEmpty()) {
            return super.onInterceptTouchEvent(motionEvent);
        }
        int action = motionEvent.getAction();
        // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE; any other action goes straight to the
        // superclass.
        if (action != 0) {
            if (action != 2) {
                return super.onInterceptTouchEvent(motionEvent);
            }
            // Leaves drags across the only scrollable axis to the children.
            boolean z = getLayoutManager().canScrollHorizontally() && !getLayoutManager().canScrollVertically();
            boolean z2 = (!getLayoutManager().canScrollHorizontally()) && getLayoutManager().canScrollVertically();
            // Example: for a horizontal-only list with a down at (0, 0) and a move to (5, 20), abs
            // is 5 and abs2 is 20, so false is returned and the vertical drag stays with the
            // children.
            float abs = Math.abs(this.downX - motionEvent.getX());
            float abs2 = Math.abs(this.downY - motionEvent.getY());
            return (z && abs < abs2) || (z2 && abs > abs2) ? false : super.onInterceptTouchEvent(motionEvent);
        }
        this.downX = motionEvent.getX();
        this.downY = motionEvent.getY();
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final void removeOnItemTouchListener(RecyclerView.OnItemTouchListener onItemTouchListener) {
        this.itemTouchListeners.remove(onItemTouchListener);
        super.removeOnItemTouchListener(onItemTouchListener);
    }

    @Override
    public final void scrollBy(int i, int i2) {
        // The lambda calls super directly, so the adjusted scroll does not re-enter this override
        // and its nested dispatch.
        dispatchScroll(i, i2, (i3, i4) -> super.scrollBy(i3, i4));
    }

    /**
     * Builds a layout of the default view type whose items come from defaultI18nSpec, with default
     * properties first and the caller's properties applied after.
     */
    @SafeVarargs
    public static <T extends ViewModel2> IndicatorView<T> build(ModelFunction<T, ? extends Iterable<? extends LayoutItem<?>>> defaultI18nSpec, ViewProperty<T>... viewPropertyArr) {
        return (IndicatorView) LayoutFactory.create(ViewTypes.DEFAULT,
                new ViewProperty[]{DefaultProperties.create(), LayoutFactory.items(defaultI18nSpec)}).withProperties(viewPropertyArr);
    }

    @Override
    public final void smoothScrollBy(int i, int i2) {
        dispatchScroll(i, i2, (i3, i4) -> super.smoothScrollBy(i3, i4));
    }
}
