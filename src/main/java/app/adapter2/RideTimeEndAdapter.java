/*
 * Shows a row of end-time labels for a ride and lets the user pick one of them. The adapter holds
 * the selected index. When the listener allows it, a tap moves that index to the tapped row,
 * rebinds all rows so only that row is drawn bold with the taller middle line, and passes the
 * label text to the listener. Whether rows react to taps, and whether they use the white_50 or the
 * white colour, both follow the clickable flag fixed at construction. Each bind applies the
 * colours first and then the selection styling.
 */
package app.adapter2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galletor.reprime.R;

import java.util.ArrayList;

import listeners.RideTimeSelectionListener;

public class RideTimeEndAdapter extends RecyclerView.Adapter<RideTimeEndAdapter.RideTimeEndViewHolder> {

    private final ArrayList<String> labels;
    /**
     * Read when each holder is built and on every bind; nothing in the adapter changes it after
     * construction, so all holders agree on it.
     */
    private boolean clickable;
    private final Typeface boldTypeface;
    private final Typeface regularTypeface;
    /**
     * Asked on every tap, before the selection changes, whether end-time selection is currently
     * allowed.
     */
    private RideTimeSelectionListener listener;

    /**
     * A non-static inner class, so it can read clickable, listener and selectedIndex and call
     * notifyDataSetChanged on the enclosing adapter.
     */
    public class RideTimeEndViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView timeText;
        private View middleLine;
        private View vertLine1;
        private View horzLine1;
        private View horzLine2;
        private View vertLine2;

        private RideTimeEndViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.text_end_time);
            middleLine = itemView.findViewById(R.id.view_middleline_end_time);
            vertLine1 = itemView.findViewById(R.id.view_vert_1_end_time);
            horzLine1 = itemView.findViewById(R.id.view_horz_1_end_time);
            horzLine2 = itemView.findViewById(R.id.view_horz2_end_time);
            vertLine2 = itemView.findViewById(R.id.view_vert2_end_time);

            // The click handler is registered only in clickable adapters, so a read-only list
            // ignores taps entirely.
            if (clickable) {
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View view) {
            // An end time can be picked only while both general time selection and end-time
            // selection are enabled; otherwise the tap changes nothing.
            if (listener.isTimeSelectionEnabled() && listener.isEndTimeSelectionEnabled()) {
                // getAdapterPosition gives the row's current index. notifyDataSetChanged then
                // rebinds every row, so the previously selected row goes back to the regular
                // style.
                selectedIndex = getAdapterPosition();
                notifyDataSetChanged();
                listener.onEndTimeSelected(timeText.getText().toString());
            }
        }
    }

    private Context context;

    /**
     * Index of the highlighted row; a value that matches no row, such as -1, leaves every row
     * unselected.
     */
    private int selectedIndex;

    public RideTimeEndAdapter(Context context, ArrayList<String> labels, boolean clickable,
                              RideTimeSelectionListener listener, int selectedIndex) {
        this.context = context;
        this.labels = labels;
        boldTypeface = ResourcesCompat.getFont(context, R.font.montserrat_bold);
        regularTypeface = ResourcesCompat.getFont(context, R.font.montserrat_regular);
        this.clickable = clickable;
        this.listener = listener;
        this.selectedIndex = selectedIndex;
    }

    @NonNull
    @Override
    public RideTimeEndViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ridetime_end, parent, false);

        return new RideTimeEndViewHolder(itemView);
    }

    /**
     * Non-clickable lists give the text and all five lines the white_50 colour resource, and
     * clickable lists give them white. Every view is set on each bind, so a recycled holder never
     * shows stale colours.
     */
    private void applyColors(RideTimeEndViewHolder holder) {

        if(!clickable){
            holder.timeText.setTextColor(context.getResources().getColor(R.color.white_50));
            holder.vertLine1.setBackgroundColor(context.getResources().getColor(R.color.white_50));
            holder.horzLine1.setBackgroundColor(context.getResources().getColor(R.color.white_50));
            holder.horzLine2.setBackgroundColor(context.getResources().getColor(R.color.white_50));
            holder.vertLine2.setBackgroundColor(context.getResources().getColor(R.color.white_50));
            holder.middleLine.setBackgroundColor(context.getResources().getColor(R.color.white_50));
        }else {
            holder.timeText.setTextColor(context.getResources().getColor(R.color.white));
            holder.vertLine1.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.horzLine1.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.horzLine2.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.vertLine2.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.middleLine.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }

    private void bindTime(RideTimeEndViewHolder holder, int position) {
        holder.timeText.setText(labels.get(position));
        // Both casts assume the time text and the middle line sit directly inside a
        // ConstraintLayout; any other parent makes them throw ClassCastException.
        ConstraintLayout.LayoutParams timeParams =
                (ConstraintLayout.LayoutParams) holder.timeText.getLayoutParams();

        ConstraintLayout.LayoutParams vertLayoutParams =
                (ConstraintLayout.LayoutParams) holder.middleLine.getLayoutParams();

        // Both branches reset the margin, typeface and line height because holders are recycled: a
        // holder last bound as the selected row must lose its bold text and taller line.
        // getDimensionPixelSize converts each dimension resource to whole pixels.
        if (position == selectedIndex) {
            timeParams.topMargin = context.getResources().getDimensionPixelSize
                    (R.dimen.ridetime_view_selected_margin);
            // setTextSize with a bare number uses scaled-pixel units. The size is 18 in both
            // states, so only the typeface, the margin and the line height mark the selection.
            holder.timeText.setTextSize(18);
            holder.timeText.setTypeface(boldTypeface);
            holder.timeText.setLayoutParams(timeParams);

            vertLayoutParams.height = context.getResources().getDimensionPixelSize
                    (R.dimen.ridetime_view_selected_height);
            holder.middleLine.setLayoutParams(vertLayoutParams);
        } else {
            timeParams.topMargin = context.getResources().getDimensionPixelSize
                    (R.dimen.ridetime_view_margin);
            holder.timeText.setTextSize(18);
            holder.timeText.setTypeface(regularTypeface);
            holder.timeText.setLayoutParams(timeParams);

            vertLayoutParams.height = context.getResources().getDimensionPixelSize
                    (R.dimen.ridetime_view_height);
            holder.middleLine.setLayoutParams(vertLayoutParams);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RideTimeEndViewHolder holder, int position) {
        // applyColors and bindTime set different properties, so their order does not change what
        // the row shows.
        applyColors(holder);
        bindTime(holder, position);
    }

    @Override
    public int getItemCount() {
        // labels must be non-null, and its size is the row count.
        return labels.size();
    }
}
