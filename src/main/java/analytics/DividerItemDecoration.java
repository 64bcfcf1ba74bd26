/*
 * Draws a horizontal divider under each RecyclerView child. getItemOffsets reserves a bottom gap
 * as tall as the stroke, and onDraw paints a line centered in that gap. Both skip children whose
 * layout position is not below the state's item count.
 */
package analytics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint dividerPaint;

    public DividerItemDecoration(Context context, int color, float thickness) {
        dividerPaint = new Paint();
        dividerPaint.setColor(color);
        // Thickness is taken as dp and stored in pixels; 1 dp at density 2 becomes a 2 px stroke.
        dividerPaint.setStrokeWidth(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, thickness, context.getResources().getDisplayMetrics()));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (((RecyclerView.LayoutParams) view.getLayoutParams())
                .getViewLayoutPosition() < state.getItemCount() ) {
            // Bottom space equal to the stroke width, truncated to int, is reserved only for
            // children laid out within the item count.
            outRect.set(0, 0, 0, (int) dividerPaint.getStrokeWidth());
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A horizontal line's stroke extends half its width to each side, so shifting it down by
        // half fills the reserved gap. A 4 px stroke is drawn at bottom+2 and covers bottom to
        // bottom+4.
        int offset = (int) (dividerPaint.getStrokeWidth() / 2);

        for (int i = 0; i < parent.getChildCount(); i++) {
            if(i != parent.getChildCount()) {
                View child = parent.getChildAt(i);
                if (((RecyclerView.LayoutParams) child.getLayoutParams())
                        .getViewLayoutPosition() < state.getItemCount()) {

                    c.drawLine(child.getLeft(), child.getBottom() + offset,
                            child.getRight(), child.getBottom() + offset, dividerPaint);
                }
            }
        }
    }
}
