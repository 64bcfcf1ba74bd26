package com.galletor.reprime.models.response.common;

import java.util.ArrayList;
import java.util.List;

import com.galletor.reprime.places.dummydata.Location;

/**
 * Process-wide store of the places of the kind the dash last asked for along the way, found around the rider.
 */
public class ModelStoreHolder {

    private static final ModelStoreHolder INSTANCE = new ModelStoreHolder();

    private final List<Location> poiAlongTheWayItemList = new ArrayList<>();

    public static ModelStoreHolder getModelStore() {
        return INSTANCE;
    }

    public List<Location> getPoiAlongTheWayItemList() {
        return poiAlongTheWayItemList;
    }
}
