package callback;

import android.view.View;

/**
 * Forwards a view's clicks to a binding, with the id of the view that was clicked.
 */
public final class OnClickListener implements View.OnClickListener
{
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId)
    {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0)
    {
        mListener.onItemClick(mSourceId, callbackArg_0);
    }

    public interface Listener
    {
        void onItemClick(int sourceId, View callbackArg_0);
    }
}
