package com.quanoria.android.apps.skiresorts

import android.app.Application
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.room.Room
import com.quanoria.android.apps.datatrip.clickText
import com.quanoria.android.apps.datatrip.layOut
import com.quanoria.android.apps.datatrip.semanticsNodes
import com.quanoria.android.apps.datatrip.shownTexts
import com.quanoria.android.apps.datatrip.mapViewModelOwner
import com.quanoria.android.apps.datatrip.onMapScreen
import com.quanoria.android.apps.datatrip.viewsIn
import org.junit.Assert.assertTrue
import org.osmdroid.views.MapView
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

    /**
     * Port 0 lets the server pick a free port; url() gives its address.
     */
    private val server = SyncServer(0)
    private val maps = Room.inMemoryDatabaseBuilder(context, OfflineMapsDatabase::class.java).build()

    @After
    fun stop() {
        server.close()
        maps.close()
        // Cleared so that no later test reaches this closed server through a leftover property.
        System.clearProperty("skipal.resorts.url")
    }

    private fun model(): SkiResortsViewModel {
        val resorts = SkiResortsRepositoryImplementation(
            ApiSkiResortsDataSource(
                Retrofit.Builder().baseUrl("https://sync.example/").addConverterFactory(GsonConverterFactory.create()).build()
                    .create(ApiSkiResorts::class.java),
                Authenticator(preferences), preferences, context,
            )
        )
        // Uses the same in-memory maps database that the first test writes into, so a saved map
        // reads as downloaded.
        val mapRepository = mapRepository(context, maps, preferences)
        return SkiResortsViewModel(
            resorts, mapRepository, accountRepository(context, preferences, trips, api),
            OfflineMapDownloader(mapRepository, OfflineDownloadCallback(Dispatchers.IO), context), preferences, ValueFormatter(context), context,
        )
    }

    @Test
    fun resortsShowWhetherTheirMapIsKeptAndASecondTapUnselects() {
        System.setProperty("skipal.resorts.url", server.url() + "skiResorts/")
        server.addSkiResort(1, "Alpbach", "https://alpbach.example", 47.4, 11.9, "https://maps.example/1.mbtiles")
        server.addSkiResort(2, "Ischgl", "https://ischgl.example", 47.0, 10.3, "https://maps.example/2.mbtiles")
        // Saved under id 2, Ischgl's id, so Ischgl reads as downloaded while Alpbach, with no
        // saved map, does not.
        runBlocking { mapRepository(context, maps, preferences).saveOfflineMap(2, "Ischgl", BoundingBox(47.1, 10.4, 46.9, 10.2)) }
        val model = model()

        // Earlier emissions may hold fewer resorts, so this waits for the one with both.
        val items = firstOnMainLooper(model.items) { it.size == 2 }!!
        assertEquals(listOf("Alpbach" to false, "Ischgl" to true), items.map { it.resort.name to it.isDownloaded })

        // onSelected toggles: the first call selects the item and a second call with the same item
        // clears the selection.
        model.onSelected(items[0])
        idleMainLooperUntil { model.selectedFlow.value != null }
        assertEquals(items[0], model.selectedFlow.value)
        model.onSelected(items[0])
        idleMainLooperUntil { model.selectedFlow.value == null }
        assertNull(model.selectedFlow.value)
    }

    /**
     * The lambda's server shadows the field, so the resorts are added to the server that
     * onMapScreen supplies.
     */
    @Test
    fun theScreenSearchesShowsThePickedResortOnTheMapAndLocksItsDownload() = onMapScreen { server, screen ->
        System.setProperty("skipal.resorts.url", server.url() + "skiResorts/")
        server.addSkiResort(1, "Alpbach", "https://alpbach.example", 47.4, 11.9, "https://maps.example/1.mbtiles")
        server.addSkiResort(2, "Ischgl", "https://ischgl.example", 47.0, 10.3, "https://maps.example/2.mbtiles")
        // The map's view models, in the screen's view model store, as the DI hands them.
        val owner = mapViewModelOwner(context, maps, preferences)
        val model = model()
        val activity = screen.setup().get()
        activity.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                SkiResortsScreenKt.SkiResortsRoute({}, {}, {}, Modifier, model, currentComposer, 0, 0)
            }
        }
        // The list's last row asks for the next page too; the list has loaded once no page has been loading for a while.
        var settled = 0
        idleMainLooperUntil {
            layOut(activity)
            settled = if (shownTexts(activity).containsAll(listOf("Alpbach", "Ischgl")) && !model.loadingFlow.value) settled + 1 else 0
            settled >= 10
        }

        // A search of three letters or more, once the list has loaded, lists the matching resorts only.
        semanticsNodes(activity).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Isch"))
        idleMainLooperUntil { layOut(activity); "Alpbach" !in shownTexts(activity) }
        assertTrue(shownTexts(activity).toString(), "Ischgl" in shownTexts(activity) && "Alpbach" !in shownTexts(activity))

        // The picked resort shows on the map; its download is locked for a user without premium.
        clickText(activity, "Ischgl")
        // Looks again on each call, because the MapView appears only after a resort is picked.
        fun map() = viewsIn<MapView>(activity.window.decorView).firstOrNull()
        idleMainLooperUntil { layOut(activity); map() != null }
        // Allows 0.1° around Ischgl's latitude of 47.0.
        assertEquals(47.0, map()!!.mapCenter.latitude, 0.1)
        // The lock button is 42 dp square, turned into pixels, e.g. 84 px at density 2.0; the last
        // clickable node of that size is taken.
        val lockSize = (42 * activity.resources.displayMetrics.density).toInt()
        semanticsNodes(activity).last { SemanticsActions.OnClick in it.config && it.size.width == lockSize && it.size.height == lockSize }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idleMainLooperUntil { layOut(activity); "Feature locked title" in shownTexts(activity) }
        assertTrue("Feature locked title" in shownTexts(activity))
    }
}
