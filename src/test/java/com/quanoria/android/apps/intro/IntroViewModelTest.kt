package com.quanoria.android.apps.intro

import com.quanoria.android.apps.datatrip.OfflineTripsTest
import android.app.Application
import com.quanoria.android.apps.datatrip.accountRepository
import com.quanoria.android.apps.datatrip.firstOnMainLooper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import units.format.ValueFormatter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IntroViewModelTest : OfflineTripsTest() {

    @Test
    fun theRescueNumberSetInTheIntroIsShown() {
        val model = IntroViewModel(
            accountRepository(context, preferences, trips, api),
            preferences, ValueFormatter(context), context,
        )

        runBlocking { SetRescueNumberTask(model, "+41 112").invoke(GlobalScope) }

        assertEquals("+41 112", firstOnMainLooper(model.uiState) { it != null })
    }
}
