/*
 * Implements the app's Navigator by turning requests into Android intents: sharing a bitmap as a
 * cached JPEG, sharing a given Uri as text, opening a web page, and composing an SOS text message.
 * For the SOS message, the location is converted inline to a UTM zone, band, easting and northing,
 * then joined with the stored SMS text and sent to the stored number. Every intent built here
 * carries FLAG_ACTIVITY_NEW_TASK and is started on the held Context. All but sos go through
 * startActivitySafely, which drops ActivityNotFoundException silently, while sos reports that case
 * by returning a message.
 */
package com.quanoria.android.apps.uishare

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.net.Uri
import androidx.core.content.FileProvider
import com.quanoria.android.apps.skipal.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import navigation.Navigator
import app.flow.Preferences2 as Preferences
import tracking.TrackingSource
import units.format.ValueFormatter
import java.io.File
import java.io.FileOutputStream
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

/**
 * Holds the Context used to start activities and read string resources, the dispatcher that
 * shareImage writes files on, and the Preferences flows read by sos.
 */
class ShareHandlerImpl(
    private val display: ValueFormatter,
    private val preferences: Preferences,
    val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val storage: TrackingSource
) : Navigator {

    /**
     * Returns at once, and compression, file writing and the share launch run on ioDispatcher in a
     * scope created per call; the scope is not kept, so no caller can cancel that work.
     */
    override fun shareImage(bitmap: Bitmap) {

        // The empty handler swallows any uncaught failure from the launched coroutine, for example
        // an exception from startActivity other than ActivityNotFoundException.
        val scope = CoroutineScope(ioDispatcher + SupervisorJob() + CoroutineExceptionHandler { _, _ -> })

        scope.launch {
            // Stays null if any step in the try block throws, and then no share intent is sent at
            // all.
            var imageUri: Uri? = null
            // Two calls in the same millisecond produce the same name, so the second file
            // overwrites the first.
            val imageName = "${System.currentTimeMillis()}.jpg"
            try {
                // The file is written under cache/images, and the FileProvider configuration must
                // expose this path; otherwise getUriForFile throws and the image is silently not
                // shared.
                val rootDir = File(context.cacheDir, "images")
                rootDir.mkdirs()
                val file = File(rootDir, imageName)
                // use closes the stream even if compress throws; the image is written as JPEG at
                // quality 80 on the 0 to 100 scale.
                FileOutputStream(file).use { imageOutStream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, imageOutStream)
                }
                // The authority is the package name plus ".fileprovider" and has to match the
                // provider declared for the app.
                imageUri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
            } catch (_: Exception) {
            }

            imageUri?.let {
                val intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    // The read grant lets the receiving app open the content Uri, and NEW_TASK
                    // allows the start from a Context that is not an Activity.
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra(Intent.EXTRA_SUBJECT, "")
                    putExtra(Intent.EXTRA_STREAM, it)
                    type = "image/jpeg"
                }
                startActivitySafely(intent)
            }
        }
    }

    override fun shareUri(uri: Uri) {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.data_share_title))
            putExtra(Intent.EXTRA_TEXT, context.getString(R.string.data_share_message))
            putExtra(Intent.EXTRA_STREAM, uri)
            type = "text/*"
        }
        startActivitySafely(intent)

    }

    /**
     * Suspends for the first values of the smsText and smsNumber flows, then opens the SMS app
     * with the composed body. It returns null once the activity starts, or a localized error
     * string when no app handles smsto.
     */
    override suspend fun sos(location: Location): String? {
        // The message starts with the raw decimal degrees, one per line, followed by the UTM
        // label.
        var msg = "${context.getString(R.string.my_coordinates)}:\n${location.latitude}\n${location.longitude}\n"
        msg += context.getString(R.string.utm)
        msg += ":\n"

        val latitude = location.latitude
        val longitude = location.longitude

        // UTM zone number and latitude band letter
        val zoneNumber = floor(longitude / 6 + 31).toInt()
        val zoneBand: Int = when {
            latitude < -72.0 -> 'C'.code
            latitude < -64.0 -> 'D'.code
            latitude < -56.0 -> 'E'.code
            latitude < -48.0 -> 'F'.code
            latitude < -40.0 -> 'G'.code
            latitude < -32.0 -> 'H'.code
            latitude < -24.0 -> 'J'.code
            latitude < -16.0 -> 'K'.code
            latitude < -8.0 -> 'L'.code
            latitude < 0.0 -> 'M'.code
            latitude < 8.0 -> 'N'.code
            latitude < 16.0 -> 'P'.code
            latitude < 24.0 -> 'Q'.code
            latitude < 32.0 -> 'R'.code
            latitude < 40.0 -> 'S'.code
            latitude < 48.0 -> 'T'.code
            latitude < 56.0 -> 'U'.code
            latitude < 64.0 -> 'V'.code
            latitude < 72.0 -> 'W'.code
            else -> 'X'.code
        }

        //easting
        val k0 = 0.9996
        val e = 0.0820944379
        val e1sq = 0.006739496742

        // The zone number is floor(longitude / 6 + 31): longitude 10.5 gives floor(32.75) = 32,
        // and -3.0 gives floor(30.5) = 30.
        val latRad = latitude * PI / 180.0
        val longRad = longitude * PI / 180.0
        // Central meridian of the zone: zone 32 gives 32 * 6 - 183 = 9 degrees.
        val longOriginRad = (zoneNumber * 6 - 183) * PI / 180.0
        val cosLatSq = cos(latRad).pow(2.0)
        // Half the log of (1 + s) / (1 - s), with s = sin(longitude offset) * cos(latitude),
        // equals atanh(s), which is 0 on the central meridian.
        val logTerm = ln((1 + sin(longRad - longOriginRad) * cos(latRad)) / (1 - sin(longRad - longOriginRad) * cos(latRad))) * 0.5

        var UTMEasting: Double = logTerm * k0 * 6399593.62 / (cosLatSq * e.pow(2.0) + 1).pow(0.5)
        UTMEasting *= cosLatSq * (logTerm.pow(2.0) * (e.pow(2.0) / 2)) / 3 + 1
        // When logTerm is 0 the products above are 0, so a point on the central meridian gets an
        // easting of exactly 500000.00.
        UTMEasting += 500000.0
        // Rounds to hundredths: 500123.456 becomes 500123.46, up to floating-point error from the
        // * 0.01.
        UTMEasting = Math.round(UTMEasting * 100) * 0.01

        // Calculate Northing (y)
        var utmNorthing = (atan(tan(latRad) / cos(longRad - longOriginRad)) - latRad) * k0 * 6399593.625 /
                sqrt(cosLatSq * e1sq + 1)
        utmNorthing *= cosLatSq * (logTerm.pow(2.0) * (e1sq / 2)) + 1
        val sin2Lat = sin(latitude * 2.0 * PI / 180.0)
        val meridianTerm = (sin2Lat / 2 + latRad) * 3
        // Adds a series in latRad and sin2Lat. At latitude 0 both are 0, so a point on the equator
        // at the central meridian ends with northing 0.
        utmNorthing += (latRad - (sin2Lat / 2 + latRad) * 0.005054622556 +
                (cosLatSq * sin2Lat + meridianTerm) * 4.258201531e-05 / 4 -
                (cosLatSq * (cosLatSq * sin2Lat) + (cosLatSq * sin2Lat + meridianTerm) * 5 / 4) * 1.674057895e-07 / 3) *
                (k0 * 6399593.625)

        // Band codes C through L sort before 'M', so the 10000000 offset is added only when
        // latitude is below -8.0.
        if (zoneBand < 'M'.code) {
            utmNorthing += 10000000
        }

        utmNorthing = Math.round(utmNorthing * 100) * 0.01
        // The first UTM line is zone, band and easting. %.4f pads the two-decimal rounding to four
        // places, giving for example 32T 500000.0000.
        msg += "%d%s %.4f".format(zoneNumber, zoneBand.toChar(), UTMEasting)
        msg += "\n"

        // Repeats the zone, band, easting and northing calculation from the same location; only
        // utmNorthing1 reaches the message, as the second UTM line.
        val latitude1 = location.latitude
        val longitude1 = location.longitude

        val zoneNumber1 = floor(longitude1 / 6 + 31).toInt()
        val zoneBand1: Int = when {
            latitude1 < -72.0 -> 'C'.code
            latitude1 < -64.0 -> 'D'.code
            latitude1 < -56.0 -> 'E'.code
            latitude1 < -48.0 -> 'F'.code
            latitude1 < -40.0 -> 'G'.code
            latitude1 < -32.0 -> 'H'.code
            latitude1 < -24.0 -> 'J'.code
            latitude1 < -16.0 -> 'K'.code
            latitude1 < -8.0 -> 'L'.code
            latitude1 < 0.0 -> 'M'.code
            latitude1 < 8.0 -> 'N'.code
            latitude1 < 16.0 -> 'P'.code
            latitude1 < 24.0 -> 'Q'.code
            latitude1 < 32.0 -> 'R'.code
            latitude1 < 40.0 -> 'S'.code
            latitude1 < 48.0 -> 'T'.code
            latitude1 < 56.0 -> 'U'.code
            latitude1 < 64.0 -> 'V'.code
            latitude1 < 72.0 -> 'W'.code
            else -> 'X'.code
        }

        //easting
        val k01 = 0.9996
        val e2 = 0.0820944379
        val e1sq1 = 0.006739496742

        val latRad1 = latitude1 * PI / 180.0
        val longRad1 = longitude1 * PI / 180.0
        val longOriginRad1 = (zoneNumber1 * 6 - 183) * PI / 180.0
        val cosLatSq1 = cos(latRad1).pow(2.0)
        val logTerm1 = ln((1 + sin(longRad1 - longOriginRad1) * cos(latRad1)) / (1 - sin(longRad1 - longOriginRad1) * cos(latRad1))) * 0.5

        var UTMEasting1: Double = logTerm1 * k01 * 6399593.62 / (cosLatSq1 * e2.pow(2.0) + 1).pow(0.5)
        UTMEasting1 *= cosLatSq1 * (logTerm1.pow(2.0) * (e2.pow(2.0) / 2)) / 3 + 1
        UTMEasting1 += 500000.0
        UTMEasting1 = Math.round(UTMEasting1 * 100) * 0.01

        // Calculate Northing (y)
        var utmNorthing1 = (atan(tan(latRad1) / cos(longRad1 - longOriginRad1)) - latRad1) * k01 * 6399593.625 /
                sqrt(cosLatSq1 * e1sq1 + 1)
        utmNorthing1 *= cosLatSq1 * (logTerm1.pow(2.0) * (e1sq1 / 2)) + 1
        val sin2Lat1 = sin(latitude1 * 2.0 * PI / 180.0)
        val meridianTerm1 = (sin2Lat1 / 2 + latRad1) * 3
        utmNorthing1 += (latRad1 - (sin2Lat1 / 2 + latRad1) * 0.005054622556 +
                (cosLatSq1 * sin2Lat1 + meridianTerm1) * 4.258201531e-05 / 4 -
                (cosLatSq1 * (cosLatSq1 * sin2Lat1) + (cosLatSq1 * sin2Lat1 + meridianTerm1) * 5 / 4) * 1.674057895e-07 / 3) *
                (k01 * 6399593.625)

        if (zoneBand1 < 'M'.code) {
            utmNorthing1 += 10000000
        }

        utmNorthing1 = Math.round(utmNorthing1 * 100) * 0.01
        // The second line is the same zone and band followed by the northing, with no trailing
        // newline; the custom text below adds its own.
        msg += "%d%s %.4f".format(zoneNumber1, zoneBand1.toChar(), utmNorthing1)

        // A null or empty stored text adds nothing; otherwise the text is appended on a new line.
        preferences.smsText.first()?.apply {
            if (isNotEmpty()) {
                msg += "\n${this}"
            }
        }
        try {
            // A null stored number yields "smsto:" with an empty recipient.
            val uri = Uri.parse("smsto:%s".format(preferences.smsNumber.first() ?: ""))
            val intent = Intent(Intent.ACTION_SENDTO, uri)
            intent.putExtra("sms_body", msg)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            // Null signals success to the caller. Only ActivityNotFoundException is turned into a
            // message, and any other exception propagates out of sos.
            return null
        } catch (_: ActivityNotFoundException) {
            return context.getString(R.string.no_application_to_send_message)
        }
    }

    /**
     * The url is parsed without any check, and a Uri that no app can view is ignored by
     * startActivitySafely.
     */
    override fun openWebPage(url: String) =
        startActivitySafely(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

    /**
     * Drops ActivityNotFoundException, so callers get no signal that nothing opened; any other
     * exception still reaches the caller.
     */
    override fun startActivitySafely(intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (_: ActivityNotFoundException) {
        }
    }
}
