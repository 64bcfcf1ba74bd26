/*
 * Models one dealer or service centre as five strings: name, address, city, distance and source.
 * It can be passed between Android components as a Parcelable. The empty constructor and setters
 * let it be filled field by field, while the Parcel constructor and writeToParcel must handle the
 * fields in the same order.
 */
package com.galletor.reprime.models.response.firebase;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A dealer / service centre from the dealer master data.
 */
public class Dealer implements Parcelable {
    private String dealerName;
    private String address;
    private String city;
    /**
     * Distance is kept as text, not a number, so any unit or formatting arrives with the value
     * itself.
     */
    private String distance;
    private String dealerSource;

    public Dealer() {
    }

    /**
     * Reads the five strings in exactly the order writeToParcel writes them. Adding a field means
     * adding it at the same position in both places, or every later field lands in the wrong slot.
     */
    protected Dealer(Parcel in) {
        dealerName = in.readString();
        address = in.readString();
        city = in.readString();
        distance = in.readString();
        dealerSource = in.readString();
    }

    public static final Creator<Dealer> CREATOR = new Creator<Dealer>() {
        @Override
        public Dealer createFromParcel(Parcel in) {
            return new Dealer(in);
        }

        @Override
        public Dealer[] newArray(int size) {
            return new Dealer[size];
        }
    };

    public String getDealerName() { return dealerName; }
    public void setDealerName(String dealerName) { this.dealerName = dealerName; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getDistance() { return distance; }
    public void setDistance(String distance) { this.distance = distance; }
    public String getDealerSource() { return dealerSource; }
    public void setDealerSource(String dealerSource) { this.dealerSource = dealerSource; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dealerName);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeString(distance);
        dest.writeString(dealerSource);
    }
}
