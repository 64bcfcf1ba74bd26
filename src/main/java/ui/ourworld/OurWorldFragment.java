/*
 * Shows a news carousel, an events list and three links to external web pages, and is registered
 * with PairingService as the news and events listener. onCreateView binds the views, registers for
 * news, and registers for events only when the config does not disable them. Data and error
 * callbacks swap each list's adapter and its status text, and item clicks hand the chosen item
 * over through static AppUtils fields before opening a detail activity.
 */
package ui.ourworld;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.rides.activity.RidesLightWeightWebActivity;
import com.galletor.reprime.ui.home.rides.activity.RidesTourActivity;

import java.util.List;

import app.config.AppConfig;

import pairing.PairingService;

import community.adapter.EventsAdapter;
import community.adapter.NewsAdapter;

import base.BaseFragment;

import contract.OurWorldView;

import events.EventDetails;
import feed.NewsItem;

import analytics.AppUtils;
import analytics.Logger;
import analytics.NoOpTouchListener;

public class OurWorldFragment extends BaseFragment implements OurWorldView,
        NewsAdapter.NewsClickListener, EventsAdapter.EventClickListener, View.OnClickListener {

    /**
     * Status text under the news list; shows loading, an error or a no-news message, and is hidden
     * once news arrives.
     */
    private TextView newsErrorText;
    private TextView eventsErrorText;
    private RecyclerView newsRecycler;
    private RecyclerView eventsRecycler;
    private TextView webText;
    private TextView ridesText;
    private TextView eventsText;
    private ImageView noEventImage;

    /**
     * Binds the views of the fragment layout.
     */
    private void initViews(View v) {
        // links
        webText = (TextView) v.findViewById(R.id.text_re_web);
        ridesText = (TextView) v.findViewById(R.id.text_re_rides);
        eventsText = (TextView) v.findViewById(R.id.text_re_events);
        // All three links share this fragment's onClick, which tells them apart by view id.
        webText.setOnClickListener(this);
        ridesText.setOnClickListener(this);
        eventsText.setOnClickListener(this);

        //event image
        noEventImage = (ImageView) v.findViewById(R.id.no_event_image);
        // news stories
        newsRecycler = (RecyclerView) v.findViewById(R.id.recyclerView_news_and_launch);
        newsErrorText = (TextView) v.findViewById(R.id.news_tv_error);
        // Visible with the loading text from the start, until showNews hides it or showNewsError
        // replaces it.
        newsErrorText.setVisibility(View.VISIBLE);
        newsErrorText.setText(R.string.text_loading);
        newsRecycler.addOnItemTouchListener(new NoOpTouchListener());
        // News scrolls horizontally; events use a vertical list, set up only when events are
        // enabled.
        newsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Change animations are turned off so that an item update redraws in place without a
        // crossfade; the cast assumes the animator is a SimpleItemAnimator.
        if (newsRecycler.getItemAnimator() != null) {
            ((SimpleItemAnimator) newsRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // events
        eventsRecycler = (RecyclerView) v.findViewById(R.id.recyclerView_events);
        eventsErrorText = (TextView) v.findViewById(R.id.events_tv_error);
    }


    /**
     * when the events feature is disabled in the config, events section will be invisible
     */
    private void updateEventsVisibility() {

        AppConfig config = AppUtils.getAppConfig();

        // Events count as disabled only when config and default features are present and the flag
        // equals N in any case, so "n" hides the section while "Y", any other value or a missing
        // config shows it.
        if (config != null && config.getDefaultFeatures() != null && config.getDefaultFeatures().getIs_community_events_enabled().equalsIgnoreCase("N")) {
            eventsErrorText.setVisibility(View.GONE);
            eventsRecycler.setVisibility(View.GONE);
            noEventImage.setVisibility(View.VISIBLE);
            Glide.with(getContext()).asDrawable().load(AppUtils.getFeatureImages().getEventFeatureImageURL_disabled()).into(noEventImage);

        } else {
            noEventImage.setVisibility(View.GONE);
            eventsErrorText.setVisibility(View.VISIBLE);
            eventsErrorText.setText(R.string.text_loading);
            eventsRecycler.setVisibility(View.VISIBLE);
            eventsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            if (eventsRecycler.getItemAnimator() != null) {
                ((SimpleItemAnimator) eventsRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
            }
            // Registers for events only here, after the list is set up, so callbacks find a layout
            // manager in place.
            registerEventsListener();
        }
    }


    private void setupEventsAdapter(List<EventDetails> mEventDetails) {
        // A new adapter is built for each list delivered, replacing the old one rather than
        // updating it.
        EventsAdapter eventsAdapter = new EventsAdapter(getActivity(), mEventDetails, this);
        eventsRecycler.setAdapter(eventsAdapter);
    }

    private void setupNewsAdapter(List<NewsItem> mNewsItems) {
        NewsAdapter ridesAdapter = new NewsAdapter(getActivity(), mNewsItems, this);
        newsRecycler.setAdapter(ridesAdapter);
    }

    @Override
    public void showNewsError(String data) {
        // Callbacks can arrive when the fragment is not attached; getString needs an attached
        // fragment, so the update is skipped then.
        if (isAdded() && getContext() != null) {
            newsErrorText.setVisibility(View.VISIBLE);
            newsRecycler.setAdapter(null);
            // Only the exact no-news string is shown as given; any other message becomes the
            // generic news error text.
            if (data.equals(getString(R.string.text_no_news))) {
                newsErrorText.setText(data);
            } else {
                newsErrorText.setText(R.string.text_news_error);
            }
        }
    }

    @Override
    public void onRegisterClick(int pos, EventDetails item) {
        Intent intent = new Intent(getActivity(), RidesLightWeightWebActivity.class);
        intent.putExtra("type", "ourWorldEvents");
        intent.putExtra("position", pos);
        // The item travels through the static AppUtils.selectedEvent, not the intent; only the
        // type tag and position go as extras.
        AppUtils.selectedEvent = item;
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_up, R.anim.anim_exit);
    }

    @Override
    public void showEventsError(String data) {
        if (isAdded() && getContext() != null) {
            eventsErrorText.setVisibility(View.VISIBLE);
            eventsRecycler.setAdapter(null);
            // As with news, only the exact no-events string is shown; other messages show the
            // generic events error.
            if (data.equals(getString(R.string.text_no_events))) {
                eventsErrorText.setText(data);
            } else {
                eventsErrorText.setText(R.string.text_events_error);
            }
        }
    }

    @Override
    public void onEventClick(int pos, EventDetails item) {
        // Same hand-off as onRegisterClick, but opens the tour screen instead of the web screen.
        Intent intent = new Intent(getActivity(), RidesTourActivity.class);
        intent.putExtra("type", "ourWorldEvents");
        intent.putExtra("position", pos);
        AppUtils.selectedEvent = item;
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_up, R.anim.anim_exit);
    }


    @Override
    public void onClick(View v) {
        // Each link opens its page in whatever app handles ACTION_VIEW for the URL.
        if (v.getId() == R.id.text_re_web) {
            Intent intent1 = new Intent(Intent.ACTION_VIEW);
            intent1.setData(Uri.parse("https://www.motorbrand.example/"));
            startActivity(intent1);

        } else if (v.getId() == R.id.text_re_rides) {
            Intent intent1 = new Intent(Intent.ACTION_VIEW);
            intent1.setData(Uri.parse("https://www.motorbrand.example/in/en/rides"));
            startActivity(intent1);
        } else if (v.getId() == R.id.text_re_events) {

            Intent intent1 = new Intent(Intent.ACTION_VIEW);
            intent1.setData(Uri.parse("https://www.motorbrand.example/in/en/rides/events"));
            startActivity(intent1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ourworld, container, false);
        // initViews must run first because both registrations and the visibility update use the
        // bound views; any exception is logged and the view is returned in whatever state it
        // reached.
        try {
            initViews(view);
            registerNewsListener();
            updateEventsVisibility();
        } catch (IndexOutOfBoundsException e) {
            Logger.logException(e);
        } catch (NullPointerException e) {
            Logger.logException(e);
        } catch (Exception e) {
            Logger.logException(e);
        }
        return view;
    }

    @Override
    public void showEvents(List<EventDetails> eventDetailsList) {
        if (isAdded() && getContext() != null) {
            eventsErrorText.setVisibility(View.GONE);
            setupEventsAdapter(eventDetailsList);
        }
    }

    @Override
    public void showNews(List<NewsItem> mNewsItems) {
        if (isAdded() && getContext() != null) {
            newsErrorText.setVisibility(View.GONE);
            setupNewsAdapter(mNewsItems);
        }
    }

    @Override
    public void onNewsClick(NewsItem newsItem) {
        AppUtils.selectedNews = newsItem;
        Intent intent = new Intent(getActivity(), RidesLightWeightWebActivity.class);
        // News carries only the type tag as an extra; the item itself goes through
        // AppUtils.selectedNews.
        intent.putExtra("type", "type_news");
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_up, R.anim.anim_exit);
    }


    private void registerEventsListener() {
        PairingService.getInstance().addEventsListener(this);
    }

    private void registerNewsListener() {
        PairingService.getInstance().addNewsListener(this);
    }

}
