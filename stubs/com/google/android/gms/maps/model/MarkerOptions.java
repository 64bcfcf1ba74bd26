// Stand-in for the Google Maps SDK (play-services-maps): what a new marker looks like.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    private LatLng position;
    private String title;
    private BitmapDescriptor icon;
    private boolean visible = true;
    private boolean draggable;

    /**
     * A null position is kept in this stub, unlike the Maps SDK, which throws
     * IllegalArgumentException.
     */
    public MarkerOptions position(LatLng position) { this.position = position; return this; }
    public MarkerOptions title(String title) { this.title = title; return this; }
    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }
    public MarkerOptions visible(boolean visible) { this.visible = visible; return this; }
    public MarkerOptions draggable(boolean draggable) { this.draggable = draggable; return this; }

    public LatLng getPosition() { return position; }
    public String getTitle() { return title; }
    public BitmapDescriptor getIcon() { return icon; }
    public boolean isVisible() { return visible; }
    public boolean isDraggable() { return draggable; }
}
