/*
 * Generic result callback, with a separate signal that the user joined a ride.
 */
package app.rides.task;

public interface ListCallback<T> {
    void onResult(T result);

    void onUserJoined();
}
