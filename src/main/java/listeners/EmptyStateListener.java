/*
 * Receives true when there is nothing to show, false otherwise.
 */
package listeners;

public interface EmptyStateListener {
    void showEmptyState(boolean empty);
}
