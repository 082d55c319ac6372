package com.quanoria.android.apps.datatrip

import altitude2.BarometerCalibrationHolder
import ads2.CounterStore
import analytics.Analytics
import analytics.AnalyticsProvider
import analytics.NoOpAnalytics
import app.ads.callback.AdvertViewerConfigBuilder
import app.ads.callback.AdvertViewerImpl
import com.quanoria.android.apps.ads.lib.android.helpers.AdSession
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewer
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import android.Manifest
import android.location.Location
import android.location.LocationManager
import androidx.core.os.bundleOf
import com.quanoria.android.apps.corealtitude.AltitudeRepositoryImpl
import com.quanoria.android.apps.corealtitudenetwork.AltitudeApi
import com.quanoria.android.apps.corealtitudenetwork.RetrofitAltitudeDataSource
import com.quanoria.android.apps.corebarometersensor.BarometerDataSource
import com.quanoria.android.apps.corelocation.SharedLocationManager
import com.quanoria.android.apps.corelocation.TaggedHolder
import com.quanoria.android.apps.coreweatherbusiness.WeatherRepositoryImpl
import com.quanoria.android.apps.coreweathernetwork.RetrofitWeatherDataSource
import com.quanoria.android.apps.coreweathernetwork.WeatherApi
import com.quanoria.android.apps.datatrip.utils.AudioCuesUtilsImpl
import media.HealthUtils
import media.MediaUtils
import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.content.Context
import android.os.Looper
import java.time.Duration
import org.robolectric.android.controller.ActivityController
import org.robolectric.Robolectric
import androidx.fragment.app.FragmentActivity
import org.robolectric.shadows.ShadowDialog
import androidx.lifecycle.ViewModel
import units.format.ValueFormatter
import com.quanoria.android.apps.map.MapViewModel
import com.quanoria.android.apps.map.MapboxAnnotationViewModel
import com.quanoria.android.apps.uishare.ShareHandlerImpl
import tracking.TrackingSource
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.test.core.app.ApplicationProvider
import com.alnebex.networkuniprosoft.AccountApi
import com.alnebex.networkuniprosoft.Authenticator
import com.alnebex.networkuniprosoft.RetrofitAccountDataSource
import com.quanoria.android.apps.networktrip.ApiTrips
import com.quanoria.android.apps.networktrip.ApiTripsDataSource
import com.quanoria.android.apps.datamap.MapRepositoryImpl
import com.quanoria.android.apps.networkmap.MapSourceApi
import com.quanoria.android.apps.networkmap.RetrofitMapDataSource
import com.quanoria.android.apps.room.AppDatabase
import com.quanoria.android.apps.roomofflinemaps.OfflineMapsDatabase
import localdata.DaoDataSource
import com.quanoria.android.apps.roomtrip.RoomPhotosDataSource
import com.quanoria.android.apps.roomtrip.RoomTripPointsDataSource
import com.quanoria.android.apps.roomtrip.RoomTripsDataSource
import com.quanoria.android.apps.tracker.coredatastore.PreferencesStore
import com.quanoria.android.apps.tracker.coredatastore.settingsStore
import com.quanoria.android.apps.tracker.corenetwork.di.AuthInterceptor
import com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.junit.After
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.sync.SyncServer
import tripdata.GeoUtilsImpl

/** The trips repository as the app joins it, over [database] and the sync server behind [retrofit]. */
fun tripsRepository(context: Context, database: AppDatabase, preferences: PreferencesStore, retrofit: Retrofit) =
    TripsRepositoryImplementation(
        RoomTripsDataSource(database.tripDao, context), RoomTripPointsDataSource(database.tripPointDao), database.quickTripDao,
        RoomPhotosDataSource(database.photoDao), database.waypointDao,
        ApiTripsDataSource(retrofit.create(ApiTrips::class.java), Authenticator(preferences), preferences, context),
        Authenticator(preferences), preferences, GeoUtilsImpl(), Dispatchers.IO,
    )

