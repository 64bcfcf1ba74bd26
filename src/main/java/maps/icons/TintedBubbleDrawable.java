/*
 * Drawable that stacks two resource drawables, tinting the back one with a single colour and
 * drawing the front one untinted over it. Bounds are forwarded to both layers and padding comes
 * from the back layer; alpha and colour filters are not supported and throw.
 */
package maps.icons;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import app.resid.ResIdsFirst;

class TintedBubbleDrawable extends Drawable {

    private final Drawable backDrawable;
    private final Drawable frontDrawable;
    /**
     * Defaults to white until setTintColor is called; the new colour shows at the next draw.
     */
    private int tintColor = Color.WHITE;

    public TintedBubbleDrawable(Context context) {
        backDrawable = ContextCompat.getDrawable(context, ResIdsFirst.FIRST_ID);
        frontDrawable = ContextCompat.getDrawable(context, ResIdsFirst.SECOND_ID);
    }


    @Override
    public void draw(Canvas canvas) {
        backDrawable.draw(canvas);
        // SRC_IN keeps the colour only where pixels already exist, so the back drawable's shape is
        // filled with tintColor before the front layer is added.
        canvas.drawColor(tintColor, PorterDuff.Mode.SRC_IN);
        frontDrawable.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;

    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        backDrawable.setBounds(left, top, right, bottom);
        frontDrawable.setBounds(left, top, right, bottom);
    }

    @Override
    public void setBounds(Rect bounds) {
        backDrawable.setBounds(bounds);
        frontDrawable.setBounds(bounds);
    }

    @Override
    public boolean getPadding(Rect padding) {
        // The padding is taken from the back drawable.
        return backDrawable.getPadding(padding);
    }

    // Sets the color drawn over the back drawable
    public void setTintColor(int color) {
        this.tintColor = color;
    }
}
