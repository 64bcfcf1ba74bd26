package kyc;

import android.net.Uri;

/**
 * The document upload screen as the attachment presenter drives it.
 */
public interface KYCView {
    void onFileTooLarge();

    void onFileSelected(Uri filePath, String fileName, boolean isImageFile);

    void onInvalidFileType();

    void onUploadError(String errMsg);

    void onUploadSuccess();
}
