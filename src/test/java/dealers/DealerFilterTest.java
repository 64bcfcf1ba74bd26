/*
 * Tests DealerFilter's text filter and count over dealers built with only a name and a city.
 */
package dealers;

import static org.junit.Assert.assertEquals;

import com.galletor.reprime.models.response.firebase.Dealer;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class DealerFilterTest {

    /**
     * Builds a Dealer with only name and city set; either may be null.
     */
    static Dealer dealer(String name, String city) {
        Dealer dealer = new Dealer();
        dealer.setDealerName(name);
        dealer.setCity(city);
        return dealer;
    }

    @Test
    public void matchesNameOrCityIgnoringCase() {
        Dealer a = dealer("Hill Motors", "Pune"), b = dealer("Coast Bikes", "Goa"), c = dealer(null, "Hillview"),
                d = dealer(null, null);
        List<Dealer> all = Arrays.asList(a, b, c, d);
        // HILL matches a by name and c by city only, so case is ignored and a null name is
        // skipped. An empty query keeps every dealer except d, whose name and city are both null.
        assertEquals(Arrays.asList(a, c), new DealerFilter().filterDealers("HILL", all));
        assertEquals(Arrays.asList(b), new DealerFilter().filterDealers("goa", all));
        assertEquals(Arrays.asList(a, b, c), new DealerFilter().filterDealers("", all));
        assertEquals(0, new DealerFilter().count(null));
    }
}
