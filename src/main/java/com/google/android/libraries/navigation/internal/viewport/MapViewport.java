/*
 * Converts between geographic coordinates and screen pixels with a Mercator world grid. Each side
 * of the grid is 256 pixels times two to the camera zoom times an extra zoom factor. The origin
 * and the right and bottom insets mark out a usable area, and the camera target is drawn at that
 * area's midpoint rather than at the view's middle. Both projection directions measure offsets
 * from the target's world position and shift them by that midpoint, and getBounds projects the
 * usable area's corners back to coordinates.
 */
package com.google.android.libraries.navigation.internal.viewport;

import android.graphics.Point;

import app.parcel.BaseBottomSheetBinding;
import app.parcel.CameraPosition;
import app.parcel.LatLng;
import app.parcel.LatLngBounds;

import com.google.android.libraries.navigation.internal.marker.ViewportProjection;
import com.google.android.libraries.navigation.internal.util.Checks;
import com.google.android.libraries.navigation.internal.util.Equality;

import java.util.Arrays;

/**
 * A simple Mercator projection of the map view.
 */
public final class MapViewport implements ViewportProjection {

    /**
     * Example: scale 2 and zoom 1.5 give 4 * 256 * 1.5 = 1536 world pixels per side.
     */
    public static double pixelSize(double cameraScale, double cameraZoom) {
        return Math.pow(2.0, cameraScale) * 256 * cameraZoom;
    }

    private final Point centerPixel;
    /**
     * Taken from the camera's zoom and used as the power of two in every projection.
     */
    private final double scale;
    /**
     * The left edge of the usable area on the map.
     */
    public final int originX;
    /**
     * The top edge of the usable area on the map.
     */
    public final int originY;
    /**
     * The distance of the usable area's right edge from the right side of the view.
     */
    public final int width;
    /**
     * The distance of the usable area's bottom edge from the bottom side of the view.
     */
    public final int height;
    /**
     * The camera position of the map.
     */
    public final CameraPosition center;
    /**
     * The width of the map view.
     */
    public final int viewWidth;
    /**
     * The height of the map view.
     */
    public final int viewHeight;
    /**
     * The zoom factor of the map.
     */
    public final double zoom;

    public MapViewport(CameraPosition center, int viewWidth, int viewHeight, double zoom,
      int originX, int originY, int width, int height) {
        Checks.checkNotNull(center);
        this.originX = originX;
        this.originY = originY;
        this.width = width;
        this.height = height;
        this.center = center;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.zoom = zoom;
        this.scale = center.zoom;
        // width and height are insets from the right and bottom, so the usable span is viewWidth -
        // originX - width. Example: viewWidth 1000, originX 100 and width 300 give 100 + 600 / 2 =
        // 400.
        this.centerPixel = new Point(originX + ((viewWidth - originX - width) / 2),
            originY + ((viewHeight - originY - height) / 2));
    }

    public final LatLng getCenterLatLng() {
        // When the left inset equals the right and the top equals the bottom, the usable midpoint
        // equals the view's middle, where the target is drawn, so the target is returned without
        // projecting.
        return originX == width && originY == height ? center.target :
          pixelToLatLng(new Point(viewWidth / 2, viewHeight / 2));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (!(obj instanceof MapViewport)) {
            return false;
        } else {
            MapViewport other = (MapViewport) obj;
            // scale is not compared on its own because it is read from center, and center is
            // compared.
            return Equality.equal(center, other.center) &&
                    Equality.equal(viewWidth, other.viewWidth) &&
                    Equality.equal(viewHeight, other.viewHeight) &&
                    Equality.equal(zoom, other.zoom) &&
                    Equality.equal(originX, other.originX) &&
                    Equality.equal(originY, other.originY) &&
                    Equality.equal(width, other.width) &&
                    Equality.equal(height, other.height);
        }
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(
                new Object[]{center, viewWidth, viewHeight, zoom, originX, originY, width, height});
    }

    @Override
    public final Point latLngToPixel(LatLng latLng) {
        WorldPoint pt = latLngToWorld(latLng, scale, zoom);
        WorldPoint c = latLngToWorld(center.target, scale, zoom);
        long ptX = pt.x - c.x;
        long ptY = pt.y - c.y;
        long size = getWorldWidth();
        // Wraps the horizontal offset around the width of the world.
        ptX = ptX > size / 2 ? ptX - size : ptX;
        ptX = ptX < -size / 2 ? ptX + size : ptX;
        long x = centerPixel.x + ptX;
        // y is not folded, because the Mercator grid repeats only horizontally.
        long y = centerPixel.y + ptY;
        return new Point((int) x, (int) y);
    }

    @Override
    public final LatLng pixelToLatLng(Point point) {
        WorldPoint c = latLngToWorld(center.target, scale, zoom);
        // Reverses latLngToPixel without the horizontal fold. The pixel's offset from centerPixel
        // is added to the target's world position, and the sum is converted back.
        return worldToLatLng(new WorldPoint(c.x - centerPixel.x + point.x,
                c.y - centerPixel.y + point.y), scale, zoom);
    }

    private static LatLng worldToLatLng(WorldPoint pt, double scale, double cameraZoom) {
        double size = pixelSize(scale, cameraZoom);
        // World x of 0 gives -180 degrees, size / 2 gives 0, and size gives 180.
        double lon =
                (pt.x / size - 0.5) * 2.0 * Math.PI;
        double n = 2.0 * Math.PI * (0.5 - pt.y / size);
        // Inverse Mercator: y at size / 2 gives n = 0 and latitude 0, and smaller y gives more
        // northern latitudes.
        double y = 2.0 * Math.atan(Math.exp(n)) - Math.PI * 0.5;
        return new LatLng(Math.toDegrees(y), Math.toDegrees(lon));
    }


    @Override
    public final BaseBottomSheetBinding getBounds() {
        // Projects the usable area's top-left, top-right, bottom-left and bottom-right corners.
        // The LatLngBounds is built from the bottom-left and top-right corners.
        LatLng center = pixelToLatLng(new Point(originX, originY));
        LatLng northEast = pixelToLatLng(new Point(viewWidth - width, originY));
        LatLng southWest = pixelToLatLng(new Point(originX, viewHeight - height));
        LatLng southEast = pixelToLatLng(new Point(viewWidth - width, viewHeight - height));
        LatLngBounds bounds = new LatLngBounds(southWest, northEast);
        return new BaseBottomSheetBinding(southWest, southEast, center, northEast, bounds);
    }

    public static WorldPoint latLngToWorld(LatLng pt, double scale, double cameraZoom) {
        // A negative scale or a null point fails before any math runs.
        Checks.checkArgument(scale >= 0.0D);
        Checks.checkNotNull(pt);
        double lat = pt.longitude;
        double size = pixelSize(scale, cameraZoom);
        double left = size / 2.0D;
        // Longitude from -180 to 180 maps linearly onto 0 to size.
        double x = lat / 360.0D * size + left;
        double siny = Math.sin(Math.toRadians(pt.latitude));
        // Mercator y: half the world minus ln((1 + sin) / (1 - sin)) / (4 * pi) times size, which
        // puts the equator at size / 2 and north at smaller y.
        double y = left - Math.log((1.0D + siny) / (1.0D - siny)) / 4.0D / 3.141592653589793D *
                size;
        // The casts truncate toward zero to whole world pixels.
        return new WorldPoint((long) x, (long) y);
    }

    public final long getWorldWidth() {
        // Uses the same pixelSize as the projections, so the fold in latLngToPixel matches the
        // grid's width.
        return (long) pixelSize(scale, zoom);
    }
}
