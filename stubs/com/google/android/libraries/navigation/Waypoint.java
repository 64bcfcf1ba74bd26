// Stand-in for the Google Navigation SDK: a destination, by lat/lng or place id, with a title.
package com.google.android.libraries.navigation;

import com.google.android.gms.maps.model.LatLng;

/**
 * Builds from a lat/lng or a non-empty place id; this stub accepts any non-empty place id without
 * looking it up.
 */
public final class Waypoint {
    final LatLng position;
    final String placeId;
    private final String title;

    Waypoint(LatLng position, String placeId, String title) {
        this.position = position;
        this.placeId = placeId;
        this.title = title;
    }

    public static Builder builder() { return new Builder(); }

    public String getTitle() { return title; }

    public static final class Builder {
        private LatLng position;
        private String placeId;
        private String title;

        public Builder setLatLng(double latitude, double longitude) {
            position = new LatLng(latitude, longitude);
            return this;
        }

        public Builder setPlaceIdString(String placeId) {
            this.placeId = placeId;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Waypoint build() throws UnsupportedPlaceIdException {
            if (position == null && (placeId == null || placeId.isEmpty())) {
                throw new UnsupportedPlaceIdException("No lat/lng and no place id");
            }
            return new Waypoint(position, placeId, title);
        }
    }

    public static class UnsupportedPlaceIdException extends Exception {
        public UnsupportedPlaceIdException(String message) { super(message); }
    }
}