/** The map repository as the app joins it, over [database]; its map-source client calls skipal.maps.url, else the placeholder. */
fun mapRepository(context: Context, database: OfflineMapsDatabase, preferences: PreferencesStore = settingsStore(context)) = MapRepositoryImpl(
    RetrofitMapDataSource(
        Retrofit.Builder().baseUrl("https://sync.example/").addConverterFactory(GsonConverterFactory.create()).build().create(MapSourceApi::class.java),
        context,
    ),
    DaoDataSource(database.offlineMapDao), preferences, context,
)

/** The map's view models in a view model store, as the DI hands them to a screen that shows the map. */
fun mapViewModelOwner(context: Context, maps: OfflineMapsDatabase, preferences: PreferencesStore): ViewModelStoreOwner {
    val formatter = ValueFormatter(context)
    return viewModelOwner(
        MapViewModel(mapRepository(context, maps, preferences), TaggedHolder(SharedLocationManager(context, Dispatchers.Unconfined)), preferences, formatter, context),
        MapboxAnnotationViewModel(ShareHandlerImpl(formatter, preferences, context, Dispatchers.Unconfined, TrackingSource())),
    )
}

/** The sync server when it is down: trips and the account are what the device holds. */
fun unreachableServer(): Retrofit = SyncServer(0).let { server ->
    server.close()
    Retrofit.Builder().baseUrl(server.url()).addConverterFactory(GsonConverterFactory.create()).build()
}

/** The account server's stand-in, with the app's account client and repository over it; the client signs its calls with the stored token. */
class AccountServer(context: Context) {
    private val server = SyncServer(0)
    val preferences = settingsStore(context)
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val retrofit = Retrofit.Builder().baseUrl(server.url())
        .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(Authenticator(preferences)))
            // The deletion request's fixed address is pointed at the stand-in.
            .addInterceptor { chain ->
                val request = chain.request()
                val url = request.url.toString().replace("https://deleterequest.example/", server.url())
                chain.proceed(request.newBuilder().url(url).build())
            }.build())
        .addConverterFactory(GsonConverterFactory.create()).build()
    val source = RetrofitAccountDataSource(retrofit.create(AccountApi::class.java), context)
    val repository = AccountRepositoryImpl(source, preferences, tripsRepository(context, database, preferences, retrofit))

    fun close() {
        closeOpened(database)
        server.close()
    }
}

/** The account repository as the app joins it, over the server behind [retrofit]. */
fun accountRepository(context: Context, preferences: PreferencesStore, trips: TripsRepositoryImplementation, retrofit: Retrofit) =
    AccountRepositoryImpl(RetrofitAccountDataSource(retrofit.create(AccountApi::class.java), context), preferences, trips)

/**
 * Closes [database] once it is open: Room's close waits for an open under way on another thread
 * (a flow's first query), which itself waits for the close to end.
 */
fun closeOpened(database: RoomDatabase) {
    database.openHelper.writableDatabase
    database.close()
}

/** The first value of [flow] that [accept] takes, or null after 10 s, with the main looper (the view models' scope) run as the app runs it. */
fun <T> firstOnMainLooper(flow: Flow<T>, accept: (T) -> Boolean): T? {
    var found: T? = null
    GlobalScope.launch(Dispatchers.Unconfined) { found = flow.first(accept) }
    idleMainLooperUntil { found != null }
    return found
}

/** Runs the main looper, as the app does, until [done] or for 10 s at the most. */
fun idleMainLooperUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/**
 * Ends a Compose screen's activity and runs the frames still due, with the main looper's clock
 * moving: Compose's main dispatcher is one for all tests and would wait for ever on a frame
 * that the next test's reset of the looper drops.
 */
fun closeScreen(controller: ActivityController<*>) {
    controller.pause().stop().destroy()
    repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
}

/**
 * Runs [test] on a new screen whose map source is [SyncServer]'s (its tiles at
 * `tiles/{z}/{x}/{y}.png`), with the ad viewer that the screens' ad frame needs; the screen, the
 * viewer and the server are closed afterwards.
 */
