/*
 * Shows the riders who joined one ride as RecyclerView rows, with the ride picked from the shared
 * ongoing or upcoming ride lists by rideType and rideIndex. The constructor takes both lists from
 * ClusterDetailsHolder. getItemCount, onBindViewHolder and the view holder's click handler all
 * index into those lists. Filling a row is left to RiderListBinder, which receives the view
 * holder. Each holder also implements the callback interfaces. showPhone reveals its call button,
 * and tapping that button dials the rider's number through the hosting REBaseActivity. Rows for
 * the signed-in user, or for riders without user data, are collapsed to zero height.
 */
package app.riders.invite;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.galletor.reprime.R;
import com.galletor.reprime.base.REBaseActivity;
import com.galletor.reprime.models.response.common.ClusterDetailsHolder;
import com.galletor.reprime.ui.home.rides.custom.RECircularImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import analytics.AppUtils;
import analytics.Logger;
import itinerary.ItineraryViewCallback;
import contact.ContactListener;
import presenter.RiderListBinder;
import rides.RideDetails;
import rides.RiderJoined;

public class RiderInvitedAdapter extends RecyclerView.Adapter<RiderInvitedAdapter.RiderInvitedViewHolder> {

    private Context context;
    private Activity activity;
    /**
     * Shared by every view holder: onClick writes the tapped rider's number here, and callRider
     * reads it straight after.
     */
    private String contactNumber;
    private RiderListBinder rowBinder;
    private int rideIndex;
    private String rideType;
    /**
     * Read once in the constructor; every later lookup uses rideIndex into the list that rideType
     * selects.
     */
    private List<RideDetails> ongoingRides, upcomingRides;


    public RiderInvitedAdapter(Activity activity, Context context, RiderListBinder rowBinder, int rideIndex, String rideType) {
        this.context = context;
        this.activity = activity;
        this.rowBinder = rowBinder;
        this.rideIndex = rideIndex;
        this.rideType = rideType;
        ongoingRides = ClusterDetailsHolder.getInstance().getOngoingRideResponse();
        upcomingRides = ClusterDetailsHolder.getInstance().getUpcomingRideResponse();
    }

    @Override
    public int getItemCount() {
        // Stays 0 when rideType is neither "type_ongoing" nor "upcomingride", when the matching
        // list is null or empty, or when any lookup throws, since every exception is only logged.
        int count = 0;
        try {
            if (this.ongoingRides != null && this.ongoingRides.size() > 0 && this.rideType.equals("type_ongoing")) {
                ArrayList<RiderJoined> riders = ongoingRides.get(rideIndex).getRidersJoined();
                // A null or empty rider list passes 0; with three joined riders, 3 goes to
                // rowBinder.getPosition and its result becomes the row count.
                int index = riders != null && riders.size() > 0 ? riders.size() : 0;
                count = rowBinder.getPosition(index);
            } else if (this.upcomingRides != null && this.upcomingRides.size() > 0 && this.rideType.equals("upcomingride")) {
                ArrayList<RiderJoined> riders = upcomingRides.get(rideIndex).getRidersJoined();
                int index = riders != null && riders.size() > 0 ? riders.size() : 0;
                count = rowBinder.getPosition(index);
            }
        }catch (IndexOutOfBoundsException e) {
            Logger.logException(e);
        } catch (NullPointerException e) {
            Logger.logException(e);
        } catch (Exception e) {
            Logger.logException(e);
        }
        return count;
    }

