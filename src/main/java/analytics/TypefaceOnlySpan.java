/*
 * Metric-affecting span that swaps in a given typeface for both measuring and drawing, leaving
 * color untouched and faking no missing bold or italic style.
 */
package analytics;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class TypefaceOnlySpan extends MetricAffectingSpan {

    private final Typeface typeface;

    public TypefaceOnlySpan(Typeface type) {
        typeface = type;
    }

    private static void applyTypeface(Paint paint, Typeface tf) {
        paint.setTypeface(tf);
    }

    @Override public void updateDrawState(TextPaint ds) {
        applyTypeface(ds, typeface);
    }

    @Override public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, typeface);
    }
}
