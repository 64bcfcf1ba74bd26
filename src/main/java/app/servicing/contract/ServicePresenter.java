/*
 * Contract for a presenter that takes loaded service data for a bike registration number and is
 * released through onDestroy.
 */
package app.servicing.contract;

import service.ServiceData;

public interface ServicePresenter {

    void onServiceDataLoaded(ServiceData data, String bikeRegNo);

    void onDestroy();
}
