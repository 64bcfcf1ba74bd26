/*
 * Shows popular rides in a horizontal list. onCreateView binds the views in a loading state and
 * registers the fragment with PairingService. loadWelsaTo hides the list and starts a
 * RideListTask. Its onResult stores the list in RideDataStore and reads it back, then builds the
 * adapter or shows an error. onWelsaToError shows either the no-rides text as given or a general
 * error. The pairing callbacks do nothing.
 */
package app.welsato;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.adapter2.WelsaToAdapter;
import app.rides.task.ListCallback;
import app.rides.task.RideListTask;

import analytics.NoOpTouchListener;

import com.galletor.reprime.R;

import java.util.List;
import java.util.Objects;

import views.PopularRidesView;

import pairing.PairingService;

import base.BaseFragment;

import rides.PopularRide;
import rides.RideDataStore;

import decoration.SpaceItemDecoration;

public class WelsaToFragment extends BaseFragment implements PopularRidesView, ListCallback<List> {

    private List<PopularRide> rides;
    private RecyclerView ridesList;
    private TextView errorView;

    /**
     * Starts in the loading state, with the error view showing the loading text; setupRecyclerView
     * or an error callback replaces it later.
     */
    private void bindViews(View view) {
        errorView = view.findViewById(R.id.textView_error);
        errorView.setVisibility(View.VISIBLE);
        errorView.setText(R.string.text_loading);
        ridesList = view.findViewById(R.id.marquee_rides);
        ridesList.addOnItemTouchListener(new NoOpTouchListener());

    }


    /**
     * Runs for every non-empty result and builds a new adapter each time. Turning off change
     * animations stops updated rows from cross-fading.
     */
    private void setupRecyclerView() {
        errorView.setVisibility(View.GONE);
        ridesList.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        ridesList.setLayoutManager(layoutManager);
        // The count check stops repeated setups from stacking extra spacing decorations.
        if (ridesList.getItemDecorationCount() == 0) ridesList.addItemDecoration(new SpaceItemDecoration(15, 0));
        ((SimpleItemAnimator) Objects.requireNonNull(ridesList.getItemAnimator())).setSupportsChangeAnimations(false);
        WelsaToAdapter adapter = new WelsaToAdapter(getContext(), rides);
        ridesList.setAdapter(adapter);
    }

    @Override
    public void loadWelsaTo() {
        // The isAdded and context checks skip work once the fragment is detached, e.g. a task
        // result arriving after the screen was left; onWelsaToError and onResult guard the same
        // way.
        if (isAdded() && getContext() != null) {
            ridesList.setVisibility(View.GONE);
            // The fragment itself is passed as the ListCallback, so the task's result arrives in
            // onResult.
            final RideListTask task = new RideListTask("popular-rides", this);
            task.execute();
        }
    }

    @Override
    public void onWelsaToError(String error) {

        if (isAdded() && getContext() != null) {
            ridesList.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            // Only an exact match with the no-rides string is shown as it is; any other message is
            // replaced by the general popular-rides error.
            if (error.equals(getString(R.string.text_no_welsato))) {
                errorView.setText(error);
            } else {
                errorView.setText(R.string.text_popular_rides_error);
            }
        }

    }

    @Override
    public void onResult(List resultDTO) {

        if (isAdded() && getContext() != null) {
            // Written through the shared store and read back, so rides is whatever RideDataStore
            // keeps, which is what reset clears.
            RideDataStore.getInstance().setWelsaToResponse(resultDTO);
            rides = RideDataStore.getInstance().getWelsaToResponse();
            if (rides != null && rides.size() > 0) {

                setupRecyclerView();
            } else {

                // The list stays hidden from loadWelsaTo, so only the error text shows for a null
                // or empty result.
                errorView.setVisibility(View.VISIBLE);
                errorView.setText(R.string.text_popular_rides_error);

            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_popular_rides, container, false);
        bindViews(view);
        // Registration makes this fragment receive the pairing callbacks below, which all do
        // nothing.
        attachPresenter();
        return view;
    }

    private void attachPresenter() {
        PairingService.getInstance().registerListener(this);

    }

    /** Drops the popular rides loaded earlier, so a new list loads them afresh. */
    public static void reset() {
        RideDataStore.getInstance().setWelsaToResponse(null);
    }

    public static WelsaToFragment newInstance() {
        return new WelsaToFragment();
    }




    @Override
    public void onPairingStarted() {
        /* no ops*/
    }

    @Override
    public void onPairingCompleted() {
        /* no ops*/
    }

    @Override
    public void onBikeNumberReceived(String bikeNo) {
        /* no ops*/
    }

    @Override
    public void onUserJoined() {
        /* no ops*/
    }

    @Override
    public void onConnectionIdReceived(String connectionID) {
        /* no ops*/
    }

    @Override
    public void onPairingError(String errorType) {
        /*no ops*/
    }

    @Override
    public void onDisconnected() {
        /*no ops*/
    }
}
