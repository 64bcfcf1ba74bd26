package com.galletor.reprime.preference;

/**
 * Exception class used for handling data storage/retrieval operations.
 */
public class PreferenceException extends Exception {

    /**
     * Takes only a message; no cause is attached.
     */
    public PreferenceException(final String message) {
		super(message);
	}
}
