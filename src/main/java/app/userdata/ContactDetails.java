/*
 * Serializable holder for contact fields plus a nested ProfileDetails. Every field starts null and
 * is filled through setters, and only state, city, vehicle and bookingId have getters.
 */
package app.userdata;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or removing a
 * field changes it, and forms serialized earlier no longer deserialize.
 */
public class ContactDetails implements Serializable {

    private String nickname;
    private String bookingId;
    /**
     * ProfileDetails is itself Serializable, so the nested object is written out together with
     * this one.
     */
    private ProfileDetails vehicle;
    private String city;
    private String pincode;

    private String state;

    public ContactDetails() {
    }

    public String getState() {
        return state;
    }

    public String getCity() {
        return city;
    }


    public ProfileDetails getVehicle() {
        return vehicle;
    }

    public String getBookingId() {
        return bookingId;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setVehicle(ProfileDetails vehicle) {
        this.vehicle = vehicle;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }
}
