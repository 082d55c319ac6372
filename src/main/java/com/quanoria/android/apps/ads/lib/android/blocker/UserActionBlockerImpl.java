package com.quanoria.android.apps.ads.lib.android.blocker;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.fragment.app.d_2;

import analytics.AnalyticsProvider;

import app.ads.callback.AdvertViewerConfigImpl;

import ads.AdsProvider;
import ads.LoadAdErrorCompat;

import ads.tracking.TrackingDefaults;

import com.quanoria.android.apps.ads.lib.android.data.AdFormat;
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;
import com.quanoria.android.apps.ads.lib.android.tracking.TrackingHelperImpl;
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl;

import app.util.j_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kn.g_2;
import kn.i_2;

import kotlin.time.DurationUnit;

import qh.s0_2;

import dispatch.e1_2;
import dispatch.n1_2;

import x5.c0_2;

import app.trips.h_2;
import app.trips.o_2;

import ym.n_2;
import ym.p_2;

/**
 * Records a load result per ad format and decides whether to cover the app with BlockUserFragment
 * when purpose consent is partial and ads fail to fill.
 */
public final class UserActionBlockerImpl implements AdsProvider {
    public n1_2 blockJob;
    public final SharedPreferences prefs;
    public final LinkedHashMap formatStates;

    /**
     * LifecycleManagerImpl.instance must be set before construction, or this throws
     * IllegalArgumentException.
     */
    public UserActionBlockerImpl() {
        LifecycleManagerImpl manager = LifecycleManagerImpl.instance;
        if (manager == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        Context context = manager.context;
        // The app's default preferences file, which is where the IABTCF keys below are read from.
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
        prefs = sharedPreferences;
        formatStates = new LinkedHashMap<>();
    }

    /**
     * True if any tracked activity currently holds a BlockUserFragment; matched by exact class.
     */
    public static boolean isBlockUserFragmentShown() {
        LifecycleManagerImpl manager = LifecycleManagerImpl.instance;
        if (manager == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        ArrayList activities = manager.getActivities();
        ArrayList fragmentClasses = new ArrayList<>();
        for (c0_2 activity : (ArrayList<c0_2>) activities) {
            List fragments = activity.v().c.w();
            ArrayList classes = new ArrayList<>(n_2.S0(fragments, 10));
            for (d_2 fragment : (List<d_2>) fragments) {
                classes.add(i_2.a(fragment.getClass()));
            }
            p_2.W0(classes, fragmentClasses);
        }
        return kotlin.collections.d_2.P1(fragmentClasses).contains(i_2.a(BlockUserFragment.class));
    }

    /**
     * Loaded means a recorded state with no error; formats with nothing recorded are neither
     * loaded nor failed.
     */
    public final Set getLoadedAdFormats() {
        Iterable entries = AdFormat.getEntries();
        ArrayList loaded = new ArrayList<>();
        for (Object entry : entries) {
            AdFormat format = (AdFormat) entry;
            LoadAdErrorCompat state = (LoadAdErrorCompat) formatStates.get(format);
            if (state != null && state.loadAdError == null) {
                loaded.add(entry);
            }
        }
        return kotlin.collections.d_2.P1(loaded);
    }

    public final Set getNoFillFormats() {
        Iterable entries = AdFormat.getEntries();
        ArrayList noFill = new ArrayList<>();
        for (Object entry : entries) {
            AdFormat format = (AdFormat) entry;
            LoadAdErrorCompat state = (LoadAdErrorCompat) formatStates.get(format);
            if (state != null) {
                ig.a_2 error = state.loadAdError;
                // No-fill is error code 3 with "fill" in the message; Locale.ROOT keeps the
                // lowercase check independent of device language.
                if (error != null && error.a == 3) {
                    String message = error.b;
                    String lowerMessage = message.toLowerCase(Locale.ROOT);
                    if (kotlin.text.c_2.c0(lowerMessage, "fill")) {
                        noFill.add(entry);
                    }
                }
            }
        }
        return kotlin.collections.d_2.P1(noFill);
    }

    // One flag per character of the stored TCF purpose consent string
    public final ArrayList getPurposeConsents() {
        String consents = prefs.getString("IABTCF_PurposeConsents", null);
        // A missing key gives an empty list.
        if (consents == null) {
            consents = "";
        }
        ArrayList flags = new ArrayList<>(consents.length());
        for (int i = 0; i < consents.length(); i++) {
            // Any character other than '1' counts as not granted.
            flags.add(Boolean.valueOf(consents.charAt(i) == '1'));
        }
        return flags;
    }

    /**
     * Blocks only when every check passes: ads enabled, blocking configured, ads requestable,
     * consent status 3, at least threshold formats recorded, none loaded, a non-empty consent list
     * with at least one purpose denied, and at least one no-fill format.
     */
    public final boolean shouldBlock() {
        boolean shouldBlock = false;
        if (AdvertHelper.getAdConfig().isEnabled() && ((AdvertViewerConfigImpl) AdvertHelper.getAdConfig().config).shouldBlockUserIfNoConsent) {
            if (TrackingDefaults.DEFAULT.canRequestAds()) {
                s0_2 consentInformation = TrackingHelperImpl.getConsentInformation();
                boolean initialized;
                // Until consent information is initialized the status is treated as 0, which never
                // blocks.
                synchronized (consentInformation.d) {
                    initialized = consentInformation.f;
                }
                int consentStatus = !initialized ? 0 : consentInformation.a.b.getInt("consent_status", 0);
                if (consentStatus == 3
                        && formatStates.keySet().size() >= AdvertHelper.getAdConfig().getBlockConfig().getThreshold()
                        && getLoadedAdFormats().isEmpty() && !getPurposeConsents().isEmpty()) {
                    ArrayList consents = getPurposeConsents();
                    boolean allGranted = true;
                    for (Object consent : consents) {
                        if (!(Boolean) consent) {
                            allGranted = false;
                            break;
                        }
                    }
                    if (!allGranted) {
                        shouldBlock = !getNoFillFormats().isEmpty();
                    }
                }
            }
        }
        return shouldBlock;
    }

    /**
     * Publishes the counts and each consent flag as user properties, then brings the blocker
     * screen in line with shouldBlock().
     */
    public final void updateBlockState() {
        int noFillCount = getNoFillFormats().size();
        AnalyticsProvider.instance.setUserProperty(noFillCount, "NoFillErrors");
        int loadedCount = getLoadedAdFormats().size();
        AnalyticsProvider.instance.setUserProperty(loadedCount, "LoadedAdFormats");
        boolean shouldBlock = shouldBlock();
        AnalyticsProvider.instance.setUserProperty(shouldBlock, "NoAdsShouldBlock");
        Iterator consents = getPurposeConsents().iterator();
        int index = 0;
        while (consents.hasNext()) {
            Object consent = consents.next();
            int next = index + 1;
            if (index < 0) {
                j_2.p0();
                throw null;
            }
            boolean granted = (Boolean) consent;
            String key = q.c_2.i("IABTCF", index);
            AnalyticsProvider.instance.setUserProperty(granted, key);
            index = next;
        }
        // Screen already matches the wanted state: any pending block countdown is cancelled.
        if (shouldBlock() == isBlockUserFragmentShown()) {
            e1_2 job = this.blockJob;
            if (job != null) {
                job.a(null);
            }
            this.blockJob = null;
        } else {
            // Shown but no longer needed: find the first activity that hosts the blocker and
            // finish activities from that position.
            if (!shouldBlock()) {
                h_2.E(AnalyticsProvider.instance, "NoFillUserUnblocked");
                LifecycleManagerImpl manager = LifecycleManagerImpl.instance;
                if (manager == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                Iterator activities = manager.getActivities().iterator();
                int blockerIndex = 0;
                while (true) {
                    if (!activities.hasNext()) {
                        // -1 marks that no activity hosts the blocker, so nothing is finished.
                        blockerIndex = -1;
                        break;
                    }
                    List fragments = ((c0_2) activities.next()).v().c.w();
                    ArrayList classes = new ArrayList<>(n_2.S0(fragments, 10));
                    for (d_2 fragment : (List<d_2>) fragments) {
                        classes.add(i_2.a(fragment.getClass()));
                    }
                    if (classes.contains(i_2.a(BlockUserFragment.class))) {
                        break;
                    }
                    blockerIndex++;
                }
                if (blockerIndex >= 0) {
                    LifecycleManagerImpl currentManager = LifecycleManagerImpl.instance;
                    if (currentManager == null) {
                        throw new IllegalArgumentException("Required value was null.".toString());
                    }
                    for (c0_2 activity : (List<c0_2>) kotlin.collections.d_2.f1(currentManager.getActivities(), blockerIndex)) {
                        activity.finish();
                    }
                }
                return;
            }
            vn.a_2 job = this.blockJob;
            // A new countdown starts only when there is no job or b() on the current one is false,
            // so repeated updates do not restart it.
            if (!(job != null && job.b())) {
                Object[] parts = new Object[1];
                // The 5-second delay is both logged and passed to the block job.
                long delay = gi.a_2.S(5, DurationUnit.SECONDS);
                parts[0] = "Screen will be blocked in ".concat(un.a_2.o(delay));
                Log.d("halo_ads_lib", kotlin.collections.c_2.Y(parts, ", ", 62));
                LifecycleManagerImpl manager = LifecycleManagerImpl.instance;
                if (manager == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                // Launched from the manager's lifecycleOwner rather than from one activity.
                this.blockJob = o_2.y(g_2.p(manager.lifecycleOwner), null, null, new UserActionBlockerImpl$blockScreen$1(delay, this, null), 3);
            }
        }
    }
}
