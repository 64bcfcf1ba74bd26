/*
 * Finds the two required image views under a LinearLayout root and wraps them in one object. bind
 * fails at once with a NullPointerException that names the first id it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galletor.reprime.R;

import androidx.viewbinding.ViewBindings;

public final class ImageSlotsBinding {
    private final LinearLayout rootView;
    public final ImageView imageOne;
    public final ImageView imageOneLast;

    private ImageSlotsBinding(LinearLayout rootView, ImageView imageOne, ImageView imageOneLast) {
        this.rootView = rootView;
        this.imageOne = imageOne;
        this.imageOneLast = imageOneLast;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
    
    /**
     * Checks imageView25 first, then imageView26. If imageView25 is found but imageView26 is not,
     * imageOneId has already moved to imageView26, so the message names that id. The cast assumes
     * the root is a LinearLayout.
     */
    public static ImageSlotsBinding bind(View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int imageOneId = R.id.imageView25;
        ImageView imageOne = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView25);
        if (imageOne != null) {
            imageOneId = R.id.imageView26;
            ImageView imageOneLast = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView26);
            if (imageOneLast != null) {
                return new ImageSlotsBinding((LinearLayout) rootView, imageOne, imageOneLast);
            }
        }

        String resourceName = rootView.getResources().getResourceName(imageOneId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
