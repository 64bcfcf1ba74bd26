/*
 * Fills item_service_center rows from ItemWrapper objects that wrap Dealer items, showing name,
 * address and an optional distance. Selection is fixed at construction: on every bind, the row
 * whose position equals selectedIndex gets View's selected state. A tap only reports the row's
 * current adapter position to ServiceCenterListener.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galletor.reprime.R;
import com.galletor.reprime.models.response.firebase.Dealer;

import java.util.List;

import app.firebase.ItemWrapper;
import servicecenter.ServiceCenterListener;

/**
 * Service-centre cards (dealer items). A click reports the row index to the listener; the
 * selected index, when given, is shown selected.
 */
public class ServiceCenterAdapter extends RecyclerView.Adapter<ServiceCenterAdapter.ViewHolder> {
    private final Context context;
    private final List<ItemWrapper> items;
    private final ServiceCenterListener listener;
    /**
     * Null means no row is selected; otherwise it is compared with each bound position.
     */
    private final Integer selectedIndex;

    public ServiceCenterAdapter(Context context, List<ItemWrapper> items, ServiceCenterListener listener,
                                Integer selectedIndex) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.selectedIndex = selectedIndex;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_service_center, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every wrapped item must be a Dealer; any other type fails this cast with
        // ClassCastException.
        Dealer dealer = (Dealer) items.get(position).getItem();
        holder.name.setText(dealer.getDealerName());
        holder.address.setText(dealer.getAddress());
        // The distance view is hidden when there is no distance, but the text below is still set;
        // a distance of 3.2 would read "3.2 km".
        holder.distance.setVisibility(dealer.getDistance() == null ? View.GONE : View.VISIBLE);
        holder.distance.setText(dealer.getDistance() + " km");
        // selectedIndex is unboxed only after the null check; with selectedIndex 2, only the third
        // row is marked.
        holder.itemView.setSelected(selectedIndex != null && selectedIndex == position);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, not captured at bind time, so it stays correct
            // after items move; while a row is being removed it can be RecyclerView.NO_POSITION.
            if (listener != null) listener.onSelectedIndex(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        // items must not be null: size() is called on it directly.
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name, address, distance;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_service_center_name);
            address = itemView.findViewById(R.id.tv_service_center_address);
            distance = itemView.findViewById(R.id.tv_service_center_distance);
        }
    }
}
