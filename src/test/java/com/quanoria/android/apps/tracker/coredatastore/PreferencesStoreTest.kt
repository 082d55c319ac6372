/*
 * Tests PreferencesStore over a real proto DataStore file and a SharedPreferences file named
 * legacy. The first initDefaults copies the legacy token and user id and sets the map display. An
 * activity type of boat switches the defaults to knots and the boat display. A setter's value
 * lands in the file on disk. Each test opens its store through open, which builds the DataStore
 * with a fresh Job.
 */
package com.quanoria.android.apps.tracker.coredatastore

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import androidx.test.core.app.ApplicationProvider
import app.flow.ProtoSerializer
import app.settings.UserSettings
import com.quanoria.android.apps.tracker.coredatastore.di.DataStoreProvider
import com.quanoria.android.apps.tracker.coremodel.TripUIDisplayType
import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferencesStoreTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * This is the same file name that settingsStore uses, so values put here are the ones the
     * store takes over.
     */
    private val legacy = context.getSharedPreferences("legacy", Context.MODE_PRIVATE)

    /**
     * ProtoSerializer is cast to a Serializer of UserSettings for createDataStore; the cast is
     * unchecked, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    private fun open(job: Job): DataStore<UserSettings> =
        DataStoreProvider.createDataStore(context, job, ProtoSerializer() as Serializer<UserSettings>)

    @Test
    fun firstRunTakesOverTheLegacySettingsOnce() = runBlocking {
        legacy.edit().putString("access_token", "legacy-token").putInt("current_user_id", 42).commit()
        val store = PreferencesStore(open(Job()), legacy)

        store.initDefaults()
        // Changing the legacy id to 7 between the two calls shows that the second initDefaults
        // takes nothing over: the store keeps 42.
        legacy.edit().putInt("current_user_id", 7).commit()
        store.initDefaults()

        // userId reads back as a Long although the legacy value was written with putInt.
        assertEquals(42L, store.userId())
        assertEquals("legacy-token", store.dataStore.data.first().accessToken)
        assertEquals(TripUIDisplayType.MAP.value, store.dataStore.data.first().tripUIDisplayType)
    }

    @Test
    fun boatAppGetsKnotsAndTheBoatDisplay() = runBlocking {
        val store = PreferencesStore(open(Job()), legacy, activityType = "boat")

        store.initDefaults()

        val settings = store.dataStore.data.first()
        // The additional speed unit is stored as the enum's ordinal, while the display type is
        // stored through its value field.
        assertEquals(SpeedUnit.KNOT.ordinal, settings.additionalSpeedUnit)
        assertEquals(TripUIDisplayType.BOAT.value, settings.tripUIDisplayType)
    }

    @Test
    fun aWrittenSettingIsReadBackFromTheFile() = runBlocking {
        PreferencesStore(open(Job()), legacy).setRescueNumber("112")

        // This reads the raw file with a fresh serializer rather than through the store, so the
        // check proves the write reached disk.
        val saved = context.dataStoreFile("user_preferences.pb").inputStream().use { ProtoSerializer().readFrom(it) }
        assertEquals("112", (saved as UserSettings).smsRescueNumber)
    }
}
