/*
 * Checks that TrackerTheme, driven by ThemeViewModel over the settings store, picks its colour
 * scheme and gradient from the stored theme mode. After DARK is written, the primary colour is the
 * dark one and the gradient is a default GradientColors; after LIGHT, they are the light primary
 * and LightStroke. The content lambda copies MaterialTheme's primary and the current
 * LocalGradientColors into local vars on every composition. The test idles the main looper until
 * the copy changes.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.theme

import android.app.Application
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.test.core.app.ApplicationProvider
import app.theme.GradientColors
import com.quanoria.android.apps.datatrip.idleMainLooperUntil
import com.quanoria.android.apps.tracker.coredatastore.settingsStore
import com.quanoria.android.apps.tracker.coremodel.ThemeMode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import com.quanoria.android.apps.datatrip.closeScreen
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import palette.ThemeColors

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThemeViewModelTest {

    /**
     * The activity is only built here; the test sets it up, and close runs after every test.
     */
    private val screen = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun close() = closeScreen(screen)

    @Suppress("UNCHECKED_CAST")
    @Test
    fun theStoredThemeModeChoosesThePalette() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val preferences = settingsStore(context)
        val viewModel = ThemeViewModel(preferences)
        var primary: Color? = null
        var stroke: GradientColors? = null
        // The lambda runs inside the theme, so each recomposition records the values the theme
        // provides at that moment.
        val content: @Composable () -> Unit = {
            primary = MaterialTheme.colorScheme.primary
            stroke = GradientKt.LocalGradientColors.current as GradientColors
        }
        screen.setup().get().setContent {
            // TrackerTheme is called with the composer and two int arguments given explicitly, so
            // the content lambda is cast to a Function2 of Composer and Int; the suppression
            // covers that unchecked cast.
            ThemeKt.TrackerTheme(viewModel, content as Function2<Composer, Int, Unit>, currentComposer, 0, 0)
        }

        // The mode is written straight to the DataStore, so the theme can change only if the view
        // model observes the store.
        runBlocking { preferences.dataStore.updateData { it.toBuilder().setThemeMode(ThemeMode.DARK.value).build() } }
        // The looper is idled until a recomposition has recorded the dark primary; the assertions
        // after it read settled values.
        idleMainLooperUntil { primary == Color(ThemeColors.primaryDarkColor.toULong()) }
        assertEquals(Color(ThemeColors.primaryDarkColor.toULong()), primary)
        // In dark mode, the gradient is GradientColors with its default arguments.
        assertEquals(GradientColors(), stroke)

        runBlocking { preferences.dataStore.updateData { it.toBuilder().setThemeMode(ThemeMode.LIGHT.value).build() } }
        idleMainLooperUntil { primary == Color(ThemeColors.primaryLightColor.toULong()) }
        assertEquals(Color(ThemeColors.primaryLightColor.toULong()), primary)
        // In light mode, the theme supplies ThemeKt's LightStroke instead.
        assertEquals(ThemeKt.LightStroke, stroke)
    }
}
