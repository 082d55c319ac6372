package media

import android.media.MediaPlayer

/** Starts a cue once its player is prepared; kind is the cue (1 distance, 3 time). */
class MediaPlayerListener(mediaUtils: MediaUtils, kind: Int) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(player: MediaPlayer) {
        player.start()
    }
}
