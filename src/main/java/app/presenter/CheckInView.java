package app.presenter;

/** A check-in row: place name, category, address and picture. */
public interface CheckInView {
    void setType(String value);

    void setPlaceName(String value);

    void setPlaceImage(String url);

    void setLocation(String value);
}
