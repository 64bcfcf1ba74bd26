package com.galletor.reprime.ui.home.rides.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.galletor.reprime.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import rides.MarqueeRide;
import rides.RideDataStore;

/** A marquee ride tour's register button opens the tour's own web page. */
@RunWith(RobolectricTestRunner.class)
public class RidesLightWeightWebActivityTest {

    @Test
    public void marqueeRideOpensItsPage() {
        List<MarqueeRide> rides = new Gson().fromJson("[{\"title\":\"Coast\",\"lightWeightPageUrl\":\"https://a.example/coast\"},"
                + "{\"title\":\"Hills\",\"lightWeightPageUrl\":\"https://a.example/hills\"}]", new TypeToken<List<MarqueeRide>>() {}.getType());
        RideDataStore.getInstance().setMarqueeRidesResponse(rides);
        Intent intent = new Intent().putExtra("type", "type_marquee").putExtra("position", 1);
        RidesLightWeightWebActivity screen = Robolectric.buildActivity(RidesLightWeightWebActivity.class, intent).setup().get();
        assertEquals("https://a.example/hills", shadowOf((WebView) screen.findViewById(R.id.webview1)).getLastLoadedUrl());
    }
}
