/*
 * Image span that centers its drawable on the vertical middle of the surrounding font rather than
 * on the baseline. getSize reshapes the line's font metrics around that center, and draw
 * translates the canvas to the matching top edge.
 */
package analytics;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Baseline plus descent minus half the font height gives the font's middle, and
        // subtracting half the drawable height gives its top. Example: y 100, ascent -20, descent
        // 5 and a drawable 16 high give 100+5-12-8 = 85.
        int transY = y + fontMetricsInt.descent - (fontMetricsInt.descent - fontMetricsInt.ascent)/2 - (drawable.getBounds().bottom - drawable.getBounds().top)/2;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            int fontHeight = fontMetricsInt.descent - fontMetricsInt.ascent;
            int centerY = fontMetricsInt.ascent + fontHeight / 2;
            int drawableHeight = rect.bottom - rect.top;

            fm.ascent = centerY - (drawableHeight / 2);
            fm.top = fm.ascent;
            fm.bottom = centerY + (drawableHeight / 2);
            fm.descent = fm.bottom;
        }
        return rect.right;
    }
}