fun onMapScreen(test: (SyncServer, ActivityController<FragmentActivity>) -> Unit) {
    val server = SyncServer(0)
    val screen = Robolectric.buildActivity(FragmentActivity::class.java)
    try {
        startAdViewer()
        System.setProperty("skipal.maps.url", server.url() + "map-source/")
        server.addMapSource(server.url() + "tiles/{z}/{x}/{y}.png", 1)
        test(server, screen)
    } finally {
        closeScreen(screen)
        stopAdViewer()
        server.close()
        System.clearProperty("skipal.maps.url")
    }
}

/** The Compose screens in [view] and the views below it. */
fun composeRoots(view: View): List<ViewRootForTest> = viewsIn(view)

/** The views of type [T] among [view] and the views below it. */
inline fun <reified T> viewsIn(view: View): List<T> = allViews(view).filterIsInstance<T>()

/** [view] and the views below it. */
fun allViews(view: View): List<View> =
    listOf(view) + (if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList())

/** A view model store holding [models], as the DI hands a screen's view models through its owner. */
fun viewModelOwner(vararg models: ViewModel): ViewModelStoreOwner = object : ViewModelStoreOwner {
    override val viewModelStore = ViewModelStore()
}.also { owner ->
    models.forEach { model ->
        ViewModelProvider(owner.viewModelStore, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST") override fun <T : ViewModel> create(modelClass: Class<T>) = model as T
        })[model.javaClass]
    }
}

/** Lays out the Compose screens in [activity], as a device does in the frame it draws; this host draws none. */
@OptIn(ExperimentalComposeUiApi::class)
fun layOut(activity: Activity) = composeRoots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }

/** The semantics nodes of the Compose screens in [activity] and its dialogs shown, in layout order. */
fun semanticsNodes(activity: Activity): List<SemanticsNode> {
    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
    val windows = listOf(activity.window) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!! }
    return windows.flatMap { composeRoots(it.decorView) }.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
}

/** What a Compose screen in [activity] shows: its texts and content descriptions, in layout order. */
fun shownTexts(activity: Activity): List<String> = semanticsNodes(activity).flatMap { node ->
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
}

/**
 * Clicks what the Compose screen in [activity] shows as [text], as a tap on it does; with [last],
 * the last such text (a section and its row can share a title).
 */
fun clickText(activity: Activity, text: String, last: Boolean = false) {
    val shown = semanticsNodes(activity).filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
    var node = if (last) shown.last() else shown.first()
    while (SemanticsActions.OnClick !in node.config) node = node.parent!!
    node.config[SemanticsActions.OnClick].action!!.invoke()
}

/** A test over the app's database in memory, its settings and its trips, with the sync server down. */
abstract class OfflineTripsTest {
    protected val context: Application = ApplicationProvider.getApplicationContext()
    protected val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    protected val preferences = settingsStore(context)
    protected val api = unreachableServer()
    protected val trips = tripsRepository(context, database, preferences, api)

    @After
    fun closeDatabase() = closeOpened(database)
}

/**
 * The live recording as the app joins it: the device's location (fed by [fix]), the altitude sources
 * (the elevation lookups answered by the servers' stand-in), the signed-out account.
 */
class TestRecording(private val context: Application) {
    private val server = SyncServer(0)
    private val locations = shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val retrofit = Retrofit.Builder().baseUrl(server.url()).addConverterFactory(GsonConverterFactory.create()).build()
    val preferences = settingsStore(context)
    val trips = tripsRepository(context, database, preferences, retrofit)
    val account = AccountRepositoryImpl(RetrofitAccountDataSource(retrofit.create(AccountApi::class.java), context), preferences, trips)

