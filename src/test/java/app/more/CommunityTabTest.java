/*
 * Drives the home screen's Community tab, and the screens it opens, under Robolectric against data
 * from rk.Host.server. Each test builds REHomeActivity and selects tab 1. It then waits with
 * rk.Host.await until rows appear, taps rows, and builds each started screen from
 * getNextStartedActivity. Helpers force a layout on lists so that rows exist. saveRide and
 * saveOwnRide create rides through RideSaveInteractor, and awaitRiderRide waits for
 * ClusterDetailsHolder's upcoming list. Tests share process-wide state: the signed-in rider,
 * REApplication's logged-in flag, ClusterDetailsHolder's ride lists and the server's arrays. Some
 * tests append to those arrays directly.
 */
package app.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.fragment.NavigationTab;
import com.galletor.reprime.application.REApplication;
import com.galletor.reprime.ui.home.homescreen.view.REHomeActivity;
import com.galletor.reprime.ui.home.rides.activity.DealerRideDetailsActivity;
import com.galletor.reprime.models.request.web.rides.RidePoint;
import com.galletor.reprime.models.request.web.rides.RideSaveRequest;
import com.galletor.reprime.models.response.common.ClusterDetailsHolder;
import com.galletor.reprime.ui.home.rides.activity.ExitRideActivity;
import com.galletor.reprime.ui.home.rides.activity.InRideActivity;
import com.galletor.reprime.ui.home.rides.activity.RidesTourActivity;
import com.galletor.reprime.ui.home.rides.activity.RidesLightWeightWebActivity;
import com.galletor.reprime.ui.riderprofile.activity.REProfileActivity;
import com.galletor.reprime.ui.riderprofile.activity.RideDetailsActivity;
import com.galletor.reprime.ui.riderprofile.activity.UpcomingRideActivity;
import com.galletor.reprime.ui.userdatavalidation.SignedInRider;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import analytics.AppUtils;
import interactor.ApiService;
import interactor.RideSaveInteractor;
import listener.RideSaveListener;
import listener.SimpleRequestListener;
import pairing.PairingService;
import signin.SignInService;


@RunWith(RobolectricTestRunner.class)
public class CommunityTabTest {
    /**
     * Replaced by openCommunityTabAgain, so a test that reopens the tab reads the new screen from
     * then on.
     */
    private REHomeActivity home;

    @Before
    public void openCommunityTab() throws Exception {
        rk.Host.start();
        openCommunityTabAgain();
    }

