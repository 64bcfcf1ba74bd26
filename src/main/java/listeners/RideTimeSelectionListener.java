package listeners;

/** The screen planning a ride, told which start and end hours the rider picks. */
public interface RideTimeSelectionListener {
    boolean isTimeSelectionEnabled();

    boolean isEndTimeSelectionEnabled();

    void onStartTimeSelected(String time);

    void onEndTimeSelected(String time);
}
