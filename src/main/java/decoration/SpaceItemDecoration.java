/*
 * Adds fixed pixel padding around each RecyclerView item, set once in the constructor.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves verticalSpace below and horizontalSpace either side of every item, in pixels.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int verticalSpace;
    private final int horizontalSpace;

    public SpaceItemDecoration(int verticalSpace, int horizontalSpace) {
        this.verticalSpace = verticalSpace;
        this.horizontalSpace = horizontalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The top offset stays zero, so with verticalSpace 16 stacked items sit 16 px apart. Side
        // pads add up, giving 2 × horizontalSpace between neighbouring grid columns.
        outRect.bottom = verticalSpace;
        outRect.left = horizontalSpace;
        outRect.right = horizontalSpace;
    }
}
