/*
 * Sends a list of JSON patches for one trip to the cloud on a background thread and reports
 * success or failure on the main thread. The trip id and patches come from the constructor;
 * execute arguments are ignored.
 */
package cloud.calsato;

import android.os.AsyncTask;
import android.util.Log;

import com.bosch.softtec.components.nephele.CloudException;
import com.bosch.softtec.micro.tenzing.client.model.JsonPatch;
import com.galletor.reprime.application.REApplication;

import java.util.List;

import logging.Logger;

public class UploadTripTask extends AsyncTask<Boolean, Void, Boolean> {

    private UploadCallback callback;
    private List<JsonPatch> patches;
    private String tripId;
    private CloudException uploadError;

    public UploadTripTask(UploadCallback callback, String tripId, List<JsonPatch> patches) {
        this.callback = callback;
        this.patches = patches;
        this.tripId = tripId;
    }

    @Override
    protected Boolean doInBackground(Boolean... booleans) {
        Boolean isLoaded = null;

        try {
           isLoaded = uploadTrip();
        } catch (CloudException exception) {
            // Besides the false result, the stored exception alone makes onPostExecute report
            // failure.
            uploadError = exception;
            Logger.INSTANCE.logThrowable(exception);
            isLoaded = false;
            Log.e("Uploadtrip"," :" +exception.errorMessage());
        }

        return isLoaded;
    }

    @Override
    protected void onPostExecute(Boolean result) {

        if(uploadError==null){
            // Only a true result with no stored exception reaches onUploadSucceeded; null, false
            // or a caught exception all call onUploadFailed.
            if (result == null || result.equals("")) {
                callback.onUploadFailed();
            } else if (result) {
                callback.onUploadSucceeded(result);
            } else {
                callback.onUploadFailed();
            }
        }else{
            callback.onUploadFailed();
        }

    }

    private Boolean uploadTrip() {
        return REApplication.getInstance().getTripClient().patchRide(tripId, patches);
    }
}
