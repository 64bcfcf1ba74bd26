/*
 * Inflates the key-places layout, sets its label, and fills a horizontal RecyclerView with nested
 * scrolling turned off. Its TourPlacesAdapter is built from an ItineraryBinder and the "type" and
 * "position" arguments. newInstance sets no arguments, so unless the caller adds a bundle, type is
 * null and position is 0.
 */
package mirilio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galletor.reprime.R;

import analytics.NoOpTouchListener;
import app.adapter2.TourPlacesAdapter;
import app.presenter.ItineraryBinder;
import base.BaseFragment;

/**
 * The key places (waypoints) of a ride tour, for the "type" and "position" arguments.
 */
public class WaypointsFragment extends BaseFragment {

    public static WaypointsFragment newInstance() {
        return new WaypointsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mirilio_key_places, container, false);
        // A missing argument bundle is replaced by an empty one, so the reads below return null
        // and the default 0 instead of throwing.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        TextView label = rootView.findViewById(R.id.tv_label_ride_members);
        label.setText(R.string.text_key_places);
        RecyclerView placesList = rootView.findViewById(R.id.rides_keyplaces_list);
        placesList.addOnItemTouchListener(new NoOpTouchListener());
        placesList.setNestedScrollingEnabled(false);
        placesList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        // The adapter gets getActivity(), which is null if the fragment is not attached.
        placesList.setAdapter(new TourPlacesAdapter(getActivity(), new ItineraryBinder(),
                args.getString("type"), args.getInt("position", 0), "places"));
        return rootView;
    }
}
