/*
 * Callbacks that a service screen gives for loading, its empty state, numeric error codes, retry
 * and refresh.
 */
package app.servicing.contract;

public interface ServiceView {

    void onLoadStarted();

    void onLoadFinished();

    void showEmptyState();

    void hideEmptyState();

    void showErrorCode(int errorCode);

    void onRetry();

    void onRefresh();
}
