package mapdisplay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quanoria.android.apps.map.MainMap
import kotlinx.coroutines.flow.StateFlow
import ui.model.SytaViaUI

/** The map under the ongoing trip: the position, followed while the trip's state follows it, and the route when it shows. */
class MapDisplay(private val state: StateFlow<SytaViaUI>) {
    @Composable
    fun Content(onMapMove: () -> Unit, modifier: Modifier) {
        val ui by state.collectAsStateWithLifecycle()
        MainMap(modifier, true, ui.followLocation, {}, onMapMove, ui.mapRouteData, true)
    }
}
