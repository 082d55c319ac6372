package xj

import app.map.tiles.MapboxTileSource
import com.evritec.osmandcompose.MapStyle

/** The map's tiles from a map source. */
object SourceValues {
    /** Tiles of 256 pixels from [url], a template of the tiles' addresses ({z}, {x}, {y}). */
    @JvmStatic
    fun from(url: String) = MapStyle(MapboxTileSource(256, url, arrayOf(url)))
}
