/*
 * Shows rides in a RecyclerView whose layout depends on a "viewtype" argument, which onCreate
 * reads before the view is built. For "marqueeride" the list is horizontal, a loading message
 * shows, and the fragment passes itself to PairingService to fetch marquee rides; any other type
 * gets a grid whose adapter is attached at once. Marquee loading runs through callbacks:
 * onMarqueeLoadStarted starts a RideListTask, whose onResult stores the list in RideDataStore, and
 * the adapter is attached only when that stored list is non-empty.
 */
package app.rides2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.galletor.reprime.R;

import java.util.List;
import java.util.Objects;

import analytics.GridSpacingItemDecoration;
import app.rides.task.ListCallback;
import app.rides.task.RideListTask;
import app.riders.invite.RidesAdapter;
import views.PopularRidesView;
import presenter.RideCardFormatter;
import pairing.PairingService;
import base.BaseFragment;
import rides.MarqueeRide;
import rides.RideDataStore;
import decoration.SpaceItemDecoration;

public class CustomRidesFragment extends BaseFragment implements PopularRidesView, ListCallback<List> {

    private TextView errorView;
    /**
     * Stays null when there are no arguments or the key is missing, yet initViews and
     * applyBookmarkMargins call equals on it, so it must be set before onCreateView runs.
     */
    private String viewType;
    private RecyclerView recyclerView;

    private void readArguments() {
        Bundle args = getArguments();
        if (null != args) {
            viewType = args.getString("viewtype", null);
        }
    }

    private void initViews(View view) {

        errorView = view.findViewById(R.id.textView_error);
        errorView.setVisibility(View.VISIBLE);
        errorView.setText(R.string.text_loading);

        recyclerView = view.findViewById(R.id.previousrides);

        // The view type decides the layout: "marqueeride" gets the horizontal list, and every
        // other value, "bookmarks" included, gets the grid.
        if (viewType.equals("marqueeride")) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new SpaceItemDecoration(18, 0));
            ((SimpleItemAnimator) Objects.requireNonNull(recyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
            // No adapter is set here; showRides attaches one later, once onResult has a non-empty
            // list.
            loadMarqueeRides();
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), getResources().getInteger(R.integer.rides_gridspan_two)));
            ((SimpleItemAnimator) Objects.requireNonNull(recyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
            addGridSpacing();
            applyBookmarkMargins();
            setAdapter();
            // The grid gets its adapter straight away, so the loading text set above is hidden
            // again at once.
            errorView.setVisibility(View.GONE);
        }

    }

    private void applyBookmarkMargins() {
        if (viewType.equals("bookmarks") && getActivity() != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
            // The resource integers go to setMargins unchanged, so they act as raw pixel values,
            // not dp.
            params.setMargins(getActivity().getResources().getInteger(R.integer.rides_bookmarks_marginzero),
                    getActivity().getResources().getInteger(R.integer.rides_bookmarks_margintop),
                    getActivity().getResources().getInteger(R.integer.rides_bookmarks_marginzero),
                    getActivity().getResources().getInteger(R.integer.rides_bookmarks_marginbottom));

            recyclerView.setLayoutParams(params);
            recyclerView.requestLayout();
        }
    }

    /**
     * Builds the same adapter as setAdapter, but also hides the loading text and shows the list
     * that onMarqueeLoadStarted hid.
     */
    private void showRides() {
        errorView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        RideCardFormatter presenter = new RideCardFormatter();
        RidesAdapter rideListAdapter = new RidesAdapter(getActivity(), getContext(), presenter, viewType);
        recyclerView.setAdapter(rideListAdapter);


    }

    private void addGridSpacing() {
        final float scale = getResources().getDisplayMetrics().density;
        // Converts 4.6 dp to pixels; at density 2.0 that is 9.2, rounded to 9.
        int rides_horizontal_margin = Math.round(4.6f * scale);
        // Uses the same span count as the GridLayoutManager, so the spacing lines up with the
        // columns.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(getResources().getInteger(R.integer.rides_gridspan_two), rides_horizontal_margin, false));
    }

    private void setAdapter() {
        RideCardFormatter presenter = new RideCardFormatter();
        RidesAdapter rideListAdapter = new RidesAdapter(getActivity(), getContext(), presenter, viewType);
        recyclerView.setAdapter(rideListAdapter);
    }

    @Override
    public void onMarqueeLoadStarted() {
        // Skips the work once the fragment is detached, since a detached fragment has no usable
        // context or views.
        if (!(isAdded() && getContext() != null)) {
            return;
        }
        // Keeps the list hidden while the task runs; showRides makes it visible again.
        recyclerView.setVisibility(View.GONE);
        new RideListTask("marquee-rides", this).execute();
    }

    @Override
    public void onMarqueeLoadFailed(String message) {
        if (!(isAdded() && getContext() != null)) {
            return;
        }
        recyclerView.setVisibility(View.GONE);
        // Only the exact "no marquee rides" text is shown as given; any other message is replaced
        // by the generic marquee error.
        if(message.equals(getString(R.string.text_no_marqueerides))) errorView.setText(message);
        else errorView.setText(R.string.text_marquee_rides_error);
    }

    /**
     * These remaining interface callbacks do nothing in this fragment.
     */
    @Override
    public void onRidesEmpty() {

    }

    @Override
    public void onRidesRefreshed() {

    }

    @Override
    public void onRidesMessage(String message) {

    }

    @Override
    public void onRidesWarning(String message) {

    }

    @Override
    public void onRidesInfo(String message) {

    }

    @Override
    public void onRidesCleared() {

    }

    @Override
    public void onUserJoined() {
    }

    @Override
    public void onResult(List response) {
        if (!(isAdded() && getContext() != null)) {
            return;
        }

        // The list is stored first and then read back, so the check below uses the shared copy in
        // RideDataStore, not the raw response.
        RideDataStore.getInstance().setMarqueeRidesResponse(response);
        List<MarqueeRide> marqueeRides = RideDataStore.getInstance().getMarqueeRidesResponse();

        // A null or empty list leaves the list hidden and shows the marquee error instead.
        if(marqueeRides!= null && marqueeRides.size()> 0) showRides();
        else{
            errorView.setVisibility(View.VISIBLE);
            errorView.setText(R.string.text_marquee_rides_error);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false for attachToRoot, so the returned view is not yet added to the container.
        View view = inflater.inflate(R.layout.fragment_custom_rides, container, false);
        initViews(view);
        return view;
    }

    private void loadMarqueeRides(){
        PairingService.getInstance().fetchMarqueeRides(this);
    }
}
