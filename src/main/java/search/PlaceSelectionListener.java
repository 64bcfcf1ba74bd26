package search;

import java.util.List;

import places2.PlaceResult;

/** Receives the places a text search found, or why it failed. */
public interface PlaceSelectionListener {
    void onPlacesLoaded(List<PlaceResult> placeResultList);

    void onSearchFailed(String msg);
}
