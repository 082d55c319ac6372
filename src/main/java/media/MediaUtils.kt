package media

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.ToneGenerator

/**
 * The recording's sounds: the audio cues share [mediaPlayer]; start, pause and stop are short
 * tones of their own.
 */
class MediaUtils(val context: Context) {
    var mediaPlayer: MediaPlayer? = null

    private val tones = ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME)

    fun playStarted() {
        tones.startTone(ToneGenerator.TONE_PROP_BEEP, 200)
    }

    fun playPaused() {
        tones.startTone(ToneGenerator.TONE_PROP_BEEP2, 300)
    }

    fun playStopped() {
        tones.startTone(ToneGenerator.TONE_PROP_ACK, 400)
    }
}
