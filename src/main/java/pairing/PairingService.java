package pairing;

import android.content.Context;

/**
 * Server-side services of the signed-in rider, kept as one instance for the whole app.
 */
public class PairingService {
    private static PairingService instance;
    private String countryCode;

    public static synchronized PairingService getInstance() {
        if (instance == null) instance = new PairingService();
        return instance;
    }

    /**
     * Sets the country that later requests are made for.
     */
    public void updateCountry(Context context, String countryCode) {
        this.countryCode = countryCode;
    }
}
