/*
 * Typeface span that replaces the paint's typeface with the one given. It fakes bold or italic
 * through paint flags when the old typeface had that style and the new one lacks it. The family
 * name only goes to the superclass.
 */
package analytics;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class StyledTypefaceSpan extends TypefaceSpan {

    private final Typeface typeface;

    public StyledTypefaceSpan(String family, Typeface type) {
        super(family);
        typeface = type;
    }

    // Fakes bold or italic when the previous typeface had a style the new one lacks.
    private static void applyStyledTypeface(Paint paint, Typeface tf) {
        Typeface old = paint.getTypeface();
        int oldStyle = old == null ? 0 : old.getStyle();

        // Old style bits minus new ones: an old bold-italic over a plain typeface fakes both,
        // while a null old typeface counts as plain and fakes nothing.
        int fake = oldStyle & ~tf.getStyle();
        if ((fake&Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(tf);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyStyledTypeface(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyStyledTypeface(paint, typeface);
    }
}
