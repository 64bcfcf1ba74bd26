/*
 * Shows the details of a ride or event as rows of label and value text views inside a
 * ConstraintLayout that is inflated from XML. The constructor inflates the layout and caches every
 * row view and two fonts, so any bind method can be called after construction. Five public bind
 * methods fill the same value views from different sources: a DealerRide, the shared event
 * details, the popular or marquee lists in RideDataStore, a RideDetails or a RideSummary. Because
 * one value view can hold different data in each mode, each bind method also relabels rows and
 * hides the rows it does not use. Missing values fall back to the text_hyphen_na string. The
 * helpers showRoute, showDates, formatDuration and showPrice produce the formatted text.
 */
package com.galletor.reprime.ui.home.rides.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.galletor.reprime.R;
import com.galletor.reprime.application.REApplication;
import com.galletor.reprime.models.request.web.rides.RidePoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import analytics.AppUtils;
import analytics.TypefaceOnlySpan;

import events.EventDetails;

import rides.DealerRide;
import rides.MarqueeRide;
import rides.PopularRide;
import rides.RideDataStore;
import rides.RideSummary;

import rides.RideDetails;

/**
 * Custom view for ride details
 */

public class RideDetailsLayout extends ConstraintLayout {

    /**
     * Label views name each row. Several bind methods give them other texts, so a row's meaning
     * depends on which bind method ran last.
     */
    private TextView routeLabel, startDateLabel, endDateLabel, durationLabel, descriptionLabel, startTimeLabel, endTimeLabel, terrainLabel, ridersJoinedLabel, difficultyLabel, riderStatusLabel, rideTypeLabel;
    /**
     * Value views paired with the labels above. A view may hold data unrelated to its name; for
     * example, bindListRide puts the distance in startTime and the price in terrain.
     */
    private TextView routeName, startDate, endDate, startTime, endTime, duration, description, terrain, ridersJoined, difficulty, rideStatus, rideType;
    /**
     * Display strings that loadRideInfo fills and bindRide reads. They hold the values from the
     * most recent DealerRide and are not cleared between calls.
     */
    private String routeText, descriptionText, ridersText;
    /**
     * Fonts loaded once in inflateViews. showRoute uses them for its spans, and bindEvent and
     * bindListRide set the bold one on the route view.
     */
    private Typeface boldFont, regularFont;

