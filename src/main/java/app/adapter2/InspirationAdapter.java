/*
 * Shows up to four gallery images for one ride, chosen by a section key and a position in the
 * matching RideDataStore list. Rows exist only when the type is "gallery"; otherwise the count is
 * zero. Binding goes to ItineraryBinder.bindItem, which gets the row index, the holder, the
 * section, the ride position and the type, and shows a picture by calling the holder's showImage.
 */
package app.adapter2;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import analytics.AppUtils;
import app.presenter.ItineraryBinder;
import views.ItineraryViewCallback;
import rides.RideDataStore;

import com.galletor.reprime.R;

import java.util.ArrayList;
import java.util.Map;

public class InspirationAdapter extends RecyclerView.Adapter<InspirationAdapter.InspirationViewHolder> {
    private Context context;
    private ItineraryBinder listener;
    /**
     * Only the value "gallery" makes any rows appear.
     */
    private String galleryType;
    /**
     * The index of the ride within the section's list, not a row position.
     */
    private int position;
    private String sectionKey;


    public InspirationAdapter(Activity context, ItineraryBinder presenter, String section, int position, String type) {
        this.context = context;
        listener = presenter;
        galleryType=type;
        this.position=position;
        sectionKey=section;
    }

    @Override
    public InspirationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_rides_list, parent, false);
        return new InspirationViewHolder(view);
    }

    @Override
    public int getItemCount() {
        int size=0;
        // Any other type, including null, gives zero rows.
        if("gallery".equals(galleryType)) {
            // at most four gallery images are shown per ride
            switch (sectionKey) {
                case "type_marquee":
                    size=RideDataStore.getInstance().getMarqueeRidesResponse().get(position).getGallery().size();
                    // The cap gives a ride with 7 images 4 rows, and a ride with 3 images 3 rows.
                    if(size>4)
                        size=4;
                    break;

                case "type_popular":
                    size=RideDataStore.getInstance().getWelsaToResponse().get(position).getGallery().size();
                    if(size>4)
                        size=4;
                    break;

                case "ourWorldEvents":
                    size=RideDataStore.getInstance().getOurWorldEventsResponse().get(position).getGallery().size();
                    if(size>4)
                        size=4;
                    break;
            }
        }

        return size;
    }

    @Override
    public void onBindViewHolder(InspirationViewHolder holder, int i) {
        // Both the row index and the fixed ride position are passed, so the binder can pick image
        // i from the chosen ride's gallery.
        listener.bindItem(i, holder, sectionKey,position, galleryType);
    }

    public class InspirationViewHolder extends RecyclerView.ViewHolder implements ItineraryViewCallback {
        private ImageView imageView;
        private FrameLayout mapFrame;

        private InspirationViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.ivInspirationImage);
            mapFrame = view.findViewById(R.id.frame_map_image);
            mapFrame.setForeground(context.getDrawable(R.drawable.foreground_marqueerides_image));
            // The holder is stored as the view's tag, so code that has only the view can get back
            // to the holder.
            view.setTag(this);
        }

        /**
         * These load callbacks do nothing for this holder; only showImage changes the row.
         */
        @Override
        public void onItemsChanged(ArrayList<Map<String, Object>> items) {

        }

        @Override
        public void onLoadStart(String url) {

        }

        @Override
        public void onLoadError(String message) {

        }

        @Override
        public void onLoadPrepared(String url) {

        }

        @Override
        public void onLoadCancel(String message) {

        }

        @Override
        public void showImage(String url) {
            // A null or empty url clears the image, so a recycled row does not keep its earlier
            // picture. Other urls get the assets base URL prefixed.
            if(url!=null && !url.isEmpty()) {
                AppUtils.loadImage(context, AppUtils.getConfig().getAssetsURL()+url, imageView);
            } else {
                imageView.setImageDrawable(null);
            }
        }
    }
}
