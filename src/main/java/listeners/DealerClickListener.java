/*
 * Receives a tapped dealer's view, its position and the whole dealer list.
 */
package listeners;

import android.view.View;

import com.galletor.reprime.models.response.firebase.Dealer;

import java.util.List;

public interface DealerClickListener {
    void onDealerClick(View view, int position, List<Dealer> dealers);
}
