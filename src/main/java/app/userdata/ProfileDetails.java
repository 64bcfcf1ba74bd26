/*
 * Serializable bean of nine String fields, all null until set. Setters store values exactly as
 * given, with no checks, and six of the fields also have getters.
 */
package app.userdata;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the derived one changes whenever fields are added or
 * removed, and earlier serialized forms then fail to deserialize.
 */
public class ProfileDetails implements Serializable {

    private String customerName;
    private String phoneNumber;
    private String email;
    private String address;
    private String vin;
    private String modelCode;
    private String color;
    private String registration;
    private String dealerCode;

    /**
     * The no-arg constructor leaves every field null, so each getter returns null until its
     * matching setter runs.
     */
    public ProfileDetails() {
    }

    public String getVin() {
        return vin;
    }

    public String getModelCode() {
        return modelCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getColor() {
        return color;
    }

    public String getEmail() {
        return email;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    /**
     * Setters accept null or empty strings unchanged; this class checks no format for vin,
     * phoneNumber or email, so that is left to callers.
     */
    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setRegistration(String registration) {
        this.registration = registration;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}
