/*
 * Binds a list of events to cards showing a thumbnail, a title and a date line, and reports taps
 * through EventClickListener. The holder is an inner class, so it reads the adapter's activity,
 * event list and listener directly. A tap on the register button is passed on only when that event
 * has a non-empty lightweight page URL; a tap anywhere else on the card becomes an event click.
 */
package community.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AppUtils;
import analytics.Logger;
import analytics.StyledTypefaceSpan;
import com.galletor.reprime.R;
import events.EventDetails;

import java.util.List;

public class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.EventViewHolder> {
    /**
     * Overwritten on each register tap with the tapped event's page URL; one field shared by all
     * holders.
     */
    private String pageUrl;
    private List<EventDetails> events;
    private Activity activity;
    private final EventClickListener listener;
    /**
     * Both callbacks receive the holder's adapter position at the moment of the tap and the event
     * at that position.
     */
    public interface EventClickListener {
        void onRegisterClick(int position, EventDetails event);
        void onEventClick(int position, EventDetails event);
    }

    class EventViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView eventImage;
        TextView eventName;
        FrameLayout gradientOverlay;
        TextView eventDate;
        TextView exploreLabel;
        Button registerButton;
        private EventViewHolder(View itemView) {
            super(itemView);
            eventName = (TextView) itemView.findViewById(R.id.event_name);
            eventDate = (TextView)itemView.findViewById(R.id.event_date);
            exploreLabel = itemView.findViewById(R.id.explore);
            registerButton = (Button)itemView.findViewById(R.id.button_register);
            registerButton.setOnClickListener(this);
            eventImage = (ImageView)itemView.findViewById(R.id.event_image);
            gradientOverlay = itemView.findViewById(R.id.event_gradient);
            // The gradient foreground is applied once per holder rather than per bind, so it stays
            // on the view through recycling.
            gradientOverlay.setForeground(activity.getDrawable(R.drawable.foreground_marqueerides_image));
            itemView.setOnClickListener(this);

        }

        /**
         * A stale position or NO_POSITION makes events.get throw IndexOutOfBoundsException; it is
         * caught and logged, and the tap is dropped.
         */
        @Override
        public void onClick(View view) {
            try {
                if (view.getId() == R.id.button_register ){
                    pageUrl = events.get(getAdapterPosition()).getLightWeightPageUrl();
                    if(pageUrl != null && !pageUrl.isEmpty())
                        listener.onRegisterClick(getAdapterPosition(), events.get(getAdapterPosition()));
                }else{
                    listener.onEventClick(getAdapterPosition(), events.get(getAdapterPosition()));
                }
            } catch (IndexOutOfBoundsException e) {

                Logger.logException(e);
            } catch (Exception e) {

                Logger.logException(e);
            }
        }
    }
    public EventsAdapter(Activity activity, List<EventDetails> events, EventClickListener listener) {
        this.events = events;
        this.activity = activity;
        this.listener=listener;
    }

    /**
     * Builds "start - end" and, when a riders limit is present, appends " | limit " plus the
     * registered-bikers label. The light typeface covers only that label. With start "A", end "B",
     * limit "50" and a 10-character label, the text is 21 characters and the span runs from 11 to
     * 21.
     */
    private void bindDate(int position, TextView eventDateText) {
        Typeface regularTypeface = ResourcesCompat.getFont(activity,R.font.montserrat_light);
        SpannableStringBuilder eventDate = new SpannableStringBuilder(events.get(position).getStartDate());
        eventDate.append(" - ");
        eventDate.append(events.get(position).getEndDate());
        if (events.get(position).getRidersLimit() != null && events.get(position).getRidersLimit().length() > 0) {
            eventDate.append(" | ");
            eventDate.append(events.get(position).getRidersLimit());
            eventDate.append(" ");
            eventDate.append(activity.getResources().getString(R.string.bikers_registered));
            eventDate.setSpan(new StyledTypefaceSpan("", regularTypeface), eventDate.length()-activity.getResources().getString(R.string.bikers_registered).length(), eventDate.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        eventDateText.setText(eventDate);
    }
    /**
     * A null list counts as empty and gives zero rows.
     */
    @Override
    public int getItemCount() {
        if (events != null && events.size() > 0)
            return events.size();
        else
            return 0;
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_events, parent, false);
        return new EventViewHolder(view);
     }

    @Override
    public void onBindViewHolder(EventViewHolder holder, int position) {
        // The thumbnail path is appended directly to the assets base URL, so it has to be relative
        // to that base.
        String image = events.get(position).getThumbnailImageSrc();
        AppUtils.loadImage(activity, AppUtils.getUrls().getAssetsURL()+image, holder.eventImage);
        holder.eventName.setText(events.get(position).getTitle());
        bindDate(position, holder.eventDate);

    }
}
