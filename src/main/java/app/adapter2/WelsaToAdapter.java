/*
 * Shows popular rides as cards with a title, a date range, a duration in mixed typefaces, a
 * thumbnail and an icon that is loaded as SVG or as a bitmap depending on its file extension. A
 * tap on a card opens the native ride details, and the register button opens a web details screen
 * when the ride has a light-weight page URL. Both routes go through openRide, which builds the
 * Intent with the list key and the row index and starts it from the adapter's context. Typefaces
 * are loaded when holders are created, so they are ready before any duration is bound.
 */
package app.adapter2;

import android.content.Context;
import android.content.Intent;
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

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caverock.androidsvg.SVGImageView;
import com.galletor.reprime.R;
import com.galletor.reprime.base.REBaseActivity;
import com.galletor.reprime.ui.home.rides.activity.RidesLightWeightWebActivity;
import com.galletor.reprime.ui.home.rides.activity.RidesTourActivity;

import java.util.List;

import analytics.AppUtils;
import analytics.Logger;
import analytics.TypefaceOnlySpan;
import rides.PopularRide;
import svg.SvgLoader;

public class WelsaToAdapter extends RecyclerView.Adapter<WelsaToAdapter.PopularRideViewHolder> {

    /**
     * May be null; getItemCount then reports no rows.
     */
    private List<PopularRide> rides;

    private Context context;

    /**
     * Set in onCreateViewHolder, which always runs before its holder is bound, so bindDuration
     * never sees these fields unset.
     */
    private Typeface boldTypeface;

    private Typeface lightTypeface;

    public WelsaToAdapter(Context context, List<PopularRide> rides) {
        this.rides = rides;
        this.context = context;
    }

    class PopularRideViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView titleView;

        private TextView dateView;

        private TextView durationView;

        private ImageView rideImage;

        private Button registerButton;

        private SVGImageView svgIcon;

        private ImageView pngIcon;

        private FrameLayout mapImage;

