package touch;

/** Told when the map inside a scrolling screen is touched. */
public interface TouchListener {
    void onTouch();
}
