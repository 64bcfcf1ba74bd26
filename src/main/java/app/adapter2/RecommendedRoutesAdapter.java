/*
 * Shows a list of place results as route cards, each with the place name, a tidied first category,
 * the straight-line distance from the device and a photo. The device location is read once in the
 * constructor and reused for every row, so distances reflect the position when the adapter was
 * created. Each bind reads everything from the PlaceResult at the row index and logs any exception
 * instead of rethrowing it.
 */
package app.adapter2;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galletor.reprime.R;

import java.util.List;

import analytics.AppUtils;
import analytics.Logger;
import places2.Photo;
import places2.PlaceResult;

public class RecommendedRoutesAdapter extends RecyclerView.Adapter<RecommendedRoutesAdapter.RouteViewHolder> {

    private List<PlaceResult> routes;

    private final Context context;

    /**
     * May be null when no last known location was available; rows then show an empty distance.
     */
    private Location userLocation;

    public RecommendedRoutesAdapter(Context context, List<PlaceResult> routes) {
        this.context = context;
        this.routes = routes;
        userLocation = AppUtils.getLastKnownLocation();
    }

    class RouteViewHolder extends RecyclerView.ViewHolder {

        private TextView category;

        private TextView routeName;

        private TextView distanceText;

        private ImageView photo;

        private RouteViewHolder(@NonNull View itemView) {
            super(itemView);
            category = itemView.findViewById(R.id.category);
            routeName = itemView.findViewById(R.id.textView_route);
            distanceText = itemView.findViewById(R.id.textViewKMInfo);
            photo = itemView.findViewById(R.id.imageView);
        }
    }

    @NonNull
    @Override
    public RouteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recommended_routes, parent, false);

        return new RecommendedRoutesAdapter.RouteViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RouteViewHolder holder, int position) {
        try {
            // Stays empty unless the place has at least one photo; only the first photo's
            // reference is appended to the configured base URL.
            String url = "";
            List<Photo> photos = routes.get(position).getPhotos();
            if (photos != null) {
                if (photos.size() > 0) {
                    url = AppUtils.getConfig().getTbtURL() + photos.get(0).getPhotoReference();
                }
            }

            holder.routeName.setText(routes.get(position).getName());
            List<String> types = routes.get(position).getTypes();

            // Cleared first because holders are recycled, and a place without types must not keep
            // the previous row's category.
            holder.category.setText("");
            if (types != null) {
                if (types.size() > 0) {
                    // Takes the first type, upper-cases its first character and lower-cases the
                    // rest, then turns underscores into spaces: "TOURIST_ATTRACTION" becomes
                    // "Tourist_attraction" and then "Tourist attraction". An empty type string
                    // makes substring throw, and the catch below logs it.
                    String title = types.get(0).substring(0, 1).toUpperCase() + types.get(0).substring(1).toLowerCase();
                    holder.category.setText(title.replace("_", " "));
                }
            }
            // The provider string only labels the Location; distanceTo returns the distance in
            // metres between the two coordinates.
            Location destinationLocation = new Location("poi");
            destinationLocation.setLatitude(routes.get(position).getGeometry().getLocation().getLat());
            destinationLocation.setLongitude(routes.get(position).getGeometry().getLocation().getLng());
            if (userLocation != null) {
                final double distanceInMeters = userLocation.distanceTo(destinationLocation);
                holder.distanceText.setText(AppUtils.formatDistance(distanceInMeters));
            } else {
                holder.distanceText.setText("");
            }
            AppUtils.loadImage(context, url, holder.photo);
        } catch (IndexOutOfBoundsException exception) {
            Logger.logException(exception);
        } catch (NullPointerException exception) {
            Logger.logException(exception);
        } catch (Exception exception) {
            Logger.logException(exception);
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        if (routes != null) {
            if (routes.size() > 0) {
                return routes.size();
            }
            return 0;
        }
        return 0;
    }
}
