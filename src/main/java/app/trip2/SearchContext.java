package app.trip2;

/**
 * The filters of a trip search, sent again to fetch its later pages.
 */
public class SearchContext {
    private String terrain;
    private String difficulty;
    private String rideCategory;

    public String getTerrain() { return terrain; }
    public String getDifficulty() { return difficulty; }
    public String getRideCategory() { return rideCategory; }
}
