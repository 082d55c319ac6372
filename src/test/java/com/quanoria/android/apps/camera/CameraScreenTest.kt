/*
 * Drives the Compose camera screen under Robolectric with native graphics, over a TestRecording
 * that supplies the trip repository, account and preferences. showScreen builds a CameraViewModel
 * from real collaborators and renders it through CameraRoute. The tests find buttons by their
 * click actions in left-to-right order and wait on the main looper for the screen to settle. They
 * then check the captured bitmap, the photo saved on the trip's last point, the denied-permission
 * path to the app's settings page, and how device orientation maps to the capture's target
 * rotation.
 */
package com.quanoria.android.apps.camera

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.provider.Settings
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.view.PreviewView
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.core.OrientationListener
import app.render.TextBlockRenderer
import app.trip.PhotoRecord
import app.ui.state2.ContentState
import com.quanoria.android.apps.coredataaddress.GeocoderAddressSource
import com.quanoria.android.apps.datatrip.TestRecording
import com.quanoria.android.apps.datatrip.clickText
import com.quanoria.android.apps.datatrip.closeScreen
import com.quanoria.android.apps.datatrip.firstOnMainLooper
import com.quanoria.android.apps.datatrip.idleMainLooperUntil
import com.quanoria.android.apps.datatrip.semanticsNodes
import com.quanoria.android.apps.datatrip.shownTexts
import com.quanoria.android.apps.skipal.R
import com.quanoria.android.apps.uishare.ShareHandlerImpl
import com.quanoria.android.apps.webcam.coredesignsystem.component.CameraViewOrientationChange
import java.io.File
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import media.MediaSaver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import playservices.ShadowLocationServices
import tracking.TrackingSource
import units.format.ValueFormatter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowLocationServices::class], instrumentedPackages = ["com.google.android.gms.location"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraScreenTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val recording = TestRecording(context)
    /**
     * A fresh activity is built and set up for each test instance; stop closes it through
     * closeScreen before closing the recording.
     */
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private val activity = controller.get()

    @After
    fun stop() {
        closeScreen(controller)
        recording.close()
    }

    /** The screen's buttons from left to right: the top bar's back button first. */
    private fun buttons() = semanticsNodes(activity).filter { SemanticsActions.OnClick in it.config }.sortedBy { it.boundsInRoot.left }

    /**
     * Waits until exactly count clickable nodes are on screen, so the index refers to the intended
     * layout: 3 buttons over the live preview, 5 once a photo is shown. It then calls that node's
     * click action directly, and the !! fails if the node has no action.
     */
    private fun click(count: Int, index: Int) {
        idleMainLooperUntil { buttons().size == count }
        buttons()[index].config[SemanticsActions.OnClick].action!!()
    }

    /**
     * Depth-first search of the view tree. A PreviewView is returned itself, a ViewGroup yields
     * the first match found among its children's subtrees, and any other view yields null.
     */
    private fun preview(view: View): PreviewView? =
        view as? PreviewView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { preview(group.getChildAt(it)) } }

    /** Shows the camera screen over the recording's trip. */
    private fun showScreen(): CameraViewModel {
        // One ValueFormatter serves both the share handler and the view model, so both format
        // figures the same way.
        val display = ValueFormatter(context)
        val model = CameraViewModel(
            recording.repository, recording.account, TextBlockRenderer(), recording.preferences, GeocoderAddressSource(context),
            ShareHandlerImpl(display, recording.preferences, context, Dispatchers.Unconfined, TrackingSource()), MediaSaver(), display, context,
            SavedStateHandle(mapOf("photoPath" to "camera")),
        )
        activity.setContent { CameraRoute(false, {}, Modifier, model) }
        return model
    }

    @Test
    fun aPictureTakenWithTheOtherLensIsStampedAndSavedToTheTripsLastPoint() {
        // The camera permission is granted before the screen is shown, unlike in the
        // denied-permission test, where showing the screen triggers a request.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        val repository = recording.repository
        var record: PhotoRecord? = null
        recording.run { repository.startTrip(false) }
        // The Unconfined collector stores each trip emission into record as soon as it arrives, so
        // later checks read the newest trip and its points.
        GlobalScope.launch(Dispatchers.Unconfined) { repository.getTripFlow().collect { record = it } }
        recording.fix(46.0, 2000.0)
        recording.fix(46.0005, 1990.0)
        val model = showScreen()

        // The lens switch turns the preview to the front lens; the shutter takes its picture.
        val front = ImageCapture.LENS_COLORS[CameraSelector.LENS_FACING_FRONT]
        // With three buttons sorted by their left edge, index 1 is the middle one (the lens
        // switch) and index 2 the rightmost (the shutter).
        click(3, 1)
        // Waits until the preview's background is a ColorDrawable of the front colour, so the
        // shutter is pressed only after the switch has taken effect.
        idleMainLooperUntil { (preview(activity.window.decorView)?.background as? ColorDrawable)?.color == front }
        click(3, 2)
        // Waits for the first state that is a ContentState, which carries the taken picture.
        val shown = firstOnMainLooper(model.state) { it is ContentState } as ContentState
        // (240, 320) is the centre of the 480×640 frame checked next; each of its channels must
        // lie within 8 of the front colour's channel.
        val middle = shown.bitmap.getPixel(240, 320)
        assertEquals(listOf(480, 640), listOf(shown.bitmap.width, shown.bitmap.height))
        assertTrue(listOf(Color::red, Color::green, Color::blue).all { abs(it(middle) - it(front)) < 8 })
        // The stamp's light text stands on the frame.
        assertTrue((0 until 480).any { x -> (0 until 640).any { y -> Color.blue(shown.bitmap.getPixel(x, y)) > 200 } })

        // Close, Share, Next and Save below the photo: saving writes the JPEG and hangs it on the trip's last point.
        click(5, 4)
        // Saving completes asynchronously, so the test waits on the collected trip; the !! relies
        // on the trip flow having emitted at least once.
        idleMainLooperUntil { record!!.tripPoints.last().photos.isNotEmpty() }
        // single() also fails if more than one photo was attached to the point.
        val saved = record!!.tripPoints.last().photos.single()
        assertTrue(File(saved.localPhotoPath).length() > 0)
        // The photo stores the trip id as a string, so it is compared with the id's toString.
        assertEquals(record!!.trip.id.toString(), saved.tripId)
    }

    @Test
    fun aRefusedPermissionOffersTheAppsSettingsPage() {
        showScreen()
        idleMainLooperUntil { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // Answers the screen's own request as denied, through the activity callback with the same
        // request code and permission.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))

        // The question about the settings page; OK opens it, and the screen offers to ask again.
        idleMainLooperUntil { activity.getString(R.string.camera_denied) in shownTexts(activity) }
        // Tapping OK must start the system details page for this app's package, identified by a
        // "package:" URI.
        clickText(activity, activity.getString(R.string.ok))
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + context.packageName, settings.dataString)
        // Once the question is dismissed, the screen must show the text offering to enable the
        // permission.
        idleMainLooperUntil { activity.getString(R.string.camera_denied) !in shownTexts(activity) }
        assertTrue(activity.getString(R.string.enable_camera_permission) in shownTexts(activity))
    }

    @Test
    fun theDevicesQuarterTurnsSetTheCapturesRotationOnceEach() {
        // The ImageCapture sits in a Ref.ObjectRef so that CameraViewOrientationChange can set the
        // rotation on it and the test can read the result back through element.
        val camera = Ref.ObjectRef<ImageCapture>().apply { element = ImageCapture.Builder().build() }
        var reports = 0
        // Each turn the listener reports is counted and then applied to the capture; the
        // orientation state starts at 0.
        val listener = OrientationListener(context, { turn: Int -> reports++; CameraViewOrientationChange(camera)(turn) }, mutableIntStateOf(0))
        // Upright, turned right (90°), upside down and turned left (270°); the gaps between bands change nothing.
        for ((degrees, rotation) in listOf(10 to Surface.ROTATION_0, 90 to Surface.ROTATION_270, 130 to Surface.ROTATION_270,
            180 to Surface.ROTATION_180, 270 to Surface.ROTATION_90, 300 to Surface.ROTATION_90, 350 to Surface.ROTATION_0)) {
            listener.onOrientationChanged(degrees)
            // The message names the degrees, so a failure shows which reading broke.
            assertEquals("$degrees°", rotation, camera.element.targetRotation)
        }
        // Seven readings and five reports: 130° and 300° fall in the gaps and are not reported,
        // while 10°, 90°, 180°, 270° and 350° each are.
        assertEquals(5, reports)
    }
}
