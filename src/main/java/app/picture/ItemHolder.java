/*
 * Wraps a list of PlaceInfo items, which its getter returns as held.
 */
package app.picture;

import java.util.List;

import app.viewmodel2.PlaceInfo;

public class ItemHolder {

    private List<PlaceInfo> items;

    public ItemHolder(List<PlaceInfo> items) {
        this.items = items;
    }

    public List<PlaceInfo> getItems() {
        return items;
    }
}
