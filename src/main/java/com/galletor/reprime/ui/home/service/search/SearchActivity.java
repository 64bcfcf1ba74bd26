/*
 * Loads the service centres once, then filters them as the user types, through the adapter's
 * filter. ServiceCenterManager may answer through either DealerCallback method, and both build the
 * adapter. The adapter reports row taps and empty results back here. A tap returns the row's
 * position and the currently filtered list to the caller with RESULT_OK.
 */
package com.galletor.reprime.ui.home.service.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galletor.reprime.R;
import com.galletor.reprime.base.REBaseActivity;
import com.galletor.reprime.models.response.firebase.Dealer;

import java.util.ArrayList;
import java.util.List;

import analytics.AppUtils;
import app.dealers.DealerListAdapter;
import dealers.DealerFilter;
import filter.DealerCallback;
import listeners.DealerClickListener;
import listeners.EmptyStateListener;
import servicecenter.ServiceCenterManager;

/**
 * Searches the service centres by name or city. The chosen row goes back as "sc_index" with the
 * list it was chosen from as "filteredList".
 */
public class SearchActivity extends REBaseActivity implements DealerCallback, DealerClickListener, EmptyStateListener {
    private RecyclerView recyclerView;
    private TextView emptyState;
    private DealerListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_search);
        recyclerView = findViewById(R.id.rv_search_service_center);
        emptyState = findViewById(R.id.tv_search_empty_state);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        EditText search = findViewById(R.id.et_search_service_center);
        // Only the text after each change is used; the other two hooks are required by
        // TextWatcher.
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                onQueryChanged(s.toString());
            }
        });
        // Fetched once with an empty string; the result arrives in onDealersFetched or
        // onDealersLoaded.
        ServiceCenterManager.getInstance().fetchDealers("", this);
    }

    @Override
    public void onDealersFetched(List<Dealer> dealers) {
        onDealersLoaded(dealers);
    }

    @Override
    public void onDealersLoaded(List<Dealer> dealers) {
        // Wraps the dealers in a new list for the adapter, along with this activity as click and
        // empty-state listener and the caller's "searchActivityInputType" extra.
        adapter = new DealerListAdapter(new ArrayList<>(dealers), this, this, new DealerFilter(),
                getIntent().getStringExtra("searchActivityInputType"));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onQueryChanged(String query) {
        // The adapter exists only once dealers arrive, so text typed before then is not filtered
        // until the next change.
        if (adapter != null) adapter.getFilter().filter(query);
    }

    @Override
    public void onDealerClick(View view, int position, List<Dealer> dealers) {
        Intent result = new Intent();
        // The position is sent as a string and counts within the filtered list, so that list goes
        // back too for the caller to index.
        result.putExtra("sc_index", String.valueOf(position));
        result.putParcelableArrayListExtra("filteredList", new ArrayList<>(dealers));
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void onDealerSelected(Dealer dealer) {
    }

    @Override
    public void showEmptyState(boolean empty) {
        // The message and the list swap visibility, so exactly one of them shows.
        emptyState.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showError(String message) {
        AppUtils.showMessage(this, message);
    }
}
