/*
 * Launches the whole app from MainActivity under AppHostRunner and drives it through AppScreen by
 * the labels a user sees. The tests cover the bottom tabs and the drawer items, the feedback and
 * more-apps prompts, GPX and KML import, the paywall with store plans from ShadowBillingClient,
 * and the takeover of an older version's stored sign-in. Prompts are forced by writing the
 * lifecycle-lib-android preferences and then running the recommendation step directly. Each test
 * calls settle after the launch, so pending starts, permission requests and frames are handled
 * before any check.
 */
package com.quanoria.android.apps.skipal

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di.AppComponent2
import app.di.BaseApplication
import app.prompt.DisplayingDataState
import app.prompt.NoActionState
import app.recommendation.ConditionalStep
import com.quanoria.android.apps.base.ui.lib.android.activity.FullscreenActivity
import com.quanoria.android.apps.recommendation.lib.android.RecommendationManager
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.runBlocking
import com.quanoria.android.apps.tracker.app.MainActivity
import com.quanoria.android.apps.tracker.coredatastore.PreferencesStore
import kotlinx.coroutines.flow.first
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import premium.PremiumState
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import playservices.ShadowBillingClient

@RunWith(AppHostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLaunchTest {
    /**
     * Takes the selected node that also has a role, passing over selected nodes without one; its
     * first text or description is the tab's name.
     */
    private fun AppScreen.selectedTab(): String? = nodes().firstOrNull {
        it.config.getOrNull(SemanticsProperties.Selected) == true && it.config.getOrNull(SemanticsProperties.Role) != null
    }?.let { labels(it).firstOrNull() }

    /** The recommendation manager's app-start step [type] (0 more apps, 1 feedback), as the lifecycle manager runs it when its turn comes. */
    private fun AppScreen.appStartStep(type: Int) = runBlocking { ConditionalStep(RecommendationManager.instance!!, type).produce(activity as FragmentActivity) }

    /** As if the prompt [name] last showed [days] days ago with [calls] starts since, and any prompt two days ago. */
    private fun AppScreen.promptedBefore(name: String, days: Long, calls: Int) {
        val day = Duration.ofDays(1).toMillis()
        // commit() writes at once, so the step run next reads these values. For
        // promptedBefore("feedback", 8, 14), lastTime_feedback is now minus 691_200_000 ms and
        // sharedLastTime is now minus 172_800_000 ms.
        activity.getSharedPreferences("lifecycle-lib-android", 0).edit().putLong("lastTime_$name", System.currentTimeMillis() - days * day)
            .putLong("sharedLastTime", System.currentTimeMillis() - 2 * day).putInt("numberOfCalls_$name", calls).commit()
    }

    @Test
    fun startsOnTheMapAndOpensEachTabAndEachItemOfTheDrawer() {
        val screen = AppScreen(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        screen.settle()
        assertTrue(screen.shows("Start trip"))
        assertEquals("Map", screen.selectedTab())

        // Each tab maps to a text its page must show; null for Resorts checks only that its tab is
        // selected.
        mapOf("Activities" to "Progress", "Settings" to "Units", "Resorts" to null, "Map" to "Start trip").forEach { (tab, shown) ->
            screen.click(tab)
            assertEquals(tab, screen.selectedTab())
            shown?.let { assertTrue(tab, screen.shows(it)) }
        }

        fun drawer(item: String) {
            screen.click("Menu")
            // Occurrence 1 takes the first clickable match in drawing order instead of the default
            // last one, since labels such as Settings are also a tab's.
            screen.click(item, 1)
        }
        drawer("Settings")
        assertTrue(screen.shows("Units"))
        screen.back()
        drawer("Web panel")
        assertTrue(screen.shows("Web panel share"))
        screen.back()
        drawer("Premium")
        // Premium opens a separate activity, which AppScreen puts in front.
        assertTrue(screen.activity is FullscreenActivity)
        assertTrue(screen.shows("Premium features"))
        // The paywall holds the features and the plans, whose store is not on this host: unpaid.
        assertTrue(screen.shows("Restore purchases"))
        // No purchase was made, so the app stays unpaid.
        assertFalse(PremiumState.isPurchased())
        screen.back()
        // Back finishes the paywall, and AppScreen pops it, leaving MainActivity in front.
        assertTrue(screen.activity is MainActivity)
        drawer("Show intro")
        assertTrue(screen.shows("Intro welcome"))
        screen.back()
        // Each of these leaves the app. AppScreen records the intent in startedIntents, and
        // removeLast takes the one just started.
        mapOf("Contact us" to Intent.ACTION_CHOOSER, "More applications" to Intent.ACTION_VIEW, "Rate us" to Intent.ACTION_VIEW, "Share with friends" to Intent.ACTION_CHOOSER).forEach { (item, action) ->
            drawer(item)
            assertEquals(item, action, screen.startedIntents.removeLast().action)
        }
    }

    @Test
    fun theFeedbackPromptShowsAfterAWeekAndFifteenStartsAndNotAgainTheSameDay() {
        val screen = AppScreen(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        screen.settle()
        fun prompt() = screen.appStartStep(1)
        // On a fresh start the feedback step has nothing to show.
        assertEquals(NoActionState.INSTANCE, prompt())
        // As after a week of use and fourteen more starts.
        screen.promptedBefore("feedback", 8, 14)
        (prompt() as DisplayingDataState).task.invoke()
        screen.settle()
        // Invoking the task and settling puts the feedback text on screen.
        assertTrue(screen.shows(screen.activity.getString(R.string.feedbackDesc)))
        // Asked again the same day, the step shows nothing.
        assertEquals(NoActionState.INSTANCE, prompt())
    }

    @Test
    fun theMoreAppsPromptListsTheCatalogsAppsFifteenDaysAndTwentyStartsAfterTheLastOne() {
        // The catalog server is started before the app, so the launch can load its list, and it is
        // stopped in finally even when a check fails.
        LaunchApp.startServer()
        try {
            // The icon URL points at the server itself, so the tile loads from within this host.
            LaunchApp.server!!.run { addRecommendedApp("com.example.hikelog", "${url()}tiles/0/0/0.png", "Hike Log", "Your hikes on a map", "4.6", "https://example.com/hikelog") }
            // The start loads the catalog's list.
            val screen = AppScreen(Robolectric.buildActivity(MainActivity::class.java).setup().get())
            screen.settle()
            // 16 days is more than the fifteen of the test's name, and 19 starts is one below its
            // twenty.
            screen.promptedBefore("moreApps", 16, 19)
            (screen.appStartStep(0) as DisplayingDataState).task.invoke()
            screen.settle()
            assertTrue(screen.activity is FullscreenActivity)
            // describe() is the failure message, listing what the screen held.
            assertTrue(screen.describe(), screen.shows("Hike Log"))
        } finally {
            LaunchApp.stopServer()
        }
    }

    @Test
    fun importedGpxAndKmlTracksAreListedAndAFileThatIsNoTrackAddsNothing() {
        // The directory of the test resources, where track.gpx and robolectric.properties sit
        // beside track.kml.
        val resources = File(javaClass.getResource("/track.kml")!!.toURI()).parent
        val screen = AppScreen(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        screen.settle()
        // The import button is the top bar's last, without a label.
        listOf("click:Activities", "file:$resources/track.gpx", "click:@664,64", "click:GPX", "click:OK",
            "file:$resources/track.kml", "click:@664,64", "click:KML", "click:OK").forEach(screen::run)
        // Both imports are listed, with the distances taken from the two files.
        assertTrue(screen.describe(), screen.shows("Run") && screen.shows("91 m") && screen.shows("150 m"))

        // robolectric.properties is no GPX track, so the import shows an error.
        listOf("file:$resources/robolectric.properties", "click:@664,64", "click:GPX").forEach(screen::run)
        assertTrue(screen.shows("Could not read file"))
        screen.click("OK")
        // Still two trip cards, one per imported track, so the failed file added none.
        assertEquals(2, screen.nodes().count { "Total distance" in screen.labels(it) })
    }

    @Test
    @Config(shadows = [ShadowBillingClient::class], instrumentedPackages = ["com.android.billingclient.api.BillingClient\$Builder"])
    fun thePaywallShowsTheStoresPlansAndABuyTapLeavesTheAppUnpaid() {
        // The store's two plans, registered before the launch so the paywall can load them.
        ShadowBillingClient.addSubscription("premium_monthly", 4.99, "EUR", "P1M")
        ShadowBillingClient.addSubscription("premium_annual", 29.99, "EUR", "P1Y")
        val screen = AppScreen(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        screen.settle()
        listOf("click:Menu", "click:Premium").forEach(screen::run)
        // The prices come back formatted with the euro sign and their period.
        assertTrue(screen.describe(), screen.shows("4.99 € / Month cap") && screen.shows("29.99 € / Year cap"))

        screen.click("Purchase")
        // The Purchase tap started exactly one billing flow.
        assertEquals(1, ShadowBillingClient.launchedFlows.size)
        assertTrue(screen.activity is FullscreenActivity && screen.shows("Purchase"))
        // No purchase result comes back, so the app stays unpaid and on the paywall.
        assertFalse(PremiumState.isPurchased())
    }

    /**
     * With the application created lazily, the preferences file can be written before the app
     * class starts.
     */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun theStartTakesOverTheOlderVersionsSignInAndMarksTheFirstRun() {
        // The older version's preferences, as an upgrade leaves them, before the app starts.
        val preferences = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.quanoria.android.apps.skipal-dataDir").resolve("shared_prefs").toFile()
        preferences.mkdirs()
        // The SharedPreferences XML form, under the package's default preferences name.
        preferences.resolve("com.quanoria.android.apps.skipal_preferences.xml").writeText(
            "<map><string name=\"access_token\">legacy-token</string><long name=\"current_user_id\" value=\"42\" /></map>")

        // This first access to the application creates it, after the file exists.
        val store = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent().let { (it as AppComponent2).preferencesStore.get() as PreferencesStore }
        runBlocking {
            assertEquals(42L, store.userId())
            assertEquals("legacy-token", store.accessToken())
            // The start also marks the first-time settings.
            assertTrue(store.dataStore.data.first().wasFirstTimeSettings)
        }
    }
}
