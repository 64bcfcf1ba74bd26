package listeners;

/** A start or end hour list, told by the planning screen what happened to the ride's times. */
public interface TimeSelectionCallback {
    void onDialogShown();

    void onOpened();

    void onReset();

    void onClearSelection();

    void onTimeHighlighted(String time);

    void onTimeStored(String time);

    void onTimeSelected(String time);

    void onTimeChange(String time);
}
