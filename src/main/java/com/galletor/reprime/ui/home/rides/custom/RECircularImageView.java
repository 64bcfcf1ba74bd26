/*
 * Clips an image view to an oval outline taken from its current size.
 */
package com.galletor.reprime.ui.home.rides.custom;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose content is clipped to a circle (an oval filling the view's bounds).
 */
public class RECircularImageView extends AppCompatImageView {

    public RECircularImageView(Context context) {
        this(context, null);
    }

    public RECircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The oval spans the whole view, so the image is a circle only when width equals
                // height.
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        // Without this the outline would shape only the shadow, not the drawn image.
        setClipToOutline(true);
    }
}
