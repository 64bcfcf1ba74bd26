package app.presenter;

/** A dealer ride card. */
public interface DealerRideView {
    void loadThumbnail(String url);

    void setRideName(String value);

    void setDealerName(String value);
}
