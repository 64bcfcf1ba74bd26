/*
 * Holds the state of one map marker and keeps its manager b informed of every change. The
 * constructor copies a MapMarkerOptions into fields and logs which options differ from the
 * defaults. Each public setter checks the thread through j, writes its field under the instance
 * lock, then calls a(int) with a property id so that b hears of the change. Icon swaps always pass
 * the outgoing icon to h.c and the incoming one to h.b. Removal through l and F sets z, after
 * which property reports and info-bubble calls stop.
 */
package com.google.android.libraries.navigation.internal.acm;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import app.parcel.LatLng;
import app.parcel.MapIcon;
import app.parcel.MapMarkerOptions;
import com.google.android.libraries.navigation.internal.acj.r_2;
import com.google.android.libraries.navigation.internal.acj.s_2;
import com.google.android.libraries.navigation.internal.adc.a_2.a_3;
import com.google.android.libraries.navigation.internal.nx.k_2;
import com.google.android.libraries.navigation.internal.nx.o_2;
import com.google.android.libraries.navigation.internal.overlay.n_2;
import com.google.android.libraries.navigation.internal.overlay.q_2;

public final class ez_2 extends q_2 {

    /**
     * Options left at their defaults, kept only so a(MapMarkerOptions) can tell which settings the
     * caller changed.
     */
    private static final MapMarkerOptions f = new MapMarkerOptions();

    public fa_2 c;

    public long d = 0L;

    /**
     * Tag returned by f(); it starts as g and is reset to g when the marker is removed.
     */
    private k_2 D;
    public final fd_2 b;
    private final ai_2 h;
    private final com.google.android.libraries.navigation.internal.acj.aa_2 j;
    public final String a;
    private LatLng k;
    private float l;
    private y_2 m;
    /**
     * Set once by F and never cleared; a(int), k, G, m and N all check it and do nothing once the
     * marker is removed.
     */
    private boolean z;
    private float o;
    private float p;
    private boolean q;
    private float r;
    private String C;
    private float A;
    private String v;
    private String w;
    private boolean s;
    /**
     * Visibility requested through options or c(boolean); u is only read in K, where it can veto t
     * when there is no icon view.
     */
    private boolean t;
    private boolean u;
    private float x;
    private float y;
    /**
     * Collision behavior copied from the options; nothing in this class changes it afterwards.
     */
    public int e;

    /**
     * Marker type from the options; the value 1 enables advanced pin icons and picks the advanced
     * removal log event in l.
     */
    private int B = 0;
    private View n;
    private final hl_2 i;

    /**
     * Shared empty tag, built by wrapping null, used as the initial and post-removal value of D.
     */
    private static final k_2 g = o_2.a((Object) null);

    /**
     * b(options) runs last because it reads the manager, the icon holder h and the logger i, so
     * those fields must already be assigned.
     */
    public ez_2(String markerId, MapMarkerOptions options, fd_2 markerManager, ai_2 iconRegistry,
            com.google.android.libraries.navigation.internal.acj.aa_2 threadChecker,
            hl_2 eventLogger) {
        this.a = markerId;
        this.b = r_2.a(markerManager);
        this.h = iconRegistry;
        this.i = eventLogger;
        this.j = threadChecker;
        D = g;
        this.b(options);
    }

    // Logs which customizations of an advanced pin icon are in use.
    private final void M() {
        if (m instanceof ad_2) {
            ad_2 advancedPinIcon = (ad_2) m;
            if (advancedPinIcon.d()) {
                i.a(a_3.a_4.ADVANCED_MARKER_CUSTOMIZED_GLYPH_COLOR);
            }
            if (advancedPinIcon.e()) {
                i.a(a_3.a_4.ADVANCED_MARKER_CUSTOMIZED_GLYPH_IMAGE);
            }
            if (advancedPinIcon.f()) {
                i.a(a_3.a_4.ADVANCED_MARKER_CUSTOMIZED_GLYPH_TEXT);
            }
            if (advancedPinIcon.c()) {
                i.a(a_3.a_4.ADVANCED_MARKER_CUSTOMIZED_BORDER_COLOR);
            }
            if (advancedPinIcon.b()) {
                i.a(a_3.a_4.ADVANCED_MARKER_CUSTOMIZED_BACKGROUND_COLOR);
            }
        }
    }

    /**
     * A removed marker reports no open info bubble without asking the manager; otherwise the
     * manager b decides.
     */
    private final boolean N() {
        if (z) {
            return false;
        }
        return b.i(this);
    }
    
    public final int A() {
        j.a();
        return this.B;
    }

    public final String E() {
        j.a();
        return this.C;
    }

