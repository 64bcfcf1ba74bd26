/*
 * Shows other riders' upcoming rides in a horizontal list, fetched page by page from
 * PairingService. onCreateView resets the state and asks for the first page. Each onResult adds
 * the page's rides, minus the current user's own, to one growing list, stores that list in
 * RideDataStore, and then either shows the error text or attaches a new adapter. onLoadMore asks
 * for the next page through the same callback.
 */
package usercreated;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galletor.reprime.R;

import java.util.ArrayList;
import java.util.List;

import analytics.AppUtils;
import app.adapter2.UserCreatedRidesAdapter;
import app.rides.task.ListCallback;
import fragments.BaseFragment;
import pairing.PairingService;
import rides.RideDataStore;
import rides.RideSummary;

/**
 * Lists the upcoming rides other riders created; a full page of 25 offers "Load more".
 */
public class UserCreatedRidesFragment extends BaseFragment implements ListCallback<List>,
        UserCreatedRidesAdapter.OnLoadMoreListener {

    /**
     * Grows across pages; this same list object is handed both to RideDataStore and to the
     * adapter.
     */
    private final List<RideSummary> rides = new ArrayList<>();
    private RecyclerView ridesList;
    private TextView errorText;
    private UserCreatedRidesAdapter adapter;
    /**
     * Page number of the latest request. The first fetch passes no page, so the first "Load more"
     * asks for page 2.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_created_rides, container, false);
        errorText = view.findViewById(R.id.tv_error_user_created_rides);
        errorText.setText(R.string.text_loading);
        ridesList = view.findViewById(R.id.recycler_view_user_created_rides);
        ridesList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // onCreateView can run again on the same fragment instance, for example when it comes back
        // from the back stack; without this reset the rides would be added twice.
        rides.clear();
        page = 1;
        PairingService.getInstance().fetchUserRides(this);
        return view;
    }

    @Override
    public void onResult(List result) {
        // A result can arrive after the fragment has left its activity; in that case nothing is
        // touched.
        if (!isAdded() || getContext() == null) return;
        // The details screen skips the rider's own rides, so the rows must skip them too.
        if (result != null) for (Object ride : result)
            if (!AppUtils.getCurrentUserId().equals(((RideSummary) ride).getCreatedBy())) rides.add((RideSummary) ride);
        // Stored even when empty, so the store never keeps an older list.
        RideDataStore.getInstance().setUserUpcomingRidesResponse(rides);
        if (rides.isEmpty()) {
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(R.string.text_userprofile_rides_error);
        } else {
            errorText.setVisibility(View.GONE);
            // Judged on the page as received, before the rider's own rides were dropped: 25
            // returned with 3 of them the rider's own shows 22 rows and still offers "Load more",
            // while 24 returned doesn't offer it.
            boolean fullPage = result != null && result.size() >= 25;
            // A new adapter is built on every result and holds the whole list gathered so far.
            ridesList.setAdapter(adapter = new UserCreatedRidesAdapter(this, getActivity(), fullPage, rides, this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4 is the onboarding a logged-out rider's row tap started.
        if (requestCode == 4 && resultCode == Activity.RESULT_OK && adapter != null) adapter.openSelectedRide();
    }

    @Override
    public void onUserJoined() {
    }

    @Override
    public void onLoadMore(View view, int pos) {
        // "Load more" asks for the page after the pages already shown.
        PairingService.getInstance().fetchUserRides(this, ++page);
    }
}
