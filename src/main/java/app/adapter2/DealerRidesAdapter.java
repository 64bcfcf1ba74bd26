/*
 * Lists dealer rides and can add one "load more" footer row after them. The ride count, plus one
 * when the footer is on, sets the row count, and the position equal to the ride count is the
 * footer. Ride rows are filled by a RideCardBinder through the DealerRideView setters. A tap on a
 * ride row calls the thumbnail listener with the position, an id and any loaded bitmap. A tap on
 * the footer calls the load-more listener and then redraws the whole list.
 */
package app.adapter2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import analytics.AppUtils;
import app.presenter.DealerRideView;
import app.presenter.RideCardBinder;
import rides.DealerRide;

import com.galletor.reprime.R;

import java.util.List;

public class DealerRidesAdapter extends RecyclerView.Adapter {
    /**
     * Receives taps on the footer row; itemClickHandler receives taps on ride rows.
     */
    private OnItemClickListener loadMoreHandler;
    private OnThumbnailClickListener itemClickHandler;

    /**
     * View type codes: 1 for a ride row and 0 for the footer, as returned by getItemViewType.
     */
    private final int viewTypeItem = 1;
    private final int viewTypeLoadMore = 0;
    private Context context;
    private List<DealerRide> rides;
    private boolean showLoadMore;
    private int pageSize=2;
    private RideCardBinder presenter;

    public interface OnItemClickListener {
        void onItemClick(View view, int index);
    }

    public interface OnThumbnailClickListener {
        void onThumbnailClick(View view, int position, long id, Bitmap bitmap);
    }

    /**
     * showLoadMore is unboxed when it is assigned, so it must not be null.
     */
    public DealerRidesAdapter(Context context, List<DealerRide> rides, RecyclerView recyclerView, Boolean showLoadMore, OnThumbnailClickListener thumbnailHandler, OnItemClickListener loadMore) {
        this.rides=rides;
        this.context=context;
        this.showLoadMore=showLoadMore;
        presenter = new RideCardBinder();
        setThumbnailHandler(thumbnailHandler);
        setItemClickHandler(loadMore);
    }


    /**
     * For example, with 5 rides and the footer on this returns 6, and row 5 is the footer. With
     * null rides it returns 0, so no row is ever asked for.
     */
    @Override
    public int getItemCount() {
        // one extra row for the "load more" footer
        if (rides != null && showLoadMore)
            return rides.size()+1;
        else if (rides != null && !showLoadMore)
            return rides.size();
        else return 0;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Which bind to run is chosen by the holder's class, which onCreateViewHolder set from the
        // view type.
        if(holder instanceof DealerRidesAdapter.DealerRideViewHolder)
            presenter.bindRideCard(position, (DealerRideView) holder, rides);
        else {
            DealerRidesAdapter.LoadMoreViewHolder loadMoreHolder = (LoadMoreViewHolder) holder;
            // The footer text is fixed and is set on every bind.
            loadMoreHolder.loadMoreText.setText("Load more");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any view type other than viewTypeItem gets the footer layout.
        if (viewType == viewTypeItem) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_dealer_rides_list_item, parent, false);
            holder= new DealerRideViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_dealer_rides_load_more, parent, false);
            holder= new LoadMoreViewHolder(view);
        }

        return holder;
    }

    private void setThumbnailHandler(OnThumbnailClickListener handler) {
        itemClickHandler = handler;
    }

    private void setItemClickHandler(OnItemClickListener loadMore) {
        loadMoreHandler = loadMore;
    }


    @Override
    public long getItemId(int position) {
        // The id is just the position, and it is passed on to the thumbnail listener.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 rides, position 5 gives viewTypeLoadMore and positions 0 to 4 give viewTypeItem.
        return (rides.size() == position) ? viewTypeLoadMore : viewTypeItem;
    }

    public class DealerRideViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, DealerRideView {
        private TextView dealerNameText;
        private TextView rideNameText;
        private ImageView thumbnailImage;
        private TextView addressText;
        private FrameLayout mapFrame;

        DealerRideViewHolder(View view) {
            super(view);
            dealerNameText = view.findViewById(R.id.tv_dealer_name);
            rideNameText = view.findViewById(R.id.tv_dealer_ride_name);
            addressText = view.findViewById(R.id.tv_dealer_ride_location_address);
            thumbnailImage = view.findViewById(R.id.iv_dealer_thumbnail);
            mapFrame = view.findViewById(R.id.frame_map_image);
            mapFrame.setForeground(context.getDrawable(R.drawable.foreground_marqueerides_image));
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if(itemClickHandler!=null) {
                // Before the picture has loaded the thumbnail holds no bitmap, and none is passed.
                Bitmap b = thumbnailImage.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) thumbnailImage.getDrawable()).getBitmap() : null;
                // The position comes from getAdapterPosition, which RecyclerView sets to
                // NO_POSITION (-1) while the row is not in the adapter, and the id is derived from
                // that same value.
                itemClickHandler.onThumbnailClick(view, getAdapterPosition(), DealerRidesAdapter.this.getItemId(getAdapterPosition()), b);

            }
        }

        @Override
        public void loadThumbnail(String url) {
            // The ride's thumbnail URL is relative, so the assets base URL from the app config is
            // put in front of it.
            AppUtils.loadImage(context, AppUtils.getConfig().getAssetsURL() + url, thumbnailImage);
        }

        @Override
        public void setRideName(String value) {
            rideNameText.setText(value);
        }

        @Override
        public void setDealerName(String value) {
            dealerNameText.setText(value);
        }
    }

    public class LoadMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView loadMoreText;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            loadMoreText = itemView.findViewById(R.id.tv_load_more);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps are ignored when no load-more listener is set.
            if(loadMoreHandler!=null) {
                loadMoreHandler.onItemClick(view, getAdapterPosition());
                notifyItemInserted(rides.size() + 1);
                // Redraws every row after the listener has run. The adapter keeps the list
                // reference it was given, so rides the listener adds to that list show up after
                // the refresh.
                notifyDataSetChanged();
            }
        }
    }
}