        private PopularRideViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_ride_title);
            dateView = itemView.findViewById(R.id.tv_ride_date);
            durationView = itemView.findViewById(R.id.textView_duration);
            rideImage = itemView.findViewById(R.id.ivWelsaTo);
            registerButton = itemView.findViewById(R.id.btn_ride_register);
            svgIcon = itemView.findViewById(R.id.imgRideIcon);
            pngIcon = itemView.findViewById(R.id.imgRideIcon_png);
            mapImage = itemView.findViewById(R.id.frame_map_image);
            // The foreground drawable is laid over the map frame once, when the holder is built,
            // and is not touched by binding.
            mapImage.setForeground(context.getDrawable(R.drawable.foreground_marqueerides_image));
            itemView.setOnClickListener(this);
            // Taps on the button go to the web details, while taps anywhere else on the card go to
            // the native details.
            registerButton.setOnClickListener(view -> onRegisterClick(view));
        }

        private void onRegisterClick(View view) {
            // Unlike onClick, this does not check NO_POSITION. A position of -1 makes rides.get
            // throw inside openRide, which logs the exception and opens nothing.
            openRide("details_web", getAdapterPosition());
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            openRide("details_native", position);
        }
    }

    private void bindDuration(PopularRideViewHolder holder, int position) {
        String duration = rides.get(position).getDuration();
        // A null or empty duration shows the not-available text.
        if (duration == null || duration.isEmpty()) {
            holder.durationView.setText(R.string.text_hyphen_na);
        } else {
            // Only the first two space-separated words are kept. For "3 Days", duration1 is "3 "
            // and duration2 is "Days", giving "| 3 Days". For "2 to 3 days", the text is "| 2 to".
            String[] durationList = rides.get(position).getDuration().split(" ");
            String duration1 = durationList[0] + " ";
            String duration2 = durationList.length > 1 ? durationList[1] : "";
            SpannableStringBuilder durationBuilder = new SpannableStringBuilder("| " + duration1 + duration2);

            // The spans cover index 0 to 2 ("| ") in light, index 2 to 4 ("3 ") in bold and index
            // 4 to 8 ("Days") in light. A one-word duration skips the third span because duration2
            // is empty.
            durationBuilder.setSpan(
                    new TypefaceOnlySpan(lightTypeface),
                    0,
                    2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            durationBuilder.setSpan(
                    new TypefaceOnlySpan(boldTypeface),
                    2,
                    2 + duration1.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (!duration2.isEmpty()) {
                durationBuilder.setSpan(
                        new TypefaceOnlySpan(lightTypeface),
                        2 + duration1.length(),
                        2 + duration1.length() + duration2.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            holder.durationView.setText(durationBuilder);
        }
    }

    /**
     * Row index and action must refer to the current list. Any failure, including an out-of-range
     * index, is logged instead of thrown.
     */
    private void openRide(String action, int position) {
        Intent intent = null;
        try {

            switch (action) {
                case "details_web":
                    // The web screen opens only when the ride has a non-empty light-weight page
                    // URL; otherwise intent stays null and the tap does nothing.
                    if (rides.get(position).getLightWeightPageUrl() != null && !rides.get(position).getLightWeightPageUrl().isEmpty()) {
                        intent = new Intent(context, RidesLightWeightWebActivity.class);
                    }
                    break;
                case "details_native":
                    intent = new Intent(context, RidesTourActivity.class);
                    break;
            }

            if (intent != null) {

                // "type_popular" is the key under which RideTourAdapter reads
                // getWelsaToResponse().get(position), so the index must match that store list.
                intent.putExtra("type", "type_popular");
                intent.putExtra("position", position);
                // The transition call that follows casts the context to REBaseActivity. Any other
                // context throws ClassCastException after the activity has already started, and
                // the exception is logged.
                context.startActivity(intent);
                ((REBaseActivity) context).overridePendingTransition(R.anim.slide_up, R.anim.anim_exit);
            }

        } catch (IndexOutOfBoundsException exception) {
            Logger.logException(exception);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @NonNull
    @Override
    public PopularRideViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        boldTypeface = ResourcesCompat.getFont(context, R.font.montserrat_bold);
        lightTypeface = ResourcesCompat.getFont(context, R.font.montserrat_light);

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_popular_rides, parent, false);

        return new PopularRideViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PopularRideViewHolder holder, int position) {

        // This fallback text is used for a missing title and for an empty date string.
        String hyphen_na = context.getResources().getString(R.string.text_hyphen_na);
        String title = rides.get(position).getTitle();
        String startDateString = rides.get(position).getStartDateString();
        String endDateString = rides.get(position).getEndDateString();
        String startDateFormatted = AppUtils.formatDate(context, startDateString);
        String endDateFormatted = AppUtils.formatDate(context, endDateString);
        // Fills the ride_date_format pattern with the formatted start date, the separator string
        // and the formatted end date, in that order.
        String dateDisplay = String.format(context.getResources().getString(R.string.ride_date_format),
                startDateFormatted, context.getResources().getString(R.string.ride_date_hyphen), endDateFormatted);
        holder.titleView.setText(title == null || title.isEmpty() ? hyphen_na : title);
        bindDuration(holder, position);
        holder.dateView.setText(dateDisplay.isEmpty() ? hyphen_na : dateDisplay);

        // load ride image of thumbnail size
        String thumbnailUrl = AppUtils.getConfig().getAssetsURL() + rides.get(position).getThumbnailImagePath();

        // The thumbnail path is appended to the configured assets base URL, the same base used for
        // the icon below.
        AppUtils.loadImage(context, thumbnailUrl, holder.rideImage);

        // check if the image is in svg or not
        String iconUrl = rides.get(position).getIconLogoImagePath();
        // Only the text from the last dot onward counts as the extension: "icons/ride.SVG" gives
        // ".SVG". A path with no dot leaves it null, and that path goes to the bitmap branch.
        String iconExtension = null;
        if (iconUrl != null && !iconUrl.isEmpty()) {
            int dotIndex = iconUrl.lastIndexOf(".");
            if (dotIndex >= 0) {
                iconExtension = iconUrl.substring(dotIndex);
            }
        }

        // The comparison ignores case, so ".SVG" and ".svg" both use SvgLoader. Each branch sets
        // both icon views' visibility because holders are recycled and may have shown the other
        // kind of icon.
        if (iconExtension != null && !iconExtension.isEmpty() && iconExtension.equalsIgnoreCase(".svg")) {
            holder.svgIcon.setVisibility(View.VISIBLE);
            holder.pngIcon.setVisibility(View.GONE);
            SvgLoader svgTask = new SvgLoader(AppUtils.getConfig().getAssetsURL() + rides.get(position).getIconLogoImagePath(), (holder.svgIcon));
            svgTask.execute();
        } else {
            holder.pngIcon.setVisibility(View.VISIBLE);
            holder.svgIcon.setVisibility(View.GONE);
            // Glide shows stub_pic while loading and no_icon_placeholder when the load fails.
            Glide.with(context).asDrawable().load(AppUtils.getConfig().getAssetsURL() + rides.get(position).getIconLogoImagePath()).apply(new RequestOptions()
                            .placeholder(R.drawable.stub_pic)
                            .error(R.drawable.no_icon_placeholder))
                    .into(holder.pngIcon);
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        if (rides == null || rides.size() <= 0) {
            return 0;
        } else {
            return rides.size();
        }
    }
}
