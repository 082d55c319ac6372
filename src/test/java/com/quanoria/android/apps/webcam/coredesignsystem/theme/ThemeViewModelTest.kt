package com.quanoria.android.apps.webcam.coredesignsystem.theme

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.quanoria.android.apps.tracker.coredatastore.settingsStore
import com.quanoria.android.apps.tracker.coremodel.ThemeMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThemeViewModelTest {

    @Suppress("UNCHECKED_CAST")
    @Test
    fun theStoredThemeModeIsTheScreensTheme() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val preferences = settingsStore(context)
        val viewModel = ThemeViewModel(preferences)
        assertEquals(ThemeMode.SYSTEM, viewModel.themeMode.value)
        // The screen's collection keeps the state flow running (on the main looper).
        val screen = viewModel.themeMode.launchIn(CoroutineScope(Dispatchers.Main))

        runBlocking { preferences.dataStore.updateData { it.toBuilder().setThemeMode(ThemeMode.DARK.value).build() } }
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.themeMode.value == ThemeMode.DARK) break
            Thread.sleep(20)
        }
        assertEquals(ThemeMode.DARK, viewModel.themeMode.value)
        screen.cancel()
    }
}
