/*
 * Callbacks for dealer lists, a picked dealer, search text and errors. DealerFilterTask calls
 * onDealersLoaded with its sorted list.
 */
package filter;

import com.galletor.reprime.models.response.firebase.Dealer;

import java.util.List;

public interface DealerCallback {
    void onDealersFetched(List<Dealer> dealers);

    void onDealerSelected(Dealer dealer);

    void onDealersLoaded(List<Dealer> dealers);

    void onQueryChanged(String query);

    void showError(String message);
}
