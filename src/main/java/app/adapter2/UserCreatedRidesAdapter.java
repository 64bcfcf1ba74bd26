/*
 * Shows rides created by users, with an optional trailing "Load more" row. When showLoadMore is
 * true the count is one more than the ride list, and that extra last position gets the footer view
 * type. Tapping the footer calls the OnLoadMoreListener and then refreshes the whole list. Tapping
 * a ride records its position in selectedPosition. The adapter then opens the detail screen if the
 * user is logged in, or otherwise starts onboarding from the host fragment. Because the position
 * is kept, the public openSelectedRide can also be called later to open the last tapped ride.
 */
package app.adapter2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import analytics.AppUtils;
import analytics.Logger;

import com.galletor.reprime.R;
import com.galletor.reprime.base.REBaseActivity;
import com.galletor.reprime.ui.home.rides.activity.DealerRideDetailsActivity;
import com.galletor.reprime.ui.home.rides.custom.RECircularImageView;
import com.galletor.reprime.ui.onboarding.useronboarding.activity.UserOnboardingActivity;

import java.util.List;

import fragments.BaseFragment;

import rides.RideSummary;

public class UserCreatedRidesAdapter extends
        RecyclerView.Adapter {

    private List<RideSummary> rides;
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; any code
     * other than viewTypeRide builds a load-more holder.
     */
    private final int viewTypeRide = 1;
    private final int viewTypeLoadMore = 0;
    /**
     * Position of the last tapped ride row. It is -1 until a ride is tapped, and openSelectedRide
     * does nothing while it is negative.
     */
    private int selectedPosition = -1;
    private OnLoadMoreListener listener;
    private Context context;
    private BaseFragment host;
    private Boolean showLoadMore;

    public UserCreatedRidesAdapter(BaseFragment baseFragment, Context context,
                                   Boolean showLoadMore, List<RideSummary> rides, OnLoadMoreListener listener) {
        this.context = context;
        this.host = baseFragment;
        this.showLoadMore = showLoadMore;
        this.rides = rides;
        setListener(listener);
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = viewTypeRide;
        // The footer is the row just past the rides. With 5 rides and showLoadMore true,
        // getItemCount is 6: position 5 gets viewTypeLoadMore and positions 0 to 4 get
        // viewTypeRide.
        if (rides.size() == position) {
            viewType = viewTypeLoadMore;
        } else {
            viewType = viewTypeRide;
        }

        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == viewTypeRide) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_user_created_rides, parent, false);
            holder = new RideViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_user_created_load_more, parent, false);
            holder = new LoadMoreViewHolder(itemView);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RideViewHolder) {
            RideViewHolder viewHolder = (RideViewHolder) holder;
            // Visibility is set to VISIBLE on every bind because holders are recycled between
            // rows.
            viewHolder.rideNameText.setVisibility(View.VISIBLE);
            viewHolder.routeText.setVisibility(View.VISIBLE);
            viewHolder.riderImage.setVisibility(View.VISIBLE);
            viewHolder.rideNameText.setText(rides.get(position).getRideName());
            bindRideRoute(viewHolder, position);
            loadRideImage(viewHolder, position);
        } else {
            LoadMoreViewHolder viewHolder = (LoadMoreViewHolder) holder;
            viewHolder.loadMoreText.setText("Load more");
        }
    }

    private void bindRideRoute(RideViewHolder viewHolder, int position) {
        String startAddress = rides.get(position).getStartPoint();
        String endAddress = rides.get(position).getEndPoint();
        startAddress = AppUtils.formatAddress(startAddress);
        endAddress = AppUtils.formatAddress(endAddress);
        // Each endpoint goes through AppUtils.formatAddress first, giving route text of the form
        // "start > end".
        viewHolder.routeText.setText(startAddress + " > " + endAddress);
    }

    private void loadRideImage(RideViewHolder viewHolder, int position) {
        // The image path is the first image entry's "srcPath" value, appended to the configured
        // assets URL.
        String imagePath = (String) rides.get(position).getRideImages().get(0).get("srcPath");
        AppUtils.loadImage(context, AppUtils.getAppConfig().getAssetsURL() + imagePath, viewHolder.riderImage);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a row's id changes whenever rows shift.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null ride list gives no rows, even with showLoadMore set. Otherwise the footer adds
        // exactly one row.
        if (rides != null && showLoadMore == false)
            return rides.size();
        else if (rides != null && showLoadMore == true)
            return rides.size() + 1;
        else
            return 0;
    }

    class RideViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView rideNameText;
        RECircularImageView riderImage;
        TextView routeText;

        RideViewHolder(View itemView) {
            super(itemView);
            riderImage = itemView.findViewById(R.id.rider_image);
            rideNameText = itemView.findViewById(R.id.ride_name);
            routeText = itemView.findViewById(R.id.route);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Stored before the login check, so the same position is used whether the ride opens
            // now or openSelectedRide is called afterwards.
            selectedPosition = getAdapterPosition();

            if (AppUtils.isUserLoggedIn()) {
                openSelectedRide();
            } else {
                Intent nextActivity = new Intent(host.getContext(), UserOnboardingActivity.class);
                // Request code 4 identifies this onboarding launch in the host fragment's activity
                // result.
                host.startActivityForResult(nextActivity, 4);
                host.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        }
    }

    public void openSelectedRide() {
        try {
            if (selectedPosition >= 0) {
                // The detail screen gets the position and the "userCreatedRideDetails" type as
                // extras, not the ride object itself.
                Intent nextActivity = new Intent(context, DealerRideDetailsActivity.class);
                nextActivity.putExtra("dealerRidesType", "userCreatedRideDetails");
                nextActivity.putExtra("position", selectedPosition);
                context.startActivity(nextActivity);
                ((REBaseActivity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.anim_exit);
            }
        } catch (IndexOutOfBoundsException iob) {
            // Any exception here, including a failed cast of context to REBaseActivity, is only
            // logged, so the tap has no further effect.
            Logger.logException(iob);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void setListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore(View view, int pos);

    }

    public class LoadMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView loadMoreText;

        public LoadMoreViewHolder(final View itemView) {
            super(itemView);
            loadMoreText = itemView.findViewById(R.id.tv_load_more);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // The listener gets the tapped view and the footer's adapter position. The list is
                // then refreshed in full, so any rides added to the shared list by then are shown.
                listener.onLoadMore(view, getAdapterPosition());
                notifyItemInserted(rides.size() + 1);
                notifyDataSetChanged();
            }

        }
    }
}