    private val location = kotlin.run {
        System.setProperty("skipal.elevation.url", server.url() + "api/v1/lookup")
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        TaggedHolder(SharedLocationManager(context, Dispatchers.Unconfined))
    }
    private val altitude = AltitudeRepositoryImpl(
        location, RetrofitAltitudeDataSource(retrofit.create(AltitudeApi::class.java), context), BarometerDataSource(context),
        WeatherRepositoryImpl(RetrofitWeatherDataSource(retrofit.create(WeatherApi::class.java), context), Dispatchers.IO),
        BarometerCalibrationHolder(), context, Dispatchers.Unconfined,
    )

    val repository: TripFlowRepositoryImpl = kotlin.run {
        val media = MediaUtils(context)
        TripFlowRepositoryImpl(
            location, altitude, account, preferences, GeoUtilsImpl(), HealthUtils(), AudioCuesUtilsImpl(preferences, media), media, Dispatchers.IO,
        )
    }

    /** Runs a step of the recording; the main looper hands on the location and altitude updates meanwhile. */
    fun run(step: suspend () -> Unit) {
        val job = GlobalScope.launch(Dispatchers.Unconfined) { step() }
        val end = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (!job.isCompleted && System.currentTimeMillis() < end)
    }

    private var fixes = 0L

    /**
     * A fix every 2 s, past the location request's interval. Its elevation lookup is answered once the
     * fix has come through, and the answer is awaited until it has reached the recording, as the 2 s
     * leave a device time for it: else the answer comes before or after the next fix, by chance.
     */
    fun fix(latitude: Double, altitude: Double, accuracy: Float = 5f) {
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude; longitude = 7.0; this.altitude = altitude; this.accuracy = accuracy; speed = 6f
            time = System.currentTimeMillis(); elapsedRealtimeNanos = ++fixes * 2_000_000_000L; extras = bundleOf("acc" to true)
        }
        server.holdLookups(true)
        run { locations.simulateLocation(fix) }
        if (server.awaitHeldLookup(10_000)) shadowOf(Looper.getMainLooper()).idle()
        val before = repository.getLastAltitudeReading()
        server.holdLookups(false)
        idleMainLooperUntil {
            this.altitude.pressureSampleStore.latestNetworkAltitudeLocation?.elapsedRealtimeNanos == fix.elapsedRealtimeNanos &&
                repository.getLastAltitudeReading() !== before
        }
    }

    /** Ends the trip, so that its location and clock steps stop, and closes the database and server. */
    fun close() {
        run { repository.endTrip() }
        closeOpened(database)
        server.close()
        System.clearProperty("skipal.elevation.url")
    }
}

/**
 * The ad library as the application sets it up, over the ads SDK stand-in, which fills no ad; the
 * remote config hands the [remote] values.
 */
fun startAdViewer(remote: Map<String, String> = emptyMap(), mode: AdvertViewer.Mode = AdvertViewer.Mode.Release) {
    // As the startup initializer makes it, for this test's application.
    LifecycleManagerImpl.instance = LifecycleManagerImpl(ApplicationProvider.getApplicationContext<Application>())
    AnalyticsProvider.current = object : Analytics by NoOpAnalytics() {
        override fun getUserProperty(key: String): String? = remote[key]
        override fun logEvent(eventName: String, params: MutableMap<Any?, Any?>?) { loggedEvents += eventName }
    }
    AdvertHelper.adConfig = AdvertViewerImpl(mode, AdvertViewerConfigBuilder().apply {
        interstitialId = "interstitial"
        rewardedId = "rewarded"
        openId = "open"
        rewardedInterstitialId = "rewarded-interstitial"
        bannerId = "banner"
    }.build())
    AdvertHelper.adViewer = AdvertViewer()
}

/** The names of the events logged since [startAdViewer]. */
val loggedEvents = mutableListOf<String>()

/** Forgets what [startAdViewer] set up, which outlives the test's application. */
fun stopAdViewer() {
    loggedEvents.clear()
    AdvertHelper.adViewer = null
    AnalyticsProvider.current = NoOpAnalytics()
    LifecycleManagerImpl.instance = null
    AdSession.current = null
    CounterStore.counters.clear()
}
