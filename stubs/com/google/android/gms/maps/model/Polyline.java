// Stand-in for the Google Maps SDK (play-services-maps): a line drawn on the map.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polyline {
    private final List<Polyline> owner;
    private final PolylineOptions options;
    private float zIndex;
    private Object tag;

    public Polyline(List<Polyline> owner, PolylineOptions options) {
        this.owner = owner;
        this.options = options;
    }

    public List<LatLng> getPoints() { return options.getPoints(); }
    public void setPoints(List<LatLng> points) { options.getPoints().clear(); options.addAll(points); }
    public int getColor() { return options.getColor(); }
    public void setColor(int color) { options.color(color); }
    public void setWidth(float width) { options.width(width); }
    public void setZIndex(float zIndex) { this.zIndex = zIndex; }
    public float getZIndex() { return zIndex; }
    public void setTag(Object tag) { this.tag = tag; }
    public Object getTag() { return tag; }
    /**
     * These three setters drop their value; Google Maps stores it and applies it to the drawn
     * line.
     */
    public void setClickable(boolean clickable) { }
    public void setGeodesic(boolean geodesic) { }
    public void setJointType(int jointType) { }
    public void remove() { owner.remove(this); }
}
