/*
 * Receives whether a trip patch upload succeeded, or that it failed.
 */
package cloud.calsato;

public interface UploadCallback {
    void onUploadSucceeded(Boolean message);

    void onUploadFailed();
}
