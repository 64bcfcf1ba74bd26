// Stand-in for the Places SDK (com.google.android.libraries.places): asks for suggestions for typed text.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.LocationBias;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The location bias is kept, but PlacesClient here never sends it, so it does not steer
 * suggestions; countries default to an empty list.
 */
public final class FindAutocompletePredictionsRequest {
    private final Builder b;

    private FindAutocompletePredictionsRequest(Builder b) { this.b = b; }

    public String getQuery() { return b.query; }
    public LatLng getOrigin() { return b.origin; }
    public List<String> getCountries() { return b.countries; }
    public LocationBias getLocationBias() { return b.locationBias; }

    public static Builder builder() { return new Builder(); }

    public static final class Builder {
        private String query;
        private LatLng origin;
        private List<String> countries = Collections.emptyList();
        private LocationBias locationBias;

        public Builder setQuery(String query) { this.query = query; return this; }
        public Builder setOrigin(LatLng origin) { this.origin = origin; return this; }
        public Builder setCountries(String... countries) { this.countries = Arrays.asList(countries); return this; }
        public Builder setCountries(List<String> countries) { this.countries = countries; return this; }
        public Builder setLocationBias(LocationBias locationBias) { this.locationBias = locationBias; return this; }
        public FindAutocompletePredictionsRequest build() { return new FindAutocompletePredictionsRequest(this); }
    }
}
