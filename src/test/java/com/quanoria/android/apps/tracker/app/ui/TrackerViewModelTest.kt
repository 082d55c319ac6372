/*
 * Checks that TrackerViewModel's intro flag follows the stored preference: it starts true when the
 * preference is set, turns false and is saved as false after introShown, and turns true again
 * after showIntro. The model is built over the preferences and trips that OfflineTripsTest
 * supplies, with a ShareHandlerImpl on the IO dispatcher.
 */
package com.quanoria.android.apps.tracker.app.ui

import android.app.Application
import com.quanoria.android.apps.datatrip.OfflineTripsTest
import com.quanoria.android.apps.datatrip.firstOnMainLooper
import com.quanoria.android.apps.uishare.ShareHandlerImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tracking.TrackingSource
import units.format.ValueFormatter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackerViewModelTest : OfflineTripsTest() {

    @Test
    fun theIntroShowsUntilDismissedAndAgainWhenAskedFor() {
        runBlocking { preferences.setShowIntro(true) }
        val model = TrackerViewModel(preferences, trips, ShareHandlerImpl(ValueFormatter(context), preferences, context, Dispatchers.IO, TrackingSource()), TrackingSource())

        // The lambda picks which emission to wait for, and the emission itself is compared, which
        // is why the false check below waits with !it.
        assertEquals(true, firstOnMainLooper(model.showIntroState) { it })
        model.introShown()
        assertEquals(false, firstOnMainLooper(model.showIntroState) { !it })
        // Reading the preference directly shows that introShown writes through to storage, not
        // only to the exposed state.
        assertEquals(false, runBlocking { preferences.getShowIntro().first() })
        model.showIntro()
        assertEquals(true, firstOnMainLooper(model.showIntroState) { it })
    }
}
