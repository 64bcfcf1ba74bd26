package app.presenter2;

import app.api.RideInfo;

/** Hears how a part look-up ended. */
public interface RequestCallback {
    void onSuccess(RideInfo info);

    void onFailure(String message);
}
