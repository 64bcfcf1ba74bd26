package app.listeners;

import android.view.View;

/**
 * The type Indexed click listener.
 */
public final class IndexedClickListener implements View.OnClickListener {
    /**
     * The Handler.
     */
    final ClickHandler handler;

    /**
     * The Position.
     */
    final int position;

    /**
     * Instantiates a new Indexed click listener.
     *
     * @param handler  the handler
     * @param position the position
     */
    public IndexedClickListener(ClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position is fixed when the listener is built, so one handler can serve many rows.
        // The clicked view is passed on unchanged.
        handler.onItemClick(position, view);
    }

    /**
     * The type Click handler.
     */
    public interface ClickHandler {
        /**
         * On item click.
         *
         * @param position the position
         * @param view     the view
         */
        void onItemClick(int position, View view);
    }
}
