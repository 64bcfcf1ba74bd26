/*
 * Shows up to five nearby places as recommended routes in a horizontal list. When the view is
 * created, it reads the last known location. If one is available with nonzero coordinates, it
 * shows a loading state and starts a nearby search with this fragment as the callback. The
 * callback hides the loading state and, on success, fills the list and reveals the title and
 * divider.
 */
package ui.ride;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.galletor.reprime.R;

import places2.PlaceResult;
import places2.PlaceSearchResponse;

import placesearch.PlaceSearchClient;

import listeners.RecommendationCallback;

import java.util.List;
import java.util.Objects;

import base.BaseFragment;

import analytics.AppUtils;

import app.adapter2.RecommendedRoutesAdapter;

/**
 * A simple {@link Fragment} subclass.
 * create an instance of this fragment.
 */
public class RouteRecommendationFragment extends BaseFragment  implements RecommendationCallback {
    private final String tag = RouteRecommendationFragment.class.getSimpleName();
    private TextView titleView;
    private View dividerView;
    private RecyclerView routesList;


    private void bindViews(View view) {
        titleView = view.findViewById(R.id.tv_ride_routes_title);
        dividerView = view.findViewById(R.id.tv_divider_route_details);
        routesList = view.findViewById(R.id.recommended_route);
        Location location = AppUtils.getLastLocation();
        // A latitude or longitude of exactly 0.0 is treated as no location, so no search starts
        // and the loading state is never shown.
        if (location != null && location.getLatitude() !=0.0 && location.getLongitude() != 0.0) {
            showLoading();
            PlaceSearchClient client = new PlaceSearchClient();
            // The search takes the coordinates as one latitude,longitude string, e.g. 48.1,11.5.
            String latLng = location.getLatitude() + "," + location.getLongitude();
            client.searchNearby(latLng, this);
        }
    }

    /**
     * Stores both values in the arguments bundle under the keys param1 and param2.
     */
    public static RouteRecommendationFragment newInstance(String param1, int param2) {
        RouteRecommendationFragment fragment = new RouteRecommendationFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putInt("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_recommended_routes, container, false);
        bindViews(view);
        return view;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRoutesLoaded(PlaceSearchResponse placeSearchResponse) {
        hideLoading();
        showRoutes(placeSearchResponse);
    }

    @Override
    public void onRoutesError(String errorMessage) {
        // On error, only the loading state is cleared; the list, title and divider are left as
        // they were.
        hideLoading();
    }

    private void showRoutes(PlaceSearchResponse placeSearchResponse) {
        routesList.setVisibility(View.VISIBLE);
        routesList.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        ((SimpleItemAnimator) Objects.requireNonNull(routesList.getItemAnimator())).setSupportsChangeAnimations(false);

        List<PlaceResult>  list = placeSearchResponse.getResults();

        // show at most five routes
        if (list.size() > 0 && list.size() > 5) {
            list = list.subList(0,5);
        }
        RecommendedRoutesAdapter adapter = new RecommendedRoutesAdapter(getContext(),list);
        routesList.setAdapter(adapter);
        // Title and divider appear only once results have arrived.
        titleView.setVisibility(View.VISIBLE);
        dividerView.setVisibility(View.VISIBLE);


    }
}
