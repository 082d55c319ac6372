package com.quanoria.android.apps.skipal

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import kotlin.system.exitProcess
import playservices.ShadowBillingClient
import playservices.ShadowLocationServices
import stubs.sync.SyncServer

/**
 * Starts the launcher activity the way the app runs here (under Robolectric, with the app's own
 * class and the stand-in of its servers), prints what the screen shows and writes a PNG of it: `mvn -Prun verify`. The steps of
 * `-Dsteps=...` (separated by ";", see [AppScreen.run]) follow, each printing the screen again.
 * The device's location comes from its location manager: Play services' fused provider is not on this host,
 * nor is the Play Store, whose billing the test shadow [ShadowBillingClient] plays.
 * Surefire's default includes skip it.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(
    qualifiers = "w360dp-h640dp-xhdpi", shadows = [ShadowLocationServices::class, ShadowBillingClient::class],
    instrumentedPackages = ["com.google.android.gms.location", "com.android.billingclient.api.BillingClient\$Builder"],
)
class LaunchApp {

    @Test
    fun launch() {
        // The store's stand-in sells two plans.
        ShadowBillingClient.addSubscription("premium_monthly", 4.99, "EUR", "P1M")
        ShadowBillingClient.addSubscription("premium_annual", 29.99, "EUR", "P1Y")
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val info = context.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        println("launcher activity: ${info.name}")
        val activityClass = Class.forName(info.name).asSubclass(ComponentActivity::class.java)
        val screen = AppScreen(Robolectric.buildActivity(activityClass, intent.setClassName(context, info.name)).setup().get())
        screen.settle()
        println("---- screen (semantics) ----")
        print(screen.describe())
        System.getProperty("steps").orEmpty().split(';').map(String::trim).filter(String::isNotEmpty).forEach { step ->
            screen.run(step)
            println("---- after $step ----")
            // With its data in full, which the intent's own text hides for an SMS or a phone number.
            screen.startedIntents.forEach { println("started: $it ${it.dataString.orEmpty()}".trimEnd()) }
            screen.startedIntents.clear()
            print(screen.describe())
        }
        val root = screen.activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(System.getProperty("screenshot", "target/screenshots/launch.png"))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $file (${bitmap.width}x${bitmap.height})")
    }

    companion object {
        /**
         * Starts the stand-in of the app's servers (stubs.sync.SyncServer) on a free port, unless
         * `skipal.sync.url` names one, and points the app's clients at it, with one tile source;
         * [stopServer] closes it and clears them. The start command starts it in the app's sandbox, where
         * [AppScreen] holds its lookups.
         */
        @BeforeClass @JvmStatic
        fun startServer() {
            if (System.getProperty("skipal.sync.url") != null) return
            val url = SyncServer(0).apply { addMapSource("${url()}tiles/{z}/{x}/{y}.png", 1) }.also { server = it }.url()
            System.setProperty("skipal.sync.url", url)
            System.setProperty("skipal.elevation.url", "${url}api/v1/lookup")
            System.setProperty("skipal.weather.url", "${url}weatherapi/locationforecast/2.0/complete")
            System.setProperty("skipal.maps.url", "${url}map-source/")
            System.setProperty("skipal.resorts.url", "${url}skiResorts/")
            System.setProperty("skipal.catalog.url", url)
            println("servers' stand-in: $url")
        }

        var server: SyncServer? = null

        @AfterClass @JvmStatic
        fun stopServer() {
            server?.close() ?: return
            server = null
            listOf("sync", "elevation", "weather", "maps", "resorts", "catalog").forEach { System.clearProperty("skipal.$it.url") }
        }

        @JvmStatic
        fun main(args: Array<String>) {
            // An exception that stops the app is printed before the process ends (Crashlytics' handler,
            // which the app's start puts over this one, hands it on, and would end the process in silence).
            Thread.setDefaultUncaughtExceptionHandler { thread, error ->
                System.err.println("The app stopped: uncaught exception in thread \"${thread.name}\"")
                error.printStackTrace()
                exitProcess(1)
            }
            val result = JUnitCore.runClasses(LaunchApp::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