    private void openCommunityTabAgain() {
        // The home screen as the launcher opens it, then the rider taps Community.
        home = Robolectric.buildActivity(REHomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.home_bottom_navigation)).setSelectedItemId(1);
    }

    /**
     * Returns null while the list is not inflated or has no rows yet, so wait conditions can poll
     * it without throwing. It assumes the first row contains textId.
     */
    private String firstRowText(int listId, int textId) {
        RecyclerView list = home.findViewById(listId);
        // getChildAt(0) is the first laid-out row, which is adapter position 0 while the list is
        // not scrolled.
        View row = list == null ? null : list.getChildAt(0);
        return row == null ? null : ((TextView) row.findViewById(textId)).getText().toString();
    }

    @Test
    public void communityTabShowsNewsPopularAndDealerRides() throws Exception {
        // The three lists fill independently, so the wait holds until all of them show their first
        // row.
        rk.Host.await(() -> "Twin launch".equals(firstRowText(R.id.recyclerView_news_and_launch, R.id.launch_name))
                && "Ghats loop".equals(firstRowText(R.id.marquee_rides, R.id.tv_ride_title))
                && "Sunday ride".equals(firstRowText(R.id.recycler_view_dealer_rides, R.id.tv_dealer_ride_name)));
        // The dealer name is read from the same first row as the ride name.
        assertEquals("City Motors", firstRowText(R.id.recycler_view_dealer_rides, R.id.tv_dealer_name));
        assertEquals("Rides", ((TextView) home.findViewById(R.id.tv_rides)).getText().toString());
    }

    private DealerRideDetailsActivity openFirstDealerRide() throws Exception {
        rk.Host.await(() -> "Sunday ride".equals(firstRowText(R.id.recycler_view_dealer_rides, R.id.tv_dealer_ride_name)));
        // Tapped before its picture has loaded.
        ((RecyclerView) home.findViewById(R.id.recycler_view_dealer_rides)).getChildAt(0).performClick();
        // Robolectric only records a started activity, so the details screen is built from the
        // recorded intent.
        return Robolectric.buildActivity(DealerRideDetailsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void popularRideShowsItsDatesAndItsTour() throws Exception {
        rk.Host.await(() -> "Ghats loop".equals(firstRowText(R.id.marquee_rides, R.id.tv_ride_title)));
        // A ride that spans two days shows both dates, joined by " - ".
        assertEquals("06 Feb 2027 - 07 Feb 2027", firstRowText(R.id.marquee_rides, R.id.tv_ride_date));
        ((RecyclerView) home.findViewById(R.id.marquee_rides)).getChildAt(0).performClick();
        // Closed at the end: its gallery would read the popular rides that the next test's tab drops.
        try (ActivityController<RidesTourActivity> tour = Robolectric.buildActivity(RidesTourActivity.class,
                shadowOf(home).getNextStartedActivity()).setup()) {
            // Key places, itinerary and gallery each get their section; the price reads from the tour.
            for (int section : new int[]{R.id.fl_key_places, R.id.f2_itinerary, R.id.f3_gallery})
                assertEquals(1, ((ViewGroup) tour.get().findViewById(section)).getChildCount());
            assertEquals("INR 6500/Rider Registration", text(tour.get(), R.id.tv_terrain));
            // REGISTER NOW, beside REGISTER, opens the tour's registration page too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            NavigationTab.INSTANCE.touch(tour.get().findViewById(R.id.btn_register_now));
            // The registration page opens as RidesLightWeightWebActivity.
            assertEquals(RidesLightWeightWebActivity.class.getName(), shadowOf(tour.get()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void joinedDealerRideShowsJoined() throws Exception {
        // Signs the rider in and also sets the app's logged-in flag, as the join path below
        // expects.
        SignedInRider.signIn("9100000034");
        REApplication.getInstance().setUserLoggedIn(true);
        DealerRideDetailsActivity details = openFirstDealerRide();
        assertEquals("Breakfast run to the lakes.", text(details, R.id.tv_ride_desc));
        assertEquals("Tarmac", text(details, R.id.tv_terrain));
        assertEquals("12 FC Road, Shivajinagar", text(details, R.id.tv_ride_location_address));
        assertEquals("1 Day", text(details, R.id.tv_ride_duration));
        details.findViewById(R.id.button_join_ride).performClick();
        // The details screen finishes once the join has gone through.
        rk.Host.await(() -> details.isFinishing());
        // Among the rider's upcoming rides it shows both dates, and the dealer's ride is neither started nor modified by the rider.
        awaitRiderRide("d1");
        // Position 0 is the first upcoming ride, which awaitRiderRide has just shown to be d1.
        UpcomingRideActivity upcoming = Robolectric.buildActivity(UpcomingRideActivity.class,
                new Intent().putExtra("viewtype", "upcomingride").putExtra("position", 0)).setup().get();
        // The end date is shown with its time.
        assertEquals("03 Jan 2027 12:00", text(upcoming, R.id.tv_ride_end_date));
        // The start button is disabled and modify has no click listener.
        assertTrue(!upcoming.findViewById(R.id.btn_start_now).isEnabled() && !upcoming.findViewById(R.id.tv_label_modify).hasOnClickListeners());
        // The tab opened again lists the ride with the rider among its riders.
        openCommunityTabAgain();
        DealerRideDetailsActivity again = openFirstDealerRide();
        // Joining again is disabled, since the rider is now among the ride's riders.
        rk.Host.await(() -> !again.findViewById(R.id.button_join_ride).isEnabled());
    }

    /** Saves a planned ride of the rider riderId as the planning screens do. */
    private static void saveRide(String riderId) throws Exception {
        // A two-point route from Pune to Lonavala. Its first and last points are also passed as
        // start and end coordinates.
        ArrayList<RidePoint> route = new ArrayList<>(List.of(new RidePoint(18.5, 73.8, "Pune"), new RidePoint(18.7, 73.4, "Lonavala")));
        // A one-element array lets the anonymous listener record success.
        boolean[] saved = new boolean[1];
        new RideSaveInteractor().saveRide(new RideSaveRequest(riderId, route, List.of(18.5, 73.8), List.of(18.7, 73.4),
                "2027-01-02", "06:00", 1), null, new RideSaveListener() {
            public void onSuccess() { saved[0] = true; }
            // A failure leaves saved[0] false, so the wait below never ends on it.
            public void onFailure(String message) { }
        });
        rk.Host.await(() -> saved[0]);
    }

    /** Saves a ride of the signed-in rider; returns once the rider's rides, as the rides service lists them, hold it. */
    private static void saveOwnRide() throws Exception {
        saveRide(AppUtils.getCurrentUserId());
        // The fetch fills ClusterDetailsHolder asynchronously, hence the wait that follows.
        PairingService.getInstance().fetchRiderRides();
        // Expects exactly one upcoming ride, created by the signed-in rider, so the rider must
        // have no other upcoming rides beforehand.
        rk.Host.await(() -> ClusterDetailsHolder.getInstance().getUpcomingRideResponse().size() == 1
                && AppUtils.getCurrentUserId().equals(ClusterDetailsHolder.getInstance().getUpcomingRideResponse().get(0).getCreatedBy()));
    }

    private void tapFirstRiderRide(boolean loggedIn) throws Exception {
        // The flag is set before the tap, because a logged-out tap opens onboarding instead of the
        // ride.
        REApplication.getInstance().setUserLoggedIn(loggedIn);
        rk.Host.await(() -> "Hill run".equals(firstRowText(R.id.recycler_view_user_created_rides, R.id.ride_name)));
        ((RecyclerView) home.findViewById(R.id.recycler_view_user_created_rides)).getChildAt(0).performClick();
    }

    @Test
    public void riderRideOpensItsDetails() throws Exception {
        tapFirstRiderRide(true);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(DealerRideDetailsActivity.class.getName(), next.getComponent().getClassName());
        DealerRideDetailsActivity details = Robolectric.buildActivity(DealerRideDetailsActivity.class, next).setup().get();
        // For a rider's ride, the dealer-name field shows the creator's name.
        assertEquals("Asha", ((TextView) details.findViewById(R.id.tv_dealer_name)).getText().toString());
    }

    @Test
    public void loadMoreAddsTheNextPageOfRidersRides() throws Exception {
        // Twenty-five new rides join the one already served, which makes 26.
        for (int i = 0; i < 25; i++) saveRide("rider-" + i);
        // Reopened so that the tab fetches the list again with the new rides.
        openCommunityTabAgain();
        // 26 riders' rides: a page of 25 and "Load more", then the one left.
        rk.Host.await(() -> home.findViewById(R.id.recycler_view_user_created_rides) != null);
        RecyclerView list = home.findViewById(R.id.recycler_view_user_created_rides);
        // 26 items: the first page of 25 rides plus the Load more row.
        rk.Host.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 26);
        // Kept so the wait below can tell when the next page has replaced the adapter.
        RecyclerView.Adapter<?> firstPage = list.getAdapter();
        // Position 25 is the Load more row.
        tap(list, 25);
        rk.Host.await(() -> list.getAdapter() != firstPage);
        // The replacing adapter again has 26 items: all 26 rides, with no Load more row.
        assertEquals(26, list.getAdapter().getItemCount());
    }

    private static void tap(RecyclerView list, int position) {
        // Robolectric does no layout pass of its own. Scrolling, measuring and laying out create
        // the view holder for the position, which would otherwise be null.
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The rider's rides, as the rides service lists them, hold the ride rideId first. */
    private static void awaitRiderRide(String rideId) throws Exception {
        // Checked for null and for empty before get(0), so the condition can be polled safely
        // while the fetch is still running.
        rk.Host.await(() -> ClusterDetailsHolder.getInstance().getUpcomingRideResponse() != null
                && !ClusterDetailsHolder.getInstance().getUpcomingRideResponse().isEmpty()
                && rideId.equals(ClusterDetailsHolder.getInstance().getUpcomingRideResponse().get(0).get_id()));
    }

    @Test
    public void dealerRideJoinedAfterLoadMoreIsAmongTheRidersRides() throws Exception {
        SignedInRider.signIn("9100000037");
        REApplication.getInstance().setUserLoggedIn(true);
        // 28 dealer rides: a page of 25 and "Load more", then the last three.
        JsonArray dealerRides = rk.Host.server.list("community", "dealerRides");
        for (int i = 0; i < 25; i++) {
            // A deep copy, so giving each copy its own _id leaves the original ride untouched.
            JsonObject ride = dealerRides.get(0).getAsJsonObject().deepCopy();
            ride.addProperty("_id", "d1-" + i);
            dealerRides.add(ride);
        }
        openCommunityTabAgain();
        rk.Host.await(() -> home.findViewById(R.id.recycler_view_dealer_rides) != null);
        RecyclerView list = home.findViewById(R.id.recycler_view_dealer_rides);
        // 26 = a page of 25 dealer rides plus Load more.
        rk.Host.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 26);
        tap(list, 25);
        // After Load more the list holds all 28 rides.
        rk.Host.await(() -> list.getAdapter().getItemCount() == 28);
        // Position 27 is the last ride, the copy d1-24, which is then joined.
        tap(list, 27);
        Robolectric.buildActivity(DealerRideDetailsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get()
                .findViewById(R.id.button_join_ride).performClick();
        awaitRiderRide("d1-24");
    }

    @Test
    public void ridersOfAJoinedRideReadTheirNames() throws Exception {
        // Ravi Kumar joins Asha Rao's ride, then another rider joins it from the tab and sees both by name.
        SignedInRider.signIn("9100000038");
        // Gives this rider a first and last name, which later appear as "Ravi Kumar".
        SignInService.getInstance().updateProfile("{\"fname\":\"Ravi\",\"lname\":\"Kumar\"}");
        boolean[] joined = new boolean[1];
        // Joins ride u1 directly through ApiService's "user-ride" request.
        new ApiService().request("u1", "user-ride", new SimpleRequestListener() {
            public void onSuccess() { joined[0] = true; }
            public void onFailure(String message) { }
        });
        rk.Host.await(() -> joined[0]);
        SignedInRider.signIn("9100000039");
        // Taps the first rider's ride, which awaitRiderRide below expects to be u1.
        tapFirstRiderRide(true);
        Robolectric.buildActivity(DealerRideDetailsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get()
                .findViewById(R.id.button_join_ride).performClick();
        awaitRiderRide("u1");
        UpcomingRideActivity upcoming = Robolectric.buildActivity(UpcomingRideActivity.class,
                new Intent().putExtra("viewtype", "upcomingride").putExtra("position", 0)).setup().get();
        // Runs pending main-thread work so the riders list gets its data.
        ShadowLooper.idleMainLooper();
        RecyclerView riders = upcoming.findViewById(R.id.rides_keyplaces_list);
        // Forces a layout so the rows exist before they are read.
        riders.measure(0, 0);
        riders.layout(0, 0, 1000, 1000);
        // Asha Rao, whose ride it is, comes first, and Ravi Kumar, who joined earlier, comes
        // second.
        assertEquals("Asha Rao", ((TextView) riders.getChildAt(0).findViewById(R.id.text_key_place)).getText().toString());
        assertEquals("Ravi Kumar", ((TextView) riders.getChildAt(1).findViewById(R.id.text_key_place)).getText().toString());
    }

    @Test
    public void ownRideNamesItsCreatorAndSharesItsPage() throws Exception {
        SignedInRider.signIn("9100000036");
        REApplication.getInstance().setUserLoggedIn(true);
        saveOwnRide();
        // The profile screen's upcoming-rides list.
        RecyclerView rides = Robolectric.buildActivity(REProfileActivity.class).setup().get().findViewById(R.id.upcomingrides);
        rides.measure(0, 0);
        rides.layout(0, 0, 1000, 1000);
        // The subtitle is "Created by" followed by the creator's first name.
        assertEquals("Created by Asha", ((TextView) rides.getChildAt(0).findViewById(R.id.tv_ride_subtitle)).getText().toString());
        UpcomingRideActivity upcoming = Robolectric.buildActivity(UpcomingRideActivity.class,
                new Intent().putExtra("viewtype", "upcomingride").putExtra("position", 0)).setup().get();
        upcoming.findViewById(R.id.tv_share_ride).performClick();
        // The started intent is a chooser, and the share intent it wraps travels in EXTRA_INTENT.
        Intent share = shadowOf(upcoming).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text begins with the assets URL followed by "rides/".
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(AppUtils.getConfig().getAssetsURL() + "rides/"));
    }

    @Test
    public void joinedRideOfARiderWithoutANameShowsNoCreator() throws Exception {
        // A rider the account server holds no name for plans a ride; the signed-in rider joins it.
        SignedInRider.signIn("9100000042");
        REApplication.getInstance().setUserLoggedIn(true);
        saveRide("rider-without-name");
        JsonArray userRides = rk.Host.server.list("community", "userRides");
        // The ride just saved is taken as the last entry of the served user rides.
        String rideId = userRides.get(userRides.size() - 1).getAsJsonObject().get("_id").getAsString();
        boolean[] joined = new boolean[1];
        new ApiService().request(rideId, "user-ride", new SimpleRequestListener() {
            public void onSuccess() { joined[0] = true; }
            public void onFailure(String message) { }
        });
        rk.Host.await(() -> joined[0]);
        // Refreshes the rider's rides so that the joined ride is listed.
        PairingService.getInstance().fetchRiderRides();
        awaitRiderRide(rideId);
        RecyclerView rides = Robolectric.buildActivity(REProfileActivity.class).setup().get().findViewById(R.id.upcomingrides);
        rides.measure(0, 0);
        rides.layout(0, 0, 1000, 1000);
        // With no creator name, the subtitle falls back to the text_hyphen_na string.
        assertEquals(home.getString(R.string.text_hyphen_na), ((TextView) rides.getChildAt(0).findViewById(R.id.tv_ride_subtitle)).getText().toString());
    }

    @Test
    public void loggedOutRiderRideOpensAfterOnboarding() throws Exception {
        tapFirstRiderRide(false);
        // Logged out, the tap starts onboarding rather than the ride.
        Intent onboarding = shadowOf(home).getNextStartedActivity();
        // The flag is set before the result arrives, so handling the result opens the ride.
        REApplication.getInstance().setUserLoggedIn(true);
        shadowOf(home).receiveResult(onboarding, Activity.RESULT_OK, new Intent());
        // The ride that opens after onboarding is the tapped one, at position 0.
        assertEquals(0, shadowOf(home).getNextStartedActivity().getIntExtra("position", -1));
    }

    @Test
    public void startedRideOpensInRideAndEndingItDropsIt() throws Exception {
        SignedInRider.signIn("9100000035");
        REApplication.getInstance().setUserLoggedIn(true);
        saveOwnRide();
        UpcomingRideActivity upcoming = Robolectric.buildActivity(UpcomingRideActivity.class,
                new Intent().putExtra("viewtype", "upcomingride").putExtra("position", 0)).setup().get();
        upcoming.findViewById(R.id.btn_start_now).performClick();
        TextView createRide = home.findViewById(R.id.tv_create_ride);
        // The Create ride label becomes "In ride" once the ride has started.
        rk.Host.await(() -> "In ride".equals(createRide.getText().toString()));
        createRide.performClick();
        Intent inRide = shadowOf(home).getNextStartedActivity();
        assertEquals(InRideActivity.class.getName(), inRide.getComponent().getClassName());
        Robolectric.buildActivity(InRideActivity.class, inRide).setup();
        // The started ride is read from the ongoing list and its id is handed to the exit screen.
        String rideId = ClusterDetailsHolder.getInstance().getOngoingRideResponse().get(0).get_id();
        Robolectric.buildActivity(ExitRideActivity.class, new Intent().putExtra("rideId", rideId)).setup().get()
                .findViewById(R.id.btn_end_ride_yes).performClick();
        // Ending the ride turns the label back to "Create ride".
        rk.Host.await(() -> "Create ride".equals(createRide.getText().toString()));
    }

    @Test
    public void endedOwnRideCanBePublished() throws Exception {
        SignedInRider.signIn("9100000042");
        REApplication.getInstance().setUserLoggedIn(true);
        PairingService.getInstance().fetchRiderRides();
        // Waits until the upcoming list exists, so saveOwnRide's size check reads a list.
        rk.Host.await(() -> ClusterDetailsHolder.getInstance().getUpcomingRideResponse() != null);
        saveOwnRide();
        Robolectric.buildActivity(UpcomingRideActivity.class,
                new Intent().putExtra("viewtype", "upcomingride").putExtra("position", 0)).setup().get()
                .findViewById(R.id.btn_start_now).performClick();
        // Starting the ride moves it into the ongoing list.
        rk.Host.await(() -> !ClusterDetailsHolder.getInstance().getOngoingRideResponse().isEmpty());
        String rideId = ClusterDetailsHolder.getInstance().getOngoingRideResponse().get(0).get_id();
        Robolectric.buildActivity(ExitRideActivity.class, new Intent().putExtra("rideId", rideId)).setup().get()
                .findViewById(R.id.btn_end_ride_yes).performClick();
        // Ending it empties the ongoing list.
        rk.Host.await(() -> ClusterDetailsHolder.getInstance().getOngoingRideResponse().isEmpty());
        // A new fetch is needed before the ended ride appears first among the past rides.
        PairingService.getInstance().fetchRiderRides();
        rk.Host.await(() -> ClusterDetailsHolder.getInstance().getPastRideResponse() != null
                && !ClusterDetailsHolder.getInstance().getPastRideResponse().isEmpty()
                && rideId.equals(ClusterDetailsHolder.getInstance().getPastRideResponse().get(0).get_id()));
        Activity past = Robolectric.buildActivity(RideDetailsActivity.class,
                new Intent().putExtra("viewtype", "pastride").putExtra("position", 0)).setup().get();
        // The past ride can be published.
        assertTrue(past.findViewById(R.id.button_publish_ride).isEnabled());
    }

    /** A finger on the view's centre, once the frame that lays the screen out has run. */
    private static void touch(View view) {
        // Runs the next 20 ms of main-looper work, so the frame that lays the screen out runs
        // before the touch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        NavigationTab.INSTANCE.touch(view);
    }

    /** Opens the screen that the last touch on this one started. */
    private static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class named in the intent is loaded and built. asSubclass throws if that class is
        // not an Activity.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** Touches a place field (Create ride's, or a Plan Your Ride row), types into the search it opens and touches the first place found. */
    private static void pickPlace(Activity create, View field, int input, String text) throws Exception {
        touch(field);
        Activity search = next(create);
        ((EditText) search.findViewById(input)).setText(text);
        RecyclerView places = search.findViewById(R.id.recyclerView_searchlist);
        // Waits until the search has found at least one place.
        rk.Host.await(() -> places.getAdapter() != null && places.getAdapter().getItemCount() > 0);
        touch(places.getChildAt(0));
        // Hands the search screen's result back to the calling screen, since Robolectric does not
        // deliver results on its own.
        shadowOf(create).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    @Test
    public void plannedRideSavedAndSharedIsAmongTheRidersRides() throws Exception {
        SignedInRider.signIn("9100000040");
        REApplication.getInstance().setUserLoggedIn(true);
        // Runs pending main-thread work before the first touch.
        ShadowLooper.idleMainLooper();
        touch(home.findViewById(R.id.tv_create_ride));
        Activity create = next(home);
        pickPlace(create, create.findViewById(R.id.et_current_loc), R.id.et_current_location, "City Rail");
        pickPlace(create, create.findViewById(R.id.et_destination), R.id.et_destination_location, "Cubbon");
        touch(create.findViewById(R.id.btn_createride));
        Activity plan = next(create);
        // The rider changes the destination by a touch on its row.
        RecyclerView points = plan.findViewById(R.id.rv_plan_ride_waypoints);
        // The last waypoint row is the destination.
        pickPlace(plan, points.getChildAt(points.getChildCount() - 1), R.id.et_destination_location, "Nandi");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // Searching "Nandi" and touching the first result puts "Nandi Hills" in that row.
        assertEquals("Nandi Hills", ((TextView) points.getChildAt(points.getChildCount() - 1).findViewById(R.id.waypoint_edittext)).getText().toString());
        ((EditText) plan.findViewById(R.id.your_ride_title)).setText("Morning ride");
        View planNext = plan.findViewById(R.id.btn_plan_ride_next);
        ((ScrollView) planNext.getParent().getParent()).scrollTo(0, planNext.getBottom());
        touch(planNext);
        // The prompt's Yes: saved, then shared.
        Activity prompt = next(plan);
        touch(prompt.findViewById(R.id.button_yes));
        // Opens the screen started by Yes.
        next(prompt);
        // The saved ride is first in the rider's upcoming list, under the title typed above.
        rk.Host.await(() -> ClusterDetailsHolder.getInstance().getUpcomingRideResponse() != null
                && !ClusterDetailsHolder.getInstance().getUpcomingRideResponse().isEmpty()
                && "Morning ride".equals(ClusterDetailsHolder.getInstance().getUpcomingRideResponse().get(0).getRideName()));
        // Nobody has joined it yet: its creator may modify it.
        UpcomingRideActivity upcoming = Robolectric.buildActivity(UpcomingRideActivity.class,
                new Intent().putExtra("viewtype", "upcomingride").putExtra("position", 0)).setup().get();
        // With no riders joined yet, modify has a click listener.
        assertTrue(upcoming.findViewById(R.id.tv_label_modify).hasOnClickListeners());
    }
}
