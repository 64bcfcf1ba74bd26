package itinerary;

/** A joined-rider row that RiderListBinder fills. */
public interface ItineraryViewCallback {
    void loadPlaceImage(String imageUrl);

    void openLink(String linkUrl);

    void showPhone(String phone);
}
