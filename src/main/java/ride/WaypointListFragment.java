/*
 * Shows a ride's points as a vertical list of place names and reports them to the hosting
 * activity. The points come from the fragment arguments. Each time the view is built, the activity
 * gets the distance and then a copy of the list, but only if it implements
 * WaypointsChangeListener.
 */
package ride;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galletor.reprime.models.request.web.rides.RidePoint;

import java.util.ArrayList;

import analytics.AppUtils;
import app.ride.WaypointFragment;

/**
 * The points of a ride in order, start to end; hands them and their distance to the activity.
 */
public class WaypointListFragment extends Fragment {

    public interface WaypointsChangeListener {
        void onWaypointsChanged(ArrayList<RidePoint> wayPoints);

        void onDistanceChanged(Double distance);
    }

    public static WaypointListFragment newInstance() {
        return new WaypointListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read under "wayPointsList". newInstance sets none, so without them the
        // list below is empty and the distance is computed for no points.
        ArrayList<RidePoint> points = getArguments() != null ? getArguments().getParcelableArrayList("wayPointsList") : null;
        if (points == null) points = new ArrayList<>();
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (RidePoint point : points) {
            TextView name = new TextView(getContext());
            name.setText(point.getPlaceName() != null ? AppUtils.formatPlaceName(point.getPlaceName()) : "");
            list.addView(name);
        }
        if (getActivity() instanceof WaypointsChangeListener) {
            WaypointsChangeListener listener = (WaypointsChangeListener) getActivity();
            listener.onDistanceChanged(WaypointFragment.distanceKm(points));
            // A new list, so the activity can change its copy without altering the points shown
            // here.
            listener.onWaypointsChanged(new ArrayList<>(points));
        }
        return list;
    }
}
