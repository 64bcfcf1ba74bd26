package app.attachment;

/** The upload's answer: an error message, or onCancel once the document is stored. */
public interface AttachmentCallback {
    void showError(String value);

    void onCancel();
}
