/*
 * Counts events per key in SharedPreferences, using an in-memory map shared by every instance as a
 * cache in front of the stored values. incrementCounter takes the cached count or else the stored
 * one (0 if absent), adds one and writes the result to both places; resetCounter drops the cached
 * entry and stores zero.
 */
package ads2;

import android.content.SharedPreferences;

import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;


import java.util.LinkedHashMap;

public final class CounterStore {
    public final String keyPrefix;
    public static final LinkedHashMap counters = new LinkedHashMap();

    public CounterStore(String keyPrefix) {
        this.keyPrefix = keyPrefix;
    }

    public final int incrementCounter(String keyPart) {
        String key = this.keyPrefix;
        // A null keyPart makes the prefix alone the key.
        String fullKey = keyPart != null ? key.concat(keyPart) : key;
        LinkedHashMap map = counters;
        
        // Removing before the put moves the key to the end of the map's insertion order.
        Integer value = (Integer) map.remove(fullKey);
        int count = value != null ? value.intValue() : AdvertHelper.getPreferences().getInt(fullKey, 0);
        
        count++;
        map.put(fullKey, Integer.valueOf(count));
        
        SharedPreferences.Editor editor = AdvertHelper.getPreferences().edit();
        editor.putInt(fullKey, count);
        editor.apply();
        
        return count;
    }

    public final void resetCounter(String keyPart) {
        String key = this.keyPrefix;
        String fullKey = keyPart != null ? key.concat(keyPart) : key;
        counters.remove(fullKey);
        
        SharedPreferences.Editor editor = AdvertHelper.getPreferences().edit();
        editor.putInt(fullKey, 0);
        editor.apply();
    }
}
