/*
 * Declares callbacks for phone call events; most events come both in a form taking a state string
 * and in a no-argument form.
 */
package com.galletor.reprime.notification.listener;

/**
 * Interface to handle all phone states
 */
public interface PhoneStateListener {

    void onIncomingCall(String state);

    void onCallDialed(String state);

    void onCallAccepted(String state);

    void onCallEnded(String state);

    void onCallMissed(String state);

    void onIncomingCall();

    void onCallAccepted();

    void onCallEnded();

    void onCallRejected();

    void onCallMissed();
}
