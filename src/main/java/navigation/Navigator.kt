package navigation

import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.net.Uri

/** Hands things to other apps: a picture or a file to share, the rescue SMS with the position, a web page. */
interface Navigator {
    fun shareImage(bitmap: Bitmap)

    fun shareUri(uri: Uri)

    /** Returns null once the message app is opened, else the message to show. */
    suspend fun sos(location: Location): String?

    /** Starts [intent]; nothing happens when no app takes it. */
    fun startActivitySafely(intent: Intent)

    /** Opens [url] in the browser. */
    fun openWebPage(url: String)
}
