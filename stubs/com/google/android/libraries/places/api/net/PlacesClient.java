// Stand-in for the Places SDK (com.google.android.libraries.places): answers from the places service's autocomplete and details calls on the configured tbt server (stubs/server/MapsApi).
package com.google.android.libraries.places.api.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.DayOfWeek;
import com.google.android.libraries.places.api.model.LocalTime;
import com.google.android.libraries.places.api.model.OpeningHours;
import com.google.android.libraries.places.api.model.Period;
import com.google.android.libraries.places.api.model.PhotoMetadata;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TimeOfWeek;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

import analytics.AppUtils;

/**
 * Each call reads JSON from the tbt URL in AppUtils' config plus tbt/place/ on the calling thread
 * and returns an already finished task, where the Places SDK works in the background. Autocomplete
 * sends the trimmed text, the origin and the countries but never the location bias; countries us
 * and ca become components country:us|country:ca, encoded. fetchPlace fails unless the status is
 * OK and trims the place to the asked fields. fetchPhoto paints a blank bitmap, at least 1 by 1,
 * in the photo's colour. Any failure, including an unknown type name, becomes the task's
 * exception.
 */
public final class PlacesClient {
    public PlacesClient(Context context) { }

    /** Places whose name or address holds the text, nearest first when an origin is given. */
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        StringBuilder path = new StringBuilder("autocomplete/json?input=").append(Uri.encode(request.getQuery() == null ? "" : request.getQuery().trim()));
        if (request.getOrigin() != null) path.append("&origin=").append(request.getOrigin().latitude).append(',').append(request.getOrigin().longitude);
        if (!request.getCountries().isEmpty()) path.append("&components=").append(Uri.encode("country:" + TextUtils.join("|country:", request.getCountries())));
        return get(path.toString(), answer -> {
            List<AutocompletePrediction> out = new ArrayList<>();
            JSONArray predictions = answer.getJSONArray("predictions");
            for (int i = 0; i < predictions.length(); i++) {
                JSONObject p = predictions.getJSONObject(i);
                JSONObject text = p.getJSONObject("structured_formatting");
                out.add(new AutocompletePrediction(p.getString("place_id"), text.getString("main_text"), text.getString("secondary_text"),
                        p.has("distance_meters") ? p.getInt("distance_meters") : null));
            }
            return new FindAutocompletePredictionsResponse(out);
        });
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        return get("details/json?place_id=" + Uri.encode(request.getPlaceId()), answer -> {
            if (!"OK".equals(answer.getString("status"))) throw new Exception("NOT_FOUND: " + request.getPlaceId());
            return new FetchPlaceResponse(parse(answer.getJSONObject("result")).withFields(request.getPlaceFields()));
        });
    }

    /** A plain image of the photo's size and colour. */
    public Task<FetchPhotoResponse> fetchPhoto(FetchPhotoRequest request) {
        PhotoMetadata m = request.getPhotoMetadata();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, m.getWidth()), Math.max(1, m.getHeight()), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(m.getColor());
        return Tasks.forResult(new FetchPhotoResponse(bitmap));
    }

    private interface Reading<T> {
        T read(JSONObject answer) throws Exception;
    }

    /** Asks the places service (the configured tbt server, as the app's own searches do); the task is complete on return. */
    private static <T> Task<T> get(String path, Reading<T> reading) {
        String url = AppUtils.getConfig().getTbtURL() + "tbt/place/" + path;
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return Tasks.forResult(reading.read(new JSONObject(s.useDelimiter("\\A").next())));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    private static Place parse(JSONObject o) throws Exception {
        List<Place.Type> types = new ArrayList<>();
        JSONArray t = o.getJSONArray("types");
        for (int i = 0; i < t.length(); i++) types.add(Place.Type.valueOf(t.getString(i).toUpperCase(Locale.ROOT)));
        List<PhotoMetadata> photos = new ArrayList<>();
        JSONArray ph = o.optJSONArray("photos");
        for (int i = 0; ph != null && i < ph.length(); i++) {
            JSONObject p = ph.getJSONObject(i);
            photos.add(new PhotoMetadata(p.getInt("width"), p.getInt("height"), (int) Long.parseLong(p.getString("color"), 16), p.optString("attributions")));
        }
        Place.Builder b = Place.builder().setId(o.getString("id")).setName(o.getString("name"))
                .setAddress(o.getString("address")).setLatLng(new LatLng(o.getDouble("lat"), o.getDouble("lng")))
                .setTypes(types).setPhotoMetadatas(photos)
                .setPhoneNumber(o.has("phone") ? o.getString("phone") : null)
                .setRating(o.has("rating") ? o.getDouble("rating") : null)
                .setUserRatingsTotal(o.has("ratingsTotal") ? o.getInt("ratingsTotal") : null)
                .setUtcOffsetMinutes(o.has("utcOffset") ? o.getInt("utcOffset") : null)
                .setBusinessStatus(o.has("status") ? Place.BusinessStatus.valueOf(o.getString("status")) : null);
        JSONArray hours = o.optJSONArray("hours");
        if (hours != null) {
            List<Period> periods = new ArrayList<>();
            for (int i = 0; i < hours.length(); i++) {
                JSONObject h = hours.getJSONObject(i);
                periods.add(new Period(timeOfWeek(h.getString("open")), timeOfWeek(h.getString("close"))));
            }
            b.setOpeningHours(new OpeningHours(periods));
        }
        return b.build();
    }

    /** "MONDAY 09:30" */
    private static TimeOfWeek timeOfWeek(String s) {
        String[] dayTime = s.split(" ");
        String[] hm = dayTime[1].split(":");
        return new TimeOfWeek(DayOfWeek.valueOf(dayTime[0]), new LocalTime(Integer.parseInt(hm[0]), Integer.parseInt(hm[1])));
    }
}
