/*
 * Item touch listener that never intercepts and ignores every event, so attaching it leaves the
 * RecyclerView's touch handling unchanged.
 */
package analytics;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class NoOpTouchListener implements RecyclerView.OnItemTouchListener {
    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        return false;
    }
}
