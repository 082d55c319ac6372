/*
 * Checks the ski resort repository's paging, search and offline failure against a local SyncServer
 * holding 60 resorts. The repository is built over ApiSkiResortsDataSource with the app's settings
 * and an Authenticator. skipal.resorts.url points its calls at the server, and it is cleared once
 * the server is closed after the test. Results come back as a SuccessState holding the resort list
 * or an ErrorState holding a Failure.
 */
package com.quanoria.android.apps.datatrip

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import app.resort.ResortModel
import com.alnebex.networkuniprosoft.Authenticator
import com.quanoria.android.apps.networktrip.ApiSkiResorts
import com.quanoria.android.apps.networktrip.ApiSkiResortsDataSource
import com.quanoria.android.apps.tracker.coredatastore.settingsStore
import com.quanoria.android.apps.tracker.coremodel.base.Failure
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import result.ErrorState
import result.SuccessState
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.sync.SyncServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SkiResortsRepositoryImplementationTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = SyncServer(0)

    @After
    fun stop() {
        server.close()
        System.clearProperty("skipal.resorts.url")
    }

    @Suppress("UNCHECKED_CAST")
    private fun resorts(state: Any) = (state as SuccessState).data as List<ResortModel>

    @Suppress("UNCHECKED_CAST")
    @Test
    fun resortsArePagedAndSearched() = runBlocking {
        System.setProperty("skipal.resorts.url", server.url() + "skiResorts/")
        for (id in 1..60) {
            // Longitudes step by 0.01 from 11.01 to 11.6, and only id 42 gets a name containing
            // "alp".
            server.addSkiResort(id, if (id == 42) "Alpbach" else "Resort $id", "https://resort$id.example", 47.0, 11.0 + id / 100.0, "https://maps.example/$id.mbtiles")
        }
        val preferences = settingsStore(context)
        val repository = SkiResortsRepositoryImplementation(
            ApiSkiResortsDataSource(
                Retrofit.Builder().baseUrl("https://sync.example/").addConverterFactory(GsonConverterFactory.create()).build()
                    .create(ApiSkiResorts::class.java),
                Authenticator(preferences),
                preferences,
                context,
            )
        )

        // No first page yet, so there is no next one to load.
        assertEquals(ErrorState(Failure.UnknownFailure.instance), repository.getNextPlaces())
        // The first page holds 50 of the 60 resorts.
        assertEquals(50, resorts(repository.getPlaces()).size)
        // The next page joins the first; after the last page there is none.
        val all = resorts(repository.getNextPlaces())
        // The second page brings the last 10, returned together with the first 50 in id order.
        assertEquals((1..60).toList(), all.map { it.id })
        assertEquals("https://maps.example/60.mbtiles", all.last().downloadUrl)
        assertEquals(ErrorState(Failure.UnknownFailure.instance), repository.getNextPlaces())

        // Search ignores case: "alp" matches "Alpbach" and none of the "Resort n" names.
        assertEquals(listOf("Alpbach"), resorts(repository.search("alp")).map { it.name })

        shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        // With no active network, getPlaces reports NetworkConnection rather than UnknownFailure.
        assertEquals(ErrorState(Failure.NetworkConnection.instance), repository.getPlaces())
    }
}
