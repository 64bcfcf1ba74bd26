/*
 * Looks up one unsaved trip by its metadata id in local storage on a background thread and hands
 * it to a callback on the main thread.
 */
package cloud.calsato;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import app.navigation2.UnsavedTripStore;
import app.picture.UnsavedTrip;

public class UnsavedTripTask extends AsyncTask<String, String, UnsavedTrip> {


    private UnsavedTripCallback callback;
    private Context context;
    private UnsavedTripStore tripStore;
    private String tripKey;
    private UnsavedTrip unsavedTrip;

    /**
     * The key given here is the lookup key; execute arguments are ignored.
     */
    public UnsavedTripTask(Context context,String key,  UnsavedTripCallback callback) {
        this.callback = callback;
        this.context = context;
        tripKey = key;
    }

    @Override
    protected UnsavedTrip doInBackground(String... params) {

       // Any exception is logged and yields null, so a failed read and a missing trip both reach
       // onUnsavedTripError with the same message.
       try{
           tripStore = new UnsavedTripStore(context);
           unsavedTrip = tripStore.getTripByMetaDataId(tripKey);
           return unsavedTrip;
       }catch (Exception e){
           Log.e("test","exception raised  = " );
       }
       return null;
    }

    @Override
    protected void onPostExecute(UnsavedTrip result) {

        if(result != null){
            Log.e("test","Unsaved Trip found = " + result.toString() );
            callback.onUnsavedTripFound(result);
        }else{
            callback.onUnsavedTripError("Error");
        }
    }

    @Override
    protected void onPreExecute() {
        Log.d("TAG", "onPreExecute");
    }
}
