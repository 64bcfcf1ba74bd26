/*
 * Receives a page of trip search results or an error message.
 */
package cloud.calsato;

import app.trip2.TripPage;

public interface FetchCallback {
    void onFetchSuccess(TripPage tripPage);

    void onFetchError(String message);
}
