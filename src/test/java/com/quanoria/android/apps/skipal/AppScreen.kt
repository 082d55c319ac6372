package com.quanoria.android.apps.skipal

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import android.view.View
import android.view.WindowManager
import android.view.WindowManagerGlobal
import androidx.activity.ComponentActivity
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.di.AppComponent2
import app.di.BaseApplication
import app.export.TripFlowRepository
import com.quanoria.android.apps.corealtitude.AltitudeRepositoryImpl
import com.quanoria.android.apps.datatrip.composeRoots
import com.quanoria.android.apps.datatrip.viewsIn
import java.io.File
import java.time.Duration
import java.time.Instant
import javax.xml.parsers.DocumentBuilderFactory
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import playservices.ShadowLocationServices

/**
 * The app's screen as a user meets it under Robolectric: what it shows, and the steps a user takes
 * on it (a click on the node with a text or description, text typed into the field with a label, a
 * back press, the locations of a GPX track fed to the device, an action of the app's notification,
 * a file picked in the file picker).
 */
class AppScreen(first: ComponentActivity) {
    private val activities = mutableListOf(first)

    init {
        // The device is online.
        val connectivity = first.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // Frames come at the display's pace as the clock passes (by default each one asks the next at once,
        // so a spinner that stays, as while a sign-in runs, never lets the main thread idle).
        ShadowChoreographer.setPaused(true)
    }

    /** The activity in front: the app's activities that the app starts come to the front, as on a device. */
    val activity: ComponentActivity get() = activities.last()

    /** What the app asked to start that is none of its activities (a share, a store page, an e-mail), in order. */
    val startedIntents = mutableListOf<Intent>()

