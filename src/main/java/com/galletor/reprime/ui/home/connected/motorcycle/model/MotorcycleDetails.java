package com.galletor.reprime.ui.home.connected.motorcycle.model;

/**
 * The registered motorcycle's details as the vehicle check answers them.
 */
public class MotorcycleDetails {
}
