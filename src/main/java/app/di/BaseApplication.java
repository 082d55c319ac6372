/*
 * Builds the application's dependency graph and, in onCreate, copies objects from it onto the app
 * before the superclass's onCreate runs. componentManager creates AppComponent2 through its lambda
 * when the component is first requested. inject() reads the trips, GeoUtils and preferences
 * bindings and blocks until the preference defaults are written. It then builds a
 * WearConnectivityHandler from them and sets three fields on TrackerApp.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import app.export.BillingRepository;
import triprepository.TripsRepository;
import analytics.UserDataProvider;
import app.flow.Preferences2;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import com.quanoria.android.apps.tracker.app.TrackerApp;
import com.quanoria.android.apps.tracker.coredatastore.PreferencesStore;
import com.quanoria.android.apps.tracker.coredatastore.PreferencesStoreDefaultsKt;
import com.quanoria.android.apps.tracker.app.utils.WearConnectivityHandler;
import geo.GeoUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import tracking.TrackingSource;

public abstract class BaseApplication extends Application implements GeneratedComponentManager {

    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(() -> new AppComponent2(new hh.b_2(new ApplicationContextModule(this)), null));

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    private void inject() {

        Object injector = generatedComponent();

        // Throws ClassCastException unless the running application is a TrackerApp.
        TrackerApp injectedApp = (TrackerApp) this;

        AppComponent2 appComponent = (AppComponent2) injector;

        Context context = gi.a_2.m(appComponent.appModule.context);

        TripsRepository tripRepository = (TripsRepository) appComponent.tripDataSource.get();

        GeoUtils settingsStore = (GeoUtils) appComponent.settingsStore.get();

        Preferences2 preferencesStore = (Preferences2) appComponent.preferencesStore.get();

        // The settings' first-run defaults, with the older versions' settings taken over, before a screen reads them.
        try {
            // runBlocking holds the main thread until initDefaults returns; an interruption is
            // rethrown unchecked, so startup stops instead of going on without defaults.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> PreferencesStoreDefaultsKt.initDefaults((PreferencesStore) preferencesStore, continuation));
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }

        // The reference is not kept, so only what the constructor does takes effect.
        new WearConnectivityHandler(context, tripRepository, settingsStore, preferencesStore);

        injectedApp.billingRepository = (BillingRepository) appComponent.dataTripHelper.get();

        injectedApp.appData = new TrackingSource();

        injectedApp.firebaseUserDataProvider = (UserDataProvider) appComponent.tripRemoteSource.get();

    }


    @Override
    public void onCreate() {
        // The flag is set before inject(), so a repeat onCreate skips it and an inject() that
        // throws is not retried.
        if (!injected) {
            injected = true;
            inject();
        }
        super.onCreate();
    }
}
