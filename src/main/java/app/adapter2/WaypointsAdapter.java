/*
 * Shows the ordered waypoints of a ride as editable rows, with separate layouts for the first,
 * middle and last row. A mode string selects the styling. In-ride and upcoming-ride modes hide
 * close buttons after the first row and detach the text field click handler. Plan-ride and
 * modify-ride modes put a hint on an empty last row. The close button removes any waypoint but the
 * last, or blanks the last one, and then hands the list to a PlanRideActivity or
 * ModifyRidesActivity host. Taps on the first or last field tell OnWaypointFocusListener which end
 * is being edited.
 */
package app.adapter2;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import analytics.Logger;

import com.galletor.reprime.R;
import com.galletor.reprime.models.request.web.rides.RidePoint;
import com.galletor.reprime.ui.home.rides.activity.PlanRideActivity;
import com.galletor.reprime.ui.riderprofile.activity.ModifyRidesActivity;

import java.util.ArrayList;

public class WaypointsAdapter extends RecyclerView.Adapter<WaypointsAdapter.WaypointViewHolder> {

    private final Context context;
    private OnWaypointFocusListener listener;
    /**
     * Shared with the caller: removals and clearLastWaypoint change this same list before it is
     * passed back to the activity.
     */
    private ArrayList<RidePoint> waypoints;
    private String mode;

    public WaypointsAdapter(Context context, ArrayList<RidePoint> redPointsList, OnWaypointFocusListener waypointFocusListener, String modeString) {
        this.context = context;
        setListener(waypointFocusListener);
        this.waypoints = redPointsList;
        this.mode = modeString;
    }

    private void setListener(OnWaypointFocusListener listener) {
        this.listener = listener;
    }

