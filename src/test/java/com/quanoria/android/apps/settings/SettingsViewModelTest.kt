/*
 * Drives the settings screen end to end under Robolectric. A SettingsViewModel built on the
 * account server's preferences and repository must first emit a non-empty list of sections.
 * SettingsRoute is then hosted in a FragmentActivity and clicked through row by row. After each
 * click the main looper idles until the store or the shown texts change, so each check runs only
 * after the save has gone through. The server, the activity controller and the static
 * WearConnectivity instance belong to the test and are torn down in close.
 */
package com.quanoria.android.apps.settings

import android.app.Application
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity
import app.settings.ui.SettingsSectionUI
import androidx.test.core.app.ApplicationProvider
import com.quanoria.android.apps.datatrip.AccountServer
import com.quanoria.android.apps.datatrip.clickText
import com.quanoria.android.apps.datatrip.closeScreen
import com.quanoria.android.apps.datatrip.firstOnMainLooper
import com.quanoria.android.apps.datatrip.idleMainLooperUntil
import com.quanoria.android.apps.datatrip.layOut
import com.quanoria.android.apps.datatrip.shownTexts
import com.quanoria.android.apps.datatrip.loggedEvents
import com.quanoria.android.apps.datatrip.startAdViewer
import com.quanoria.android.apps.datatrip.stopAdViewer
import com.quanoria.android.apps.skipal.R
import com.quanoria.android.apps.tracker.coremodel.ThemeMode
import com.quanoria.android.apps.tracker.coremodel.base.Unit as TrackerUnit
import com.quanoria.android.apps.uishare.ShareHandlerImpl
import com.quanoria.android.apps.wearconnectivity.WearConnectivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import settingsswitch.ContentState
import tracking.TrackingSource
import units.format.SnackbarAlerter
import units.format.ValueFormatter

@RunWith(RobolectricTestRunner::class)
// A tall screen, so the whole list of settings is laid out.
@Config(application = Application::class, qualifiers = "h2000dp")
class SettingsViewModelTest {

    private val context: Application = ApplicationProvider.getApplicationContext()
    private val server = AccountServer(context)
    private val preferences = server.preferences
    /**
     * Only a controller here; the activity is created by setup() once the model's first state has
     * come.
     */
    private val screen = Robolectric.buildActivity(FragmentActivity::class.java)

    @After
    fun close() {
        closeScreen(screen)
        stopAdViewer()
        // Clears the static instance set in the test, so no later test sees it.
        WearConnectivity.instance = null
        server.close()
    }

    @Test
    fun aToggleAndPickedValuesAreSavedAndShown() {
        startAdViewer()
        // Set before the model is built and cleared again in close.
        WearConnectivity.instance = WearConnectivity(context)
        val formatter = ValueFormatter(context)
        val model = SettingsViewModel(context, formatter, SnackbarAlerter(),
            ShareHandlerImpl(formatter, preferences, context, Dispatchers.Unconfined, TrackingSource()), preferences,
            server.repository, TrackingSource())

        // Waits for the first state with a non-empty section list and reads it as a ContentState,
        // whose user is checked to be null.
        val content = firstOnMainLooper(model.uiState) { (it.data.data as List<SettingsSectionUI>).isNotEmpty() } as ContentState
        assertEquals(null, content.user)

        val activity = screen.setup().get()
        activity.setContent { SettingsRoute({}, {}, {}, {}, Modifier, model) }
        val autopause = context.getString(R.string.autopause)
        // Lays the activity out on each pass, because the autopause row's text has to be among the
        // shown texts before any click.
        idleMainLooperUntil { layOut(activity); autopause in shownTexts(activity) }
        assertTrue(loggedEvents.contains("TrackerAndroid_Screen_Settings"))

        // A toggle row switches its setting in the store.
        val before = runBlocking { preferences.isAutopauseEnabled() }
        clickText(activity, autopause, last = true)
        // Waits for the stored value to differ from before rather than for a fixed value, so the
        // check holds whichever way autopause started.
        idleMainLooperUntil { runBlocking { preferences.isAutopauseEnabled() } != before }
        assertEquals(!before, runBlocking { preferences.isAutopauseEnabled() })

        // The theme and unit rows open their pickers; the option picked is saved and shown as the
        // row's value.
        clickText(activity, context.getString(R.string.theme), last = true)
        // The Light option is only shown once the theme picker is open.
        idleMainLooperUntil { context.getString(R.string.light) in shownTexts(activity) }
        clickText(activity, context.getString(R.string.dark))
        // Light gone while Dark is still shown means the picker has closed and the row now shows
        // Dark as its value.
        idleMainLooperUntil { layOut(activity); context.getString(R.string.light) !in shownTexts(activity) && context.getString(R.string.dark) in shownTexts(activity) }
        // themeFlow.first() reads the theme that is stored now.
        assertEquals(ThemeMode.DARK, runBlocking { preferences.themeFlow.first() })
        assertTrue(shownTexts(activity).contains(context.getString(R.string.dark)))
        clickText(activity, context.getString(R.string.distance_unit), last = true)
        idleMainLooperUntil { context.getString(R.string.imperial) in shownTexts(activity) }
        clickText(activity, context.getString(R.string.imperial))
        // Waits until the store holds the imperial unit picked in the dialog.
        idleMainLooperUntil { runBlocking { preferences.distanceUnit() } == TrackerUnit.IMPERIAL }
        assertEquals(TrackerUnit.IMPERIAL, runBlocking { preferences.distanceUnit() })

        // Garmin needs premium: without it the row shows the locked feature.
        clickText(activity, context.getString(R.string.garmin_connect), last = true)
        // Waits until the locked-feature title is shown before asserting it.
        idleMainLooperUntil { context.getString(R.string.feature_locked_title) in shownTexts(activity) }
        assertTrue(shownTexts(activity).contains(context.getString(R.string.feature_locked_title)))
    }
}
