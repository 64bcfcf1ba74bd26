package network;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import analytics.Logger;
import app.attachment.AttachmentCallback;
import app.attachment.AttachmentDownloader;
import signin.SignInService;

/**
 * Sends an ownership document of a motorcycle, named by its chassis number, to the account server.
 */
public class Downloader implements AttachmentDownloader {
    @Override
    public void upload(File file, String chassisNo, AttachmentCallback callback) {
        try {
            if (SignInService.getInstance().uploadDocument(chassisNo, Files.readAllBytes(file.toPath()))) {
                callback.onCancel();
            } else {
                callback.showError(null);
            }
        } catch (IOException e) {
            Logger.logException(e);
            callback.showError(null);
        }
    }
}
