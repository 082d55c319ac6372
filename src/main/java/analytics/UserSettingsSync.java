/*
 * Mirrors user settings kept in SharedPreferences into Firebase Analytics user properties. The
 * constructor loads three key sets: the keys to sync, the keys sent last time, and the stored
 * keys. syncSettings then clears properties for keys that were sent before but are no longer
 * synced. It persists the new sent-key set when that set changed, and pushes each current key's
 * stored value under an M-prefixed property name. Values are read under the keys built by
 * toPrefKey, and getAnalytics creates the FirebaseAnalytics instance once and caches it.
 */
package analytics;

import android.content.SharedPreferences;
import android.util.Log;

import ads.ActionLambda;

import checks.Preconditions;

import com.quanoria.android.apps.firebase.manager.lib.android.FirebaseManagerPrefs;
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl;
import com.google.firebase.analytics.FirebaseAnalytics;

import firebase.FirebaseApplication;

import firebasecache.AnalyticsCache;

import formatting.Formatter;

import helpers.HashCombiner;

import lists.ListBuilders;

import kotlin.ranges.IntRange;

import settings.UserSettingsKeys;

import util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.collections.builders.ListBuilder;
import kotlin.text.StringsKt;

public final class UserSettingsSync {

    /**
     * Preference store obtained from FirebaseManagerPrefs for the lifecycle manager's context; it
     * holds both the key sets and the setting values.
     */
    public final SharedPreferences prefs;

    /**
     * Keys pushed on the previous sync, read from the "sendKeys" entry; replaced by a copy of
     * keysToSync whenever the two differ.
     */
    public Set sentKeys;
    /**
     * Mutable copy of the "storedKeys" entry; here it is only logged, in sorted order, at the end
     * of syncSettings.
     */
    public final Set storedKeys;

    public Set keysToSync;

    public UserSettingsSync() {
        LifecycleManagerImpl lifecycleManagerImpl = LifecycleManagerImpl.instance;
        // Construction requires the lifecycle manager to exist already; otherwise it fails with
        // IllegalArgumentException.
        if (lifecycleManagerImpl == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }

        SharedPreferences sharedPreferences = FirebaseManagerPrefs.getPreferences(lifecycleManagerImpl.context);
        this.prefs = sharedPreferences;

        this.keysToSync = UserSettingsKeys.getKeys();
        Set stringSet = sharedPreferences.getStringSet("sendKeys", null);
        // A missing entry counts as an empty set, so on a first run every key in keysToSync is new
        // and nothing gets cleared.
        this.sentKeys = stringSet == null ? EmptySet.INSTANCE : stringSet;
        Set stringSet2 = sharedPreferences.getStringSet("storedKeys", null);
        this.storedKeys = CollectionsKt.toMutableSet((Iterable) (stringSet2 == null ? EmptySet.INSTANCE : stringSet2));
    }

