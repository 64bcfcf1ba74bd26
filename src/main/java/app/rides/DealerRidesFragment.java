/*
 * Shows the dealer's upcoming rides in a list. Creating the view clears earlier results, shows a
 * loading message and asks PairingService for either nearby rides or the paged full list. onResult
 * appends each batch, stores the combined list in RideDataStore and rebuilds the adapter, passing
 * it hasMoreRides; a click from the adapter's item listener asks for the next page of 25. Tapping
 * a thumbnail opens the ride's details by position, going through onboarding first when the user
 * is not logged in and resuming in onActivityResult. The PairingService ride lock is released on
 * destroy and again on detach.
 */
package app.rides;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import analytics.AppUtils;
import analytics.Logger;
import analytics.NoOpTouchListener;
import app.adapter2.DealerRidesAdapter;
import app.rides.task.ListCallback;
import app.rides.task.RideListTask;
import com.galletor.reprime.R;
import com.galletor.reprime.models.response.common.ClusterDetailsHolder;
import com.galletor.reprime.ui.home.rides.activity.DealerRideDetailsActivity;
import com.galletor.reprime.ui.home.rides.views.DealerRidesListView;
import com.galletor.reprime.ui.onboarding.useronboarding.activity.UserOnboardingActivity;

import java.util.ArrayList;
import java.util.List;

import ridesview.WelsaToView;

import pairing.PairingService;

import base.BaseFragment;

import rides.DealerRide;
import rides.RideDataStore;

import decoration.SpaceItemDecoration;

