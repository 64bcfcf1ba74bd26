package views;

/** A place search result row. */
public interface PlaceSearchCallback {
    void setName(String placeName);

    void setRegionAddress(String regionAddress);

    void setDistance(String distance);
}