    public void syncSettings() {
        // keys sent before that are no longer synced get cleared
        Set currentKeys = this.sentKeys;
        // This set must be computed before sentKeys is overwritten below, because only the old set
        // shows which keys dropped out.
        Collection removedKeys = new ArrayList();
        for (final Object element : (Iterable) currentKeys) {
            final String key = (String) element;
            if (!this.keysToSync.contains(key)) {
                removedKeys.add(element);
            }
        }

        Set set = this.keysToSync;
        // Persists only when the synced set differs from the last one sent; for example,
        // keysToSync {a,b} against sent {a} triggers a write, while {a,b} against {a,b} does not.
        boolean b = Preconditions.areEqual(this.sentKeys, set);

        if (!b) {
            // Stores a copy, so later changes to keysToSync do not alter what was recorded as
            // sent.
            this.sentKeys = CollectionsKt.toMutableSet((Iterable) set);
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.putStringSet("sendKeys", this.sentKeys);
            editor.apply();
        }

        ListBuilder builder = ListBuilders.create();
        Collection clearedPairs = new ArrayList(CollectionUtils.collectionSizeOrDefault(removedKeys, 10));
        for (final Object element : removedKeys) {
            final String key = (String) element;
            // A null value makes Firebase clear that user property.
            clearedPairs.add(new Pair(key, null));
        }
        builder.addAll(clearedPairs);

        Collection currentPairs = new ArrayList(CollectionUtils.collectionSizeOrDefault((Iterable) set, 10));
        for (final Object element : (Iterable) set) {
            final String key = (String) element;
            // Each setting is read under toPrefKey(key), the UPM_-prefixed preference key.
            currentPairs.add(new Pair(key, String.valueOf(this.prefs.getString(toPrefKey(key), null))));
        }
        builder.addAll(currentPairs);

        ListBuilder settingPairs = ListBuilders.build(builder);

        ListIterator iterator = settingPairs.listIterator(0);
        while (iterator.hasNext()) {
            Pair pair = (Pair) iterator.next();
            String key = (String) pair.getFirst();
            String value = (String) pair.getSecond();
            FirebaseAnalytics analytics = getAnalytics();
            // Property names carry an M prefix; for example, key theme becomes Mtheme.
            String name = "M" + key;
            Preconditions.checkParameterNotNull(name, "<this>");
            // property names are cut to 24 characters, values to 36
            if (name.length() > 24) {
                // IntRange(0, 23) is inclusive, so characters 0 through 23 are kept, which is the
                // first 24; a 30-character name is cut to 24.
                name = StringsKt.substring(name, new IntRange(0, 23));
            }
            if (value != null && value.length() > 36) {
                // IntRange(0, 35) likewise keeps the first 36 characters; a null value skips this
                // check and is passed through as is.
                value = StringsKt.substring(value, new IntRange(0, 35));
            }
            analytics.setUserProperty(name, value);
        }

        Collection userSettings = new ArrayList();
        for (final Object element : (Iterable) settingPairs) {
            Pair pair = (Pair) element;
            Pair entry = null;
            Object secondValue = pair.getSecond();
            // Only pairs with a non-null value go into the logged list, so cleared keys are left
            // out of CurrentUserSettings.
            if (((String) secondValue) != null) {
                entry = new Pair(pair.getFirst(), secondValue);
            }
            if (entry != null) {
                userSettings.add(entry);
            }
        }

        // Debug log of the current settings, each pair formatted by the supplied ActionLambda and
        // wrapped as CurrentUserSettings=<...>; a limit of -1 means the join is never truncated.
        Log.d("halo_firebase_lib", ArraysKt.joinToString(new Object[]{Formatter.concat("CurrentUserSettings=<", CollectionsKt.joinToString(userSettings, ", ", "", "", -1, "...", (kotlin.jvm.functions.Function1) new ActionLambda(6)), ">")}, ", ", "", "", -1, "...", null));
        Log.d("halo_firebase_lib", ArraysKt.joinToString(new Object[]{"AvailableSettingsKeys", CollectionsKt.sorted((Iterable) this.storedKeys)}, ", ", "", "", -1, "...", null));
    }

    public static FirebaseAnalytics getAnalytics() {
        // Double-checked locking on AnalyticsCache.lock creates the instance at most once; after
        // the first call, the outer check skips the lock.
        if (AnalyticsCache.instance == null) {
            synchronized (AnalyticsCache.lock) {
                if (AnalyticsCache.instance == null) {
                    FirebaseApplication app = FirebaseApplication.getDefault();
                    // ensureActive is called on the default app before its context is handed to
                    // FirebaseAnalytics.
                    app.ensureActive();
                    AnalyticsCache.instance = FirebaseAnalytics.getInstance(app.context);
                }
            }
        }
        FirebaseAnalytics firebaseAnalytics = AnalyticsCache.instance;
        Preconditions.checkNotNull(firebaseAnalytics);
        return firebaseAnalytics;
    }

    public static String toPrefKey(String key) {
        // Joins the UPM_ prefix with the setting key to form the preference key.
        return HashCombiner.concat("UPM_", key);
    }
}
