package com.galletor.reprime.ui.userdatavalidation.popup.models;

import java.io.Serializable;

/**
 * Gson model of the "mediaSettings" object of the settings payload.
 */
public class MediaSettings implements Serializable {
}