public class DealerRidesFragment extends BaseFragment implements
        DealerRidesAdapter.OnThumbnailClickListener, DealerRidesAdapter.OnItemClickListener,
        WelsaToView, ListCallback<List> {

    private static final String logTag = DealerRidesFragment.class.getSimpleName();
    private final List<DealerRide> rides = new ArrayList<>(); /** dealer upcoming rides */
    private DealerRidesListView ridesList;
    private TextView emptyText;
    private View rootView;
    /**
     * The index of the last tapped thumbnail, or -1 if none. onActivityResult reuses it to open
     * the ride after login.
     */
    private int selectedPosition = -1;
    /**
     * This is only ever set to true here, never back to false.
     */
    Boolean geoQueryEnabled = false;
    Boolean hasMoreRides=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_dealer_rides, container, false);
        emptyText = rootView.findViewById(R.id.tv_error_dealer_ride);
        emptyText.setVisibility(View.VISIBLE);
        emptyText.setText(R.string.text_loading);
        ridesList = rootView.findViewById(R.id.recycler_view_dealer_rides);
        ridesList.addOnItemTouchListener(new NoOpTouchListener());
        ridesList.addItemDecoration(new SpaceItemDecoration(18, 0));
        // The list is a field that outlives the view, so a recreated view would otherwise append
        // new results to old ones.
        rides.clear();
        loadNearbyRides();

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PairingService.getInstance().unlockRides();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        PairingService.getInstance().unlockRides();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Requests nearby rides when geo query and location are available, otherwise all rides
     */
    private void loadNearbyRides() {
        android.location.Location fix = AppUtils.getCurrentLocation();
        // A fresh fix updates the shared holder; without one, the last stored coordinates are
        // used.
        if (fix != null) ClusterDetailsHolder.getInstance().setLocation(fix.getLatitude(), fix.getLongitude());
        double currentLatitude = ClusterDetailsHolder.getInstance().getLatitude();
        double currentLongitude = ClusterDetailsHolder.getInstance().getLongitude();
        if (AppUtils.getConfig().getDefaultFeatures().getIs_geo_query_enabled().equalsIgnoreCase("Y")) {
            geoQueryEnabled = true;
        }
        // A latitude or longitude of exactly 0 counts as "no position" and falls back to the full
        // list.
        if (geoQueryEnabled && isLocationEnabled2(getContext()) && isGpsEnabled(getContext()) && currentLatitude != 0 && currentLongitude != 0) {
            PairingService.getInstance().fetchNearbyRides(DealerRidesFragment.this, currentLatitude, currentLongitude);
            // The nearby query is a single set, so no further pages are offered. The full list
            // starts with more pages assumed, and onResult clears that flag on a short page.
            hasMoreRides=false;
        } else {
            PairingService.getInstance().fetchRides(DealerRidesFragment.this);
            hasMoreRides=true;
        }
    }

    /**
     * Checks if GPS Providers are enabled
     *
     * @param ctx - context
     * @return true if location provider is enabled
     */
    public static Boolean isGpsEnabled(Context ctx) {
        LocationManager mgr = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        // This checks only the GPS provider, while isLocationEnabled2 checks the device-wide
        // location switch. Both must be on for a nearby query.
        return mgr.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Checks if location is enabled
     *
     * @param ctx - context
     * @return - true if location service is enabled
     */
    public static Boolean isLocationEnabled2(Context ctx) {
        LocationManager mgr = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        return mgr.isLocationEnabled();
    }

    @Override
    public void loadWelsaTo() {
    }

    @Override
    public void onLoadStarted() {
    }

    private void showDealerRides() {

        /** Show recycler view for loaded rides */
        try {
            // Since rides is final, only a missing view or an empty list leads to the error text.
            if (rootView == null || rides == null || rides.size() <= 0) {
                emptyText.setVisibility(View.VISIBLE);
                emptyText.setText(R.string.text_dealer_rides_error);
            } else {
                emptyText.setVisibility(View.GONE);
                ridesList.setVisibility(View.VISIBLE);
                // A new adapter is built on every result, so the whole list is redrawn with the
                // current hasMoreRides flag.
                DealerRidesAdapter ridesAdapter = new DealerRidesAdapter(getActivity(), rides, ridesList, hasMoreRides,
                        DealerRidesFragment.this, DealerRidesFragment.this);
                ridesList.setAdapter(ridesAdapter);
            }
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    /**
     * Load dealer rides
     */
    @Override
    public void loadDealerRides() {

        // This guard is needed because the callback can arrive after the fragment has left its
        // activity; getString and the views would fail then.
        if (!isAdded() || getContext() == null) {
            return;
        }
        ridesList.setVisibility(View.GONE);
        // The task reports back through this fragment's ListCallback methods, so its rides arrive
        // in onResult.
        RideListTask rideListTask = new RideListTask("dealer-upcoming-rides", DealerRidesFragment.this);
        rideListTask.execute();
    }

    @Override
    public void onInfo(String message) {
    }

    /**
     * Opens the selected dealer ride, or onboarding if the user is not logged in
     *
     * @param itemView - list item
     * @param position - position in list
     * @param id       - item id
     * @param bitmap   - bitmap
     */
    @Override
    public void onThumbnailClick(View itemView, int position, long id, Bitmap bitmap) {
        // The position is stored before branching so that the login path can open the same ride
        // later.
        selectedPosition = position;
        try {
            if (AppUtils.isLoggedIn()) {
                Intent intent = new Intent(getContext(), DealerRideDetailsActivity.class);
                // The details screen gets only the list index, not the ride itself.
                intent.putExtra("position", position);
                intent.putExtra("dealerRidesType", "joinRide");
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_up, R.anim.anim_exit);
            } else {
                Intent intent = new Intent(getContext(), UserOnboardingActivity.class);
                // Request code 4 is matched in onActivityResult to continue to the ride after a
                // successful login.
                startActivityForResult(intent, 4);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        } catch (IndexOutOfBoundsException e) {
            Logger.logException(e);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onUserJoined() {
    }

    @Override
    public void onItemClick(View view, int position) {
        // "Load more" asks for the page after the rides already shown (pages of 25).
        PairingService.getInstance().fetchRides(DealerRidesFragment.this, rides.size() / 25 + 1);
    }

    @Override
    public void showEmptyMessage(String message) {

        if (!isAdded() || getContext() == null) {
            return;
        }

        ridesList.setVisibility(View.GONE);
        emptyText.setVisibility(View.VISIBLE);
        // Only the standard no-rides text is shown as given; any other message is replaced by that
        // same standard text.
        if (message.equals(getString(R.string.text_no_dealerrides))) {
            emptyText.setText(message);
        } else {
            emptyText.setText(R.string.text_no_dealerrides);
        }
    }

    @Override
    public void onCleared() {
    }

    @Override
    public void onWelsaToError(String error) {
    }

    /**
     * Dealer rides loaded successfully
     *
     * @param result - loaded rides
     */
    @Override
    public void onResult(List result) {
        if (!isAdded() || getContext() == null)
            return;
        // A batch of fewer than 25 is taken as the last page; 12 results set the flag to false. A
        // full batch of 25 leaves the flag as it was.
        if (result.size() < 25) {
            hasMoreRides = false;
        }
        // Batches are appended, so pages accumulate in this list and in the copy handed to
        // RideDataStore.
        rides.addAll(result);
        /*Storing this list to data holder class.*/
        RideDataStore.getInstance().setDealerUpcomingRidesResponse(rides);
        showDealerRides();
    }

    @Override
    public void onLoadFailed(String errorMsg) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 4:
                    // This is skipped when login finished without a thumbnail tap, for example if
                    // the position is still -1.
                    if (selectedPosition >= 0) {
                        Intent intent = new Intent(getContext(), DealerRideDetailsActivity.class);
                        intent.putExtra("position", selectedPosition);
                        intent.putExtra("dealerRidesType", "joinRide");
                        getActivity().startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.slide_up, R.anim.anim_exit);
                    }
                    break;
            }
        }
    }
}
