/*
 * Receives the outcome of a trip deletion, either success or an error message.
 */
package cloud.calsato;

public interface DeleteCallback {
    void onDeleteSuccess(String message);

    void onDeleteError(String message);
}
