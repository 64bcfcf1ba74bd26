package listener;

/** Hears whether saving a ride went through. */
public interface RideSaveListener {
    void onSuccess();

    void onFailure(String failureMessage);
}
