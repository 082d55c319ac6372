package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Fullscreen
import androidx.compose.material.icons.filled.FullscreenExit
import androidx.compose.ui.graphics.vector.ImageVector

/** The app's icons, from the Material set. */
object AppIcons {
    @JvmField
    val Close: ImageVector = Icons.Filled.Close

    @JvmField
    val Fullscreen: ImageVector = Icons.Filled.Fullscreen

    @JvmField
    val FullscreenExit: ImageVector = Icons.Filled.FullscreenExit
}