    /**
     * The info bubble is hidden first, because k() and p() do nothing once z is true, so closing
     * it after setting z would leave it open. The icon is passed to h.c and z set under the lock,
     * so the synchronized getters never see a removed marker still holding its icon. A second call
     * returns at once, so b.a(this) runs at most once.
     */
    final void F() {
        if (z) {
            return;
        }
        if (this.p()) {
            this.k();
        }
        D = g;
        synchronized (this) {
            z = true;
            this.h.c(m);
        }
        this.b.a(this);
    }

    /**
     * Same as m() but passes false to the manager instead of true; both do nothing after removal.
     */
    public final void G() {
        if (!this.z) {
            this.j.a();
            this.i.a(a_3.a_4.MARKER_SHOW_INFO_BUBBLE);
            this.b.a(this, false);
        }
    }

    /**
     * With an icon view, the view's own visibility decides, so INVISIBLE and GONE both count as
     * hidden; without one, t must be true and u false.
     */
    public final boolean K() {
        synchronized (this) {
            if (n != null) {
                return n.getVisibility() == View.VISIBLE;
            }
            return t && !u;
        }
    }

    @Override
    public final float a() {
        j.a();
        return this.r();
    }

    @Override
    public final float b() {
        j.a();
        return this.y();
    }

    @Override
    public final float c() {
        j.a();
        return this.z();
    }

    @Override
    public final synchronized k_2 e() {
        j.a();
        return o_2.a(n);
    }

    @Override
    public final k_2 f() {
        j.a();
        return this.D;
    }

    @Override
    public final LatLng g() {
        j.a();
        return this.D();
    }

    @Override
    public final String i() {
        j.a();
        return this.w;
    }

    @Override
    public final String j() {
        j.a();
        return this.L();
    }

    /**
     * The identity hash serves as this id, so two markers with the same markerId still get
     * different values.
     */
    @Override
    public final int d() {
        return this.hashCode();
    }

    @Override
    public final String h() {
        return this.a;
    }

    /**
     * Logs and asks the manager to hide the bubble only when one is showing and the marker is not
     * removed.
     */
    @Override
    public final void k() {
        if (!z && p()) {
            j.a();
            i.a(a_3.a_4.MARKER_HIDE_INFO_BUBBLE);
            b.b(this);
        }
    }

    /**
     * Both branches remove the marker through F; they differ only in the event logged, which
     * depends on whether B is 1.
     */
    @Override
    public final void l() {
        j.a();
        if (this.B == 1) {
            i.a(a_3.a_4.ADVANCED_MARKER_REMOVE);
            F();
        }
        else {
            i.a(a_3.a_4.MARKER_REMOVE);
            F();
        }
    }

    @Override
    public final void m() {
        if (!this.z) {
            this.j.a();
            this.i.a(a_3.a_4.MARKER_SHOW_INFO_BUBBLE);
            this.b.a(this, true);
        }
    }

    @Override
    public final boolean a(n_2 markerDelegate) {
        return this.equals(markerDelegate);
    }

    @Override
    public final boolean n() {
        j.a();
        return this.H();
    }

    @Override
    public final boolean o() {
        j.a();
        return this.I();
    }

    @Override
    public final boolean p() {
        j.a();
        return this.N();
    }

    @Override
    public final boolean q() {
        j.a();
        return this.K();
    }

    /**
     * A null tag is stored as given; only removal resets D to g.
     */
    @Override
    public final void c(k_2 tag) {
        j.a();
        i.a(a_3.a_4.MARKER_SET_TAG);
        D = tag;
    }

    /**
     * Hidden views use GONE, so they take no layout space, and the view is updated in the same
     * locked block as t so K stays consistent.
     */
    @Override
    public final void c(boolean isVisible) {
        j.a();
        synchronized (this) {
            this.t = isVisible;
            if (n != null) {
                n.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            }
        }
        this.a(6);
    }

    @Override
    public final void c(float zIndex) {
        j.a();
        i.a(a_3.a_4.MARKER_Z_INDEX);
        synchronized (this) {
            l = zIndex;
        }
        this.a(11);
    }

    private final synchronized void c(LatLng latLng) {
        this.k = latLng;
    }

    // Reports a property change to the manager unless the marker was removed.
    private final void a(int propertyId) {
        if (z) {
            return;
        }
        this.b.a(this, propertyId);
    }

    public final float u() {
        j.a();
        return this.v();
    }

    /**
     * Returns the info-window anchor V, held in field y; u() returns the U value held in field x.
     */
    public final float w() {
        j.a();
        return this.x();
    }

