/*
 * Decodes an encoded polyline string into LatLng points on a background thread and hands them to a
 * PolylineCallback on the UI thread. While decoding, each point is also added to routeBuilder, so
 * the callback gets the bounds of the whole route along with the list.
 */
package app.rides.task;

import android.os.AsyncTask;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class PolylineDecodeTask extends AsyncTask<Void, Void, List<LatLng>> {
    private String encodedPolyline;
    private PolylineCallback callback;
    /**
     * Filled only as a side effect of decodePolyline; it is complete by the time onPostExecute
     * reads it.
     */
    private LatLngBounds.Builder routeBuilder=new LatLngBounds.Builder();

    public PolylineDecodeTask(String encodedPolyline, PolylineCallback callback) {
        this.encodedPolyline = encodedPolyline;
        this.callback = callback;
    }

    // Decodes an encoded polyline; coordinates are stored in units of 1e-5 degrees
    private List<LatLng> decodePolyline(String encoded) {
        int length = encoded.length();
        List<LatLng> decodedPath = new ArrayList<>(length / 2);

        int currentPosition = 0;
        // Running sums: each decoded value is a delta added to the previous coordinate.
        int currentLat = 0;
        int currentLng = 0;
        while (currentPosition < length) {
            // Starting at 1 and subtracting 64 instead of 63 cancel out: for continued chunks the
            // extra 1 and the 0x1f terms add up to 1<<shift, which fills the final chunk's missing
            // 1. Example: '?' gives -1, so result 0; '@' gives 0, so result 1.
            int result = 1;
            int shift = 0;
            int next5bits;
            do {
                next5bits = encoded.charAt(currentPosition++) - 63 - 1;
                result += next5bits << shift;
                shift += 5;
            } while (next5bits >= 0x1f);
            // Zigzag sign: an odd result is negative, e.g. result 1 gives ~0 = -1 and result 2
            // gives 1.
            currentLat += (result & 1) != 0 ? ~(result >> 1) : (result >> 1);

            result = 1;
            shift = 0;
            do {
                next5bits = encoded.charAt(currentPosition++) - 63 - 1;
                result += next5bits << shift;
                shift += 5;
            } while (next5bits >= 0x1f);
            currentLng += (result & 1) != 0 ? ~(result >> 1) : (result >> 1);

            LatLng latLngPoint = new LatLng(currentLat * 1e-5, currentLng * 1e-5);
            decodedPath.add(latLngPoint);
            routeBuilder.include(latLngPoint);

        }
        return decodedPath;
    }

    @Override
    protected List<LatLng> doInBackground(Void... voids) {
        return decodePolyline(encodedPolyline);
    }

    @Override
    protected void onPostExecute(List<LatLng> result) {
        // For an empty string the list is empty and the builder holds no points.
        callback.onPolylineDecoded(result, routeBuilder);
    }
}
