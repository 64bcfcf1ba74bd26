/*
 * Records five on/off permission flags that Gson reads and writes under the keys in each
 * @SerializedName. It has plain getters and setters and no logic between them.
 */
package com.galletor.reprime.ui.userdatavalidation.popup.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PermissionManagement implements Serializable {

    @Expose
    @SerializedName("calender")
    private boolean calender;
    @Expose
    @SerializedName("camera")
    private boolean camera;
    @Expose
    @SerializedName("microphone")
    private boolean microphone;
    @Expose
    @SerializedName("motionUsage")
    private boolean motionUsage;
    @Expose
    @SerializedName("photoLibrary")
    private boolean photoLibrary;

    public boolean isCalender() {
        return calender;
    }

    public boolean isCamera() {
        return camera;
    }

    public boolean isMicrophone() {
        return microphone;
    }

    public boolean isMotionUsage() {
        return motionUsage;
    }

    public boolean isPhotoLibrary() {
        return photoLibrary;
    }

    public void setCalender(boolean calender) {
        this.calender = calender;
    }

    public void setCamera(boolean camera) {
        this.camera = camera;
    }

    public void setMicrophone(boolean microphone) {
        this.microphone = microphone;
    }

    public void setMotionUsage(boolean motionUsage) {
        this.motionUsage = motionUsage;
    }

    public void setPhotoLibrary(boolean photoLibrary) {
        this.photoLibrary = photoLibrary;
    }
}
