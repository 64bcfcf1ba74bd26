/*
 * Span that sets both a text color and a typeface on the paint, applying them while measuring as
 * well as drawing so line layout uses the new typeface's metrics.
 */
package analytics;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class ColorTypefaceSpan extends MetricAffectingSpan {

    private final Typeface typeface;
    private int color;

    public ColorTypefaceSpan(Typeface type, int color) {
        typeface = type;
        this.color = color;
    }

    private static void applyColorTypeface(Paint paint, Typeface tf, int color) {
        paint.setColor(color);
        paint.setTypeface(tf);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyColorTypeface(ds, typeface, color);
    }

    @Override public void updateMeasureState(TextPaint paint) {
        applyColorTypeface(paint, typeface, color);
    }
}
