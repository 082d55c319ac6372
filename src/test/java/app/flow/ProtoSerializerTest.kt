/*
 * Round-trips UserSettings through ProtoSerializer by writing into an in-memory stream and reading
 * the bytes back. readFrom and writeTo suspend, so each call is wrapped in runBlocking. The second
 * test feeds bytes that are not a valid settings message and expects CorruptionException.
 */
package app.flow

import androidx.datastore.core.CorruptionException
import app.settings.UserSettings
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class ProtoSerializerTest {

    private val serializer = ProtoSerializer()

    /**
     * The cast to UserSettings throws if readFrom returns any other type, which would also fail
     * the test.
     */
    private fun read(bytes: ByteArray) = runBlocking { serializer.readFrom(ByteArrayInputStream(bytes)) as UserSettings }

    private fun roundTrip(settings: UserSettings) =
        read(ByteArrayOutputStream().also { runBlocking { serializer.writeTo(settings, it) } }.toByteArray())

    @Test
    fun settingsSurviveTheSettingsFile() {
        // The values below cover a non-ASCII string, a Long beyond Int range, an Int, a flag and a
        // repeated field whose order 4, 0, 7 must survive the round trip.
        val settings = UserSettings.parseFrom(null)
        UserSettings.setAccessToken(settings, "token-ż")
        UserSettings.setCurrentUserId(settings, 1_700_000_000_000L)
        UserSettings.setMapDownloadMode(settings, 2)
        UserSettings.setWasFirstTimeSettings(settings)
        UserSettings.addAllTimeSpanActivities(settings, listOf(4, 0, 7))

        val read = roundTrip(settings)

        assertEquals("token-ż", read.accessToken)
        assertEquals(1_700_000_000_000L, read.currentUserId)
        assertEquals(2, read.mapDownloadMode)
        assertTrue(read.wasFirstTimeSettings)
        assertEquals(listOf(4, 0, 7), read.timeSpanActivities)
        // An empty file reads as the defaults.
        assertEquals("", read(ByteArray(0)).accessToken)
    }

    @Test
    fun aDamagedFileIsReportedAsCorrupt() {
        assertThrows(CorruptionException::class.java) {
            // Only the exception type is checked, not its message or cause.
            read(byteArrayOf(0x12, 0x7f, 0x01))
        }
    }
}
