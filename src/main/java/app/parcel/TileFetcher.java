/*
 * Supplies a BytesData for x, y and zoom; EMPTY_TILE is a shared -1, -1, null instance.
 */
package app.parcel;

public interface TileFetcher {

    BytesData EMPTY_TILE = new BytesData(-1, -1, null);

    BytesData getTile(int x, int y, int zoom);
}
