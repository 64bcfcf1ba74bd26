/*
 * Supplies RecyclerView rows for one list of the rider's rides, named by viewType. The four named
 * lists are ongoing, upcoming, pending and rejected, and any other value means past rides. The row
 * count comes from the matching list in the ClusterDetailsHolder singleton. RideDetailBinder fills
 * each row by calling back the holder's RideDetailView setters for image, subtitle, route and
 * dates. A tap starts a screen chosen by the same viewType and passes it the type and the row's
 * position.
 */
package app.riders.invite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galletor.reprime.R;
import com.galletor.reprime.models.response.common.ClusterDetailsHolder;
import com.galletor.reprime.ui.home.rides.activity.InRideActivity;
import com.galletor.reprime.ui.riderprofile.activity.RideDetailsActivity;
import com.galletor.reprime.ui.riderprofile.activity.UpcomingRideActivity;

import java.util.List;

import analytics.AppUtils;
import presenter.RideDetailBinder;
import rides.RideDetails;
import views.RideDetailView;

/**
 * The rider's rides of one list type; a row opens the ride (the in-ride screen for an ongoing one).
 */
public class RideAdapter extends RecyclerView.Adapter<RideAdapter.RideHolder> {
    private final Activity activity;
    private final Context context;
    private final RideDetailBinder binder;
    private final String viewType;

    public RideAdapter(Activity activity, Context context, RideDetailBinder binder, String viewType) {
        this.activity = activity;
        this.context = context;
        this.binder = binder;
        this.viewType = viewType;
    }

    @Override
    public RideHolder onCreateViewHolder(ViewGroup parent, int type) {
        return new RideHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_ride_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RideHolder holder, int position) {
        // The adapter position goes through binder.getPosition before binding; the binder then
        // calls the setters of holder.
        binder.bindRide(binder.getPosition(position), holder, viewType);
    }

    @Override
    public int getItemCount() {
        List<RideDetails> rides;
        // Any viewType other than the four named cases counts the past rides; a list that is still
        // null gives no rows.
        switch (viewType) {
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
            default:
                rides = ClusterDetailsHolder.getInstance().getPastRideResponse();
        }
        return rides != null ? rides.size() : 0;
    }

    class RideHolder extends RecyclerView.ViewHolder implements RideDetailView, View.OnClickListener {
        private final ImageView image;
        private final TextView subtitle;
        private final TextView route;
        private final TextView dates;

        RideHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_ride_image);
            subtitle = view.findViewById(R.id.tv_ride_subtitle);
            route = view.findViewById(R.id.tv_ride_route);
            dates = view.findViewById(R.id.tv_ride_dates);
            view.setOnClickListener(this);
        }

        @Override
        public void setImage(String url) {
            AppUtils.loadImage(context, url, image);
        }

        @Override
        public void setSubtitle(String text) {
            subtitle.setText(text);
        }

        @Override
        public void setRoute(String text) {
            route.setText(text);
        }

        @Override
        public void setRideDates(String startDateIso, String endDateIso) {
            // Both ISO dates go through AppUtils.formatDate and are shown joined by " - ".
            dates.setText(AppUtils.formatDate(context, startDateIso) + " - " + AppUtils.formatDate(context, endDateIso));
        }

        @Override
        public void onClick(View view) {
            // "ongoingride" opens InRideActivity, "upcomingride" opens UpcomingRideActivity, and
            // every other type opens RideDetailsActivity.
            Class<?> screen = "ongoingride".equals(viewType) ? InRideActivity.class
                    : "upcomingride".equals(viewType) ? UpcomingRideActivity.class : RideDetailsActivity.class;
            Intent intent = new Intent(activity, screen);
            intent.putExtra("viewtype", viewType);
            // This is the raw adapter position, not the value binder.getPosition maps it to for
            // binding.
            intent.putExtra("position", getAdapterPosition());
            activity.startActivity(intent);
            // Replaces the default transition with a slide in from the right.
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.anim_exit);
        }
    }
}
