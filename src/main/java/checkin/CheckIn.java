/*
 * Holds the check-in places of a ride. Each place carries an address, a name, a category and a
 * thumbnail image, all read-only here.
 */
package checkin;

import java.util.List;

/** The check-in places of a ride. */
public class CheckIn {
    /**
     * No default is set, so the list is null until it is filled and can also arrive empty.
     */
    private List<Place> data;

    public List<Place> getData() {
        return data;
    }

    public static class Place {
        private String address;
        private String checkInPlaceName;
        private String checkInCategory;
        private String checkInThumbnailImage;

        public String getAddress() {
            return address;
        }

        public String getCheckInPlaceName() {
            return checkInPlaceName;
        }

        public String getCheckInCategory() {
            return checkInCategory;
        }

        public String getCheckInThumbnailImage() {
            return checkInThumbnailImage;
        }
    }
}
