/*
 * Turns touch gestures into calls on a b_2 handler, which either takes over a gesture or has the
 * map camera moved through transform objects passed to its a method. onDown resets the per-gesture
 * state and asks the handler through f whether it claims the touched point; the result in h
 * decides every later callback. While a gesture is claimed, scrolls go to the handler as points
 * through c, taps and long presses are dropped, and c() reports the end of the gesture once
 * through i(). Unclaimed scrolls pan the camera and leave their scaled deltas in f and g for
 * onFling to reuse. Rotation events are turned into angles using e.
 */
package com.google.android.libraries.navigation.internal.acv;

import android.view.MotionEvent;

import com.google.android.libraries.navigation.internal.acj.n_2;
import com.google.android.libraries.navigation.internal.acj.r_2;
import com.google.android.libraries.navigation.internal.acn.m_2;
import com.google.android.libraries.navigation.internal.acn.o_2;
import com.google.android.libraries.navigation.internal.acn.q_2;
import com.google.android.libraries.navigation.internal.acn.u_2;
import com.google.android.libraries.navigation.internal.acw.e_2;
import com.google.android.libraries.navigation.internal.acw.f_2;

public class a_2 implements m_2 {
    private static final String c = a_2.class.getSimpleName();
    /**
     * Receives every result; it is required at construction and never replaced.
     */
    private final b_2 d;
    // set once the target has been told that a claimed gesture ended
    private boolean i;
    /**
     * Divisor for rotation; with 2.0, an angle difference of 90 gives 90 / 360 = 0.25.
     */
    private final double e;
    // last scroll deltas, scaled; reused as fling velocity
    private float f;
    private float g;
    /**
     * When false, scrolls and flings that were not claimed are ignored.
     */
    public boolean a;
    // set when the down event was claimed by the target
    private boolean h;
    /**
     * When false, rotation events are ignored.
     */
    public boolean b;

    public a_2(b_2 mapActivityGestureHandler, double rotationFactor) {
        this.d = r_2.a(mapActivityGestureHandler, "animationHandler");
        this.e = rotationFactor;
        this.a = true;
        this.b = true;
        this.f = 0.0f;
        this.g = 0.0f;
        this.h = false;
        this.i = false;

    }


    @Override
    public final boolean a(o_2 inputEvent) {
        n_2.a(c, 3);
        return true;
    }

    @Override
    public final void a() {

    }

    @Override
    public final boolean c() {
        n_2.a(c, 4);
        // Leaves early unless the down event was claimed and the end has not yet been reported, so
        // i() runs at most once between two onDown calls.
        if (!this.h || this.i) {
            return true;
        }
        n_2.a(c, 4);
        this.i = true;
        this.d.i();
        return true;
    }

    @Override
    public final void b() {

    }


    @Override
    public boolean onDoubleTap(MotionEvent e2) {
        n_2.a(c, 3);
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        n_2.a(c, 3);
        if (e == null) {
            n_2.a(c, 6);
            return true;
        }
        // Action 1 is MotionEvent.ACTION_UP, so the double tap goes to the handler once, when the
        // finger lifts, and only if the gesture was not claimed.
        if (!this.h && e.getAction() == 1) {
            n_2.a(c, 3);
            this.d.b((int) e.getX(), (int) e.getY());
        }
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        n_2.a(c, 4);
        // Claim flags are cleared before the null check so no stale claim outlasts the previous
        // gesture; the f_2(true) transform is sent on every down, even a null one.
        this.h = false;
        this.i = false;
        this.d.a(new f_2(true));
        if (e == null) {
            n_2.a(c, 6);
            return true;
        }
        this.h = this.d.f((int) e.getX(), (int) e.getY());
        if (this.h) {
            n_2.a(c, 4);
        }
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        n_2.a(c, 3);
        if (e1 == null || e2 == null) {
            n_2.a(c, 6);
            return true;
        }
        // Ignores the fling velocities and reuses the last scroll deltas. For example, f = 1.0
        // goes through adb.f_2.a with bounds -2.5 and 2.5 and is then scaled by 0.8, while g is
        // scaled by 0.5.
        if (!this.h && this.a) {
            float clampedX = com.google.android.libraries.navigation.internal.adb.f_2.a((float) this.f, (float) -2.5f, (float) 2.5f);
            float clampedY = com.google.android.libraries.navigation.internal.adb.f_2.a((float) this.g, (float) -2.5f, (float) 2.5f);
            this.d.a(new com.google.android.libraries.navigation.internal.acw.b_2(clampedX * 0.8f, clampedY * 0.5f));
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        n_2.a(c, 4);
        if (e == null) {
            n_2.a(c, 6);
            return;
        }
        if (this.h) {
            return;
        }
        n_2.a(c, 3);
        this.d.d((int) e.getX(), (int) e.getY());
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        n_2.a(c, 3);
        if (e1 != null && e2 != null) {
            // A claimed drag reaches the handler as the current point only, and f and g keep their
            // old values.
            if (this.h) {
                this.d.c((int) e2.getX(), (int) e2.getY());
                return true;
            } else if (!this.a) {
                return true;
            } else {
                int width = this.d.getWidth();
                int height = this.d.getHeight();
                // A zero size would divide by zero in the ratios below.
                if (width == 0 || height == 0) {
                    return true;
                }
                // For example, distanceX 50 gives f = 1.0 and distanceY 40 gives g = -0.4; the
                // sign flip on Y matches the negated height below.
                this.f = 0.02f * distanceX;
                this.g = -0.01f * distanceY;
                // Each delta is multiplied by the adb.f_2.a value for its axis at 90.0 and divided
                // by the width or by the negated height.
                float dy = distanceY * ((float) com.google.android.libraries.navigation.internal.adb.f_2.a(false, width, height, 90.0)) / ((float) (-height));
                this.d.a(new com.google.android.libraries.navigation.internal.acw.c_2(distanceX * ((float) com.google.android.libraries.navigation.internal.adb.f_2.a(true, width, height, 90.0)) / ((float) width), dy));
                return true;
            }
        } else {
            n_2.a(c, 6);
            return true;
        }
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        n_2.a(c, 3);
        if (e == null) {
            n_2.a(c, 6);
            return true;
        } else if (this.h) {
            return true;
        } else {
            n_2.a(c, 3);
            this.d.e((int) e.getX(), (int) e.getY());
            return true;
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        n_2.a(c, 3);
        return true;
    }

    @Override
    public final boolean a(q_2 event) {
        n_2.a(c, 3);
        if (this.h) {
            return true;
        }
        if (!this.b) {
            return true;
        }
        // Both a() and d() must be at least 1 in magnitude, or the event is dropped.
        if (Math.abs(event.a()) < 1.0f || Math.abs(event.d()) < 1.0f) {
            return true;
        }
        // For example, a() = 30, d() = 10 and e = 1 give 20 / 180 ≈ 0.111; b() and c() are passed
        // on unchanged.
        double rotation = (event.a() - event.d()) / (this.e * 180.0);
        this.d.a(new e_2((float) rotation, event.b(), event.c()));
        return true;
    }

    @Override
    public final boolean a(u_2 event) {
        n_2.a(c, 3);
        return true;
    }

}
