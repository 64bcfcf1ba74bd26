/*
 * Accepts exactly the mode values 0, 1 and 2, and rejects every other int.
 */
package app.parcel;

public final class ModeValidator {

    public static boolean isValidMode(int mode) {
        switch (mode) {
            case 1:
            case 2:
            case 0: return true;
            default: return false;
        }
    }
}
