package com.galletor.reprime.ui.home.connected.motorcycle.model;

/**
 * A rider's connected motorcycle as the backend describes it.
 */
public class MotorcycleModel {

    /** The telematics unit fitted to the motorcycle and the pairing code the backend issued for it. */
    public static class DeviceInfo {
        public String userKey;
        public String deviceImei;
    }
}
