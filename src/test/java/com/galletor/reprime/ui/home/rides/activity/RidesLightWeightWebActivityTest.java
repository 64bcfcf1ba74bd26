/*
 * Robolectric tests of ride web pages and ride planning. The first fills RideDataStore with two
 * marquee rides and opens the web activity at position 1, expecting the second ride's page in the
 * WebView. plannedRide() signs a rider in, fills PlanRideActivity with a two-point route, a title,
 * a description and the first start time, then builds the confirmation activity from the intent
 * the plan screen started. One test then declines sharing and finds the saved ride among the
 * rider's upcoming rides. The other accepts and checks that the shared text is the page URL of the
 * newest ride on the test server.
 */
package com.galletor.reprime.ui.home.rides.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galletor.reprime.R;
import com.galletor.reprime.models.request.web.rides.RidePoint;
import com.galletor.reprime.models.response.common.ClusterDetailsHolder;
import com.galletor.reprime.ui.userdatavalidation.SignedInRider;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import rides.MarqueeRide;
import rides.RideDataStore;
import rides.RideDetails;

/** A marquee ride tour's register button opens the tour's own web page; a planned ride is saved with what the rider chose, or saved and shared by its page. */
@RunWith(RobolectricTestRunner.class)
public class RidesLightWeightWebActivityTest {

    @Test
    public void marqueeRideOpensItsPage() {
        // Gson fills each MarqueeRide from title and lightWeightPageUrl; the anonymous TypeToken
        // subclass keeps the List element type at runtime.
        List<MarqueeRide> rides = new Gson().fromJson("[{\"title\":\"Coast\",\"lightWeightPageUrl\":\"https://a.example/coast\"},"
                + "{\"title\":\"Hills\",\"lightWeightPageUrl\":\"https://a.example/hills\"}]", new TypeToken<List<MarqueeRide>>() {}.getType());
        RideDataStore.getInstance().setMarqueeRidesResponse(rides);
        // Position 1 picks the second ride, so the WebView must load the Hills page, not the Coast
        // one.
        Intent intent = new Intent().putExtra("type", "type_marquee").putExtra("position", 1);
        RidesLightWeightWebActivity screen = Robolectric.buildActivity(RidesLightWeightWebActivity.class, intent).setup().get();
        assertEquals("https://a.example/hills", shadowOf((WebView) screen.findViewById(R.id.webview1)).getLastLoadedUrl());
    }

    /** The rider plans a ride from Pune to Lonavala, "Hill run", and goes on to the save prompt. */
    private static RideSaveShareConfirmationActivity plannedRide(String mobile) throws Exception {
        rk.Host.start();
        SignedInRider.signIn(mobile);
        // The points are copied into an ArrayList so the extra matches Intent.putExtra's
        // Serializable overload, which a plain List does not.
        ArrayList<RidePoint> route = new ArrayList<>(List.of(new RidePoint(18.5, 73.8, "Pune"), new RidePoint(18.7, 73.4, "Lonavala")));
        PlanRideActivity plan = Robolectric.buildActivity(PlanRideActivity.class, new Intent().putExtra("wayPointsList", route)).setup().get();
        ShadowLooper.idleMainLooper();
        ((TextView) plan.findViewById(R.id.your_ride_title)).setText("Hill run");
        ((TextView) plan.findViewById(R.id.your_ride_description)).setText("Misty ghats");
        RecyclerView times = plan.findViewById(R.id.recyclerView_ride_starttime);
        // The start-time list gets an exact 1080 by 400 size so its first row exists; clicking it
        // picks the first time, which the saved ride reports as 00:00.
        times.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        times.layout(0, 0, 1080, 400);
        times.getChildAt(0).performClick();
        plan.findViewById(R.id.btn_plan_ride_next).performClick();
        // Robolectric only records the intent the plan screen started, so the confirmation
        // activity is built from that intent by hand.
        return Robolectric.buildActivity(RideSaveShareConfirmationActivity.class, shadowOf(plan).getNextStartedActivity()).setup().get();
    }

    @Test
    public void plannedRideIsSavedWithWhatTheRiderChose() throws Exception {
        // button_no saves the ride without sharing it.
        plannedRide("9100000032").findViewById(R.id.button_no).performClick();
        // Saved, then read back with the rider's rides (GET rides/user).
        RideDetails[] saved = new RideDetails[1];
        rk.Host.await(() -> {
            List<RideDetails> upcoming = ClusterDetailsHolder.getInstance().getUpcomingRideResponse();
            // Upcoming rides may still be null before they are read, so the loop is skipped until
            // a list exists; the ride is matched by its name.
            if (upcoming != null) for (RideDetails ride : upcoming) if ("Hill run".equals(ride.getRideName())) saved[0] = ride;
            return saved[0] != null;
        });
        assertEquals("00:00", saved[0].getRideInfo().getStartTime());
        assertEquals("Misty ghats", saved[0].getRideInfo().getRideDetails());
        // EASY difficulty and SOLO type are expected though plannedRide never sets them, and
        // exactly one image is attached.
        assertEquals("EASY", saved[0].getRideInfo().getDifficulty());
        assertEquals("SOLO", saved[0].getRideType());
        assertEquals(1, saved[0].getRideImages().size());
    }

    @Test
    public void savedAndSharedRideSharesItsPage() throws Exception {
        RideSaveShareConfirmationActivity confirm = plannedRide("9100000033");
        confirm.findViewById(R.id.button_yes).performClick();
        // The share screen is built from the confirmation's next intent and finishes by itself,
        // which is awaited before its output is read.
        ShareYourRideActivity share = Robolectric.buildActivity(ShareYourRideActivity.class, shadowOf(confirm).getNextStartedActivity()).setup().get();
        rk.Host.await(share::isFinishing);
        JsonArray rides = rk.Host.server.list("community", "userRides");
        // The started intent wraps the real share intent under EXTRA_INTENT, as a chooser does;
        // its EXTRA_TEXT must equal the ridePageUrl of the last ride in the server's community
        // userRides list.
        Intent sent = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(rides.get(rides.size() - 1).getAsJsonObject().get("ridePageUrl").getAsString(), sent.getStringExtra(Intent.EXTRA_TEXT));
    }
}
