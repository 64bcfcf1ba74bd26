/*
 * Shows itinerary entries, each a map of values, as rows with a round image and a title. The title
 * comes from the "title" key, and the image path from "imagePath1" is appended to the assets base
 * URL.
 */
package community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import analytics.AppUtils;
import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.rides.custom.RECircularImageView;

import java.util.ArrayList;
import java.util.Map;

public class ItineraryAdapter extends RecyclerView.Adapter<ItineraryAdapter.ItineraryViewHolder>{
    private ArrayList<Map<String, Object>> items;
    private Context context;

    class ItineraryViewHolder extends RecyclerView.ViewHolder {
        RECircularImageView itineraryImage;
        TextView itineraryTitle;
        ItineraryViewHolder(View v) {
            super(v);
            itineraryImage = (RECircularImageView) v.findViewById(R.id.events_and_schedules_image);
            itineraryTitle = (TextView)v.findViewById(R.id.tv_events_and_schedules);
        }

    }

    public ItineraryAdapter(Context context, ArrayList<Map<String, Object>> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ItineraryViewHolder holder, int position) {

        // The values must be a CharSequence and a String; any other type throws ClassCastException
        // at these casts.
        holder.itineraryTitle.setText((CharSequence) items.get(position).get("title"));
        String image = (String) items.get(position).get("imagePath1");
        AppUtils.loadImage(context, AppUtils.getUrls().getAssetsURL()+image, holder.itineraryImage);
    }

    @Override
    public ItineraryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_itinerary_recycler_view_item, parent, false);
        return new ItineraryViewHolder(v);
    }
    /**
     * A null list gives zero rows instead of failing.
     */
    @Override
    public int getItemCount() {
        if (items != null && items.size() > 0)
            return items.size();
        else
            return 0;
    }

}
