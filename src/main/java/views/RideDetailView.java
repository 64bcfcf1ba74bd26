package views;

/** A row of the rider's ride lists (upcoming, pending, rejected, past or ongoing). */
public interface RideDetailView {
    void setImage(String url);

    void setSubtitle(String subtitle);

    void setRoute(String route);

    void setRideDates(String startDateIso, String endDateIso);
}
