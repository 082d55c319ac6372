package media

import app.trip.PhotoRecord

/** Plays the time and distance cues that the settings ask for while a trip records. */
interface AudioCuesUtils {
    suspend fun checkForCues(sample: PhotoRecord)
}
