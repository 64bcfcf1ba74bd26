/*
 * Shows one category of the rider's rides (ongoing, upcoming, pending, rejected or past) in a
 * vertical RecyclerView, or an error message when that category has nothing. The category comes
 * from the "viewtype" fragment argument. It picks a list from the shared ClusterDetailsHolder
 * singleton and is also passed to the adapter. While the view exists, each local
 * "upcomingRideUpdate" broadcast runs the same check again.
 */
package app.rides2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.galletor.reprime.R;
import com.galletor.reprime.models.response.common.ClusterDetailsHolder;

import java.util.List;
import java.util.Objects;

import app.riders.invite.RideAdapter;

import presenter.RideDetailBinder;

import rides.RideDetails;

import analytics.Logger;

import fragments.BaseFragment;

public class RideListFragment extends BaseFragment {

    private static final String TAG = RideListFragment.class.getSimpleName();
    /**
     * Created fresh in initViews for each new view and handed to every adapter that setAdapter
     * builds.
     */
    private RideDetailBinder rideStore;

    /**
     * Stays null until readViewType finds a "viewtype" string in the arguments; populateList
     * switches on it.
     */
    private String viewType;

    private RecyclerView ridesList;
    private TextView errorText;

    /** The rider's rides as fetched again (the profile fetches them when it opens), listed anew. */
    private final BroadcastReceiver ridesUpdated = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // LocalBroadcastManager delivers on the main thread, so the refill can touch the views
            // directly.
            populateList();
        }
    };

    private void readViewType(){
        Bundle args = getArguments();
        if(args != null){
            viewType = args.getString("viewtype", null);
        }
    }
    private void populateList(){
        List<RideDetails> rides = null;

        // Pick the cached ride list that matches the requested view type
        switch (viewType){
            case "ongoingride":
                rides = ClusterDetailsHolder.getInstance().getOngoingRideResponse();
                break;
            case "upcomingride":
                rides = ClusterDetailsHolder.getInstance().getUpcomingRideResponse();
                break;
            case "pendingride":
                rides = ClusterDetailsHolder.getInstance().getPendingRideResponse();
                break;
            case "rejectedride":
                rides = ClusterDetailsHolder.getInstance().getRejectedRideResponse();
                break;
            case "pastride":
                rides = ClusterDetailsHolder.getInstance().getPastRideResponse();
                break;
        }

        // A null list (a view type matching no case, or nothing cached) and an empty list both end
        // in the error text; for example, an empty past-ride list has size 0 and shows the
        // message.
        if(rides != null && rides.size() > 0){
           // The fetched list only decides which view is shown; the adapter receives the binder
           // and view type, not this list.
           setAdapter();
        }else {
            showError();
        }
    }

    private void initViews(View view) {
        rideStore = new RideDetailBinder();
        ridesList = view.findViewById(R.id.upcomingrides);
        RecyclerView.LayoutManager llm = new LinearLayoutManager(getContext(), 
                RecyclerView.VERTICAL, false);
        ridesList.setLayoutManager(llm);
        // Turning off nested scrolling leaves scrolling to an enclosing scrolling parent. Turning
        // off change animations below makes updated rows redraw in place without a cross-fade.
        // requireNonNull throws if the list has no item animator.
        ridesList.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) Objects.requireNonNull(ridesList
                .getItemAnimator())).setSupportsChangeAnimations(false);
        errorText = view.findViewById(R.id.text_error);
    }

    private void showError(){
        ridesList.setVisibility(View.GONE);
        errorText.setText(R.string.text_userprofile_rides_error);
        errorText.setVisibility(View.VISIBLE);
    }
    private void setAdapter(){
        try {
            // Visibility switches before the adapter is built, so if construction throws, the
            // exception is only logged and the list stays visible with its previous adapter.
            ridesList.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.GONE);
            RideAdapter rideDetailsAdapter = new RideAdapter(getActivity(),getContext(),
                    rideStore, viewType);
            ridesList.setAdapter(rideDetailsAdapter);
        }catch (NullPointerException npe){
            Logger.logException(npe);
        }catch (Exception ae){
            Logger.logException(ae);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_upcomingrides, container, false);
        initViews(view);
        // Order matters: the views must exist and viewType must be read before populateList uses
        // them.
        readViewType();
        populateList();
        // Registered after the first fill; every later broadcast refills from the holder.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(ridesUpdated, new IntentFilter("upcomingRideUpdate"));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onCreateView, so a recreated view does not leave an older
        // receiver updating views that are gone.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(ridesUpdated);
    }

    /**
     * Sets no arguments; a "viewtype" argument must be supplied through setArguments before the
     * view is created, for populateList to have a category.
     */
    public static RideListFragment newInstance(){
        RideListFragment fragment = new RideListFragment();
        return fragment;
    }
}
