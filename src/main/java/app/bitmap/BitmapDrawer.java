/*
 * Wraps one Bitmap as a Drawable that paints it unscaled at the canvas origin. The constructor
 * caches the bitmap's size, which then serves as both the intrinsic and the minimum size. One
 * Paint, set up with dithering and filtering, also carries the alpha and color filter that draw
 * applies.
 */
package app.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class BitmapDrawer extends Drawable {
    protected Bitmap bitmap;
    protected Paint paint;
    protected int width, height;

    public BitmapDrawer(Bitmap bitmap) {
        this.bitmap = bitmap;
        // A null bitmap gives a 0 by 0 drawable whose draw does nothing.
        if (this.bitmap != null) {
            this.width = bitmap.getWidth();
            this.height = this.bitmap.getHeight();
        }
        else {
            this.width = 0;
            this.height = 0;
        }

        this.paint = new Paint();
        this.paint.setDither(true);
        this.paint.setFilterBitmap(true);
    }

    @Override
    public void draw(Canvas canvas) {
        // Skipping a recycled bitmap avoids the exception Canvas raises when asked to draw one.
        if (this.bitmap != null && (!this.bitmap.isRecycled())) {
            canvas.drawBitmap(this.bitmap, 0, 0, this.paint);
        }
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    @Override
    public int getIntrinsicHeight() {
        return this.height;
    }

    @Override
    public int getIntrinsicWidth() {
        return this.width;
    }

    @Override
    public int getMinimumHeight() {
        return this.height;
    }

    @Override
    public int getMinimumWidth() {
        return this.width;
    }

    @Override
    public int getOpacity() {
        // Always reported as translucent, whatever the bitmap's pixels or the current alpha.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        this.paint.setColorFilter(cf);
    }
}