    @Override
    public final void a(float alpha) {
        j.a();
        synchronized (this) {
            A = alpha;
        }
        this.a(10);
    }

    @Override
    public final void a(float anchorU, float anchorV) {
        j.a();
        synchronized (this) {
            this.o = anchorU;
            this.p = anchorV;
        }
        this.a(2);
    }

    @Override
    public final void b(boolean flat) {
        j.a();
        synchronized (this) {
            q = flat;
        }
        this.a(3);
    }

    /**
     * The view is only taken when the flag from ahm.a_2 and the manager's c are both set;
     * otherwise the call is ignored and the current icon stays.
     */
    @Override
    public final synchronized void b(k_2 view) {
        this.j.a();
        if (com.google.android.libraries.navigation.internal.ahm.a_2.b() && this.b.c) {
            if (this.m != null) {
                this.h.c(this.m);
            }
            this.a((View) o_2.a(view));
        }
    }

    @Override
    public final void a(boolean isDraggable) {
        j.a();
        synchronized (this) {
            this.s = isDraggable;
        }
        this.a(5);
    }

    /**
     * A null icon falls back to y_2.a(). An ad_2 icon is kept only when B is 1 and the manager's c
     * is set, and then its customizations are logged; otherwise it is swapped for the default too.
     * Either way, the old icon goes to h.c before the new one goes to h.b.
     */
    @Override
    public final void a(k_2 icon) {
        j.a();
        synchronized (this) {
            h.c(this.m);
            if (icon == null) {
                m = y_2.a();
            }
            else {
                m = (y_2) o_2.a(icon);
                if (m instanceof ad_2) {
                    if (this.B == 1 && b.c) {
                        M();
                    } else {
                        m = y_2.a();
                    }
                }
            }
            h.b(m);
        }
        this.a(1);
    }

    @Override
    public final void b(float infoWindowAnchorU, float infoWindowAnchorV) {
        j.a();
        synchronized (this) {
            this.x = infoWindowAnchorU;
            this.y = infoWindowAnchorV;
        }
        this.a(9);
    }

    /**
     * Unlike a(LatLng) this skips the thread check and logging, and the position is stored even
     * after removal, although no report is sent then.
     */
    public final void b(LatLng latLng) {
        this.c(latLng);
        this.a(0);
    }

    @Override
    public final void b(float rotation) {
        j.a();
        synchronized (this) {
            this.r = rotation;
        }
        this.a(4);
    }

    // Uses the given view as icon; its real size is taken once it has been laid out.
    private final void a(View view) {
        n = view;
        if (view == null) {
            m = y_2.a();
        }
        else {
            i.a(a_3.a_4.ADVANCED_MARKER_ICON_VIEW);
            // A 1x1 placeholder stands in until layout; fb_2 then swaps it for the measured size,
            // and a view that measures 0 by 30 becomes af_2(1, 30) through Math.max.
            m = new af_2(1, 1);
            n.getViewTreeObserver().addOnGlobalLayoutListener(new fb_2(this));
        }
        h.b(m);
        a(1);
    }

    @Override
    public final void b(String title) {
        j.a();
        synchronized (this) {
            v = title;
        }
        this.a(7);
    }

    @Override
    public final void a(LatLng latLng) {
        j.a();
        i.a(a_3.a_4.MARKER_SET_POSITION);
        this.b(latLng);
    }

    @Override
    public final void a(String snippet) {
        j.a();
        w = snippet;
        this.a(8);
    }

    @Override
    public final String toString() {
        return a;
    }

    private final synchronized String L() {
        return v;
    }

    // Accessors for the layout listeners.
    static View a(ez_2 marker) {
        return marker.n;
    }

    /**
     * Always reports property 1, the icon change, which is what fb_2 needs after it resizes the
     * icon.
     */
    static void a(ez_2 marker, int propertyId) {
        marker.a(1);
    }

    static void a(ez_2 marker, y_2 icon) {
        marker.m = icon;
    }

    static y_2 b(ez_2 marker) {
        return marker.m;
    }

    static ai_2 c(ez_2 marker) {
        return marker.h;
    }

    public final synchronized Bitmap B() {
        return h.a(m);
    }

    public final Rect C() {
        return c.a();
    }

    public final synchronized LatLng D() {
        return k;
    }

    public final synchronized float r() {
        return A;
    }

    public final synchronized float s() {
        return o;
    }

    public final synchronized float t() {
        return p;
    }

    public final synchronized float y() {
        return r;
    }

    public final synchronized float z() {
        return l;
    }

    public final synchronized boolean J() {
        return z;
    }

    public final synchronized boolean I() {
        return q;
    }

    public final synchronized float x() {
        return y;
    }

