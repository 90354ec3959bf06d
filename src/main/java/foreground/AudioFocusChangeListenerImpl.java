/*
 * Receives audio focus changes and ignores every value, gains and losses alike, so focus never
 * pauses or lowers the call here.
 */
package foreground;

import android.media.AudioManager;

/**
 * The live call's audio focus listener. The call keeps its audio setup whatever the focus does,
 * so a change needs no action.
 */
public final class AudioFocusChangeListenerImpl implements AudioManager.OnAudioFocusChangeListener {
    @Override
    public void onAudioFocusChange(int focusChange) {
    }
}
