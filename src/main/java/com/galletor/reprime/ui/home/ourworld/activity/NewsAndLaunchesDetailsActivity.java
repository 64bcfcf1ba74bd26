package com.galletor.reprime.ui.home.ourworld.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.galletor.reprime.R;
import com.galletor.reprime.base.REBaseActivity;
import com.galletor.reprime.ui.custom.views.TitleBarView;

import analytics.AppUtils;
import analytics.Logger;
import feed.NewsItem;

public class NewsAndLaunchesDetailsActivity extends REBaseActivity implements TitleBarView.TitleBarListener {

    private TextView mNewsDate, mNewsDescription, mNewsContentBody;
    private TitleBarView titleBar;
    private NewsItem mNewsItems;

    /**
     * Method to get the news and launches details view binding
     */
    private void bindViews() {
        titleBar = findViewById(R.id.tb_news_title);
        mNewsDate = findViewById(R.id.tv_news_date);
        mNewsDescription = findViewById(R.id.tv_news_description);
        mNewsContentBody = findViewById(R.id.text_contentBody);
        // Without a selected item, the views keep their layout defaults.
        if (mNewsItems != null) {
            populateViews();
        }
    }

    /**
     * Method to assign the values of the news item to the news and launches details views
     */
    private void populateViews() throws IndexOutOfBoundsException {
        try {
            String title = mNewsItems.getNewsTitle();
            String date = mNewsItems.getNewsDateString();
            String description = mNewsItems.getDescription();
            String contentBody = mNewsItems.getContentBody();
            // The body is flattened to plain text first, so the empty check below also falls back
            // to the placeholder when the markup has no visible text; the parsed body is then
            // displayed as is.
            Spanned formattedDescription = Html.fromHtml(contentBody == null ? "" : contentBody);
            String updatedDescription = formattedDescription.toString();
            titleBar.setTitleBar(this, R.drawable.ic_titlebar_back_light, (title == null || title.isEmpty()) ? "" : title);
            mNewsDate.setText((date == null || date.isEmpty()) ? getApplicationContext().getResources().getString(R.string.text_hyphen_na) : date);
            mNewsDescription.setText((description == null  || description.isEmpty()) ? getApplicationContext().getResources().getString(R.string.text_hyphen_na) : description);
             mNewsContentBody.setText(((updatedDescription == null  || updatedDescription.isEmpty()) ? getApplicationContext().getResources().getString(R.string.text_hyphen_na) :  formattedDescription));
        } catch (NullPointerException e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onNavigationClick() {
        finish();
        // Called after finish so this exit animation replaces the default one.
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_and_launches_details);
        // The item must be loaded before bindViews, which populates the views from it.
        loadNewsItem();
        bindViews();
    }

    /**
     * Loads the news item to display.
     */
    private void loadNewsItem() {
        mNewsItems = AppUtils.getSelectedNewsItem();
    }
}
