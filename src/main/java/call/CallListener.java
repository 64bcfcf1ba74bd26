package call;

/** Hears how a call to a rider or the ride's creator went. */
public interface CallListener {
    void onValueSelected(String value);

    void onItemTypeSelected(int type);

    void onClose();

    void onDismiss();

    void onCancel();

    void onComplete();

    void onRequestFailed(String errorMessage);
}
