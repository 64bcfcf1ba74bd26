/*
 * Shows a vertical list of riders through RiderInvitedAdapter, set up from a position and a type
 * taken from the fragment arguments. onCreateView inflates the layout, reads the arguments and
 * only then builds the list, so the adapter gets the argument values.
 */
package app.rides2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galletor.reprime.R;

import analytics.NoOpTouchListener;
import app.riders.invite.RiderInvitedAdapter;
import base.BaseFragment;
import presenter.RiderListBinder;

public class RideTourKeyPlacesFragment extends BaseFragment {

    /**
     * Stays 0, and type stays null, when no arguments bundle is set.
     */
    private int position;
    private String type;

    /**
     * Returns early without a bundle, so the fields keep their defaults; a bundle missing either
     * key also falls back to 0 or null.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args == null)
            return;

        position = args.getInt("position", 0);
        type = args.getString("type", null);
    }

    private void setupList(View view) {
        RecyclerView riders = view.findViewById(R.id.rides_keyplaces_list);
        riders.setNestedScrollingEnabled(false);
        riders.addOnItemTouchListener(new NoOpTouchListener());

        riders.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        riders.setAdapter(new RiderInvitedAdapter(getActivity(), getContext(), new RiderListBinder(), position, type));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mirilio_key_places, container, false);

        // Must run before setupList, because the adapter is built with position and type at that
        // moment.
        readArguments();
        setupList(view);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Sets no arguments, so position is 0 and type null unless arguments are set before
     * onCreateView.
     */
    public static RideTourKeyPlacesFragment newInstance() {

        return new RideTourKeyPlacesFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


}
