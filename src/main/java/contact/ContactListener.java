package contact;

import java.util.ArrayList;
import java.util.Map;

/** Hears back from a call placed to a rider. */
public interface ContactListener {
    void onStatusUpdate(String statusText);

    void onNameUpdate(String nameText);

    void onErrorUpdate(String allowed);

    void onRidersLoaded(ArrayList<Map<String, Object>> riderList);
}
