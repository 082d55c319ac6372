/*
 * Runs at startup to bring ad state in line with the premium flag. It copies that flag into the
 * billing repository, sets the ad config mode, preloads an ad, refreshes the blocker and records
 * whether ads can show. Steps run in order, and any exception ends the rest without reaching the
 * caller.
 */
package app.di;

import ads.AdsInstances;
import ads.AdsProvider;
import analytics.Analytics;
import analytics.AnalyticsProvider;
import app.export.BillingRepository;
import checks.Preconditions;
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewer;
import com.quanoria.android.apps.datatrip.BillingRepositoryImpl;
import com.quanoria.android.apps.tracker.app.TrackerApp;
import premium.PremiumState;
import startup.StartupTask;

public final class AdsSetupTask implements StartupTask {

    public final TrackerApp app;

    public AdsSetupTask(TrackerApp trackerApp) {
        app = trackerApp;
    }

    @Override
    public void run() {
        try {
            BillingRepository billingRepository = app.billingRepository;

            // The repository must be set on the app before this runs; if it is not,
            // throwUninitialized is called, and throw null makes the block end in an exception
            // either way.
            if (billingRepository != null) {
                boolean premium = PremiumState.isPremium();
                ((BillingRepositoryImpl) billingRepository).setIsPurchased(premium);
            } else {
                Preconditions.throwUninitialized("billingRepository");
                throw null;
            }

            // Premium users get no ads.
            AdvertViewer.Mode mode = PremiumState.isPremium() ? AdvertViewer.Mode.NoAds : AdvertViewer.Mode.Release;

            final AdvertViewer adViewer = AdvertHelper.adViewer;

            if (adViewer == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            Preconditions.checkNotNull(mode, "mode");
            AdvertHelper.getAdConfig().mode = mode;
            adViewer.preloadAd();

            // The getClass() result is unused here and before the analytics call; the call only
            // makes a null instance throw NullPointerException before the next line uses it.
            AdsProvider.instance.getClass();
            AdsInstances.blockerInstance.updateBlockState();

            // Read from the config only after its mode was set above.
            final boolean showingAds = AdvertHelper.getAdConfig().canShowAds();

            Analytics.PROVIDER.getClass();
            AnalyticsProvider.current.setUserProperty(showingAds, "ShowingAds");
        } catch (Exception e) {}
    }
}
