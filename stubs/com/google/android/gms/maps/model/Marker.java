// Stand-in for the Google Maps SDK (play-services-maps): a marker placed on the map.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> owner;
    private LatLng position;
    private final String title;
    private final BitmapDescriptor icon;
    private boolean visible;
    private Object tag;

    /**
     * Public here, unlike the SDK, where only GoogleMap.addMarker makes markers; remove() takes
     * this marker out of the given owner list.
     */
    public Marker(List<Marker> owner, MarkerOptions options) {
        this.owner = owner;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.icon = options.getIcon();
        this.visible = options.isVisible();
    }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; }
    public String getTitle() { return title; }
    public BitmapDescriptor getIcon() { return icon; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }
    public void remove() { owner.remove(this); }
}
