/*
 * Reads the JSON array in field q of the settings object that x_2.h returns into two static
 * holders. The entry keyed "_MTSDK_Default_" becomes defaultSet, and every other key maps to its
 * set in setsByKey. Each set is what k0_2.j builds from the entry's "value" array. load returns
 * early when CrashGuard.isBlocked reports this instance, sends any Throwable to CrashGuard.handle,
 * and leaves both holders as they were when x_2.h gives null.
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

public final class ConfigSetLoader
{
    public static final ConfigSetLoader INSTANCE;
    public static HashSet<String> defaultSet;
    public static boolean loaded;
    public static HashMap<String, HashSet<String>> setsByKey;
    
    static {
        INSTANCE = new ConfigSetLoader();
        ConfigSetLoader.defaultSet = new HashSet<String>();
        ConfigSetLoader.setsByKey = new HashMap<String, HashSet<String>>();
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
                // Both holders are reset before parsing, so a settings list without the default
                // key leaves defaultSet empty rather than keeping an earlier one.
                ConfigSetLoader.defaultSet = new HashSet<String>();
                ConfigSetLoader.setsByKey = new HashMap<String, HashSet<String>>();
                final JSONArray entries = settings.q;
                if (entries != null && entries.length() != 0) {
                    final int length = entries.length();
                    if (length > 0) {
                        while (true) {
                            final int next = index + 1;
                            final JSONObject jsonObject = entries.getJSONObject(index);
                            final boolean has = jsonObject.has("key");
                            final boolean has2 = jsonObject.has("value");
                            if (has && has2) {
                                final String string = jsonObject.getString("key");
                                final JSONArray jsonArray = jsonObject.getJSONArray("value");
                                // A null key, value array or k0_2.j result skips the entry without
                                // touching either holder.
                                if (string != null && jsonArray != null) {
                                    final HashSet values = k0_2.j(jsonArray);
                                    if (values != null) {
                                        // If the default key appears twice, the last one wins; the
                                        // same goes for repeated ordinary keys in setsByKey.
                                        if (string.equals("_MTSDK_Default_")) {
                                            ConfigSetLoader.defaultSet = values;
                                        }
                                        else {
                                            ConfigSetLoader.setsByKey.put(string, values);
                                        }
                                    }
                                }
                            }
                            // The loop ends once the last index, length minus one, is handled; an
                            // element that is not a JSON object makes getJSONObject throw, which
                            // ends parsing early.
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
