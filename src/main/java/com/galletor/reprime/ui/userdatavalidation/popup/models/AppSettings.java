/*
 * Holds one settings document as five nested sections, each mapped by Gson from the JSON key named
 * in its @SerializedName. Getters and setters pass references straight through, so callers share
 * and can change the same nested objects. Any section missing from the JSON stays null.
 */
package com.galletor.reprime.ui.userdatavalidation.popup.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class AppSettings implements Serializable {

    @Expose
    @SerializedName("generalSettings")
    private GeneralSettings generalSettings;


    @Expose
    @SerializedName("mediaSettings")
    private MediaSettings mediaSettings;


    @Expose
    @SerializedName("navigationSettings")
    private NavigationSettings navigationSettings;


    @Expose
    @SerializedName("permissionManagement")
    private PermissionManagement permissionManagement;


    @Expose
    @SerializedName("routeSettings")
    private RouteSettings routeSettings;

    /**
     * Returns null when the parsed JSON had no generalSettings key, so callers should check before
     * reading nested values.
     */
    public GeneralSettings getGeneralSettings() {
        return generalSettings;
    }

    public MediaSettings getMediaSettings() {
        return mediaSettings;
    }

    public NavigationSettings getNavigationSettings() {
        return navigationSettings;
    }

    public PermissionManagement getPermissionManagement() {
        return permissionManagement;
    }

    public RouteSettings getRouteSettings() {
        return routeSettings;
    }

    public void setGeneralSettings(GeneralSettings generalSettings) {
        this.generalSettings = generalSettings;
    }

    public void setMediaSettings(MediaSettings mediaSettings) {
        this.mediaSettings = mediaSettings;
    }

    public void setNavigationSettings(NavigationSettings navigationSettings) {
        this.navigationSettings = navigationSettings;
    }

    public void setPermissionManagement(PermissionManagement permissionManagement) {
        this.permissionManagement = permissionManagement;
    }

    public void setRouteSettings(RouteSettings routeSettings) {
        this.routeSettings = routeSettings;
    }
}
