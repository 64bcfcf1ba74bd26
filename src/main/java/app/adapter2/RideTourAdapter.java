/*
 * Shows the itinerary of one ride as a vertical list of rows, each inflated from a start, middle
 * or end layout by its place in the list. The constructor looks up the ride in RideDataStore using
 * the list key in type and the ride index in position, and the itinerary size becomes the row
 * count. Row content is not filled here: each holder acts as an ItineraryViewCallback and is
 * handed to ItineraryBinder, which writes status, info and nested itinerary entries back through
 * the callback methods.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galletor.reprime.R;

import java.util.ArrayList;
import java.util.Map;

import app.presenter.ItineraryBinder;
import community.adapter.ItineraryAdapter;
import views.ItineraryViewCallback;
import rides.RideDataStore;

public class RideTourAdapter extends RecyclerView.Adapter<RideTourAdapter.RideTourViewHolder> {

    /**
     * Index of the ride inside the store list chosen by type, not a row index; it is passed
     * unchanged to the binder for every row.
     */
    private int position;

    private Context context;

    private String type;

    private ItineraryBinder binder;

    private String rideKey;

    /**
     * Stays 0 when the itinerary is null or empty or when type matches no case, which gives an
     * empty list.
     */
    private int itemCount = 0;

    /**
     * Non-static, so it can use the adapter's context and itemCount while the binder calls back
     * into it.
     */
    class RideTourViewHolder extends RecyclerView.ViewHolder implements ItineraryViewCallback {

        TextView statusText, infoText;
        ImageView statusSquare;
        RecyclerView itineraryList;
        View dividerView;
        View recyclerDivider;

        RideTourViewHolder(View itemView) {
            super(itemView);
            statusText = itemView.findViewById(R.id.text_status);
            infoText = itemView.findViewById(R.id.text_ride_info);
            statusSquare = itemView.findViewById(R.id.imageView_status_square);
            itineraryList = itemView.findViewById(R.id.itinerary_rv);
            // Each row hosts its own nested list, so each gets its own LinearLayoutManager built
            // from the adapter's context.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            itineraryList.setLayoutManager(layoutManager);
            itineraryList.setItemAnimator(new DefaultItemAnimator());
            dividerView = itemView.findViewById(R.id.view13);
            recyclerDivider = itemView.findViewById(R.id.view13_for_recycler_view);
        }

        @Override
        public void setStatus(String status) {
            statusText.setText(status);
        }

        @Override
        public void setInfo(String info) {
            infoText.setText(info);

            // When the itinerary has exactly one row, both divider views in that row are hidden.
            if(itemCount==1){
                dividerView.setVisibility(View.GONE);
                recyclerDivider.setVisibility(View.GONE);
            }
        }

        @Override
        public void setItinerary(ArrayList<Map<String, Object>> itinerary) {

            // A null or empty itinerary leaves the nested list without a new adapter.
            if (itinerary != null) {
                if (itinerary.size() > 0) {
                    ItineraryAdapter itineraryAdapter = new ItineraryAdapter(context, itinerary);
                    itineraryList.setAdapter(itineraryAdapter);
                }
            }
        }

        @Override
        public void onStatusClicked(String status) {
            // nothing here
        }

        @Override
        public void onInfoClicked(String info) {
            // nothing here
        }

        @Override
        public void onDetailsClicked(String details) {
            // nothing here
        }
    }

    public RideTourAdapter(Context context, ItineraryBinder binder, String type, int position,String rideKey) {
        this.context = context;
        this.type = type;
        this.binder = binder;
        this.position = position;
        this.rideKey = rideKey;
        loadItinerary();
    }

    private void loadItinerary() {
        ArrayList<Map<String, Object>> itineraryList = null;
        // Switching on a String requires type to be non-null. Only these three keys load data, and
        // position must be a valid index in the chosen store list.
        switch (type) {
            case "type_marquee":
                itineraryList = RideDataStore.getInstance().getMarqueeRidesResponse().get(position).getItinerary();
                break;
            case "type_popular":
                itineraryList = RideDataStore.getInstance().getWelsaToResponse().get(position).getItinerary();
                break;
            case "ourWorldEvents":
                itineraryList = RideDataStore.getInstance().getOurWorldEventsResponse().get(position).getItinerary();
        }

        if (itineraryList != null) {
            if (itineraryList.size() > 0) {
                itemCount = itineraryList.size();
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RideTourViewHolder holder, int position) {

        // type is fixed for the adapter's lifetime, so every row of an "ourWorldEvents" adapter
        // shows the nested list in place of the info text, and no branch needs to undo it.
        if(type.equals("ourWorldEvents")) {
            holder.infoText.setVisibility(View.GONE);
            holder.itineraryList.setVisibility(View.VISIBLE);
        }
        // Passes both the row index and the ride index (this.position) so the binder can find the
        // ride and the entry within it.
        binder.bindItem(position, holder, type, this.position,rideKey);
    }

    @NonNull
    @Override
    public RideTourViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // The view type comes from getItemViewType: 1 inflates the start layout, 2 the middle
        // layout and 3 the end layout; any other value throws.
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_items_ridetour_start, parent, false);
            RideTourViewHolder holder = new RideTourViewHolder(view);
            return holder;
        } else if (viewType == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_items_ridetour_middle, parent, false);
            RideTourViewHolder holder = new RideTourViewHolder(view);
            return holder;
        } else if (viewType == 3) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_items_ridetour_end, parent, false);
            RideTourViewHolder holder = new RideTourViewHolder(view);
            return holder;
        }
        throw new RuntimeException("The type has to be ");
    }

    @Override
    public int getItemCount() {

        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {

        // With itemCount 3, row 0 gives 1, row 1 gives 2 and row 2 gives 3. With a single row,
        // position 0 is tested first, so that row gets the start layout rather than the end one.
        if (position == 0) {
            return 1;
        } else if (position == (itemCount - 1)) {
            return 3;
        } else {
            return 2;
        }
    }
}
