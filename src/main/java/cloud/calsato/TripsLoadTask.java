/*
 * Reads every unsaved trip from local storage on a background thread and reports them through a
 * callback on the main thread.
 */
package cloud.calsato;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import app.navigation2.UnsavedTripStore;
import app.picture.UnsavedTrip;

import java.util.ArrayList;

public class TripsLoadTask extends AsyncTask<String, String, ArrayList<UnsavedTrip>> {


    private TripsCallback callback;
    private Context context;
    private UnsavedTripStore tripStore;
    private ArrayList<UnsavedTrip> trips;

    public TripsLoadTask(Context context,  TripsCallback callback) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    protected ArrayList<UnsavedTrip> doInBackground(String... params) {

       // Any exception while opening or reading the store is logged and turns into a null result.
       try{
           tripStore = new UnsavedTripStore(context);
           trips = tripStore.getAllUnsavedTrips();
           return trips;
       }catch (Exception e){
           Log.e("test","exception raised  = " );
       }
       return null;
    }

    @Override
    protected void onPostExecute(ArrayList<UnsavedTrip> result) {

        // An empty list is reported as an error, just like a failed read, and both use the message
        // Error.
        if(result != null && result.size() > 0){
            callback.onTripsLoaded(result);
        }else{
            callback.onTripsError("Error");
        }
    }

    @Override
    protected void onPreExecute() {
        Log.d("TAG", "onPreExecute");
    }
}
