package com.quanoria.android.apps.skipal

import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.quanoria.android.apps.datatrip.composeRoots
import java.io.File
import java.time.Duration
import java.time.Instant
import javax.xml.parsers.DocumentBuilderFactory
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's screen as a user meets it under Robolectric: what it shows, and the steps a user takes
 * on it (a click on the node with a text or description, text typed into the field with a label, a
 * back press, the locations of a GPX track fed to the device).
 */
class AppScreen(first: ComponentActivity) {
    private val activities = mutableListOf(first)

    /** The activity in front: the app's activities that the app starts come to the front, as on a device. */
    val activity: ComponentActivity get() = activities.last()

    /** What the app asked to start that is none of its activities (a share, a store page, an e-mail), in order. */
    val startedIntents = mutableListOf<Intent>()

    /** Lets the main thread run what is due, frames and animations included, and starts what the app asked to. */
    fun settle() {
        repeat(4) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)) }
        while (true) {
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break
            val target = intent.component?.takeIf { it.packageName == first().packageName }?.className
            if (target == null) {
                startedIntents += intent
            } else {
                activities += Robolectric.buildActivity(Class.forName(target).asSubclass(ComponentActivity::class.java), intent).setup().get()
                repeat(4) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)) }
            }
        }
    }

    private fun first() = activities.first()

    /** The merged semantics nodes of every window of the activity, as a user sees them. */
    fun nodes(): List<SemanticsNode> =
        composeRoots(activity.window.decorView).flatMap { descendants(it.semanticsOwner.rootSemanticsNode) }

    fun labels(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    fun shows(label: String) = nodes().any { label in labels(it) }

    /**
     * Clicks the node with [label], or the clickable node around it; of several, the last one in
     * drawing order (the one on top), or the [occurrence]th (from 1) when given.
     */
    fun click(label: String, occurrence: Int? = null) {
        val clickable = nodes().filter { label in labels(it) }.mapNotNull { found -> generateSequence(found) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } }.distinct()
        val node = (if (occurrence == null) clickable.lastOrNull() else clickable.getOrNull(occurrence - 1))
            ?: error("Nothing to click with \"$label\" on the screen:\n${describe()}")
        requireNotNull(node.config[SemanticsActions.OnClick].action).invoke()
        settle()
    }

    fun type(label: String, text: String) {
        val node = nodes().firstOrNull { label in labels(it) && SemanticsActions.SetText in it.config }
            ?: error("No field \"$label\" on the screen")
        requireNotNull(node.config[SemanticsActions.SetText].action).invoke(AnnotatedString(text))
        settle()
    }

    fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        if (activity.isFinishing && activities.size > 1) {
            activities.removeAt(activities.lastIndex)
        }
        settle()
    }

    /** Feeds the points of the GPX track [file], in order and a second apart, to the device's GPS. */
    fun feedGpx(file: File) {
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val points = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getElementsByTagName("trkpt")
        for (index in 0 until points.length) {
            val point = points.item(index) as org.w3c.dom.Element
            val location = Location(LocationManager.GPS_PROVIDER).apply {
                latitude = point.getAttribute("lat").toDouble()
                longitude = point.getAttribute("lon").toDouble()
                point.getElementsByTagName("ele").item(0)?.textContent?.let { altitude = it.trim().toDouble() }
                time = point.getElementsByTagName("time").item(0)?.textContent?.let { Instant.parse(it.trim()).toEpochMilli() } ?: System.currentTimeMillis()
                elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
                accuracy = 5f
            }
            shadowOf(manager).simulateLocation(location)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        settle()
    }

    /** Runs one step written as the start command takes it: click:LABEL (click:LABEL#N for the Nth of several), type:LABEL=TEXT, back or gpx:FILE. */
    fun run(step: String) {
        val (kind, argument) = step.substringBefore(':') to step.substringAfter(':', "")
        when (kind) {
            "click" -> if ('#' in argument) click(argument.substringBeforeLast('#'), argument.substringAfterLast('#').toInt()) else click(argument)
            "type" -> type(argument.substringBefore('='), argument.substringAfter('='))
            "back" -> back()
            "gpx" -> feedGpx(File(argument))
            else -> error("Unknown step \"$step\": click:LABEL, type:LABEL=TEXT, back or gpx:FILE")
        }
    }

    /** What the screen shows, one semantics node a line. */
    fun describe(): String = buildString {
        append("activity: ").append(activity.javaClass.name).append('\n')
        composeRoots(activity.window.decorView).forEach { describe(it.semanticsOwner.unmergedRootSemanticsNode, "", this) }
    }

    private fun describe(node: SemanticsNode, indent: String, out: StringBuilder) {
        val config = node.config
        val parts = listOfNotNull(
            config.getOrNull(SemanticsProperties.Role)?.let { "role=$it" },
            config.getOrNull(SemanticsProperties.Text)?.let { "text=\"${it.joinToString()}\"" },
            config.getOrNull(SemanticsProperties.ContentDescription)?.let { "desc=\"${it.joinToString()}\"" },
            config.getOrNull(SemanticsProperties.TestTag)?.let { "tag=$it" },
            "bounds=${node.boundsInRoot}")
        out.append(indent).append("- ").append(parts.joinToString(" ")).append('\n')
        node.children.forEach { describe(it, "$indent  ", out) }
    }

    private fun descendants(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::descendants)
}
