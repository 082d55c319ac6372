package storage

import android.content.Context
import java.io.File

/** The files of the photos taken on a trip: each a new JPEG file in the app's files, which its FileProvider serves. */
object ImageFiles {
    fun createImageFile(context: Context): File = File.createTempFile("photo_", ".jpg", context.filesDir)
}
