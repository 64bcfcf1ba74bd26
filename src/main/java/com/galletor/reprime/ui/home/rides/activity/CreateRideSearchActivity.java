/*
 * Lets the user pick either the start or the end point of a ride by typing a place query and
 * choosing a result, then returns that place to the calling screen. The launching intent decides
 * which of the two fields can be edited. Each edit that leaves three or more characters starts a
 * place search, and the search callbacks fill or hide the result list. Choosing a result finishes
 * with code 1 for the source or 2 for the destination, carrying the place name and coordinates;
 * closing or going back finishes with code 3 and an empty intent.
 */
package com.galletor.reprime.ui.home.rides.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.galletor.reprime.R;
import com.galletor.reprime.base.REBaseActivity;
import com.galletor.reprime.ui.custom.views.TitleBarView;

import app.adapter2.PlacesSearchAdapter;
import placesearch.PlaceSearchClient;
import places2.PlaceResult;
import app.presenter.PlaceDetailsBinder;
import search.PlaceSelectionListener;

import java.util.List;
import java.util.Objects;

public class CreateRideSearchActivity extends REBaseActivity implements TextWatcher,
        PlacesSearchAdapter.PlaceSelectListener, TitleBarView.TitleBarListener, PlaceSelectionListener {

    private EditText sourceInput;
    private EditText destinationInput;
    private RecyclerView searchResultsList;
    /**
     * True when the launching intent's "type" extra asks for the source field to be edited;
     * onPlaceSelected uses it to pick the result code.
     */
    private boolean sourceEditable;
    /**
     * Created once in initViews and handed to every adapter that showResults builds.
     */
    private PlaceDetailsBinder searchHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_createride_search);
        initViews();
    }

    /**
     * With "type" true, the source starts empty and focusable while the destination shows the
     * passed "dest" in bold and is locked. Otherwise the source shows "source" and is locked, and
     * the destination starts empty. A missing "type" extra defaults to false, which means
     * destination editing.
     */
    private void prefillLocations() {
        sourceEditable = getIntent().getBooleanExtra("type", false);
        String source = getIntent().getStringExtra("source");
        String dest = getIntent().getStringExtra("dest");
        if (sourceEditable) {
            sourceInput.setFocusable(true);
            sourceInput.setText("");
            destinationInput.setText(dest);
            destinationInput.setTypeface(ResourcesCompat.getFont(this, R.font.montserrat_bold));
            destinationInput.setFocusable(false);
        } else {
            destinationInput.setFocusable(true);
            destinationInput.setText("");
            sourceInput.setText(source);
            sourceInput.setFocusable(false);
        }
    }

    private void initViews() {
        searchHelper = new PlaceDetailsBinder();
        TitleBarView titleBarView = findViewById(R.id.create_ride_header);
        titleBarView.setTitleBarWithSecondaryIcon(this, R.drawable.ic_titlebar_close, getString(R.string.label_create_ride), 0);
        sourceInput = findViewById(R.id.et_current_location);
        destinationInput = findViewById(R.id.et_destination_location);
        destinationInput.setTypeface(ResourcesCompat.getFont(this, R.font.montserrat_light));
        // Runs before the text watchers are attached, so filling the fields here does not start a
        // search.
        prefillLocations();
        destinationInput.addTextChangedListener(this);
        sourceInput.addTextChangedListener(this);
        searchResultsList = findViewById(R.id.recyclerView_searchlist);
        searchResultsList.setLayoutManager(new LinearLayoutManager(getApplicationContext(),
                RecyclerView.VERTICAL, false));
        // Change animations are turned off so replacing items does not cross-fade. requireNonNull
        // throws if the list has no animator, and the cast requires the animator to be a
        // SimpleItemAnimator.
        RecyclerView.ItemAnimator itemAnimator = searchResultsList.getItemAnimator();
        Objects.requireNonNull(itemAnimator);
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
    }

    private void showResults(List<PlaceResult> placesResultList) {
        searchResultsList.setVisibility(View.VISIBLE);
        // A new adapter is built for each result set, so the previous results are replaced as a
        // whole.
        PlacesSearchAdapter adapter = new PlacesSearchAdapter(placesResultList, this, searchHelper);
        searchResultsList.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        hideKeyboard();
        // Code 3 tells the caller that no place was chosen; onNavigationClick returns the same
        // code.
        setResult(3, new Intent());
        finish();
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both fields share this watcher, so whichever field is edited drives the search. For
        // example, "Pa" hides the list, while "Par" starts a search that reports back to this
        // activity.
        if (s != null && s.length() >= 3) {
            new PlaceSearchClient().search(s.toString(), this);
        } else {
            searchResultsList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPlaceSelected(String name, double lat, double lon) {
        hideKeyboard();
        Intent intent = new Intent();
        intent.putExtra("place", name);
        intent.putExtra("latitude", lat);
        intent.putExtra("longitude", lon);
        // Code 1 marks the picked place as the ride source and code 2 as the destination.
        if (sourceEditable) {
            setResult(1, intent);
        } else {
            setResult(2, intent);
        }
        finish();
    }

    @Override
    public void onSearchFailed(String msg) {
        // A failed search hides any earlier results so they are not shown next to the error
        // message.
        searchResultsList.setVisibility(View.GONE);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPlacesLoaded(List<PlaceResult> placeResultList) {
        showResults(placeResultList);
    }

    @Override
    public void onNavigationClick() {
        hideKeyboard();
        setResult(3, new Intent());
        finish();
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_down);
    }
}
