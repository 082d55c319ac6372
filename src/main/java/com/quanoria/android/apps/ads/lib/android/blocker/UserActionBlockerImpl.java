/*
 * Decides whether to lock the user out when no ad can be served and consent is incomplete, and
 * brings the screen in line with that decision. The decision combines the ad config, the consent
 * status, the per-format load results in formatStates and the TCF purpose consents stored in
 * default shared preferences. updateBlockState reports these figures as analytics user properties,
 * then compares the decision with whether a BlockUserFragment is on screen: a match cancels any
 * pending countdown, an unneeded blocker is closed by finishing activities, and a needed one is
 * scheduled to appear after five seconds. LifecycleManagerImpl.instance must be set before
 * construction.
 */
package com.quanoria.android.apps.ads.lib.android.blocker;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import analytics.AnalyticsProvider;

import app.ads.callback.AdvertViewerConfigImpl;

import ads.AdsProvider;
import ads.LoadAdErrorCompat;

import ads.tracking.TrackingHolder;

import com.quanoria.android.apps.ads.lib.android.data.AdFormat;
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;
import com.quanoria.android.apps.ads.lib.android.tracking.TrackingHelperImpl;
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import com.google.android.ump.ConsentInformation;
import duration.DurationUtils;

import kotlinx.coroutines.Job;


import app.trips.CoroutineBuilders;
import tracking.AnalyticsTracker;


public final class UserActionBlockerImpl implements AdsProvider {
    /**
     * Pending countdown to blockScreen; null or inactive when none is running.
     */
    public Job blockJob;
    /**
     * The preferences file named after the package with "_preferences", opened in private mode,
     * which is where the IABTCF_ keys are read from.
     */
    public final SharedPreferences prefs;
    /**
     * Keyed by AdFormat; an entry whose loadAdError is null counts as loaded, one with an error as
     * failed, and a format with no entry has not reported yet.
     */
    public final LinkedHashMap formatStates;

