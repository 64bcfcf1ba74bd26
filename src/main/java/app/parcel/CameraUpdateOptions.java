/*
 * Holds a set of camera-style values (position, tilt, bounds, opacity, bearing, visibility,
 * rotation, alpha, anchors, flat) together with a wrapped binder, and hands itself to
 * CameraUpdateOptionsCreator for parcelling. The public no-arg constructor fills a few defaults
 * and leaves the binder wrapper unset. The package-private constructor takes every value plus a
 * raw IBinder, which it converts into a k_2 inside a ConstructorMarker. Getters read the values
 * back, and getBinder and getZoomLevel both go through that ConstructorMarker.
 */
package app.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.nr.b_2;
import com.google.android.libraries.navigation.internal.nx.k_2;
import com.google.android.libraries.navigation.internal.nx.m_2;

public final class CameraUpdateOptions extends b_2 {

    private ConstructorMarker binderWrapper;
    private LatLng position;
    private float tilt;
    private LatLngBounds camera;
    private float opacity;
    private float bearing;

    private boolean visible;
    private float rotation;
    private float alpha;

    private float anchorU;
    private float anchorV;
    private boolean flat;

    /**
     * Only visible, rotation, alpha, anchorV and flat get explicit values here; position, camera
     * and binderWrapper stay null, and tilt, opacity, bearing and anchorU stay at the 0.0f field
     * default.
     */
    public CameraUpdateOptions() {
        visible = true;
        rotation = 0.0f;
        alpha = 0.5f;

        anchorV = 0.5f;
        flat = false;

    }

    /**
     * Shared creator instance; its class also holds the static writer that writeToParcel calls.
     */
    public static final Parcelable.Creator<CameraUpdateOptions> CREATOR = new CameraUpdateOptionsCreator();


    /**
     * Unwraps through two levels: binderWrapper's objectWrapper field, then asBinder on it.
     */
    final IBinder getBinder() {
        return this.binderWrapper.objectWrapper.asBinder();
    }

    /**
     * The raw binder is never stored; every other argument goes straight into its field. anchorU
     * comes third here, out of step with the field order, so callers must pass arguments by this
     * signature.
     */
    CameraUpdateOptions(IBinder binder,
                        LatLng position,
                        float anchorU,
                        float tilt,
                        LatLngBounds camera,
                        float opacity,
                        float bearing,
                        boolean visible,
                        float rotation,
                        float alpha,
                        float anchorV,
                        boolean flat) {
        super();

        // Reuse a local object wrapper if the binder is in-process, otherwise wrap the remote binder
        k_2 objectWrapper;
        // A null binder still yields a ConstructorMarker, one that wraps null rather than leaving
        // binderWrapper null.
        if (binder == null) {
            objectWrapper = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            // The instanceof test also covers a null result from queryLocalInterface, which then
            // takes the m_2 branch.
            objectWrapper = localInterface instanceof k_2 ? (k_2) localInterface : new m_2(binder);
        }


        this.binderWrapper = new ConstructorMarker(objectWrapper);
        this.position = position;
        this.anchorU = anchorU;
        this.tilt = tilt;
        this.camera = camera;
        this.opacity = opacity;
        this.bearing = bearing;

        this.visible = visible;
        this.rotation = rotation;
        this.alpha = alpha;

        this.anchorV = anchorV;
        this.flat = flat;
    }

    public final float getAlpha() {
        return this.alpha;
    }

    public final float getAnchorU() {
        return this.anchorU;
    }

    public final float getAnchorV() {
        return this.anchorV;
    }


    /**
     * Returns the ConstructorMarker built in the constructor, the same object getBinder reads
     * from.
     */
    public final ConstructorMarker getZoomLevel() {
        return this.binderWrapper;
    }

    public final float getRotation() {
        return this.rotation;
    }

    public final LatLng getPosition() {
        return this.position;
    }

    public final boolean isVisible() {
        return this.visible;
    }


    public final boolean isFlat() {
        return this.flat;
    }


    public final float getOpacity() {
        return this.opacity;
    }

    public final float getTilt() {
        return this.tilt;
    }

    public final float getBearing() {
        return this.bearing;
    }

    public final LatLngBounds getCamera() {
        return this.camera;
    }


    /**
     * Serialisation is delegated entirely to the creator's static writer, and flags is passed
     * through unchanged.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        CameraUpdateOptionsCreator.writeCameraUpdateOptions(this, dest, flags);
    }
}
