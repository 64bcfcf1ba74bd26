/*
 * Checks a picked file before it is uploaded and passes upload results on to a KYCView. A file
 * over the size limit is rejected first. JPEG and PNG files are then accepted as images, PDF files
 * as non-images, and any other type is refused. upload hands the work to the AttachmentDownloader
 * with this presenter as the callback, and errors reach the view through showError.
 */
package app.attachment;

import android.net.Uri;

import java.io.File;

import kyc.KYCView;

public class AttachmentPresenter implements AttachmentCallback {

    private KYCView view;
    private AttachmentDownloader downloader;

    public AttachmentPresenter(KYCView v, AttachmentDownloader d) {
        view =v;
        downloader=d;
    }

    public void checkAttachment(String fileName, long size, String contentType, Uri imageUri) {
        // The limit is strict, so a file of exactly 5,000,000 bytes passes. The size is checked
        // before the type, so an oversized file of a bad type is reported as too large.
        if(size>5000000L) {
            view.onFileTooLarge();
        }
        else {
            // The type match ignores case, and contentType must not be null. The last argument
            // tells the view whether the file is an image (true) or a PDF (false).
            if (contentType.equalsIgnoreCase("image/jpeg")||
                contentType.equalsIgnoreCase("image/png"))
                view.onFileSelected(imageUri, fileName, true);
            else if (contentType.equalsIgnoreCase("application/pdf"))
                view.onFileSelected(imageUri, fileName, false);
            else
                view.onInvalidFileType();
        }
    }

    @Override
    public void showError(String value) {
        view.onUploadError(value);
    }

    public void upload(File file, String uri) {
        downloader.upload(file, uri,this);
    }

    @Override
    public void onCancel() {
        view.onUploadSuccess();
    }
}