    @Override
    public WaypointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type codes come from getItemViewType: 1 is start, 2 is middle and 3 is end. Any other
        // code throws.
        if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_waypoint_start, parent, false);
            return new WaypointViewHolder(itemView);
        } else if (viewType == 2) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_waypoint_middle, parent, false);
            return new WaypointViewHolder(itemView);
        } else if (viewType == 3) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_waypoint_end, parent, false);
            return new WaypointViewHolder(itemView);
        } else {
            throw new RuntimeException("The type has to be ");
        }
    }

    @Override
    public void onBindViewHolder(WaypointViewHolder holder, int position) {
        holder.waypointEdit.setText(waypoints.get(position).getPlaceName());
        // The font switches to regular only when a name is present; a null name keeps the layout's
        // default font.
        if (waypoints.get(position).getPlaceName() != null) {
            holder.waypointEdit.setTypeface(ResourcesCompat.getFont(context, R.font.montserrat_regular));
        }
        // A lone waypoint hides the dotted connector line, and with more than one waypoint it is
        // shown again because holders are reused. Layouts without the line skip this.
        if (waypoints.size() == 1 && holder.dottedLine != null) {
            holder.dottedLine.setVisibility(View.GONE);
        } else if (waypoints.size() > 1 && holder.dottedLine != null) {
            holder.dottedLine.setVisibility(View.VISIBLE);

        }
        // Set the cursor visibility to false
        holder.waypointEdit.setCursorVisible(false);
        styleWaypoint(holder, position);
    }

    private void styleWaypoint(WaypointViewHolder holder, int position) {
        if (mode.equals("waypoint_inride") || mode.equals("waypoint_upcomingride")) {
            if (position != 0 ) {
                holder.closeButton.setVisibility(View.GONE);
            }
            holder.waypointEdit.setOnClickListener(null);
        } else if (mode.equals("waypoint_planride") || mode.equals("waypoint_modifyride")) {
            // Only the last row, and only if its name is exactly empty as clearLastWaypoint leaves
            // it, gets the light font and the add-destination hint. A null name does not match.
            if (waypoints != null && waypoints.size() > 0 && position == (waypoints.size() - 1) && waypoints.get(position).getPlaceName() != null &&
                    waypoints.get(position).getPlaceName().equals("")) {
                holder.waypointEdit.setTypeface(ResourcesCompat.getFont(context, R.font.montserrat_light));
                holder.waypointEdit.setHintTextColor(context.getResources().getColor(R.color.black_two));
                holder.waypointEdit.setHint(context.getResources().getString(R.string.label_add_destination));
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is checked first, so a single waypoint uses the start layout. With 3
        // waypoints the types are 1, 2 and 3; with 1 waypoint there is only type 1.
        if (position == 0) return 1;
        else if (position == waypoints.size() - 1) return 3;
        else return 2;
    }

    @Override
    public int getItemCount() {
        return waypoints.size();
    }

    public class WaypointViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, TextWatcher {
        EditText waypointEdit;
        ImageView closeButton;
        ImageView dottedLine;

        private WaypointViewHolder(View itemView) {
            super(itemView);
            closeButton = itemView.findViewById(R.id.imageView_close);
            // Only some layouts contain the close button, hence the null check.
            if (closeButton != null) {
                closeButton.setOnClickListener(this);
            }
            waypointEdit = itemView.findViewById(R.id.waypoint_edittext);
            waypointEdit.setOnClickListener(this);
            dottedLine = itemView.findViewById(R.id.view_dottedline);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Exceptions from the list edits or listener calls are logged instead of reaching the
            // click dispatcher.
            try {
                int adapterPos = getAdapterPosition();
                switch (view.getId()) {
                    case R.id.imageView_close:
                        // Any row but the last is removed; the last is kept and blanked so the
                        // list keeps its end point. With [A, B, C], closing B leaves [A, C], and
                        // closing C leaves [A, B, blank].
                        if (waypoints != null && adapterPos != waypoints.size() - 1) {
                            waypoints.remove(adapterPos);
                            notifyItemRemoved(adapterPos);
                        } else {
                            clearLastWaypoint();
                        }
                        if (context instanceof PlanRideActivity) {
                            ((PlanRideActivity) context).updateWaypoints(waypoints);
                        }
                        if (context instanceof ModifyRidesActivity) {
                            ((ModifyRidesActivity) context).updateWaypoints(waypoints);
                        }
                        break;
                    case R.id.waypoint_edittext:
                        // The last position is checked first, so with one waypoint position 0
                        // reports true. Middle rows show no cursor and report nothing.
                        if (getAdapterPosition() == waypoints.size() - 1) {
                            waypointEdit.setCursorVisible(true);
                            listener.onFocusChanged(true);
                        } else if (getAdapterPosition() == 0) {
                            waypointEdit.setCursorVisible(true);
                            listener.onFocusChanged(false);
                        }

                        break;
                }
            } catch (IndexOutOfBoundsException iob) {
                Logger.logException(iob);
            } catch (Exception e) {
                Logger.logException(e);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reports the same flag as a tap on the field, by current adapter position: true for
            // the last row, false for the first.
            if (getAdapterPosition() == waypoints.size() - 1) {
                listener.onFocusChanged(true);
            } else if (getAdapterPosition() == 0) {
                listener.onFocusChanged(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Replaces the last waypoint with a RidePoint at 0, 0 with an empty name instead of removing
     * it. It then refreshes every row, even when the list is empty, and tells the host activity
     * that the last point was cleared.
     */
    private void clearLastWaypoint() {
        if (waypoints != null && waypoints.size() > 0) {
            RidePoint ridePoint = new RidePoint(0d, 0d, "");
            waypoints.set(waypoints.size() - 1, ridePoint);
        }
        notifyDataSetChanged();
        if (context instanceof PlanRideActivity) {
            ((PlanRideActivity) context).onLastWaypointCleared();
        }
        if (context instanceof ModifyRidesActivity) {
            ((ModifyRidesActivity) context).onLastWaypointCleared();
        }
    }

    public interface OnWaypointFocusListener {

        void onFocusChanged(boolean focus);
    }
}
