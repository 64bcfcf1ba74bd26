/*
 * Holds the route section of the settings as seven boolean options and two free-form strings, each
 * mapped by Gson through the key in its @SerializedName. Accessors store and return values
 * unchanged, so any checking of projectionQuality or routeMode against allowed values happens
 * outside this class.
 */
package com.galletor.reprime.ui.userdatavalidation.popup.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RouteSettings implements Serializable {


    /**
     * The three avoid flags are independent booleans. Nothing here stops all three from being set
     * together, and each reads false when missing from the JSON.
     */
    @Expose
    @SerializedName("avoidFerries")
    private boolean avoidFerries;

    @Expose
    @SerializedName("avoidHighways")
    private boolean avoidHighways;

    @Expose
    @SerializedName("avoidTolls")
    private boolean avoidTolls;

    @Expose
    @SerializedName("enableSimulation")
    private boolean enableSimulation;

    @Expose
    @SerializedName("nightMode")
    private boolean nightMode;

    /**
     * Unlike the booleans, the two string fields stay null when their key is missing, so callers
     * comparing them should tolerate null.
     */
    @Expose
    @SerializedName("projectionQuality")
    private String projectionQuality;


    @Expose
    @SerializedName("routeMode")
    private String routeMode;


    /**
     * sendHexaMessage and showHexaMessage are separate flags, and the code here does not tie one
     * to the other.
     */
    @Expose
    @SerializedName("sendHexaMessage")
    private boolean sendHexaMessage;

    @Expose
    @SerializedName("showHexaMessage")
    private boolean showHexaMessage;

    public String getProjectionQuality() {
        return projectionQuality;
    }

    public String getRouteMode() {
        return routeMode;
    }

    public boolean isAvoidFerries() {
        return avoidFerries;
    }

    public boolean isAvoidHighways() {
        return avoidHighways;
    }

    public boolean isAvoidTolls() {
        return avoidTolls;
    }

    public boolean isEnableSimulation() {
        return enableSimulation;
    }

    public boolean isNightMode() {
        return nightMode;
    }

    public boolean isSendHexaMessage() {
        return sendHexaMessage;
    }

    public boolean isShowHexaMessage() {
        return showHexaMessage;
    }

    public void setAvoidFerries(boolean avoidFerries) {
        this.avoidFerries = avoidFerries;
    }

    public void setAvoidHighways(boolean avoidHighways) {
        this.avoidHighways = avoidHighways;
    }

    public void setAvoidTolls(boolean avoidTolls) {
        this.avoidTolls = avoidTolls;
    }

    public void setEnableSimulation(boolean enableSimulation) {
        this.enableSimulation = enableSimulation;
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
    }

    public void setProjectionQuality(String projectionQuality) {
        this.projectionQuality = projectionQuality;
    }

    public void setRouteMode(String routeMode) {
        this.routeMode = routeMode;
    }

    public void setSendHexaMessage(boolean sendHexaMessage) {
        this.sendHexaMessage = sendHexaMessage;
    }

    public void setShowHexaMessage(boolean showHexaMessage) {
        this.showHexaMessage = showHexaMessage;
    }
}