    /**
     * Lets the main thread run what is due, frames and animations included, answers the system's
     * permission dialog with "Allow" as a user who wants the app's jobs does, and starts what the app asked to.
     */
    fun settle() {
        val application = shadowOf(RuntimeEnvironment.getApplication())
        idle()
        while (true) {
            val intent = application.nextStartedActivity ?: break
            val target = intent.component?.takeIf { it.packageName == first().packageName }?.className
            if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) {
                val names = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES).orEmpty()
                application.grantPermissions(*names)
                shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(names.size)))
                idle()
            } else if (target == null && intent.action == Intent.ACTION_GET_CONTENT && pickedFile != null) {
                startedIntents += intent
                shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pickedFile)))
                pickedFile = null
                idle()
            } else if (target == null) {
                startedIntents += intent
                // What was started for a result in an app that this host lacks (Google Play services' sign-in)
                // comes back cancelled, as when its user leaves it (Robolectric refuses a result for any other, and only that refusal is passed over).
                runCatching { shadowOf(activity).receiveResult(intent, Activity.RESULT_CANCELED, null) }
                    .onFailure { if (it.message?.startsWith("No intent matches") != true) throw it }.onSuccess { idle(); handBackResult() }
            } else {
                activities += Robolectric.buildActivity(Class.forName(target).asSubclass(ComponentActivity::class.java), intent).setup().get()
                idle()
                handBackResult()
            }
        }
        // The services that the app starts and stops, as the system runs them.
        generateSequence { application.nextStartedService }.toList().forEach { intent ->
            val name = intent.component!!.className
            services.getOrPut(name) { Robolectric.buildService(Class.forName(name).asSubclass(Service::class.java), intent).create() }.startCommand(0, 1)
            idle()
        }
        generateSequence { application.nextStoppedService }.toList().forEach { services.remove(it.component!!.className)?.destroy() }
    }

    /** An activity of the app that was started for a result and has finished hands it to the one below, as the system does. */
    private fun handBackResult() {
        val front = activity
        if (!front.isFinishing || activities.size < 2) return
        activities.removeAt(activities.lastIndex)
        shadowOf(activity).receiveResult(front.intent, shadowOf(front).resultCode, shadowOf(front).resultIntent)
        idle()
    }

    private val services = mutableMapOf<String, ServiceController<out Service>>()

    /** The file that the next file picker that the app opens answers with, as a user who picks it does; else it comes back cancelled. */
    private var pickedFile: File? = null

    private val notifications get() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications

    /** Taps the action [label] of the app's notification, as from the notification shade. */
    fun notificationAction(label: String) {
        val action = notifications.flatMap { it.actions.orEmpty().toList() }.firstOrNull { it.title == label }
            ?: error("No notification action \"$label\": ${notifications.map { it.extras }}")
        action.actionIntent.send()
        // The receiver's work ends the service only after the first settle; the second runs its stop.
        settle()
        settle()
    }

    private fun first() = activities.first()

    /** The activity's window and the dialogs over it. */
    private fun windows() = WindowManagerGlobal.getInstance().windowViews
        .filter { it === activity.window.decorView || (it.layoutParams as? WindowManager.LayoutParams)?.token == activity.window.attributes.token }

    /** The Compose roots of [windows]. */
    private fun roots() = windows().flatMap(::composeRoots)

    /** The texts of the View-based screens (the paywall's data-bound layout) that show. */
    private fun textViews() = windows().flatMap { viewsIn<TextView>(it) }.filter { it.isShown && it.text.isNotEmpty() }

    /**
     * A second passes, on the device's clock and on the clock of the app's own threads and servers;
     * the layout of each frame, which the host's windows do not draw, runs as a drawn frame's would.
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun idle() = repeat(50) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
        if (it % 10 == 9) roots().forEach { root -> root.measureAndLayoutForTest() }
    }

    /** The merged semantics nodes of every window of the activity, as a user sees them. */
    fun nodes(): List<SemanticsNode> =
        roots().flatMap { descendants(it.semanticsOwner.rootSemanticsNode) }

    fun labels(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    fun shows(label: String) = nodes().any { label in labels(it) } || textViews().any { it.text.toString() == label }

    /**
     * Clicks the node with [label] (or, written @X,Y, at that point of the screen), or the clickable
     * node around it; of several, the last one in drawing order (the one on top), or the
     * [occurrence]th (from 1) when given. Without such a node, the shown view with that text, or the
     * clickable view around it.
     */
    fun click(label: String, occurrence: Int? = null) {
        fun find(): SemanticsNode? {
            val clickable = nodes().filter { matches(it, label) }.mapNotNull { found -> generateSequence(found) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } }.distinct()
            return if (occurrence == null) clickable.lastOrNull() else clickable.getOrNull(occurrence - 1)
        }
        var node = find()
        while (node == null && scrollDown()) node = find()
        if (node == null) {
            val view = textViews().lastOrNull { it.text.toString() == label }
            requireNotNull(view) { "Nothing to click with \"$label\" on the screen:\n${describe()}" }
            generateSequence<View>(view) { it.parent as? View }.first { it.isClickable }.performClick()
            return settle()
        }
        requireNotNull(node.config[SemanticsActions.OnClick].action).invoke()
        settle()
    }

    /** Scrolls each list that has more below by most of its height, as a user's swipe does; false when none has. */
    private fun scrollDown(): Boolean {
        val lists = nodes().filter { node -> node.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)?.let { it.value() < it.maxValue() } == true }
        lists.forEach { requireNotNull(it.config[SemanticsActions.ScrollBy].action).invoke(0f, it.size.height * 0.8f) }
        idle()
        return lists.isNotEmpty()
    }

    /** Whether [node] has the text or description [label] or, written @X,Y, holds that point of the screen. */
    private fun matches(node: SemanticsNode, label: String): Boolean {
        val point = label.takeIf { it.startsWith('@') }?.substring(1)?.split(',')?.map(String::toFloat)?.let { Offset(it[0], it[1]) }
        return if (point != null) point in node.boundsInRoot else label in labels(node)
    }

    /** Types [text] into the field with [label] or, written @X,Y, at that point of the screen. */
    fun type(label: String, text: String) {
        val node = nodes().firstOrNull { matches(it, label) && SemanticsActions.SetText in it.config }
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

    /**
     * Feeds the points of the GPX track [file] to the device's GPS, in order and as far apart in time as their
     * times are (a second without times), each but the first with the speed between it and the one before.
     */
    fun feedGpx(file: File) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val points = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getElementsByTagName("trkpt")
        var previous: Long? = null
        var previousFix: Location? = null
        for (index in 0 until points.length) {
            val point = points.item(index) as org.w3c.dom.Element
            val time = point.getElementsByTagName("time").item(0)?.textContent?.let { Instant.parse(it.trim()).toEpochMilli() }
            repeat(if (time != null && previous != null) ((time - previous) / 1000).toInt() - 1 else 0) { idle() }
            previous = time
            val location = Location(LocationManager.GPS_PROVIDER).apply {
                latitude = point.getAttribute("lat").toDouble()
                longitude = point.getAttribute("lon").toDouble()
                point.getElementsByTagName("ele").item(0)?.textContent?.let { altitude = it.trim().toDouble() }
                this.time = time ?: System.currentTimeMillis()
                elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
                accuracy = 5f
                // The speed that a receiver reports: the distance from the track's previous point over the time between them.
                previousFix?.let { speed = it.distanceTo(this) / ((this.time - it.time) / 1000f) }
            }
            previousFix = location
            LaunchApp.server?.holdLookups(true)
            shadowOf(manager).simulateLocation(location)
            idle()
            answerLookup(location)
        }
        settle()
    }

    /**
     * Answers the app's altitude lookup for the fix [location], which the servers' stand-in held
     * while the app took the fix, as a network answers later than the device's own work. While a trip
     * is recorded, which awaits an altitude since its last point to make a point of the next fix,
     * the hold ends only when the fix has come through the app (its lookup has come, the main thread
     * has run what that set going, and the recording, once it has an altitude, has taken the fix, which
     * on a busy machine can come after the lookup), and the main thread then runs what is due, with the clock
     * standing, until the answer has reached the recording (ten seconds at most each), as the second
     * between two fixes leaves a device time for it however busy this machine is. A fix that the
     * location manager leaves out sets nothing going.
     */
    private fun answerLookup(location: Location) {
        val component = (RuntimeEnvironment.getApplication() as? BaseApplication)?.generatedComponent() as? AppComponent2
        val trip = component?.tripRepository?.get() as? TripFlowRepository
        val server = LaunchApp.server ?: return
        if (trip?.getTripSnapshot() == null || ShadowLocationServices.delivered?.time != location.time) return server.holdLookups(false)
        /** Runs the main thread, with the clock standing, until [done], ten seconds at most. */
        fun idleUntil(done: () -> Boolean) {
            val end = System.nanoTime() + Duration.ofSeconds(10).toNanos()
            while (!done() && System.nanoTime() < end) shadowOf(Looper.getMainLooper()).idle()
        }
        if (server.awaitHeldLookup(10_000)) shadowOf(Looper.getMainLooper()).idle()
        idleUntil { trip.getLastAltitudeReading() == null || trip.getLastLocationSample()?.location?.time == location.time }
        val before = trip.getLastAltitudeReading()
        server.holdLookups(false)
        val altitudes = (component!!.altitudeRepository.get() as AltitudeRepositoryImpl).pressureSampleStore
        idleUntil { altitudes.latestNetworkAltitudeLocation?.time == location.time && trip.getLastAltitudeReading() !== before }
    }

    /**
     * Runs one step written as the start command takes it: click:LABEL (click:LABEL#N for the Nth of
     * several), type:LABEL=TEXT, back, gpx:FILE, notification:ACTION (an action of the app's notification)
     * or file:FILE (the file that the next file picker answers with).
     */
    fun run(step: String) {
        val (kind, argument) = step.substringBefore(':') to step.substringAfter(':', "")
        when (kind) {
            "click" -> if ('#' in argument) click(argument.substringBeforeLast('#'), argument.substringAfterLast('#').toInt()) else click(argument)
            "type" -> type(argument.substringBefore('='), argument.substringAfter('='))
            "back" -> back()
            "gpx" -> feedGpx(File(argument))
            "notification" -> notificationAction(argument)
            "file" -> pickedFile = File(argument).absoluteFile
            else -> error("Unknown step \"$step\": click:LABEL, type:LABEL=TEXT, back, gpx:FILE, notification:ACTION or file:FILE")
        }
    }

    /** What the screen shows, one semantics node a line. */
    fun describe(): String = buildString {
        append("activity: ").append(activity.javaClass.name).append('\n')
        roots().forEach { describe(it.semanticsOwner.unmergedRootSemanticsNode, "", this) }
        textViews().forEach { append("- view: text=\"").append(it.text).append("\"\n") }
        notifications.forEach { notification ->
            val extras = notification.extras
            append("notification: ").append(extras.getCharSequence(Notification.EXTRA_TITLE)).append(" | ").append(extras.getCharSequence(Notification.EXTRA_TEXT))
                .append(notification.actions.orEmpty().joinToString("") { " [${it.title}]" }).append('\n')
        }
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