    /**
     * Only the constructors that take an AttributeSet exist, so this view is built when inflated
     * from XML. This one forwards with a default style of 0.
     */
    public RideDetailsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RideDetailsLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Runs in the constructor so that every cached view and font is set before any bind method
        // reads them.
        inflateViews();

    }


    /**
     * Computes the DealerRide strings that bindRide needs, so it must run before bindRide sets the
     * views. Each value falls back to the hyphen placeholder when it is missing.
     */
    private void loadRideInfo(DealerRide dealerRide){

        // Treats a null info map and a null "rideDetails" entry the same way, which keeps
        // String.valueOf from turning a null into the text "null".
        descriptionText = dealerRide.getRideInfo() == null || dealerRide.getRideInfo().get("rideDetails") == null ? "" : String.valueOf(dealerRide.getRideInfo().get("rideDetails"));
        if (descriptionText.isEmpty()) {
            descriptionText = getResources().getString(R.string.text_hyphen_na);
        }

        // Fills the route template with the start and end points, using the application context
        // instead of this view's context.
        routeText = String.format(REApplication.getAppContext().getString(R.string.text_dealer_ride_route), dealerRide.getStartPoint(), dealerRide.getEndPoint());
        if (routeText.isEmpty()) {
            routeText = getResources().getString(R.string.text_hyphen_na);
        }

        // The joined count is the list size, so three riders show "3". A null or empty list shows
        // the placeholder rather than "0".
        if (dealerRide.getRidersJoined()!=null && dealerRide.getRidersJoined().size() > 0) {
            ridersText = String.valueOf(dealerRide.getRidersJoined().size());
        } else {
            ridersText = getResources().getString(R.string.text_hyphen_na);
        }
    }


    /**
     * Inflate UI layout and load views
     */
    private void inflateViews() {

        // Inflating with this view as the root attaches the layout's children directly to it,
        // which lets the findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_ride_details, this);

        routeLabel = findViewById(R.id.tv_label_ride_route);
        startDateLabel = findViewById(R.id.tv_label_ride_start_date);
        endDateLabel = findViewById(R.id.tv_label_ride_end_date);
        startTimeLabel = findViewById(R.id.tv_label_ride_start_time);
        endTimeLabel = findViewById(R.id.tv_label_ride_end_time);
        durationLabel = findViewById(R.id.tv_label_ride_duration);
        descriptionLabel = findViewById(R.id.tv_label_ride_desc);
        difficultyLabel = findViewById(R.id.tv_label_difficulty);
        terrainLabel = findViewById(R.id.tv_label_terrain);
        ridersJoinedLabel = findViewById(R.id.tv_label_riders_joined);
        riderStatusLabel = findViewById(R.id.tv_label_rider_status);
        rideTypeLabel = findViewById(R.id.tv_label_ride_type);

        routeName = findViewById(R.id.tv_ride_route_name);
        startDate = findViewById(R.id.tv_ride_start_date);
        endDate = findViewById(R.id.tv_ride_end_date);
        startTime = findViewById(R.id.tv_ride_start_time);
        endTime = findViewById(R.id.tv_ride_end_time);
        duration = findViewById(R.id.tv_ride_duration);
        description = findViewById(R.id.tv_ride_desc);
        difficulty = findViewById(R.id.tv_difficulty);
        terrain = findViewById(R.id.tv_terrain);
        ridersJoined = findViewById(R.id.tv_rider_joined);
        rideStatus = findViewById(R.id.tv_ride_status);
        rideType = findViewById(R.id.tv_ride_type);

        // ResourcesCompat.getFont loads the font resource for use in spans and setTypeface.
        boldFont = ResourcesCompat.getFont(this.getContext(), R.font.montserrat_bold);
        regularFont = ResourcesCompat.getFont(this.getContext(), R.font.montserrat_regular);

    }


    /**
     * method to format the ride duration
     *
     * @param duration ride duration string
     */
    private String formatDuration(String duration) {
        String durationString;
        String dayUnit;
        // Chooses the singular unit for null, "0" and "1", and the plural for anything else. For
        // example, "2" gives the plural unit.
        if (duration == null || duration.equals("0") || duration.equals("1")) {
            dayUnit = getContext().getResources().getString(R.string.text_day);
        } else {
            dayUnit = getContext().getResources().getString(R.string.text_days);
        }

        // A null or empty duration returns the placeholder, so the unit chosen above is used only
        // for non-empty input. For example, "3" is passed with the plural unit into the two-string
        // template.
        if (duration == null || duration.isEmpty()) {
            durationString = getContext().getResources().getString(R.string.text_hyphen_na);
        } else {
            durationString = String.format(getResources().getString(R.string.ride_two_string_placeholder), duration, dayUnit);
        }

        return durationString;
    }


    /**
     * Show event prices depending on event type
     */
    private void showPrice(String type, ArrayList<Map<String, String>> price) {

        // Builds the price text from a list of amount/type maps. Two entries fill the two-price
        // template, and one entry fills the single-price template with the first 12 characters of
        // the HTML-rendered registration string. A null list or any other size gives the
        // placeholder.
        String priceText;
        if (price != null && price.size() == 2) {
            priceText = String.format(getResources().getString(R.string.ride_price), getResources().getString(R.string.ride_inr), price.get(0).get("amount"),
                    getResources().getString(R.string.ride_price_slash), price.get(0).get("type"), Html.fromHtml(getResources().getString(R.string.ride_price_registration_inr)),
                    price.get(1).get("amount"), getResources().getString(R.string.ride_price_slash), price.get(1).get("type"), getResources().getString(R.string.ride_price_registration));
        } else if (price != null && price.size() == 1) {
            priceText = String.format(getResources().getString(R.string.ride_price_single), getResources().getString(R.string.ride_inr), price.get(0).get("amount"),
                    getResources().getString(R.string.ride_price_slash), price.get(0).get("type"), Html.fromHtml(getResources().getString(R.string.ride_price_registration_inr)).subSequence(0, 12));
        } else {
            priceText = getContext().getResources().getString(R.string.text_hyphen_na);
        }
        // The type decides which value view gets the price: "ourWorldEvents" puts it in startTime,
        // and any other type puts it in terrain.
        if (type.equals("ourWorldEvents")) {
            startTime.setText(priceText.isEmpty() ?  getContext().getResources().getString(R.string.text_hyphen_na) : priceText);
        } else {
            terrain.setText(priceText.isEmpty() ?  getContext().getResources().getString(R.string.text_hyphen_na) : priceText);
        }
    }

    //Methods for binding values to  view UI

    /**
     * Show ride dates
     */

    private void showDates(Context context, String iso_ms_start_date, String iso_ms_end_date, String iso_start_timestamp, String iso_end_timestamp) {

        // Formats the dates only when the start date, end date and start time are all non-null. A
        // missing end time alone still shows the dates, with the placeholder in place of the end
        // time.
        if (iso_ms_start_date != null && iso_ms_end_date != null && iso_start_timestamp != null)  {

            startDateLabel.setVisibility(View.VISIBLE);
            endDate.setVisibility(VISIBLE);

            startDateLabel.setText(getContext().getResources().getString(R.string.text_ride_start_date));
            endDateLabel.setVisibility(VISIBLE);
            endDateLabel.setText(getContext().getResources().getString(R.string.text_ride_end_date));

            // AppUtils.formatDate turns each ISO date into display text. The start time is then
            // appended after a space.
            String start_date = AppUtils.formatDate(context, iso_ms_start_date);
            String end_date = AppUtils.formatDate(context, iso_ms_end_date);
            startDate.setText(start_date + " " + iso_start_timestamp);
            endDate.setVisibility(View.VISIBLE);
            if (iso_end_timestamp != null) {
                endDate.setText(end_date + " " + iso_end_timestamp);
            } else {
                endDate.setText(end_date + " " + getContext().getResources().getString(R.string.text_hyphen_na));
            }
        } else {
            // When any of the three required values is null, the labels are still shown and both
            // date values become the placeholder.
            startDateLabel.setVisibility(View.VISIBLE);
            endDate.setVisibility(VISIBLE);

            startDateLabel.setText(getContext().getResources().getString(R.string.text_ride_start_date));
            endDateLabel.setVisibility(VISIBLE);
            endDateLabel.setText(getContext().getResources().getString(R.string.text_ride_end_date));

            startDate.setText(R.string.text_hyphen_na);
            endDate.setVisibility(VISIBLE);
            endDate.setText(R.string.text_hyphen_na);
        }
    }


    /**
     * Show ride route using start-end point and waypoints
     */
    private void showRoute(String start_point, String end_point, List<RidePoint> way_points) {

        // Builds the route text as start, each waypoint's place name, then end, joined by " > ",
        // with the endpoints bold when waypoints exist.
        String start_point_text;
        String end_point_text;

        // A null or empty endpoint becomes the placeholder before AppUtils.sanitize runs, so the
        // span offsets below are measured on the text that is actually displayed.
        start_point_text = start_point == null || start_point.isEmpty() ? getContext().getResources().getString(R.string.text_hyphen_na) : start_point;
        start_point_text = AppUtils.sanitize(start_point_text);

        end_point_text = end_point == null || end_point.isEmpty() ? getContext().getResources().getString(R.string.text_hyphen_na) : end_point;
        end_point_text = AppUtils.sanitize(end_point_text);

        StringBuilder waypoints_string = new StringBuilder();

        // Each waypoint adds a leading " > ". One more " > " closes the list, so it joins the last
        // waypoint to the end point.
        if (way_points != null && way_points.size() > 0) {
            for (int i = 0; i < way_points.size(); i++) {
                waypoints_string.append(" > " + way_points.get(i).getPlaceName());
            }
            waypoints_string.append(" > ");
        }

        if (waypoints_string.length() > 0) {

            // For start "A", waypoints X and Y, and end "B", the waypoint text is " > X > Y > "
            // (11 characters). This gives bold over 0 to 1, regular over 1 to 12 and bold over 12
            // to 13 of "A > X > Y > B".
            Spannable spannable = new SpannableStringBuilder(start_point_text + waypoints_string + end_point_text);

            spannable.setSpan(new TypefaceOnlySpan(boldFont), 0, start_point_text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new TypefaceOnlySpan(regularFont), start_point_text.length(), start_point_text.length() + waypoints_string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new TypefaceOnlySpan(boldFont), start_point_text.length() + waypoints_string.length(), start_point_text.length() + waypoints_string.length() + end_point_text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            routeName.setText(spannable);
        } else {
            // Without waypoints the text is start + " > " + end. The three spans use the
            // 3-character separator length and are all regular.
            Spannable spannable = new SpannableStringBuilder(start_point_text + " > " + end_point_text);

            spannable.setSpan(new TypefaceOnlySpan(regularFont), 0, start_point_text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new TypefaceOnlySpan(regularFont), start_point_text.length(), start_point_text.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new TypefaceOnlySpan(regularFont), start_point_text.length() + 3, start_point_text.length() + 3 + end_point_text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            routeName.setText(spannable);
        }
    }


    /**
     * bind ride to UI
     */
    public void bindRide(Context context, DealerRide dealerRide) {
        // These stay null when the ride has no info map. The setters below then show the
        // placeholder for the start time, duration and terrain; the start date is passed on as
        // null.
        String ride_start_date = null, ride_end_date = null, ride_start_time = null, ride_duration = null;
        String ride_terrain = null;

        // Must run first because it fills routeText, descriptionText and ridersText, which are
        // read further down.
        loadRideInfo(dealerRide);

        if (dealerRide.getRideInfo()!=null) {
            // String.valueOf turns a missing map entry into the text "null" before it is
            // formatted. An empty formatted result is replaced with the placeholder.
            ride_start_date = String.valueOf(dealerRide.getRideInfo().get("rideStartDateIso"));
            ride_end_date = String.valueOf(dealerRide.getRideInfo().get("rideEndDateIso"));

            ride_start_date = AppUtils.formatDate(context, ride_start_date);
            ride_end_date = AppUtils.formatDate(context, ride_end_date);

            if (ride_start_date.isEmpty()) {
                ride_start_date = getContext().getResources().getString(R.string.text_hyphen_na);
            }
            if (ride_end_date.isEmpty()) {
                ride_end_date = getContext().getResources().getString(R.string.text_hyphen_na);
            }
            // A missing startTime becomes the text "null" here, which is why the start time setter
            // below also checks for "null".
            ride_start_time = String.valueOf(dealerRide.getRideInfo().get("startTime"));
            // Duration and terrain are checked for null before String.valueOf, so a missing entry
            // stays null instead of becoming the text "null".
            ride_duration = dealerRide.getRideInfo().get("durationInDays") == null ? null : String.valueOf(dealerRide.getRideInfo().get("durationInDays"));
            ride_terrain = dealerRide.getRideInfo().get("terrainType") == null ? null : String.valueOf(dealerRide.getRideInfo().get("terrainType"));
        }

       routeName.setText(routeText !=null && !routeText.isEmpty() ? routeText :  getContext().getResources().getString(R.string.text_hyphen_na));
        startDate.setText(ride_start_date);

        startTimeLabel.setVisibility(VISIBLE);
        startTime.setVisibility(VISIBLE);
        startTime.setText(ride_start_time == null || ride_start_time.isEmpty() || ride_start_time.equals("null") ? getResources().getString(R.string.text_hyphen_na) : ride_start_time);

        durationLabel.setVisibility(VISIBLE);
        durationLabel.setText(getResources().getString(R.string.ride_duration));
        duration.setVisibility(VISIBLE);
        // formatDuration picks the day or days unit and handles null.
        duration.setText(formatDuration(ride_duration));

        description.setText(descriptionText != null && !descriptionText.isEmpty() ?  descriptionText : getResources().getString(R.string.text_hyphen_na));
        terrain.setText(ride_terrain == null || ride_terrain.isEmpty() ? getResources().getString(R.string.text_hyphen_na) : ride_terrain);
        ridersJoined.setText(ridersText);
        // A dealer ride has no difficulty or rider status, so those rows are hidden. The
        // visibility of other rows is left as earlier calls set it.
        difficulty.setVisibility(GONE);
        difficultyLabel.setVisibility(GONE);
        riderStatusLabel.setVisibility(GONE);
        rideStatus.setVisibility(GONE);

    }


    /**
     * Bind event to UI
     */
    public void bindEvent(int adapterPosition, String type) {


        // The event shown comes from AppUtils.getEventDetails() and must be non-null, because its
        // getters are called without a check.
        EventDetails eventDetails = AppUtils.getEventDetails();

        routeLabel.setText(getContext().getResources().getString(R.string.text_destination));
        startDateLabel.setText(getContext().getResources().getString(R.string.text_event_dates));
        // The start time row is relabeled as the registration amount, and for "ourWorldEvents"
        // showPrice writes the price into that row's value view.
        startTimeLabel.setText(getContext().getResources().getString(R.string.text_registration_amount));
        durationLabel.setVisibility(VISIBLE);
        durationLabel.setText(getContext().getResources().getString(R.string.text_inclusions));
        descriptionLabel.setVisibility(GONE);
        difficultyLabel.setVisibility(GONE);
        terrainLabel.setVisibility(GONE);
        ridersJoinedLabel.setVisibility(GONE);
        riderStatusLabel.setVisibility(GONE);

        routeName.setText(eventDetails.getDestination() != null && !eventDetails.getDestination().isEmpty() ?
                eventDetails.getDestination() :
                getContext().getResources().getString(R.string.text_hyphen_na));
        routeName.setTypeface(boldFont);

        // Shows the event's start and end dates joined by the hyphen string in the three-string
        // template. The raw strings are used without date formatting.
        startDate.setText(String.format(getResources().getString(R.string.ride_three_string_placeholder), eventDetails.getStartDate(),
                getResources().getString(R.string.ride_date_hyphen), eventDetails.getEndDate()));
        showPrice(type, eventDetails.getPrice());
        duration.setVisibility(VISIBLE);
        // The inclusions row always shows the placeholder.
        duration.setText(getContext().getResources().getString(R.string.text_hyphen_na));
        description.setVisibility(GONE);
        difficulty.setVisibility(GONE);
        terrain.setVisibility(GONE);
        ridersJoined.setVisibility(GONE);
        rideStatus.setVisibility(GONE);

    }


    /**
     * Bind popular and marquee ride to UI
     * This method handles the binding to UI layout of list of rides of popular and marquee ride
     */
    public void bindListRide(int adapterPosition, String type) {

        String destination_string;
        String date_string;
        String distance_string;
        String description_string = null;
        String terrain_string = null;

        // Both lists come from the RideDataStore singleton. The type picks which one is indexed:
        // "type_popular" reads the first list, and any other type reads the marquee list.
        List<PopularRide> popularRideResponseList = RideDataStore.getInstance().getWelsaToResponse();

        List<MarqueeRide> marqueeRideResponseList = RideDataStore.getInstance().getMarqueeRidesResponse();


        // Rows are relabeled for list rides: the start time row holds the distance, the duration
        // row holds the terrain, the description row holds the duration and the terrain row holds
        // the price.
        routeLabel.setText(getContext().getResources().getString(R.string.text_destination));
        startDateLabel.setText(getContext().getResources().getString(R.string.text_ride_dates));
        startTimeLabel.setText(getContext().getResources().getString(R.string.text_distance));
        durationLabel.setVisibility(VISIBLE);
        durationLabel.setText(getContext().getResources().getString(R.string.text_terrain));
        descriptionLabel.setText(getContext().getResources().getString(R.string.duration_title));
        terrainLabel.setText(getContext().getResources().getString(R.string.text_price));
        ridersJoinedLabel.setVisibility(GONE);
        ridersJoined.setVisibility(GONE);
        difficulty.setVisibility(GONE);
        difficultyLabel.setVisibility(GONE);
        riderStatusLabel.setVisibility(GONE);
        rideStatus.setVisibility(GONE);


        // adapterPosition must be a valid index into the list chosen by type. If it is not, get
        // throws IndexOutOfBoundsException.
        destination_string = type.equals("type_popular") ? popularRideResponseList.get(adapterPosition).getDestination() : marqueeRideResponseList.get(adapterPosition).getDestination();


        // Both dates go through AppUtils.formatDate and are joined with the hyphen string in the
        // date template. The result is never null, so only an empty string falls back to the
        // placeholder.
        date_string = type.equals("type_popular") ? String.format(getResources().getString(R.string.ride_date_format),
                AppUtils.formatDate(getContext(), popularRideResponseList.get(adapterPosition).getStartDateString()),
                getResources().getString(R.string.ride_date_hyphen),
                AppUtils.formatDate(getContext(), popularRideResponseList.get(adapterPosition).getEndDateString())) : String.format(getResources().getString(R.string.ride_date_format),
                AppUtils.formatDate(getContext(), marqueeRideResponseList.get(adapterPosition).getStartDateString()),
                getResources().getString(R.string.ride_date_hyphen),
                AppUtils.formatDate(getContext(), marqueeRideResponseList.get(adapterPosition).getEndDateString()));

        distance_string = type.equals("type_popular") ? popularRideResponseList.get(adapterPosition).getDistance() : marqueeRideResponseList.get(adapterPosition).getDistance();
        terrain_string = type.equals("type_popular") ? popularRideResponseList.get(adapterPosition).getTerrain() : marqueeRideResponseList.get(adapterPosition).getTerrain();
        description_string = type.equals("type_popular") ? popularRideResponseList.get(adapterPosition).getDuration() : marqueeRideResponseList.get(adapterPosition).getDuration();

        routeName.setText(destination_string == null || destination_string.isEmpty() ? getContext().getResources().getString(R.string.text_hyphen_na) : destination_string);
        routeName.setTypeface(boldFont);

        startDate.setText(date_string.isEmpty() ? getContext().getResources().getString(R.string.text_hyphen_na) : date_string);
        startTime.setText(distance_string == null || distance_string.isEmpty() ? getContext().getResources().getString(R.string.text_hyphen_na) : distance_string);
        duration.setVisibility(VISIBLE);
        duration.setText(terrain_string == null || terrain_string.isEmpty() ? getContext().getResources().getString(R.string.text_hyphen_na) : terrain_string);
        description.setText(description_string == null || description_string.isEmpty()? getContext().getResources().getString(R.string.text_hyphen_na) : description_string);

        // Any type other than "ourWorldEvents" makes showPrice write into terrain, which this
        // method has relabeled as the price row.
        ArrayList<Map<String, String>> price = type.equals("type_popular") ? popularRideResponseList.get(adapterPosition).getPrice() : marqueeRideResponseList.get(adapterPosition).getPrice();
        showPrice(type, price);

    }


    /**
     * bind ride model to UI
     */
    public void bindRideModel(Context context, RideDetails rideDetails) {

        // Calls rideDetails.getRideInfo() several times without a null check, so the ride info
        // must be present.
        showRoute(rideDetails.getStartPoint(), rideDetails.getEndPoint(), rideDetails.getWaypoints());

        showDates(context, rideDetails.getRideInfo().getRideStartDateIso(), rideDetails.getRideInfo().getRideEndDateIso(), rideDetails.getRideInfo().getStartTime(), rideDetails.getRideInfo().getEndTime());

        String ride_start_time = rideDetails.getRideInfo().getStartTime();
        // String.valueOf turns the duration into text, such as "1" for one day. formatDuration
        // then picks the unit.
        String ride_duration = String.valueOf(rideDetails.getRideInfo().getDurationInDays());
        String ride_level_of_difficulty = rideDetails.getRideInfo().getDifficulty();
        String ride_terrain = rideDetails.getRideInfo().getTerrainType();
        String ride_description = rideDetails.getRideInfo().getRideDetails();

        startTimeLabel.setVisibility(GONE);
        startTime.setVisibility(GONE);

        endTimeLabel.setVisibility(GONE);
        endTime.setVisibility(GONE);

        duration.setText(formatDuration(ride_duration));
        description.setText(ride_description == null || ride_description.isEmpty() ? getContext().getResources().getString(R.string.text_hyphen_na) : ride_description);
        terrain.setText(ride_terrain == null || ride_terrain.isEmpty() ? getContext().getResources().getString(R.string.text_hyphen_na) : ride_terrain);
        // Difficulty, moderation status and ride type are set as given, without the placeholder
        // fallback used for the other rows.
        difficulty.setText(ride_level_of_difficulty);
        ridersJoinedLabel.setVisibility(GONE);
        ridersJoined.setVisibility(GONE);
        rideStatus.setText(rideDetails.getModerationStatus());

        // Ride type is shown only here. The other bind methods never change its visibility.
        rideTypeLabel.setVisibility(VISIBLE);
        rideType.setVisibility(VISIBLE);
        rideType.setText(rideDetails.getRideType());

    }


    /**
     * Bind ride details to view UI
     */
    public void bindRideDetail(Context context, RideSummary rideSummary) {
        // In this mode the terrain row shows the difficulty level and the riders row shows the
        // terrain. The setters below follow that mapping.
        terrainLabel.setText(getResources().getString(R.string.level_of_difficulty));
        ridersJoinedLabel.setText(getResources().getString(R.string.text_terrain));


        showRoute(rideSummary.getStartPoint(), rideSummary.getEndPoint(), rideSummary.getWaypoints());

        // showDates appends the start time to the start date, so the separate start and end time
        // rows are hidden below.
        showDates(context, rideSummary.getRideInfo().getRideStartDateIso(), rideSummary.getRideInfo().getRideEndDateIso(), rideSummary.getRideInfo().getStartTime(), rideSummary.getRideInfo().getEndTime());

        String ride_duration = String.valueOf(rideSummary.getRideInfo().getDurationInDays());
        String ride_start_time = rideSummary.getRideInfo().getStartTime();
        String ride_end_time = rideSummary.getRideInfo().getEndTime();
        String ride_level_of_difficulty = rideSummary.getRideInfo().getDifficulty();
        String ride_terrain = rideSummary.getRideInfo().getTerrainType();
        String ride_description = rideSummary.getRideInfo().getRideDetails();

        startTimeLabel.setVisibility(GONE);
        startTime.setVisibility(GONE);

        endTimeLabel.setVisibility(GONE);
        endTime.setVisibility(GONE);

        duration.setText(formatDuration(ride_duration));
        description.setText(ride_description == null || ride_description.isEmpty() ? getContext().getResources().getString(R.string.text_hyphen_na) : ride_description);
        // Writes the difficulty into the terrain view and the terrain into the ridersJoined view,
        // matching the relabeling at the top of this method.
        terrain.setText(ride_level_of_difficulty == null || ride_level_of_difficulty.isEmpty() ? getContext().getResources().getString(R.string.text_hyphen_na) : ride_level_of_difficulty);
        ridersJoined.setText(ride_terrain == null || ride_terrain.isEmpty() ? getContext().getResources().getString(R.string.text_hyphen_na) : ride_terrain);

        // The dedicated difficulty and status rows are hidden because their content has been moved
        // into other rows.
        difficulty.setVisibility(GONE);
        difficultyLabel.setVisibility(GONE);
        riderStatusLabel.setVisibility(GONE);
        rideStatus.setVisibility(GONE);

    }

}
