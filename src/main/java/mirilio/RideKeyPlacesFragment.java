/*
 * Shows a labelled vertical list of itinerary or event entries for one ride, chosen by the "type"
 * and "position" arguments. onCreateView reads the arguments first, then picks the label text from
 * the type, then builds a RideTourAdapter from the same type and position. newInstance attaches no
 * arguments, so the caller has to supply them separately.
 */
package mirilio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galletor.reprime.R;

import app.presenter.ItineraryBinder;

import app.adapter2.RideTourAdapter;

import analytics.NoOpTouchListener;

import base.BaseFragment;

public class RideKeyPlacesFragment extends BaseFragment {

    private RecyclerView keyPlacesList;

    private int position;

    private String type;

    private TextView label;

    public static RideKeyPlacesFragment newInstance() {
        return new RideKeyPlacesFragment();
    }

    /**
     * If there is no bundle, position stays 0 and type stays null. If there is a bundle, missing
     * keys fall back to 0 and null.
     */
    private void readArguments() {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            position = bundle.getInt("position", 0);
            type = bundle.getString("type", null);
        }
    }

    /**
     * A type of "type_popular" or "type_marquee" shows the itinerary label, and any other non-null
     * type shows events and schedules. A null type throws at the equals call.
     */
    private void updateLabel() {
        if (type.equals("type_popular") || type.equals("type_marquee"))
            label.setText(R.string.text_itinerary);
        else
            label.setText(R.string.text_events_and_schedules);
    }

    private void setupRecycler() {
        // The adapter receives the type and position read from the arguments, so readArguments has
        // to run before this method.
        RideTourAdapter adapter = new RideTourAdapter(getContext(), new ItineraryBinder(), type, position, "itinerary");
        keyPlacesList.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        keyPlacesList.setLayoutManager(linearLayoutManager);
        keyPlacesList.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mirilio_key_places, container, false);
        // This must come before updateLabel and setupRecycler, because both of them depend on
        // type.
        readArguments();
        label = rootView.findViewById(R.id.tv_label_ride_members);
        updateLabel();
        keyPlacesList = rootView.findViewById(R.id.rides_keyplaces_list);
        keyPlacesList.addOnItemTouchListener(new NoOpTouchListener());
        // Turning off nested scrolling makes the list move with its scrolling parent instead of
        // scrolling on its own.
        keyPlacesList.setNestedScrollingEnabled(false);
        setupRecycler();
        return rootView;
    }
}
