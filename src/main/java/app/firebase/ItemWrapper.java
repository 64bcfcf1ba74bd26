package app.firebase;

/**
 * One list row: its view type and the item it shows (type 3 is a dealer).
 */
public class ItemWrapper {
    private final int type;
    private final Object item;

    public ItemWrapper(int type, Object item) {
        this.type = type;
        this.item = item;
    }

    public int getType() {
        return type;
    }

    public Object getItem() {
        return item;
    }
}
