/*
 * Shows a list of check-ins whose row count and row content come from a PlaceListBinder rather
 * than from the adapter itself. Each row holder implements CheckInView, so the binder fills a row
 * by calling its setters for type, place name, location and image URL. The CheckIn passed to the
 * constructor is only handed back to the binder to get the row count.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import analytics.AppUtils;
import checkin.CheckIn;
import app.presenter.CheckInView;
import app.presenter.PlaceListBinder;

import com.galletor.reprime.R;

public class CheckInAdapter extends RecyclerView.Adapter<CheckInAdapter.CheckInViewHolder>  {

    private Context context;
    private PlaceListBinder presenter;
    private CheckIn checkInList;

    /**
     * An inner, non-static class, because its constructor reads the enclosing adapter's context to
     * load the foreground drawable.
     */
    class CheckInViewHolder extends RecyclerView.ViewHolder implements CheckInView {

        private TextView typeText;
        private TextView placeNameText;
        private TextView locationText;
        private ImageView placeImage;
        private FrameLayout placeFrame;

        CheckInViewHolder(View itemView) {
            super(itemView);
            placeImage = itemView.findViewById(R.id.iv_check_in_place);
            locationText = itemView.findViewById(R.id.tv_check_in_location);
            placeNameText = itemView.findViewById(R.id.tv_check_in_place_name);
            typeText = itemView.findViewById(R.id.tv_check_in_type);
            placeFrame = itemView.findViewById(R.id.frame_place_image);
            // The foreground drawable is set once when the holder is created, so recycled rows
            // keep it without being set again on each bind.
            placeFrame.setForeground(context.getDrawable(R.drawable.foreground_marqueerides_image));
        }

        @Override
        public void setType(String value) {
            typeText.setText(value);
        }

        @Override
        public void setPlaceName(String value) {
            placeNameText.setText(value);
        }

        @Override
        public void setPlaceImage(String url) {
            // The URL is passed to the loader as given, with no base URL prefixed.
            AppUtils.loadImage(context, url, placeImage);
        }

        @Override
        public void setLocation(String value) {
            locationText.setText(value);
        }
    }

    public CheckInAdapter(Context context, PlaceListBinder presenter, CheckIn checkInList) {
        this.context=context;
        this.presenter=presenter;
        this.checkInList=checkInList;
    }

    @Override
    public CheckInViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.check_in_list, parent, false);
        return new CheckInViewHolder(view);    }

    @Override
    public void onBindViewHolder(CheckInViewHolder holder, int i) {
        // The binder gets the row index and this holder as a CheckInView, and fills the row
        // through the setters above.
        presenter.bindCheckIn(i, holder);
    }

    @Override
    public int getItemCount() {
        // The count comes from the binder, so the list is only as long as the binder says it is.
        return presenter.getPlaceCount(checkInList);
    }
}
