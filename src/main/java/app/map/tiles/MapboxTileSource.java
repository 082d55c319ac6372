package app.map.tiles;

import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.util.MapTileIndex;

public final class MapboxTileSource extends OnlineTileSourceBase
{
    public final String urlTemplate;
    
    /**
     * Tiles cover zoom 0 to 18 under the name "MapBox".
     */
    public MapboxTileSource(final int n, final String urlTemplate, final String[] array) {
        super("MapBox", 0, 18, n, "", array);
        this.urlTemplate = urlTemplate;
    }
    
    @Override
    public final String getTileURLString(long n) {
        // the zoom level sits in the top bits of the tile index
        final int i = (int)(n >> 58);
        // Placeholders are replaced in z, x, y order.
        return this.urlTemplate.replace("{z}", String.valueOf(i)).replace("{x}", String.valueOf(MapTileIndex.getX(n))).replace("{y}", String.valueOf(MapTileIndex.getY(n)));
    }
}
