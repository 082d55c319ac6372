/*
 * Info content for a waypoint marker: the waypoint's description, drawn as a small rounded label
 * in the theme's surface colours.
 */
package com.quanoria.android.apps.map

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import com.evritec.osmandcompose.MarkerScope
import map.WaypointMarker

internal class OSMMapWaypointLabel(
    private val waypoint: WaypointMarker
) : @Composable (MarkerScope) -> Unit {
    @Composable
    override fun invoke(it: MarkerScope) {
        // A null description shows as empty text. The modifier order matters here. The shadow
        // follows the rounded shape, the clip then bounds the background to that shape, and the
        // padding comes last so the 6 dp inset sits inside the coloured label.
        Text(
            text = waypoint.description.orEmpty(),
            modifier = Modifier
                .shadow(8.dp, RoundedCornerShape(42.dp))
                .clip(RoundedCornerShape(42.dp))
                .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(42.dp))
                .padding(6.dp),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.labelMedium
        )
    }
}
