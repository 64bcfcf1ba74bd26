/*
 * Location helpers: static math that moves a map marker and computes the distance in miles and a 0
 * to 360 degree angle between two n_2 points. An instance registers itself for location updates
 * and reads the last known fix. The instance's listener callbacks are empty, so its fields change
 * only inside requestLocation.
 */
package analytics;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.galletor.reprime.application.REApplication;

import app.map.model.GoogleMapHandle;
import app.map.model.MapProjection;
import app.parcel.MarkerPosition;
import app.parcel.n_2;

public class LocationTracker implements LocationListener {

    /**
     * Last fix read by requestLocation; it stays null, or keeps its earlier value, when no fix is
     * available or an exception occurs.
     */
    Location lastLocation;
    double latitude,longitude;
    private LocationManager locationManager;
    boolean gpsEnabled = false;
    boolean networkEnabled = false;
    boolean locationAvailable = false;
    /**
     * Moves the marker by linear interpolation from its current position to destination over 1000
     * ms, posting one step every 16 ms on the calling thread's Looper, which must exist. The start
     * is the marker position projected to screen and back. Example: 500 ms in, t is 0.5 and each
     * of v0 and w0 lies halfway between start and destination.
     */
    public static void animateMarker(final GoogleMapHandle googleMap, final MarkerPosition markerPosition,
                                     final n_2 destination) {

        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        final MapProjection mapProjection=googleMap.getProjection();
        final Point startPoint = mapProjection.toScreenLocation(markerPosition.getPosition());
        final n_2 startLatLng = mapProjection.fromScreenLocation(startPoint);
        final Interpolator interpolator = new LinearInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                // Clamping to 1 makes the last step land exactly on destination even when a frame
                // arrives late.
                float t = Math.min(1f, interpolator.getInterpolation((float) elapsed / 1000 ));
                double lng = t * destination.w0 + (1 - t) * startLatLng.w0;
                double lat = t * destination.v0 + (1 - t) * startLatLng.v0;
                markerPosition.setPosition(new n_2(lat, lng));

                if (t < 1.0 ) {
                    // Post again 16ms later.
                    handler.postDelayed(this, 16);
                }
            }
        });
    }

    // Great-circle distance in statute miles.
    public static double distance(double lat1, double lon1, double lat2, double lon2) {

        double theta = lon1 - lon2;
        double dist = Math.sin(toRadians(lat1)) * Math.sin(toRadians(lat2)) + Math.cos(toRadians(lat1)) * Math.cos(toRadians(lat2)) * Math.cos(toRadians(theta));
        // Rounding can push the cosine slightly above 1, where acos returns NaN; clamping keeps
        // identical points at distance 0.
        dist = Math.acos(Math.min(1.0, dist));
        dist = toDegrees(dist);
        // Degrees of arc times 60 gives nautical miles, and times 1.1515 gives statute miles; one
        // degree is about 69.09 miles.
        dist = dist * 60 * 1.1515;

        return (dist);
    }

    /**
     * Returns an angle from 0 to 360 degrees, choosing the formula by which quadrant the
     * destination lies in relative to source and using absolute differences of v0 and w0. Example:
     * from (0,0) to (1,1), case 1 gives atan(1) = 45, while equal points fall into case 3 and give
     * 180.
     */
    public static float bearing(n_2 source, n_2 destination) {
        // The four cases cover every ordering of the coordinates, so -1 is returned only when
        // every comparison fails, as with NaN.
        float angle = -1.0f;
        double lat1 = (double) source.v0;
        double lat2 = (double) destination.v0;
        double e1 = (double) source.w0;
        double e2 = (double) destination.w0;

        double dx = Math.abs(lat1 - lat2);
        double dy = Math.abs(e1 - e2);
        //Case 1
        if (lat1 < lat2 && e1 < e2) {
            angle = (float) Math.toDegrees(Math.atan(dy / dx));
        }
        //Case 2
        else if (lat1 >= lat2 && e1 < e2) {
            angle = (float) (90 - Math.toDegrees(Math.atan(dy / dx)) + 90);
        }
        //Case 3
        else if (lat1 >= lat2 && e1 >= e2) {
            angle = (float) (Math.toDegrees(Math.atan2(dy, dx)) + 180);
        }
        //Case 4
        else if (lat1 < lat2 && e1 >= e2) {
            angle = (float) (90 - Math.toDegrees(Math.atan(dy / dx)) + 270);
        }

        return angle;
    }

    /*::  This function converts decimal degrees to radians             :*/
    private static double toRadians(double deg) {
        return (deg * Math.PI / 180);
    }

    /*::  This function converts radians to decimal degrees             :*/
    private static double toDegrees(double rad) {
        return (rad * 180) / Math.PI;
    }

    /**
     * Picks the network provider when it is enabled, otherwise GPS, registers this object for
     * updates and returns that provider's last known location, copying its coordinates into the
     * fields. With neither provider enabled it returns the field's previous value; any exception
     * is logged and also returns that value.
     */
    public Location requestLocation(){
        try {
            locationManager = (LocationManager) REApplication.getContext()
                    .getSystemService(Context.LOCATION_SERVICE);
            gpsEnabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (gpsEnabled || networkEnabled) {
                locationAvailable = true;
                String provider = networkEnabled ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
                if (gpsEnabled || networkEnabled) {
                    if (ContextCompat.checkSelfPermission(REApplication.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(REApplication.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        // Updates are still requested; a missing permission ends in the catch below.
                    }
                    // Registers this listener for updates from the enabled provider at most every
                    // 60000 ms or 10 m of movement.
                    locationManager.requestLocationUpdates(
                            provider,
                            60000,
                            10, this);

                    if (locationManager != null) {
                        lastLocation = locationManager.getLastKnownLocation(provider);
                        if (lastLocation != null) {
                            latitude = lastLocation.getLatitude();
                            longitude = lastLocation.getLongitude();
                        }
                    }
                }
            }
        }
        catch (Exception e){
            Logger.logException(e);
        }
        return lastLocation;

    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }
}