    public final synchronized float v() {
        return x;
    }

    public final synchronized boolean H() {
        return s;
    }

    /**
     * Position is the only option passed through r_2.b, with a message that a position is
     * required; every other field is copied as given.
     */
    private final void b(MapMarkerOptions options) {
        k = r_2.b(options.getPosition(), "latlng cannot be null - a position is required.");
        l = options.getZIndex();
        MapIcon mapIcon;
        if ((mapIcon = options.getIcon()) != null) {
            m = (y_2) o_2.a(mapIcon.wrapped);
            // Advanced pin icons are only kept for advanced markers when the manager allows them.
            if (m instanceof ad_2 && (options.markerType != 1 || !b.c)) {
                m = y_2.a();
            }
        }
        else {
            m = y_2.a();
        }
        h.b(m);
        o = options.getAnchorU();
        p = options.getAnchorV();
        q = options.isFlat();
        r = options.getRotation();
        A = options.getAlpha();
        v = options.getTitle();
        w = options.getSnippet();
        s = options.isDraggable();
        t = options.isVisible();
        x = options.getInfoWindowAnchorU();
        y = options.getInfoWindowAnchorV();
        e = options.getCollisionBehavior();
        B = options.markerType;
        // With the flag from ahm.a_2 and the manager's c both set, an icon view overrides any icon
        // from the options. The old icon goes to h.c, a 1x1 placeholder to h.b, and an ey_2 layout
        // listener is added; a view starting hidden is set to GONE to match t.
        if (com.google.android.libraries.navigation.internal.ahm.a_2.b()) {
            if (b.c && (n = options.iconView) != null) {
                if (m != null) {
                    h.c(m);
                }
                m = new af_2(1, 1);
                h.b(m);
                n.getViewTreeObserver().addOnGlobalLayoutListener(new ey_2(this));
                if (!t) {
                    n.setVisibility(View.GONE);
                }
            }
        }
        C = options.getContentDescription();
        a(options);
    }

    /**
     * Each option that differs from the default in f logs one event, so a default-only marker logs
     * nothing here except what M() finds.
     */
    private final void a(MapMarkerOptions options) {
        // Log which options differ from the defaults
        if (options.getAnchorU() != f.getAnchorU() || options.getAnchorV() != f.getAnchorV()) {
            i.a(a_3.a_4.MARKER_ANCHOR);
        }
        if (options.getInfoWindowAnchorU() != f.getInfoWindowAnchorU()
                || options.getInfoWindowAnchorV() != f.getInfoWindowAnchorV()) {
            i.a(a_3.a_4.MARKER_INFO_WINDOW_ANCHOR);
        }
        // Icons are compared by reference, so any non-null icon counts as customized.
        if (options.getIcon() != f.getIcon()) {
            i.a(a_3.a_4.MARKER_ICON);
        }
        if (!s_2.a(options.getTitle(), f.getTitle())) {
            i.a(a_3.a_4.MARKER_TITLE);
        }
        if (!s_2.a(options.getSnippet(), f.getSnippet())) {
            i.a(a_3.a_4.MARKER_SNIPPET);
        }
        if (options.isDraggable() != f.isDraggable()) {
            i.a(a_3.a_4.MARKER_DRAGGABLE);
        }
        if (options.isVisible() != f.isVisible()) {
            i.a(a_3.a_4.MARKER_VISIBILITY);
        }
        if (options.isFlat() != f.isFlat()) {
            i.a(a_3.a_4.MARKER_FLAT);
        }
        if (options.getRotation() != f.getRotation()) {
            i.a(a_3.a_4.MARKER_ROTATION);
        }
        if (options.getAlpha() != f.getAlpha()) {
            i.a(a_3.a_4.MARKER_ALPHA);
        }
        if (options.getZIndex() != f.getZIndex()) {
            i.a(a_3.a_4.MARKER_Z_INDEX);
        }
        if (options.getCollisionBehavior() != f.getCollisionBehavior()) {
            i.a(a_3.a_4.MARKER_COLLISION_BEHAVIOR);
        }
        // Content description is logged only when the ahm.x_2 flag is on; title, snippet and
        // description use s_2.a rather than !=.
        if (com.google.android.libraries.navigation.internal.ahm.x_2.b() && !s_2.a(options.getContentDescription(),
                f.getContentDescription())) {
            i.a(a_3.a_4.MARKER_CONTENT_DESCRIPTION);
        }
        if (options.iconView != null) {
            i.a(a_3.a_4.ADVANCED_MARKER_ICON_VIEW);
        }
        // M() logs only when the icon kept by b(options) is an ad_2.
        M();
    }
}
