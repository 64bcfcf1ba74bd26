/*
 * Pairs a name with a Bitmap and a selection flag. The flag starts false and changes only through
 * setSelected. The constructor sets the name and the bitmap.
 */
package app.picture;

import android.graphics.Bitmap;

public class PhotoItem {

    private String name;
    private Bitmap bitmap;
    private boolean selected = false;

    public PhotoItem(String selfie_failure, Bitmap bitmap1) {
        this.name = selfie_failure;
        bitmap = bitmap1;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
