/*
 * Lists DescriptionModel entries in a RecyclerView, one master_data row each, with the description
 * string as the row text. A selected flag of 1 turns the text white, and any other value restores
 * the colours the row had when it was inflated. A tap on the text reports the row's current
 * adapter position through onDescriptionSelected on the shared SelectionListener, which decides
 * what the tap changes.
 */
package masterdata;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.userdatavalidation.popup.models.DescriptionModel;

import java.util.ArrayList;

public class DescriptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final SelectionListener listener;
    /**
     * The caller's own list; after editing it the caller must notify the adapter so RecyclerView
     * rebinds rows.
     */
    private final ArrayList<DescriptionModel> items;


    public DescriptionAdapter(ArrayList<DescriptionModel> items, SelectionListener listener) {
        this.items = items;
        this.listener = listener;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.master_data, parent, false);
        return new DescriptionViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // One view type per position, so a holder is never reused for another item.
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((DescriptionViewHolder) holder).bind(items.get(position));
    }

    private class DescriptionViewHolder extends RecyclerView.ViewHolder {
        private final TextView text;
        private final View view;
        /**
         * Read once in the constructor, before bind can set white, so it always holds the layout's
         * unselected colours.
         */
        private final ColorStateList defaultColors;

        DescriptionViewHolder(View view) {
            super(view);
            this.view = view;
            text = view.findViewById(R.id.txv_master_item);
            defaultColors = text.getTextColors();
        }

        void bind(DescriptionModel description) {
            text.setText(description.getDescription());
            if (description.getSelected() == 1) {
                text.setTextColor(view.getResources().getColor(R.color.white));
            } else {
                text.setTextColor(defaultColors);
            }
            // Set again on every bind, and each new method reference replaces the earlier listener
            // on the same TextView.
            text.setOnClickListener(this::onItemClicked);

        }

        private void onItemClicked(View view) {
            // Passes the live adapter position, not the list item, so the listener indexes its own
            // copy of the data.
            listener.onDescriptionSelected(getAdapterPosition());
        }
    }
}
