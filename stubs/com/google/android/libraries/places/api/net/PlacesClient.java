// Stand-in for the Places SDK (com.google.android.libraries.places): answers from the app's res/raw/places_data.json instead of the web service.
package com.google.android.libraries.places.api.net;

import android.content.Context;
import android.graphics.Bitmap;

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
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

public final class PlacesClient {
    private static List<Place> places;
    private static List<String> countries;
    private final Context context;

    public PlacesClient(Context context) { this.context = context.getApplicationContext(); }

    /** Places whose name or address holds the text, nearest first when an origin is given. */
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        String query = request.getQuery() == null ? "" : request.getQuery().trim().toLowerCase(Locale.ROOT);
        List<AutocompletePrediction> out = new ArrayList<>();
        List<Place> all = places();
        for (int i = 0; i < all.size(); i++) {
            Place p = all.get(i);
            String text = (p.getName() + " " + p.getAddress()).toLowerCase(Locale.ROOT);
            if (query.isEmpty() || !text.contains(query)) continue;
            if (!request.getCountries().isEmpty() && !containsIgnoreCase(request.getCountries(), countries.get(i))) continue;
            out.add(new AutocompletePrediction(p.getId(), p.getName(), p.getAddress(), distance(request.getOrigin(), p.getLatLng())));
        }
        if (request.getOrigin() != null) out.sort(Comparator.comparing(AutocompletePrediction::getDistanceMeters));
        return Tasks.forResult(new FindAutocompletePredictionsResponse(out));
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        for (Place p : places()) {
            if (p.getId().equals(request.getPlaceId())) {
                return Tasks.forResult(new FetchPlaceResponse(p.withFields(request.getPlaceFields())));
            }
        }
        return Tasks.forException(new Exception("NOT_FOUND: " + request.getPlaceId()));
    }

    /** A plain image of the photo's size and colour. */
    public Task<FetchPhotoResponse> fetchPhoto(FetchPhotoRequest request) {
        PhotoMetadata m = request.getPhotoMetadata();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, m.getWidth()), Math.max(1, m.getHeight()), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(m.getColor());
        return Tasks.forResult(new FetchPhotoResponse(bitmap));
    }

    private static boolean containsIgnoreCase(List<String> list, String value) {
        for (String s : list) if (s.equalsIgnoreCase(value)) return true;
        return false;
    }

    private static Integer distance(LatLng from, LatLng to) {
        if (from == null || to == null) return null;
        float[] result = new float[1];
        android.location.Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, result);
        return Math.round(result[0]);
    }

    private synchronized List<Place> places() {
        if (places != null) return places;
        List<Place> list = new ArrayList<>();
        List<String> codes = new ArrayList<>();
        int id = context.getResources().getIdentifier("places_data", "raw", context.getPackageName());
        try (InputStream in = context.getResources().openRawResource(id); Scanner s = new Scanner(in, "UTF-8")) {
            JSONArray array = new JSONArray(s.useDelimiter("\\A").next());
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                list.add(parse(o));
                codes.add(o.optString("country"));
            }
        } catch (Exception e) {
            throw new IllegalStateException("places data", e);
        }
        countries = codes;
        places = list;
        return list;
    }

    private static Place parse(JSONObject o) throws Exception {
        List<Place.Type> types = new ArrayList<>();
        JSONArray t = o.getJSONArray("types");
        for (int i = 0; i < t.length(); i++) types.add(Place.Type.valueOf(t.getString(i)));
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
