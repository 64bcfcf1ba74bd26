package listeners;

import places2.PlaceSearchResponse;

/** Receives the places recommended near the rider, or why they could not be loaded. */
public interface RecommendationCallback {
    void onRoutesLoaded(PlaceSearchResponse placeSearchResponse);

    void onRoutesError(String errorMessage);
}