    public UserActionBlockerImpl() {
        LifecycleManagerImpl manager = LifecycleManagerImpl.instance;
        if (manager == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        Context context = manager.context;
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
        prefs = sharedPreferences;
        formatStates = new LinkedHashMap<>();
    }

    /**
     * Gathers the Kotlin class of every fragment in every tracked activity's support fragment
     * manager and checks for BlockUserFragment by exact class, so a subclass or a child fragment
     * nested inside another would not be found.
     */
    public static boolean isBlockUserFragmentShown() {
        LifecycleManagerImpl manager = LifecycleManagerImpl.instance;
        if (manager == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        ArrayList activities = manager.getActivities();
        ArrayList fragmentClasses = new ArrayList<>();
        for (FragmentActivity activity : (ArrayList<FragmentActivity>) activities) {
            List fragments = activity.getSupportFragmentManager().getFragments();
            ArrayList classes = new ArrayList<>(fragments.size());
            for (Fragment fragment : (List<Fragment>) fragments) {
                classes.add(Reflection.getOrCreateKotlinClass(fragment.getClass()));
            }
            fragmentClasses.addAll(classes);
        }
        return CollectionsKt.toSet(fragmentClasses).contains(Reflection.getOrCreateKotlinClass(BlockUserFragment.class));
    }

    /**
     * Walks formats in AdFormat entry order and keeps those whose stored state carries no error.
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
        return CollectionsKt.toSet(loaded);
    }

    /**
     * A format counts as no-fill only when its error has code 3 and a message containing "fill" in
     * any case; for example code 3 with "No fill." qualifies, while code 3 with another message,
     * or any other code, does not.
     */
    public final Set getNoFillFormats() {
        Iterable entries = AdFormat.getEntries();
        ArrayList noFill = new ArrayList<>();
        for (Object entry : entries) {
            AdFormat format = (AdFormat) entry;
            LoadAdErrorCompat state = (LoadAdErrorCompat) formatStates.get(format);
            if (state != null) {
                com.google.android.gms.ads.LoadAdError error = state.loadAdError;
                if (error != null && error.getCode() == 3) {
                    String message = error.getMessage();
                    String lowerMessage = message.toLowerCase(Locale.ROOT);
                    if (lowerMessage.contains("fill")) {
                        noFill.add(entry);
                    }
                }
            }
        }
        return CollectionsKt.toSet(noFill);
    }

    // One flag per character of the stored TCF purpose consent string
    public final ArrayList getPurposeConsents() {
        String consents = prefs.getString("IABTCF_PurposeConsents", null);
        if (consents == null) {
            consents = "";
        }
        ArrayList flags = new ArrayList<>(consents.length());
        for (int i = 0; i < consents.length(); i++) {
            flags.add(Boolean.valueOf(consents.charAt(i) == '1'));
        }
        return flags;
    }

    /**
     * Each condition must hold in turn: the config allows ads and asks for blocking, ads may be
     * requested, consent is obtained, at least as many formats have reported as the config lists,
     * none of them loaded, and consent flags exist. Example: three formats all reported as failed,
     * consents "1011" and one no-fill format give true; consents "1111" give false.
     */
    public final boolean shouldBlock() {
        boolean shouldBlock = false;
        if (AdvertHelper.getAdConfig().canShowAds() && ((AdvertViewerConfigImpl) AdvertHelper.getAdConfig().config).shouldBlockUserIfNoConsent) {
            if (TrackingHolder.tracker.canRequestAds()) {
                ConsentInformation consentInformation = TrackingHelperImpl.getConsentInformation();
                // Until consent information is known the status is 0 (unknown), which never
                // blocks; 3 is obtained.
                int consentStatus = consentInformation.getConsentStatus();
                if (consentStatus == 3
                        && formatStates.keySet().size() >= AdvertHelper.getAdConfig().getAdFormats().size()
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

    public final void updateBlockState() {
        // Each figure is recomputed from current state on every update.
        int noFillCount = getNoFillFormats().size();
        AnalyticsProvider.current.setUserProperty(noFillCount, "NoFillErrors");
        int loadedCount = getLoadedAdFormats().size();
        AnalyticsProvider.current.setUserProperty(loadedCount, "LoadedAdFormats");
        boolean shouldBlock = shouldBlock();
        AnalyticsProvider.current.setUserProperty(shouldBlock, "NoAdsShouldBlock");
        Iterator consents = getPurposeConsents().iterator();
        int index = 0;
        while (consents.hasNext()) {
            Object consent = consents.next();
            // The index goes negative only after int overflow, which then throws instead of
            // writing a bad key.
            int next = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            boolean granted = (Boolean) consent;
            // Keys are zero-based by position, so "101" sets IABTCF0 true, IABTCF1 false and
            // IABTCF2 true.
            String key = "IABTCF" + index;
            AnalyticsProvider.current.setUserProperty(granted, key);
            index = next;
        }
        // When the screen already matches the decision there is nothing to do, so any countdown
        // still running is cancelled and cleared; this also stops a pending block once the user
        // should no longer be blocked.
        if (shouldBlock() == isBlockUserFragmentShown()) {
            Job job = this.blockJob;
            if (job != null) {
                job.cancel(null);
            }
            this.blockJob = null;
        } else {
            // Reaching here with no block needed means the blocker is showing and must go.
            if (!shouldBlock()) {
                AnalyticsTracker.INSTANCE.trackEvent(AnalyticsProvider.current, "NoFillUserUnblocked");
                LifecycleManagerImpl manager = LifecycleManagerImpl.instance;
                if (manager == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                Iterator activities = manager.getActivities().iterator();
                // Finds the position of the first activity hosting BlockUserFragment, or -1 if
                // none does.
                int blockerIndex = 0;
                while (true) {
                    if (!activities.hasNext()) {
                        blockerIndex = -1;
                        break;
                    }
                    List fragments = ((FragmentActivity) activities.next()).getSupportFragmentManager().getFragments();
                    ArrayList classes = new ArrayList<>(fragments.size());
                    for (Fragment fragment : (List<Fragment>) fragments) {
                        classes.add(Reflection.getOrCreateKotlinClass(fragment.getClass()));
                    }
                    if (classes.contains(Reflection.getOrCreateKotlinClass(BlockUserFragment.class))) {
                        break;
                    }
                    blockerIndex++;
                }
                if (blockerIndex >= 0) {
                    LifecycleManagerImpl currentManager = LifecycleManagerImpl.instance;
                    if (currentManager == null) {
                        throw new IllegalArgumentException("Required value was null.".toString());
                    }
                    // Finishes that activity and every one after it; with activities A, B, C and
                    // the blocker in B the index is 1, so B and C are finished and A stays.
                    for (FragmentActivity activity : (List<FragmentActivity>) CollectionsKt.drop(currentManager.getActivities(), blockerIndex)) {
                        activity.finish();
                    }
                }
                return;
            }
            Job job = this.blockJob;
            // A new countdown starts only when there is no job or the current one is no longer
            // active, so repeated updates do not restart it.
            if (!(job != null && job.isActive())) {
                Object[] parts = new Object[1];
                long delay = DurationKt.toDuration(5, DurationUnit.SECONDS);
                parts[0] = "Screen will be blocked in ".concat(DurationUtils.format(delay));
                Log.d("halo_ads_lib", (String) parts[0]);
                LifecycleManagerImpl manager = LifecycleManagerImpl.instance;
                if (manager == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                // The countdown runs in the process lifecycle scope, so it survives individual
                // activities, and blockScreen receives the five seconds as 5000 milliseconds.
                this.blockJob = CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(manager.processLifecycle), null, null, (kotlin.jvm.functions.Function2) (scope, continuation) -> UserActionBlockerImplBlockScreenKt.blockScreen(this, DurationUtils.toLong(delay, DurationUnit.MILLISECONDS), (kotlin.coroutines.Continuation) continuation), 3);
            }
        }
    }
}
