/*
 * A contract to send a file for a chassis number, reporting through the callback.
 */
package app.attachment;

import java.io.File;

public interface AttachmentDownloader {
    void upload(File file, String chassisNo, AttachmentCallback callback);
}
