/*
 * Deletes one trip on a background thread through the application's trip client and reports the
 * outcome to a callback on the main thread. A cloud exception is kept in a field by doInBackground
 * and read by onPostExecute, which Android runs afterwards, so the callback gets either success or
 * an error message.
 */
package cloud.calsato;

import android.os.AsyncTask;
import android.util.Log;

import com.bosch.softtec.components.nephele.CloudException;
import com.galletor.reprime.application.REApplication;

public class DeleteTripTask extends AsyncTask<String, String, Boolean> {

    private DeleteCallback callback;
    private CloudException deleteError;
    private String tripId;

    public DeleteTripTask(String id, DeleteCallback callback) {
        this.tripId = id;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(String... s) {

        // The trip id comes from the execute arguments, so execute must be given at least one
        // string.
        String tripid = s[0];

        boolean val = false;
        Log.e("test","deleted called " + tripid);
        try {
            val = REApplication.getInstance().getTripClient().deleteTrip(tripid);
        } catch (CloudException exception) {
            deleteError = exception;
        }

        Log.e("test","deleted value = " + val);
        return val;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (result) {
            callback.onDeleteSuccess(result.toString());
        } else {
            // A false result without an exception gets this fixed message.
            callback.onDeleteError(deleteError != null ? deleteError.errorMessage() : "Trip could not be deleted");
        }
    }

    @Override
    protected void onPreExecute() {
        Log.d("TAG", "onPreExecute");
    }
}
