package com.quanoria.android.apps.skiresorts

import android.app.Application
import androidx.room.Room
import com.alnebex.networkuniprosoft.Authenticator
import com.quanoria.android.apps.datamap.offline.OfflineDownloadCallback
import com.quanoria.android.apps.datamap.offline.OfflineMapDownloader
import com.quanoria.android.apps.datatrip.OfflineTripsTest
import com.quanoria.android.apps.datatrip.SkiResortsRepositoryImplementation
import com.quanoria.android.apps.datatrip.accountRepository
import com.quanoria.android.apps.datatrip.firstOnMainLooper
import com.quanoria.android.apps.datatrip.idleMainLooperUntil
import com.quanoria.android.apps.datatrip.mapRepository
import com.quanoria.android.apps.networktrip.ApiSkiResorts
import com.quanoria.android.apps.networktrip.ApiSkiResortsDataSource
import com.quanoria.android.apps.roomofflinemaps.OfflineMapsDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.BoundingBox
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.sync.SyncServer
import units.format.ValueFormatter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SkiResortsViewModelTest : OfflineTripsTest() {

    private val server = SyncServer(0)
    private val maps = Room.inMemoryDatabaseBuilder(context, OfflineMapsDatabase::class.java).build()

    @After
    fun stop() {
        server.close()
        maps.close()
        System.clearProperty("skipal.resorts.url")
    }

    @Test
    fun resortsShowWhetherTheirMapIsKeptAndASecondTapUnselects() {
        System.setProperty("skipal.resorts.url", server.url() + "skiResorts/")
        server.addSkiResort(1, "Alpbach", "https://alpbach.example", 47.4, 11.9, "https://maps.example/1.mbtiles")
        server.addSkiResort(2, "Ischgl", "https://ischgl.example", 47.0, 10.3, "https://maps.example/2.mbtiles")
        val resorts = SkiResortsRepositoryImplementation(
            ApiSkiResortsDataSource(
                Retrofit.Builder().baseUrl("https://sync.example/").addConverterFactory(GsonConverterFactory.create()).build()
                    .create(ApiSkiResorts::class.java),
                Authenticator(preferences), preferences, context,
            )
        )
        val mapRepository = mapRepository(context, maps, preferences)
        runBlocking { mapRepository.saveOfflineMap(2, "Ischgl", BoundingBox(47.1, 10.4, 46.9, 10.2)) }
        val model = SkiResortsViewModel(
            resorts, mapRepository, accountRepository(context, preferences, trips, api),
            OfflineMapDownloader(mapRepository, OfflineDownloadCallback(Dispatchers.IO), context), preferences, ValueFormatter(context), context,
        )

        val items = firstOnMainLooper(model.items) { it.size == 2 }!!
        assertEquals(listOf("Alpbach" to false, "Ischgl" to true), items.map { it.resort.name to it.isDownloaded })

        model.onSelected(items[0])
        idleMainLooperUntil { model.selectedFlow.value != null }
        assertEquals(items[0], model.selectedFlow.value)
        model.onSelected(items[0])
        idleMainLooperUntil { model.selectedFlow.value == null }
        assertNull(model.selectedFlow.value)
    }
}
