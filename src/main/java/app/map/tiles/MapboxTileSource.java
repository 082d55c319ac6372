package app.map.tiles;

import tileindex.TileIndex;

import text.Strings;

import tilesource.OnlineTileSource;

public final class MapboxTileSource extends OnlineTileSource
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
    public final String getTileUrl(long n) {
        // the zoom level sits in the top bits of the tile index
        final int i = (int)(n >> 58);
        // Placeholders are replaced in z, x, y order. y is the index modulo TileIndex.MODULO, cast
        // to int.
        return Strings.replace(Strings.replace(Strings.replace(this.urlTemplate, "{z}", String.valueOf(i)), "{x}", String.valueOf(TileIndex.getX(n))), "{y}", String.valueOf((int)(n % TileIndex.MODULO)));
    }
}
