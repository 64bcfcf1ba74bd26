/*
 * Shows one item in a WebView under a title bar, chosen by the "type" extra. It is a news story's
 * HTML body, a ride's page from one of two RideDataStore lists picked by "position", or otherwise
 * the current event's page. News and events are read from AppUtils rather than indexed.
 */
package com.galletor.reprime.ui.home.rides.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galletor.reprime.R;
import com.galletor.reprime.base.REBaseActivity;
import com.galletor.reprime.ui.custom.views.TitleBarView;

import analytics.AppUtils;
import events.EventDetails;
import feed.NewsItem;
import rides.MarqueeRide;
import rides.RideDataStore;

/**
 * The web page of a ride tour or event (registration and details), or the body of a news story.
 * "type" says which list the "position" extra indexes; events and news come from AppUtils.
 */
public class RidesLightWeightWebActivity extends REBaseActivity implements TitleBarView.TitleBarListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_community_web_view);
        WebView webView = findViewById(R.id.webview1);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        TitleBarView titleBar = findViewById(R.id.titleBarView1);
        String type = getIntent().getStringExtra("type");
        // Indexes only the ride lists; when missing it defaults to 0, the first ride.
        int position = getIntent().getIntExtra("position", 0);
        if ("type_news".equals(type)) {
            NewsItem news = AppUtils.getSelectedNewsItem();
            titleBar.setTitleBar(this, R.drawable.ic_arror_navigation, news.getNewsTitle());
            // The body is HTML text, not a URL, loaded with no base URL.
            webView.loadDataWithBaseURL(null, news.getContentBody(), "text/html", "UTF-8", null);
        } else if ("type_popular".equals(type) || "type_marquee".equals(type)) {
            MarqueeRide ride = "type_popular".equals(type)
                    ? RideDataStore.getInstance().getWelsaToResponse().get(position)
                    : RideDataStore.getInstance().getMarqueeRidesResponse().get(position);
            titleBar.setTitleBar(this, R.drawable.ic_arror_navigation, ride.getTitle());
            webView.loadUrl(ride.getLightWeightPageUrl());
        } else {
            // Any other type, including none, shows the event.
            EventDetails event = AppUtils.getEventDetails();
            titleBar.setTitleBar(this, R.drawable.ic_arror_navigation, event.getTitle());
            webView.loadUrl(event.getLightWeightPageUrl());
        }
    }

    @Override
    public void onNavigationClick() {
        finish();
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down);
    }
}