    @Override
    public RiderInvitedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false gives the row layout params without adding
        // it, so the height change in onBindViewHolder has params to edit.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rider_invited_list_row, parent, false);
        RiderInvitedViewHolder viewHolder = new RiderInvitedViewHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RiderInvitedViewHolder viewHolder, int i) {
        try {
            if (this.rideType.equals("type_ongoing")) {
                // A row is bound only when its rider has a user map whose "guid" differs from
                // AppUtils.getUserGuid(); Objects.equals lets a missing guid compare without
                // throwing.
                if (ongoingRides.get(rideIndex).getRidersJoined() != null && ongoingRides.get(rideIndex).getRidersJoined().get(i).getUser() != null && !Objects.equals(ongoingRides.get(rideIndex).getRidersJoined().get(i).getUser().get("guid"), AppUtils.getUserGuid())) {
                    rowBinder.bindRider(i, viewHolder, rideIndex, rideType);
                } else {
                    // Zero height hides the row but keeps it in the adapter, so positions still
                    // match indices in getRidersJoined.
                    viewHolder.itemView.getLayoutParams().height = 0;
                }

            } else if (this.rideType.equals("upcomingride")) {
                if (upcomingRides.get(rideIndex).getRidersJoined() != null && upcomingRides.get(rideIndex).getRidersJoined().get(i).getUser() != null && !Objects.equals(upcomingRides.get(rideIndex).getRidersJoined().get(i).getUser().get("guid"), AppUtils.getUserGuid())) {
                    rowBinder.bindRider(i, viewHolder, rideIndex, rideType);
                } else {
                    viewHolder.itemView.getLayoutParams().height = 0;
                }
            }

        } catch (NullPointerException e) {
            // A null rider list or an out-of-range position ends binding here, and the row keeps
            // whatever content it already had.
            Logger.logException(e);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Inner class, so it reads the adapter's context, lists, rideIndex, rideType and contactNumber
     * directly.
     */
    class RiderInvitedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, ItineraryViewCallback, ContactListener {
        RECircularImageView placeImage;
        TextView placeText;
        ImageView callButton;

        RiderInvitedViewHolder(View itemView) {
            super(itemView);

            placeImage = itemView.findViewById(R.id.place_image);
            placeText = itemView.findViewById(R.id.text_key_place);
            callButton = itemView.findViewById(R.id.imageView_call);
            callButton.setOnClickListener(this);
            // Stays hidden until showPhone is called for this row.
            callButton.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.imageView_call) {

                if (rideType.equals("type_ongoing") && ongoingRides != null && ongoingRides.size() > 0) {
                    // getAdapterPosition is the same index used in onBindViewHolder;
                    // Objects.toString turns a missing "phoneNo" into "", which callRider treats
                    // as no number.
                    contactNumber = Objects.toString(ongoingRides.get(rideIndex).getRidersJoined().get(getAdapterPosition()).getUser().get("phoneNo"), "");
                    callRider();
                } else if (rideType.equals("upcomingride") && upcomingRides != null && upcomingRides.size() > 0) {
                    contactNumber = Objects.toString(upcomingRides.get(rideIndex).getRidersJoined().get(getAdapterPosition()).getUser().get("phoneNo"), "");
                    callRider();
                }

            }
        }

        @Override
        public void loadPlaceImage(String imageUrl) {
            AppUtils.loadImage(context, imageUrl, placeImage);
        }

        @Override
        public void openLink(String linkUrl) {
            AppUtils.openLink(context, linkUrl);
        }

        private void callRider() {
            // An empty number shows a toast instead of dialing; otherwise context must be an
            // REBaseActivity, or the cast throws.
            if (!contactNumber.equals("")) {
                ((REBaseActivity) context).callPhoneNumber(context, activity, contactNumber, 4, this);
            } else {
                Toast.makeText(context, "Contact number unavailable", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Status, name, error and rider-list callbacks are accepted and ignored by this row.
         */
        @Override
        public void onStatusUpdate(String statusText) {

        }

        @Override
        public void onNameUpdate(String nameText) {

        }

        @Override
        public void showPhone(String phone) {
            // The shown number is display only; the call uses the "phoneNo" value read again from
            // the ride data in onClick.
            placeText.setText(phone);
            callButton.setVisibility(View.VISIBLE);
        }

        @Override
        public void onErrorUpdate(String allowed) {

        }

        @Override
        public void onRidersLoaded(ArrayList<Map<String, Object>> riderList) {

        }
    }
}
