package com.quanoria.android.apps.intro

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.quanoria.android.apps.datatrip.accountRepository
import com.quanoria.android.apps.datatrip.firstOnMainLooper
import com.quanoria.android.apps.datatrip.tripsRepository
import com.quanoria.android.apps.datatrip.unreachableServer
import com.quanoria.android.apps.room.AppDatabase
import com.quanoria.android.apps.tracker.coredatastore.settingsStore
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import units.format.ValueFormatter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IntroViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val preferences = settingsStore(context)

    @After
    fun close() = database.close()

    @Test
    fun theRescueNumberSetInTheIntroIsShown() {
        val api = unreachableServer()
        val model = IntroViewModel(
            accountRepository(context, preferences, tripsRepository(context, database, preferences, api), api),
            preferences, ValueFormatter(context), context,
        )

        runBlocking { SetRescueNumberTask(model, "+41 112").invoke(GlobalScope) }

        assertEquals("+41 112", firstOnMainLooper(model.uiState) { it != null })
    }
}
