/*
 * Records the id from each text-to-speech progress event and holds transient audio focus on the
 * music stream while an utterance plays: onStart requests focus, and onDone and onError abandon
 * it. The focus listener also abandons focus on any of the three loss events and does nothing on a
 * gain. The same focusListener object goes to every request and abandon call, since AudioManager
 * matches an abandon to its request by that listener.
 */
package app.navigation5;

import android.content.Context;
import android.media.AudioManager;
import android.speech.tts.UtteranceProgressListener;

import androidx.fragment.app.FragmentActivity;

public class SpeechProgressListener extends UtteranceProgressListener
{
    private String utteranceId;
    private AudioManager audioManager;

    public SpeechProgressListener(FragmentActivity activity)
    {
        utteranceId = "";
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Reads audioManager only when a focus change arrives, by which point the constructor has
     * assigned it, although this initializer runs before the constructor body.
     */
    private AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener()
    {
        @Override
        public void onAudioFocusChange(int focusChange)
        {
            switch (focusChange)
            {
                case AudioManager.AUDIOFOCUS_GAIN:
                    // Nothing to do when focus is regained
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    audioManager.abandonAudioFocus(focusListener);
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    audioManager.abandonAudioFocus(focusListener);
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    audioManager.abandonAudioFocus(focusListener);
                    break;
            }
        }
    };

    @Override
    public void onDone(String utteranceId)
    {
        this.utteranceId = utteranceId;
        audioManager.abandonAudioFocus(focusListener);
    }

    @Override
    public void onError(String utteranceId)
    {
        this.utteranceId = utteranceId;
        audioManager.abandonAudioFocus(focusListener);
    }

    @Override
    public void onStart(String utteranceId)
    {
        this.utteranceId = utteranceId;
        audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    public String getUtteranceId()
    {
        return utteranceId;
    }
}
