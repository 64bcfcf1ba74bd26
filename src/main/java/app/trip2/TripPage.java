package app.trip2;

import java.util.List;

/**
 * One page of a trip search; next is the token for the following page, searchContext the search
 * it continues.
 */
public class TripPage {
    private List<TripMetadata> items;
    private String next;
    private SearchContext searchContext;

    public List<TripMetadata> getItems() { return items; }
    public String getNext() { return next; }
    public SearchContext getSearchContext() { return searchContext; }
}
