package app.registration;

/**
 * The type Registration number.
 */
public class RegistrationNumber {

    private String RegistrationNo;

    /**
     * Instantiates a new Registration number.
     *
     * @param regNumberString the reg number string
     */
    public RegistrationNumber(String regNumberString) {
        // Stores the string exactly as passed, with no trimming or format check, so null and empty
        // values are kept.
        this.RegistrationNo = regNumberString;
    }

    /**
     * Gets registration no.
     *
     * @return the registration no
     */
    public String getRegistrationNo() {
        return RegistrationNo;
    }

    /**
     * Sets registration no.
     *
     * @param registrationNo the registration no
     */
    public void setRegistrationNo(String registrationNo) {
        RegistrationNo = registrationNo;
    }
}
