/*
 * Shows place search results in a RecyclerView and reports a tapped place's name and coordinates
 * to a listener. The row count and each row's text come from the PlaceDetailsBinder, which
 * receives the shared result list and writes back through the PlaceSearchCallback setters on the
 * view holder. Tap handling reads the same list directly at the holder's current adapter position.
 */
package app.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.presenter.PlaceDetailsBinder;

import views.PlaceSearchCallback;

import com.galletor.reprime.R;

import java.util.List;

import places2.PlaceResult;

public class PlacesSearchAdapter extends RecyclerView.Adapter<PlacesSearchAdapter.PlaceSearchViewHolder> {

    private PlaceSelectListener listener;
    private List<PlaceResult> places;
    private PlaceDetailsBinder presenter;

    public PlacesSearchAdapter(List<PlaceResult> places, PlaceSelectListener listener, PlaceDetailsBinder presenter) {
        this.places = places;
        setListener(listener);
        this.presenter = presenter;
    }

    private void setListener(PlaceSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public PlaceSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_places_search, parent, false);
        return new PlaceSearchViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PlaceSearchViewHolder holder, int position) {
        // The presenter gets the position and the whole list and fills the row by calling setName,
        // setRegionAddress and setDistance on the holder.
        presenter.bindPlace(position, holder, places);
    }

    @Override
    public int getItemCount() {
        // The count is whatever the presenter reports for the list, not necessarily places.size().
        // onClick indexes places by adapter position, so every position exposed here is expected
        // to exist in the list.
        return presenter.getCount(places);
    }

    public class PlaceSearchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, PlaceSearchCallback {
        TextView nameText;
        TextView distanceText;
        TextView addressText;

        private PlaceSearchViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.text_place);
            distanceText = itemView.findViewById(R.id.textView_distance);
            addressText = itemView.findViewById(R.id.tv_poi_address);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns NO_POSITION while the row is not bound to an item, for
            // example during removal. Such taps are dropped, as are taps when no listener is set.
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                // Name, latitude and longitude all come from the same entry, e.g. a tap on
                // position 2 sends places.get(2)'s name and its geometry location.
                listener.onPlaceSelected(places.get(position).getName(), places.get(position).getGeometry().getLocation().getLat(),
                        places.get(position).getGeometry().getLocation().getLng());
            }
        }

        @Override
        public void setName(String placeName) {
            nameText.setText(placeName);
        }

        @Override
        public void setRegionAddress(String regionAddress) {
            addressText.setText(regionAddress);
        }

        @Override
        public void setDistance(String distance) {
            distanceText.setText(distance);
        }
    }

    public interface PlaceSelectListener {
        void onPlaceSelected(String name, double lat, double lng);
    }
}
