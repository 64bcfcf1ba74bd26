/*
 * Shows one of two kinds of list, chosen by listType. With "searchActivityDealerList" it shows
 * dealers from filteredDealers, which getFilter can search; with any other value it shows place
 * results for check-in. Each constructor fills only the fields its mode uses, and every override
 * branches on listType the same way. The filter replaces filteredDealers; getItemCount,
 * onBindViewHolder and the dealer row click then all read that list, so a clicked position always
 * refers to the list currently on screen.
 */
package app.dealers;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galletor.reprime.R;
import com.galletor.reprime.application.REApplication;
import com.galletor.reprime.models.response.firebase.Dealer;

import dealers.DealerFilter;

import listeners.DealerClickListener;
import listeners.EmptyStateListener;

import places2.PlaceResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DealerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * The full dealer list that every search starts from; an empty query brings it back unchanged.
     */
    private List<Dealer> dealers;
    /**
     * Starts as the same list reference as dealers and is replaced on each publishResults, so the
     * rows follow the latest search.
     */
    private List<Dealer> filteredDealers;
    private List<PlaceResult> placesList;
    /**
     * Each new DealerViewHolder overwrites this shared field, but every holder is built with
     * dealerClickListener, so they all point to the same target.
     */
    private WeakReference<DealerClickListener> itemClickListener;
    private DealerFilter filterHelper;
    private DealerClickListener dealerClickListener;
    private String listType;
    private OnCheckInClickListener checkInListener;
    private EmptyStateListener emptyStateListener;
    private boolean isSearching = false;


    /**
     * Dealer-mode constructor: placesList and checkInListener stay null, so listType should be the
     * dealer value here.
     */
    public DealerListAdapter(List<Dealer> dealers, DealerClickListener clickListener,
                             EmptyStateListener emptyStateListener, DealerFilter dealerFilter, String listType) {
        this.dealers = dealers;
        this.filteredDealers = dealers;
        this.dealerClickListener = clickListener;
        this.filterHelper = dealerFilter;
        this.emptyStateListener = emptyStateListener;
        this.listType = listType;


    }


    /**
     * Check-in constructor: dealers, filteredDealers, filterHelper and the empty-state listener
     * stay null, so only the check-in branches of the overrides suit this instance.
     */
    public DealerListAdapter(List<PlaceResult> placesList, OnCheckInClickListener listener, String listType) {
        this.placesList = placesList;
        this.checkInListener = listener;

        this.listType = listType;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        // listType must not be null, since equals is called on it; for any non-dealer list type no
        // filter exists and null is returned.
        if (listType.equals("searchActivityDealerList")) {
            isSearching = true;
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {// Method to search for the result
                    List<Dealer> result;
                    // An empty query skips filterHelper and restores the whole list, e.g. clearing
                    // the search box shows every dealer again.
                    if (constraint.toString().isEmpty()) {
                        result = dealers;
                    } else {
                        // Delegate the search for the query to the dealer filter
                        result = filterHelper.filterDealers(constraint.toString(), dealers);
                    }

                    // Android's Filter runs performFiltering off the UI thread, so this step leaves
                    // filteredDealers for publishResults to assign.
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = result;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {// Callback method to notify the UI thread with the results after they are generated
                    // Replaces the list read by getItemCount and onBindViewHolder. Rows are
                    // redrawn only for a non-empty result; for an empty one the empty state is
                    // shown instead.
                    filteredDealers = (ArrayList<Dealer>) filterResults.values;
                    if (filteredDealers != null && filteredDealers.size() > 0) {
                        emptyStateListener.showEmptyState(false);
                        notifyDataSetChanged();
                    } else if (emptyStateListener != null) {
                        emptyStateListener.showEmptyState(true);
                    }
                }
            };
        }

        return null;
    }

    @Override
    public int getItemCount() {
        if (listType.equals("searchActivityDealerList")) {
            if (filteredDealers != null) {
                // The row count comes from filterHelper.count rather than from size(), so the
                // helper decides how many filtered dealers appear.
                return filterHelper.count(filteredDealers);
            } else if (dealers != null)
                return filterHelper.count(filteredDealers);
        } else {
            // In check-in mode a null or empty placesList falls through to 0 rows.
            if (placesList != null && placesList.size() > 0)
                return placesList.size();
        }

        return 0;


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (listType.equals("searchActivityDealerList")) {
            // With no filtered dealers the holder is left as it was and nothing is bound.
            if (filteredDealers != null && filteredDealers.size() > 0) {

                final DealerViewHolder dealerViewHolder = (DealerViewHolder) holder;
                dealerViewHolder.dealerName.setText(filteredDealers.get(position).getDealerName());
                // Visibility is set in both branches because holders are recycled: a row reused
                // from a dealer with no address would otherwise keep GONE or stale text.
                if (filteredDealers.get(position).getAddress() != null && filteredDealers.get(position).getAddress().isEmpty() == false) {
                    dealerViewHolder.dealerAddress.setVisibility(View.VISIBLE);
                    dealerViewHolder.dealerAddress.setText(filteredDealers.get(position).getAddress());
                } else {
                    dealerViewHolder.dealerAddress.setVisibility(View.GONE);
                }
                if (filteredDealers.get(position).getCity() != null && !filteredDealers.get(position).getCity().isEmpty()) {
                    dealerViewHolder.dealerCity.setVisibility(View.VISIBLE);
                    dealerViewHolder.dealerCity.setText(filteredDealers.get(position).getCity());
                } else {
                    dealerViewHolder.dealerCity.setVisibility(View.GONE);
                }
                if (filteredDealers.get(position).getDistance() != null && !filteredDealers.get(position).getDistance().isEmpty()) {
                    dealerViewHolder.distance.setVisibility(View.VISIBLE);
                    // The unit is appended to the stored text, e.g. a distance of "3.2" is shown
                    // as "3.2 km".
                    dealerViewHolder.distance.setText(filteredDealers.get(position).getDistance() + " km");
                } else {
                    dealerViewHolder.distance.setVisibility(View.GONE);
                }

                // A source of "D", in any case, marks an online dealer with pick-and-drop. Any
                // other non-null source is offline. A null source clears both texts.
                if (filteredDealers.get(position) != null && filteredDealers.get(position).getDealerSource() != null) {

                    //pick and drop facility of online dealers
                    if (filteredDealers.get(position).getDealerSource().equalsIgnoreCase("D")) {
                        dealerViewHolder.pickupInfo.setText(REApplication.getInstance().getResources().getString(R.string.pick_and_drop));
                        dealerViewHolder.dealerSource.setText(REApplication.getInstance().getResources().getString(R.string.text_online));
                    } else {
                        dealerViewHolder.pickupInfo.setText(REApplication.getInstance().getResources().getString(R.string.no_pick_and_drop));
                        dealerViewHolder.dealerSource.setText(REApplication.getInstance().getResources().getString(R.string.text_offline));

                    }


                } else {
                    // Clearing the texts keeps a recycled row from showing the previous dealer's
                    // source.
                    dealerViewHolder.pickupInfo.setText("");
                    dealerViewHolder.dealerSource.setText("");
                }
                // The same circle drawable is set on every bind, whatever the dealer.
                Drawable shape = REApplication.getAppContext().getDrawable(R.drawable.circle_2);
                dealerViewHolder.shape.setImageDrawable(shape);
            }

        } else {

            // Check-in rows index placesList directly, so position must be below
            // placesList.size(), which getItemCount guarantees.
            final CheckInViewHolder checkInViewHolder = (CheckInViewHolder) holder;
            checkInViewHolder.placeName.setText(placesList.get(position).getName());
            checkInViewHolder.address.setText(placesList.get(position).getFormatted_address());

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        // create a new view
        if (listType.equals("searchActivityDealerList")) {
            // The layout matches the holder type cast in onBindViewHolder; both depend on the same
            // listType test.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dealers_list, parent, false);
            return new DealerViewHolder(itemView, dealerClickListener);
        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_search_check_in, parent, false);

            return new CheckInViewHolder(itemView);
        }


    }

    /**
     * An inner, non-static class, so it can set the adapter's itemClickListener and read the
     * current filteredDealers.
     */
    public class DealerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView dealerName;
        TextView pickupInfo;
        TextView dealerSource;
        TextView dealerCity;
        TextView distance;
        ImageView shape;
        TextView dealerAddress;

        private DealerViewHolder(@NonNull View dealerItemView, DealerClickListener clickListener) {
            super(dealerItemView);
            itemClickListener = new WeakReference<>(clickListener);
            dealerName = dealerItemView.findViewById(R.id.dealersName);
            pickupInfo = dealerItemView.findViewById(R.id.pickupInfo);
            dealerSource = dealerItemView.findViewById(R.id.dealer_source);
            dealerCity = dealerItemView.findViewById(R.id.dealerCity);
            distance = dealerItemView.findViewById(R.id.distance);
            shape = dealerItemView.findViewById(R.id.shape);
            dealerAddress = dealerItemView.findViewById(R.id.dealerAddress);

            dealerItemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {

            // Sends the position together with the live filtered list, so the listener can look up
            // the dealer with list.get(position); getAdapterPosition returns -1 while the row has
            // no adapter position.
            itemClickListener.get().onDealerClick(v, getAdapterPosition(), filteredDealers);
        }


    }


    /**
     * Row for a check-in place; clicks go to checkInListener given to the check-in constructor.
     */
    public class CheckInViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView placeName, address;

        CheckInViewHolder(@NonNull View checkInItemView) {
            super(checkInItemView);
            placeName = checkInItemView.findViewById(R.id.tv_check_in_place_name);
            address = checkInItemView.findViewById(R.id.tv_check_in_address);
            checkInItemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The name and address are read back from the row's text views rather than from
            // placesList, so the listener gets exactly what the row shows.
            checkInListener.onCheckInClick(view, getAdapterPosition(), placeName.getText().toString(), address.getText().toString());
        }
    }

    /**
     * Callback for check-in rows, given the clicked view, its position and the shown place name
     * and address.
     */
    public interface OnCheckInClickListener {
        void onCheckInClick(View view, int position, String placeName, String address);
    }
}
