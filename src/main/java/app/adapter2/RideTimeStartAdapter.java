/*
 * Shows a row of start-time labels for a ride and tracks which one is selected. The adapter holds
 * the selected index. A tap, when the listener permits time selection, moves that index to the
 * tapped row, redraws all rows so only that row is bold with a taller middle line, and reports the
 * row's label to the listener as the start time. The clickable flag, fixed at construction,
 * decides both whether rows accept taps and whether they use the white_50 or the white colour.
 * Each bind runs the colour step and then the selection step.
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

public class RideTimeStartAdapter extends RecyclerView.Adapter<RideTimeStartAdapter.RideTimeStartViewHolder> {

    private final ArrayList<String> labels;
    /**
     * Never reassigned after construction, so every holder and every bind sees the same value.
     */
    private boolean clickable;
    private final Typeface boldTypeface;
    private final Typeface regularTypeface;
    /**
     * Queried on each tap to decide whether the start time may change.
     */
    private RideTimeSelectionListener listener;

    /**
     * Declared as an inner class so its click handler can update the adapter's selectedIndex and
     * trigger a full rebind.
     */
    public class RideTimeStartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView timeText;
        private View middleLine;
        private View vertLine1;
        private View horzLine1;
        private View horzLine2;
        private View vertLine2;

        @Override
        public void onClick(View view) {
            // Only the general time-selection switch is checked here; the end-time adapter also
            // requires its own end-time switch.
            if (listener.isTimeSelectionEnabled()) {
                // Records the tapped row as selected before the rebind, so bindTime draws the new
                // row bold and the old one regular.
                selectedIndex = getAdapterPosition();
                notifyDataSetChanged();
                // The label text itself is reported, not the index.
                listener.onStartTimeSelected(timeText.getText().toString());
            }
        }

        private RideTimeStartViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.text_time);
            middleLine = itemView.findViewById(R.id.view_middleline);
            vertLine1 = itemView.findViewById(R.id.view_vert_1);
            horzLine1 = itemView.findViewById(R.id.view_horz_1);
            horzLine2 = itemView.findViewById(R.id.view_horz2);
            vertLine2 = itemView.findViewById(R.id.view_vert2);

            // Read-only lists never register the handler, so taps on them do nothing.
            if (clickable) {
                itemView.setOnClickListener(this);
            }
        }
    }

    private Context context;

    /**
     * Row drawn as selected; an index outside the list highlights nothing.
     */
    private int selectedIndex;

    public RideTimeStartAdapter(Context context, ArrayList<String> labels, boolean clickable, RideTimeSelectionListener listener, int selectedIndex) {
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
    public RideTimeStartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ridetime_start, parent, false);

        return new RideTimeStartViewHolder(itemView);
    }

    /**
     * Sets the text and all five line views together, to white_50 when the list is not clickable
     * and to white otherwise, so a reused holder always gets colours matching this adapter.
     */
    private void applyColors(RideTimeStartViewHolder holder) {

        if (!clickable) {
            holder.timeText.setTextColor(context.getResources().getColor(R.color.white_50));
            holder.vertLine1.setBackgroundColor(context.getResources().getColor(R.color.white_50));
            holder.horzLine1.setBackgroundColor(context.getResources().getColor(R.color.white_50));
            holder.horzLine2.setBackgroundColor(context.getResources().getColor(R.color.white_50));
            holder.vertLine2.setBackgroundColor(context.getResources().getColor(R.color.white_50));
            holder.middleLine.setBackgroundColor(context.getResources().getColor(R.color.white_50));
        } else {
            holder.timeText.setTextColor(context.getResources().getColor(R.color.white));
            holder.vertLine1.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.horzLine1.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.horzLine2.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.vertLine2.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.middleLine.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }

    private void bindTime(RideTimeStartViewHolder holder, int position) {
        holder.timeText.setText(labels.get(position));
        // The casts require the time text and the middle line to be direct children of a
        // ConstraintLayout, or a ClassCastException follows.
        ConstraintLayout.LayoutParams timeParams =
                (ConstraintLayout.LayoutParams) holder.timeText.getLayoutParams();

        ConstraintLayout.LayoutParams vertLayoutParams =
                (ConstraintLayout.LayoutParams) holder.middleLine.getLayoutParams();

        // Each branch writes the same three properties, because recycled holders carry the
        // previous row's styling. The selected row gets the selected margin, the bold typeface and
        // the selected line height, and every other row gets the plain values, all converted from
        // dimension resources to pixels.
        if (position == selectedIndex) {
            timeParams.topMargin = context.getResources().getDimensionPixelSize
                    (R.dimen.ridetime_view_selected_margin);
            // The size, in scaled pixels, is 18 whether or not the row is selected.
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
    public void onBindViewHolder(@NonNull RideTimeStartViewHolder holder, int position) {
        // Colours come first and the selection layout second; the two steps touch separate
        // properties.
        applyColors(holder);
        bindTime(holder, position);
    }

    @Override
    public int getItemCount() {
        // The label count is the row count, and the list must not be null.
        return labels.size();
    }
}
