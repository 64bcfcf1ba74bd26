package views;

import base.BaseView;

/** A screen that saves a ride the rider planned. */
public interface RideSaveView extends BaseView {
    void onRideCreated();

    void showError(String error);
}
