// Stand-in for the Places SDK (com.google.android.libraries.places): a place and the fields it carries.
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Every getter reads the kept Builder, so changing that builder after build() changes the place,
 * unlike the immutable Places SDK place. isOpen counts minutes of the week from Monday 00:00:
 * Calendar gives Monday 2, so (2+5)%7*1440 is 0, and Sunday 1 gives 6*1440, matching DayOfWeek
 * ordinals. A period lacking open or close counts as always open, and one closing before it opens
 * wraps past Sunday night. Without a UTC offset the device zone is used. Parcelling drops the
 * opening hours, so a place read back from a parcel answers isOpen with null.
 */
public final class Place implements Parcelable {
    public enum Field { ID, NAME, LAT_LNG, ADDRESS, TYPES, PHOTO_METADATAS, PHONE_NUMBER, OPENING_HOURS, RATING, USER_RATINGS_TOTAL, UTC_OFFSET, BUSINESS_STATUS }

    public enum Type { GEOCODE, ESTABLISHMENT, POINT_OF_INTEREST, RESTAURANT, CAFE, GAS_STATION, CAR_REPAIR, LODGING, PARKING, HOSPITAL, ATM, STORE }

    public enum BusinessStatus { OPERATIONAL, CLOSED_TEMPORARILY, CLOSED_PERMANENTLY }

    private final Builder b;

    private Place(Builder b) { this.b = b; }

    public String getId() { return b.id; }
    public String getName() { return b.name; }
    public String getAddress() { return b.address; }
    public LatLng getLatLng() { return b.latLng; }
    public List<Type> getTypes() { return b.types; }
    public List<PhotoMetadata> getPhotoMetadatas() { return b.photoMetadatas; }
    public String getPhoneNumber() { return b.phoneNumber; }
    public Double getRating() { return b.rating; }
    public Integer getUserRatingsTotal() { return b.userRatingsTotal; }
    public Integer getUtcOffsetMinutes() { return b.utcOffsetMinutes; }
    public BusinessStatus getBusinessStatus() { return b.businessStatus; }
    public OpeningHours getOpeningHours() { return b.openingHours; }

    /** Null without opening hours; otherwise whether now (at the place's offset) falls in a period. */
    public Boolean isOpen() {
        if (b.openingHours == null) return null;
        Calendar now = Calendar.getInstance();
        if (b.utcOffsetMinutes != null) {
            now = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
            now.add(Calendar.MINUTE, b.utcOffsetMinutes);
        }
        int minuteOfWeek = ((now.get(Calendar.DAY_OF_WEEK) + 5) % 7) * 1440 + now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        for (Period p : b.openingHours.getPeriods()) {
            if (p.getOpen() == null || p.getClose() == null) return true;
            int open = p.getOpen().minuteOfWeek(), close = p.getClose().minuteOfWeek();
            if (open <= close ? minuteOfWeek >= open && minuteOfWeek < close : minuteOfWeek >= open || minuteOfWeek < close) return true;
        }
        return false;
    }

    /** The same place with only the given fields. */
    public Place withFields(List<Field> fields) {
        Builder c = new Builder();
        if (fields.contains(Field.ID)) c.id = b.id;
        if (fields.contains(Field.NAME)) c.name = b.name;
        if (fields.contains(Field.ADDRESS)) c.address = b.address;
        if (fields.contains(Field.LAT_LNG)) c.latLng = b.latLng;
        if (fields.contains(Field.TYPES)) c.types = b.types;
        if (fields.contains(Field.PHOTO_METADATAS)) c.photoMetadatas = b.photoMetadatas;
        if (fields.contains(Field.PHONE_NUMBER)) c.phoneNumber = b.phoneNumber;
        if (fields.contains(Field.RATING)) c.rating = b.rating;
        if (fields.contains(Field.USER_RATINGS_TOTAL)) c.userRatingsTotal = b.userRatingsTotal;
        if (fields.contains(Field.UTC_OFFSET)) c.utcOffsetMinutes = b.utcOffsetMinutes;
        if (fields.contains(Field.BUSINESS_STATUS)) c.businessStatus = b.businessStatus;
        if (fields.contains(Field.OPENING_HOURS)) c.openingHours = b.openingHours;
        return c.build();
    }

    public static Builder builder() { return new Builder(); }

    public static final class Builder {
        private String id, name, address, phoneNumber;
        private LatLng latLng;
        private List<Type> types;
        private List<PhotoMetadata> photoMetadatas;
        private Double rating;
        private Integer userRatingsTotal, utcOffsetMinutes;
        private BusinessStatus businessStatus;
        private OpeningHours openingHours;

        public Builder setId(String id) { this.id = id; return this; }
        public Builder setName(String name) { this.name = name; return this; }
        public Builder setAddress(String address) { this.address = address; return this; }
        public Builder setLatLng(LatLng latLng) { this.latLng = latLng; return this; }
        public Builder setTypes(List<Type> types) { this.types = types; return this; }
        public Builder setPhotoMetadatas(List<PhotoMetadata> photoMetadatas) { this.photoMetadatas = photoMetadatas; return this; }
        public Builder setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; return this; }
        public Builder setRating(Double rating) { this.rating = rating; return this; }
        public Builder setUserRatingsTotal(Integer total) { this.userRatingsTotal = total; return this; }
        public Builder setUtcOffsetMinutes(Integer minutes) { this.utcOffsetMinutes = minutes; return this; }
        public Builder setBusinessStatus(BusinessStatus status) { this.businessStatus = status; return this; }
        public Builder setOpeningHours(OpeningHours openingHours) { this.openingHours = openingHours; return this; }
        public Place build() { return new Place(this); }
    }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel out, int flags) {
        out.writeString(b.id);
        out.writeString(b.name);
        out.writeString(b.address);
        out.writeString(b.phoneNumber);
        out.writeParcelable(b.latLng, flags);
        out.writeValue(b.types == null ? null : b.types.stream().map(Enum::name).toArray(String[]::new));
        out.writeValue(b.photoMetadatas == null ? null : b.photoMetadatas.toArray(new PhotoMetadata[0]));
        out.writeValue(b.rating);
        out.writeValue(b.userRatingsTotal);
        out.writeValue(b.utcOffsetMinutes);
        out.writeValue(b.businessStatus == null ? null : b.businessStatus.name());
    }

    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override public Place createFromParcel(Parcel in) {
            ClassLoader loader = Place.class.getClassLoader();
            Builder c = builder().setId(in.readString()).setName(in.readString()).setAddress(in.readString())
                    .setPhoneNumber(in.readString()).setLatLng(in.readParcelable(loader));
            String[] types = (String[]) in.readValue(loader);
            if (types != null) {
                List<Type> list = new ArrayList<>();
                for (String t : types) list.add(Type.valueOf(t));
                c.setTypes(list);
            }
            Object[] photos = (Object[]) in.readValue(loader);
            if (photos != null) {
                List<PhotoMetadata> list = new ArrayList<>();
                for (Object p : photos) list.add((PhotoMetadata) p);
                c.setPhotoMetadatas(list);
            }
            c.setRating((Double) in.readValue(loader)).setUserRatingsTotal((Integer) in.readValue(loader))
                    .setUtcOffsetMinutes((Integer) in.readValue(loader));
            String status = (String) in.readValue(loader);
            return c.setBusinessStatus(status == null ? null : BusinessStatus.valueOf(status)).build();
        }

        @Override public Place[] newArray(int size) { return new Place[size]; }
    };
}
