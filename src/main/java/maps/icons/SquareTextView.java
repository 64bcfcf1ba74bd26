/*
 * Text view that measures as a square, its side the larger natural dimension, and shifts drawing
 * by half the added space to keep content centred.
 */
package maps.icons;

import android.content.Context;
import android.graphics.Canvas;

import androidx.appcompat.widget.AppCompatTextView;

public class SquareTextView extends AppCompatTextView {
    private int extraHeight = 0;
    private int extraWidth = 0;

    public SquareTextView(Context context) {
        super(context);
    }


    @Override
    public void draw(Canvas canvas) {
        // Integer halving rounds down: 7 extra pixels shift the content by 3.
        canvas.translate(extraWidth / 2, extraHeight / 2);
        super.draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int originalWidth = getMeasuredWidth();
        int originalHeight = getMeasuredHeight();

        int square = Math.max(originalWidth, originalHeight);

        if (originalWidth > originalHeight) {
            // For 80×50, extraHeight is 30 and the side is 80.
            extraHeight = originalWidth - originalHeight;
            extraWidth = 0;
        } else {
            extraHeight = 0;
            extraWidth = originalHeight - originalWidth;
        }

        setMeasuredDimension(square, square);
    }
}
