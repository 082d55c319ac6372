/*
 * Reads the JSON array in field p of the settings object that x_2.h returns into the static
 * ruleSets map. Each entry's "key" string maps to the set that k0_2.j builds from its "value"
 * array. load returns early when CrashGuard.isBlocked reports this instance and passes any
 * Throwable to CrashGuard.handle. A null settings result leaves the existing map untouched.
 */
package app.config;

import com.facebook.internal.k0_2;
import com.facebook.internal.w_2;
import com.facebook.internal.x_2;
import com.facebook.o_2;

import crashguard.CrashGuard;

import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigMapLoader
{
    public static final ConfigMapLoader INSTANCE;
    public static boolean loaded;
    public static HashMap<String, HashSet<String>> ruleSets;
    
    static {
        INSTANCE = new ConfigMapLoader();
        ConfigMapLoader.ruleSets = new HashMap<String, HashSet<String>>();
    }
    
    public final void load() {
        if (CrashGuard.isBlocked(this)) {
            return;
        }
        try {
            final x_2 instance = x_2.a;
            final String appId = o_2.b();
            int index = 0;
            final w_2 settings = x_2.h(appId, false);
            if (settings == null) {
                return;
            }
            try {
                // The map is replaced before parsing, so once settings exist, entries from an
                // earlier load are gone even if parsing then fails.
                ConfigMapLoader.ruleSets = new HashMap<String, HashSet<String>>();
                final JSONArray entries = settings.p;
                if (entries != null && entries.length() != 0) {
                    final int length = entries.length();
                    if (length > 0) {
                        while (true) {
                            final int next = index + 1;
                            final JSONObject jsonObject = entries.getJSONObject(index);
                            final boolean has = jsonObject.has("key");
                            final boolean has2 = jsonObject.has("value");
                            // Entries missing either "key" or "value" are skipped; with a repeated
                            // key, the later entry's set replaces the earlier one.
                            if (has && has2) {
                                final String string = jsonObject.getString("key");
                                final JSONArray jsonArray = jsonObject.getJSONArray("value");
                                if (string != null) {
                                    final HashSet values = k0_2.j(jsonArray);
                                    if (values != null) {
                                        ConfigMapLoader.ruleSets.put(string, values);
                                    }
                                }
                            }
                            // next is checked after the entry is handled, so a length of 3
                            // processes indices 0, 1 and 2 and then returns.
                            if (next >= length) {
                                return;
                            }
                            index = next;
                        }
                    }
                }
            }
            catch (final Exception e) {
                // malformed settings keep whatever was loaded before the failure
            }
        }
        catch (final Throwable t) {
            CrashGuard.handle(this, t);
        }
    }
}
