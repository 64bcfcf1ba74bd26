package places2;

import hf.a_2;
import hf.c_2;

/**
 * Wraps a single location, which stays null until setLocation is called.
 */
public class Geometry {

    @c_2("location")
    @a_2
    private LatLng location;

    public LatLng getLocation() {
        return location;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

}
