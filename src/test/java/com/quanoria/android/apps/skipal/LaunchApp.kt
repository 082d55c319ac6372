package com.quanoria.android.apps.skipal

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.quanoria.android.apps.datatrip.composeRoots
import java.io.File
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import kotlin.system.exitProcess

/**
 * Starts the launcher activity the way the app runs here (under Robolectric), prints what the
 * screen shows and writes a PNG of it: `mvn -Prun verify`. Surefire's default includes skip it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = android.app.Application::class)
class LaunchApp {

    @Test
    fun launch() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val info = context.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        println("launcher activity: ${info.name}")
        val activityClass = try {
            Class.forName(info.name).asSubclass(android.app.Activity::class.java)
        } catch (e: ClassNotFoundException) {
            println("${info.name} is not in the build yet (see excluded-sources.txt): nothing to start")
            return
        }
        val activity = Robolectric.buildActivity(activityClass, intent.setClassName(context, info.name)).setup().get()
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        println("---- screen (semantics) ----")
        composeRoots(root).forEach { printNode(it.semanticsOwner.unmergedRootSemanticsNode, "") }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(System.getProperty("screenshot", "target/screenshots/launch.png"))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $file (${bitmap.width}x${bitmap.height})")
    }

    private fun printNode(node: SemanticsNode, indent: String) {
        val config = node.config
        val parts = listOfNotNull(
            config.getOrNull(SemanticsProperties.Role)?.let { "role=$it" },
            config.getOrNull(SemanticsProperties.Text)?.let { "text=\"${it.joinToString()}\"" },
            config.getOrNull(SemanticsProperties.ContentDescription)?.let { "desc=\"${it.joinToString()}\"" },
            config.getOrNull(SemanticsProperties.TestTag)?.let { "tag=$it" },
            "bounds=${node.boundsInRoot}")
        println("$indent- ${parts.joinToString(" ")}")
        node.children.forEach { printNode(it, "$indent  ") }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(LaunchApp::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
