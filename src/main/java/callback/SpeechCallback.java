/*
 * Callback contract for reporting a spoken utterance by its id and for a stop.
 */
package callback;

public interface SpeechCallback
{
    void onUtterance(String utteranceId);

    void onStop();
}
