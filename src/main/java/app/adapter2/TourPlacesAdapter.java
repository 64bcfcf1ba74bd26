/*
 * Lists the key places of one ride in a RecyclerView. The row count is read from RideDataStore's
 * stored ride responses, chosen by ride type, ride index and section. Each row is filled by the
 * ItineraryBinder, which writes into the view holder through the ItineraryViewCallback setters. Of
 * those setters, only the place name setter changes the row, by showing or hiding the name text.
 */
package app.adapter2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.presenter.ItineraryBinder;

import views.ItineraryViewCallback;

import com.galletor.reprime.R;

import java.util.ArrayList;
import java.util.Map;

import rides.RideDataStore;

public class TourPlacesAdapter extends RecyclerView.Adapter<TourPlacesAdapter.PlaceViewHolder> {

    private ItineraryBinder listener;
    private String rideType;
    private String section;
    /**
     * Index into the popular or marquee ride response list in RideDataStore that getItemCount
     * reads.
     */
    private int rideIndex;
    Activity activity;

    public TourPlacesAdapter(Activity activity, ItineraryBinder itineraryBinder, String type, int rideIndex, String section) {
        this.activity = activity;
        this.listener = itineraryBinder;
        this.rideType = type;
        this.section = section;
        this.rideIndex = rideIndex;
    }

    @Override
    public PlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_rides_tour_keyplaces, parent, false);
        return new PlaceViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PlaceViewHolder holder, int position) {
        // The binder gets the same type, index and section that getItemCount uses to pick the
        // waypoint list.
        listener.bindItem(position, holder, rideType, rideIndex, section);
    }

    @Override
    public int getItemCount() {
        // Only the "places" section with ride type "type_popular" or "type_marquee" yields rows,
        // one per waypoint of that ride. Any other section or type, or a null waypoint list, gives
        // 0. For example, section "places", type "type_marquee" and index 1 with four waypoints
        // gives 4.
        ArrayList<Map<String, Object>> list = null;
        if ("places".equals(section)) {
            if (rideType.equals("type_popular")) {
                list = RideDataStore.getInstance().getWelsaToResponse().get(rideIndex).getWaypoints();
            } else if (rideType.equals("type_marquee")) {
                list = RideDataStore.getInstance().getMarqueeRidesResponse().get(rideIndex).getWaypoints();
            }
        }

        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    class PlaceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, ItineraryViewCallback {
        TextView placeText;
        ImageView placeImage;

        PlaceViewHolder(View itemView) {
            super(itemView);
            placeImage = itemView.findViewById(R.id.place_image);
            placeText = itemView.findViewById(R.id.text_key_place);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }

        @Override
        public void setPlaceName(String place) {
            // A name equal to the localized not-available string is hidden with GONE so it takes
            // no space. Any other name is shown and made visible again, which matters because
            // holders are reused across rows.
            if (!place.equals(activity.getString(R.string.text_hyphen_na))) {
                placeText.setText(place);
                placeText.setVisibility(View.VISIBLE);
            } else {
                placeText.setVisibility(View.GONE);
            }
        }

        @Override
        public void setImages(ArrayList<Map<String, Object>> imageUrlString) {

        }

        @Override
        public void setImagePath(String imagePath) {

        }

        @Override
        public void setCompleteAddress(String completeAddress) {

        }

        @Override
        public void setDescription(String description) {

        }

        @Override
        public void setDate(String date) {

        }

    }
}
