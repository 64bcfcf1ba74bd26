/*
 * Envelope for an API reply: an error flag, a code, a data string and an error message of any
 * type, read from JSON by Gson. It implements Parcelable so a reply can travel in an Intent or
 * Bundle. writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.galletor.reprime.models.response.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse implements Parcelable {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("data")
    @Expose
    private String data;
    /**
     * Declared as Object so Gson can accept a string, object or array here; a JSON object becomes
     * a map.
     */
    @SerializedName("errorMessage")
    @Expose
    private Object errorMessage;

    /**
     * Reads the fields in the order writeToParcel wrote them, and readValue restores nulls as
     * null.
     */
    protected ApiResponse(Parcel in) {
        error = (Boolean) in.readValue(Boolean.class.getClassLoader());
        code = (String) in.readValue(String.class.getClassLoader());
        data = (String) in.readValue(String.class.getClassLoader());
        // readValue gives back whatever type was written, so errorMessage keeps its runtime type
        // after the trip.
        errorMessage = in.readValue(Object.class.getClassLoader());
    }

    public static final Creator<ApiResponse> CREATOR = new Creator<ApiResponse>() {
        @Override
        public ApiResponse createFromParcel(Parcel in) {
            return new ApiResponse(in);
        }

        @Override
        public ApiResponse[] newArray(int size) {
            return new ApiResponse[size];
        }
    };

@Override
public void writeToParcel(Parcel dest, int flags) {
    // writeValue records a type tag per value, and it throws if errorMessage holds a type Parcel
    // cannot write.
    dest.writeValue(error);
    dest.writeValue(code);
    dest.writeValue(data);
    dest.writeValue(errorMessage);
}

@Override
public int describeContents() {
    // Zero means the parcel holds no file descriptors.
    return 0;
}

/**
 * No-argument constructor that Gson uses to build an instance before filling in its fields.
 */
public ApiResponse() {
}

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public Boolean getError() {
        return error;
    }


    public Object getErrorMessage() {
        return errorMessage;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setError(Boolean error) {
        this.error = error;
    }


    public void setErrorMessage(Object errorMessage) {
        this.errorMessage = errorMessage;
    }



}
