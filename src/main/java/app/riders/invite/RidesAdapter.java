/*
 * Supplies ride cards for one list type, counting rows from RideDataStore for "marqueeride" and
 * from ClusterDetailsHolder for "pastride". RideCardFormatter binds each card by calling the
 * holder's RideCardView setters for title, images, rider name and corner text. Only marquee cards
 * respond to a tap, which opens the ride tour screen at the card's position.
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
import com.galletor.reprime.ui.home.rides.activity.RidesTourActivity;

import java.util.List;

import analytics.AppUtils;
import presenter.RideCardFormatter;
import rides.RideDataStore;
import views.RideCardView;

/**
 * Ride cards of one list type ("marqueeride", "pastride" or "bookmarks"), bound by the formatter;
 * a marquee card opens its ride tour.
 */
public class RidesAdapter extends RecyclerView.Adapter<RidesAdapter.RideCardHolder> {
    private final Activity activity;
    private final Context context;
    private final RideCardFormatter formatter;
    private final String viewType;

    public RidesAdapter(Activity activity, Context context, RideCardFormatter formatter, String viewType) {
        this.activity = activity;
        this.context = context;
        this.formatter = formatter;
        this.viewType = viewType;
    }

    @Override
    public RideCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RideCardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_ride_card, parent, false));
    }

    @Override
    public void onBindViewHolder(RideCardHolder holder, int position) {
        // Unlike RideAdapter, the raw adapter position is handed to the formatter.
        formatter.bindRideCard(position, holder, viewType);
    }

    @Override
    public int getItemCount() {
        // Any other type, "bookmarks" included, has no list here and so shows no rows; a list that
        // is still null also gives none.
        List<?> rides = "marqueeride".equals(viewType) ? RideDataStore.getInstance().getMarqueeRidesResponse()
                : "pastride".equals(viewType) ? ClusterDetailsHolder.getInstance().getPastRideResponse() : null;
        return rides != null ? rides.size() : 0;
    }

    class RideCardHolder extends RecyclerView.ViewHolder implements RideCardView, View.OnClickListener {
        private final ImageView backgroundImage;
        private final ImageView profileImage;
        private final TextView titleText;
        private final TextView riderNameText;
        private final TextView bottomRightText;

        RideCardHolder(View view) {
            super(view);
            backgroundImage = view.findViewById(R.id.iv_ride_background);
            profileImage = view.findViewById(R.id.iv_ride_profile);
            titleText = view.findViewById(R.id.tv_ride_title);
            riderNameText = view.findViewById(R.id.tv_rider_name);
            bottomRightText = view.findViewById(R.id.tv_ride_bottom_right);
            view.setOnClickListener(this);
        }

        @Override
        public void setTitle(String title) {
            titleText.setText(title);
        }

        @Override
        public void setBackgroundImage(String url) {
            AppUtils.loadImage(context, url, backgroundImage);
        }

        @Override
        public void setProfileImage(String url) {
            // A null url leaves the current image in place rather than clearing it.
            if (url != null) AppUtils.loadImage(context, url, profileImage);
        }

        @Override
        public void setBottomRightText(CharSequence text) {
            bottomRightText.setText(text);
        }

        @Override
        public void setRiderName(String name) {
            riderNameText.setText(name);
        }

        @Override
        public void onClick(View view) {
            // Cards of other list types ignore taps.
            if ("marqueeride".equals(viewType)) {
                Intent intent = new Intent(activity, RidesTourActivity.class);
                // The tour screen receives the marquee type and the same position the formatter
                // bound this card with.
                intent.putExtra("type", "type_marquee");
                intent.putExtra("position", getAdapterPosition());
                activity.startActivity(intent);
                // The new screen slides up over this one.
                activity.overridePendingTransition(R.anim.slide_up, R.anim.anim_exit);
            }
        }
    }
}
