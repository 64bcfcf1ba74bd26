/*
 * Holds one link of a trip: a relation name and its target reference.
 */
package app.trip2;

public class Link {
    private String rel;
    private String href;

    public String getRel() { return rel; }
    public String getHref() { return href; }
}
