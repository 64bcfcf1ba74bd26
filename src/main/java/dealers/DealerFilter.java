/*
 * Narrows a dealer list to those whose name or city contains a search text, ignoring case, keeping
 * their original order, and counts a list with null counted as empty.
 */
package dealers;

import com.galletor.reprime.models.response.firebase.Dealer;

import java.util.ArrayList;
import java.util.List;

public class DealerFilter {

    public List<Dealer> filterDealers(String searchQuery, List<Dealer> originalDealerList) {
        List<Dealer> filteredDealers = new ArrayList<>();

        for (Dealer dealer : originalDealerList) {

            // Each branch tests only the fields that are present, so a dealer with neither name
            // nor city is never kept; for example the query "pun" keeps a dealer whose city is
            // "Pune" even if its name is null.
            if (dealer.getDealerName() != null && dealer.getCity() != null) {

                if (dealer.getDealerName().toLowerCase().contains(searchQuery.toLowerCase())
                        || dealer.getCity().toLowerCase().contains(searchQuery.toLowerCase())) {
                    filteredDealers.add(dealer);
                }

            } else if (dealer.getDealerName() != null) {

                if (dealer.getDealerName().toLowerCase().contains(searchQuery.toLowerCase())) {
                    filteredDealers.add(dealer);
                }

            } else if (dealer.getCity() != null) {

                if (dealer.getCity().toLowerCase().contains(searchQuery.toLowerCase())) {
                    filteredDealers.add(dealer);
                }

            }


        }
        return filteredDealers;
    }

    public int count(List<Dealer> dealers) {

        // A null list yields 0 instead of throwing.
        if (dealers != null) {

            return dealers.size();

        }
        return 0;
    }

}
