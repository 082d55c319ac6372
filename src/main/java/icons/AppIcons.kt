/*
 * Names the Material filled icons that the app's screens draw, each held once in a property of one
 * object.
 */
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Fullscreen
import androidx.compose.material.icons.filled.FullscreenExit
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Map
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Route
import androidx.compose.material.icons.filled.Sos
import androidx.compose.ui.graphics.vector.ImageVector

/** The app's icons, from the Material set. */
object AppIcons {
    @JvmField
    val Close: ImageVector = Icons.Filled.Close

    @JvmField
    val Fullscreen: ImageVector = Icons.Filled.Fullscreen

    @JvmField
    val FullscreenExit: ImageVector = Icons.Filled.FullscreenExit

    /** The map buttons of the main and ongoing trip screens. */
    val Location: ImageVector = Icons.Filled.MyLocation
    val Camera: ImageVector = Icons.Filled.PhotoCamera
    val Waypoint: ImageVector = Icons.Filled.Place
    val Sos: ImageVector = Icons.Filled.Sos
    val Route: ImageVector = Icons.Filled.Route
    val Map: ImageVector = Icons.Filled.Map
    val ChevronRight: ImageVector = Icons.Filled.ChevronRight
}
