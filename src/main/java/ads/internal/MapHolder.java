/*
 * Exposes a status map; getStatusMap returns the same HashMap instance passed in, so later changes
 * to it show through.
 */
package ads.internal;

import java.util.HashMap;
import java.util.Map;

import status.StatusMapProvider;

public final class MapHolder implements StatusMapProvider {
    public final Map entries;

    public MapHolder(HashMap hashMap) {
        this.entries = hashMap;
    }

    @Override
    public final Map getStatusMap() {
        return this.entries;
    }
}
