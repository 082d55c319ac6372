/*
 * Builds one view model per call, chosen by the index fixed at construction.
 * ViewModelComponentImpl creates one instance for each view model type, with indices 0 to 28.
 * get() pulls dependencies from the shared AppComponent2's bindings, adds the component's
 * SavedStateHandle where the constructor takes one, and returns a new view model on every call.
 * Several bindings are cast to different types in different cases, so each bound object must
 * implement every type it is cast to.
 */
package app.di;

import app.export.BillingRepository;
import tripdata.ExportManager;
import app.export.TrackExporter;
import app.export.TripFlowRepository;
import triprepository.TripsRepository;
import app.flow.Preferences2;
import app.flow2.AccountRepository2;
import app.render.TextDrawable;
import app.time.DownloadRepository;
import altitude.AltitudeRepository;

import com.quanoria.android.apps.activities.ActivitiesViewModel;
import com.quanoria.android.apps.activitydetails.ActivityDetailsViewModel;
import com.quanoria.android.apps.activitydetailscharts.ChartsViewModel;
import com.quanoria.android.apps.activitydetailsmap.ActivityDetailsMapViewModel;
import com.quanoria.android.apps.activitydetailsquickrides.QuickRidesViewModel;
import com.quanoria.android.apps.activitydetailssegmentdetails.SegmentsViewModel;
import com.quanoria.android.apps.camera.CameraViewModel;
import com.quanoria.android.apps.history.HistoryViewModel;
import com.quanoria.android.apps.intro.IntroViewModel;
import com.quanoria.android.apps.main.MainViewModel;
import com.quanoria.android.apps.map.MapDownloadItemViewModel;
import com.quanoria.android.apps.map.MapViewModel;
import com.quanoria.android.apps.map.MapboxAnnotationViewModel;
import com.quanoria.android.apps.offlinemaps.OfflineMapsViewModel;
import com.quanoria.android.apps.sytavia.SytaViaViewModel;
import com.quanoria.android.apps.premium.PremiumViewModel;
import com.quanoria.android.apps.progress.ProgressViewModel;
import com.quanoria.android.apps.progress.monthcalendar.MonthCalendarViewModel;
import com.quanoria.android.apps.progress.monthsummary.MonthSummaryViewModel;
import com.quanoria.android.apps.progress.weeksummary.WeekSummaryViewModel;
import com.quanoria.android.apps.progress.yearsummary.YearSummaryViewModel;
import com.quanoria.android.apps.savetrip.SaveTripViewModel;
import com.quanoria.android.apps.settings.SettingsViewModel;
import com.quanoria.android.apps.skiresorts.SkiResortsViewModel;
import com.quanoria.android.apps.tracker.app.ui.TrackerViewModel;
import com.quanoria.android.apps.webcam.coredesignsystem.theme.ThemeViewModel;
import com.quanoria.android.apps.webpanel.WebPanelViewModel;
import com.alnebex.featurelogin.LoginViewModel;

import com.quanoria.android.apps.datamap.offline.OfflineMapDownloader;
import com.quanoria.android.apps.datatrip.SkiResortsRepositoryImplementation;
import com.quanoria.android.apps.datatrip.TripFlowRepositoryImpl;
import com.quanoria.android.apps.uitrip.TripHandler;

import geo.GeoUtils;
import media.MediaSaver;
import com.quanoria.android.apps.coredataaddress.GeocoderAddressSource;
import yc.DataSource;
import tracking.TrackingSource;
import units.format.Alerter;
import units.format.Display2;
import app.weather.WeatherRepository;

public final class ViewModelSwitchProvider
        implements wm.a_2 {

    /**
     * Source of all bindings; each binding is fetched when a view model is created, not when this
     * provider is built.
     */
    public final AppComponent2 appComponent;
    /**
     * Used only for its savedStateHandle.
     */
    public final ViewModelComponentImpl viewModelComponent;
    /**
     * Selects the switch case. It is not checked here, so a value outside 0 to 28 fails only when
     * get() runs.
     */
    public final int index;

    /**
     * Only stores its arguments; no binding is fetched until get().
     */
    public ViewModelSwitchProvider(AppComponent2 appComponent,
                                   ViewModelComponentImpl viewModelComponent, int index) {
        this.appComponent = appComponent;
        this.viewModelComponent = viewModelComponent;
        this.index = index;
    }

    /**
     * Returns a fresh object on each call and caches nothing, so two calls give two view models,
     * which may share the same bound dependencies.
     */
    @Override
    public final Object get() {
        // Each case pairs with the field of the same index in ViewModelComponentImpl; for example,
        // index 10 is mapProvider and builds MapViewModel.
        switch (index) {
            // The tripLocalStore binding is cast to ExportManager and gpsHelper to TrackExporter,
            // as in cases 2 and 17, so those bindings must hold objects of those types.
            case 0:
                return new ActivitiesViewModel(
                        (TripsRepository) appComponent.tripDataSource.get(),
                        (BillingRepository) appComponent.dataTripHelper.get(),
                        (ExportManager) appComponent.tripLocalStore.get(),
                        (TrackExporter) appComponent.gpsHelper.get(),
                        AppComponent2.provideUiShare(appComponent),
                        (Preferences2) appComponent.preferencesStore.get(),
                        (Display2) appComponent.mapHelper.get(), gi.a_2.m(appComponent.appModule.context));

            // Cases 1, 4, 18, 20 and 21 take the same six dependencies in the same constructor
            // order: context, handle, trips, preferences, account, display. The locals only fix
            // the order in which the bindings are fetched.
            case 1: {
                TripsRepository tripsRepository = (TripsRepository) appComponent.tripDataSource.get();
                Preferences2 preferences = (Preferences2) appComponent.preferencesStore.get();
                AccountRepository2 accountRepository = (AccountRepository2) appComponent.accountRepository.get();
                Display2 display = (Display2) appComponent.mapHelper.get();
                return new ActivityDetailsMapViewModel(gi.a_2.m(appComponent.appModule.context),
                        viewModelComponent.savedStateHandle,
                        tripsRepository,
                        preferences,
                        accountRepository,
                        display);
            }

            // Unlike case 1, the SavedStateHandle goes last here, as in case 3; its position
            // follows each constructor's parameter list.
            case 2:
                return new ActivityDetailsViewModel(
                        (TripsRepository) appComponent.tripDataSource.get(),
                        (GeoUtils) appComponent.settingsStore.get(),
                        (AccountRepository2) appComponent.accountRepository.get(),
                        (Preferences2) appComponent.preferencesStore.get(),
                        (ExportManager) appComponent.tripLocalStore.get(),
                        (TrackExporter) appComponent.gpsHelper.get(),
                        AppComponent2.provideUiShare(appComponent),
                        (Display2) appComponent.mapHelper.get(),
                        gi.a_2.m(appComponent.appModule.context),
                        viewModelComponent.savedStateHandle);

            // tripRepository is taken as the TripFlowRepository interface here and in case 15, but
            // as TripFlowRepositoryImpl in cases 8 and 19, so the bound object must be that
            // implementation class.
            case 3:
                return new CameraViewModel((TripFlowRepository) appComponent.tripRepository.get(),
                        (AccountRepository2) appComponent.accountRepository.get(),
                        (TextDrawable) appComponent.routeHelper.get(),
                        (Preferences2) appComponent.preferencesStore.get(),
                        (GeocoderAddressSource) appComponent.addressResolver.get(),
                        AppComponent2.provideUiShare(appComponent),
                        (MediaSaver) appComponent.mediaSaver.get(),
                        (Display2) appComponent.mapHelper.get(),
                        gi.a_2.m(appComponent.appModule.context),
                        viewModelComponent.savedStateHandle);

            // Same dependencies as case 1, passed in the same order.
            case 4: {
                TripsRepository tripsRepository = (TripsRepository) appComponent.tripDataSource.get();
                Preferences2 preferences = (Preferences2) appComponent.preferencesStore.get();
                AccountRepository2 accountRepository = (AccountRepository2) appComponent.accountRepository.get();
                Display2 display = (Display2) appComponent.mapHelper.get();
                return new ChartsViewModel(gi.a_2.m(appComponent.appModule.context),
                        viewModelComponent.savedStateHandle,
                        tripsRepository,
                        preferences,
                        accountRepository,
                        display);
            }

            // The mapStorage binding is cast to Alerter, as in cases 7, 8, 15 and 22.
            case 5:
                return new HistoryViewModel((AccountRepository2) appComponent.accountRepository.get(),
                        (ExportManager) appComponent.tripLocalStore.get(),
                        (TripsRepository) appComponent.tripDataSource.get(),
                        (Preferences2) appComponent.preferencesStore.get(),
                        (Alerter) appComponent.mapStorage.get(),
                        (Display2) appComponent.mapHelper.get(), gi.a_2.m(appComponent.appModule.context));

            case 6:
                return new IntroViewModel((AccountRepository2) appComponent.accountRepository.get(),
                        (Preferences2) appComponent.preferencesStore.get(),
                        (Display2) appComponent.mapHelper.get(), gi.a_2.m(appComponent.appModule.context));

            // mapHelper is cast to units.format.ValueFormatter here but to Display2 in every other
            // case, so the bound object must satisfy both casts.
            case 7:
                return new LoginViewModel((AccountRepository2) appComponent.accountRepository.get(),
                        (Preferences2) appComponent.preferencesStore.get(),
                        (units.format.ValueFormatter) appComponent.mapHelper.get(),
                        (Alerter) appComponent.mapStorage.get(), gi.a_2.m(appComponent.appModule.context));

            // Gets its own new TrackingSource, not the one BaseApplication stores on the app;
            // cases 16, 19, 22, 25 and 26 do the same. It also casts tripRepository to
            // TripFlowRepositoryImpl, as case 19 does. With twelve dependencies, this is the
            // widest case.
            case 8:
                return new MainViewModel((Preferences2) appComponent.preferencesStore.get(),
                        (AccountRepository2) appComponent.accountRepository.get(),
                        AppComponent2.provideLocationHelper(appComponent),
                        (AltitudeRepository) appComponent.altitudeRepository.get(),
                        (TripFlowRepositoryImpl) appComponent.tripRepository.get(),
                        new TrackingSource(),
                        (TripsRepository) appComponent.tripDataSource.get(),
                        (TripHandler) appComponent.tripUi.get(),
                        (Display2) appComponent.mapHelper.get(),
                        AppComponent2.provideUiShare(appComponent),
                        (Alerter) appComponent.mapStorage.get(), gi.a_2.m(appComponent.appModule.context));

            // Takes only the download repository and the offline downloader, with no context; case
            // 23 reads the same two bindings.
            case 9:
                return new MapDownloadItemViewModel((DownloadRepository) appComponent.mapRepository.get(),
                        (OfflineMapDownloader) appComponent.offlineMapManager.get());

            // The location helper comes from the static AppComponent2.provideLocationHelper, which
            // is called again for each view model, as in cases 8 and 15.
            case 10:
                return new MapViewModel((DownloadRepository) appComponent.mapRepository.get(),
                        AppComponent2.provideLocationHelper(appComponent),
                        (Preferences2) appComponent.preferencesStore.get(),
                        (Display2) appComponent.mapHelper.get(), gi.a_2.m(appComponent.appModule.context));

            // Needs only the object from provideUiShare, which is obtained on each call like the
            // bindings.
            case 11:
                return new MapboxAnnotationViewModel(AppComponent2.provideUiShare(appComponent));

            // Depends on the trips binding alone.
            case 12:
                return new MonthCalendarViewModel((TripsRepository) appComponent.tripDataSource.get());

            case 13:
                return new MonthSummaryViewModel((TripsRepository) appComponent.tripDataSource.get(),
                        (Preferences2) appComponent.preferencesStore.get(),
                        (Display2) appComponent.mapHelper.get(), gi.a_2.m(appComponent.appModule.context));

            case 14: {
                DownloadRepository downloadRepository = (DownloadRepository) appComponent.mapRepository.get();
                return new OfflineMapsViewModel(gi.a_2.m(appComponent.appModule.context),
                        downloadRepository);
            }

            // Takes eleven dependencies, one fewer than case 8, and is the only case that reads
            // the weatherRepository binding.
            case 15:
                return new SytaViaViewModel((Preferences2) appComponent.preferencesStore.get(),
                        (TripFlowRepository) appComponent.tripRepository.get(),
                        AppComponent2.provideLocationHelper(appComponent),
                        (AltitudeRepository) appComponent.altitudeRepository.get(),
                        (WeatherRepository) appComponent.weatherRepository.get(),
                        (TripHandler) appComponent.tripUi.get(),
                        AppComponent2.provideUiShare(appComponent),
                        (TripsRepository) appComponent.tripDataSource.get(),
                        (Alerter) appComponent.mapStorage.get(),
                        (Display2) appComponent.mapHelper.get(), gi.a_2.m(appComponent.appModule.context));

            // Cases 16 and 26 take the same three arguments: provideUiShare's object, a new
            // TrackingSource and the context.
            case 16:
                return new PremiumViewModel(AppComponent2.provideUiShare(appComponent),
                        new TrackingSource(), gi.a_2.m(appComponent.appModule.context));

            // Same bindings as case 0 except billing, again with ExportManager and TrackExporter.
            case 17:
                return new ProgressViewModel((TripsRepository) appComponent.tripDataSource.get(),
                        (ExportManager) appComponent.tripLocalStore.get(),
                        (TrackExporter) appComponent.gpsHelper.get(),
                        AppComponent2.provideUiShare(appComponent),
                        (Preferences2) appComponent.preferencesStore.get(),
                        (Display2) appComponent.mapHelper.get(), gi.a_2.m(appComponent.appModule.context));

            // Fetches account before preferences, the reverse of case 1, but still passes
            // preferences before account.
            case 18: {
                TripsRepository tripsRepository = (TripsRepository) appComponent.tripDataSource.get();
                AccountRepository2 accountRepository = (AccountRepository2) appComponent.accountRepository.get();
                Preferences2 preferences = (Preferences2) appComponent.preferencesStore.get();
                Display2 display = (Display2) appComponent.mapHelper.get();
                return new QuickRidesViewModel(gi.a_2.m(appComponent.appModule.context),
                        viewModelComponent.savedStateHandle,
                        tripsRepository,
                        preferences,
                        accountRepository,
                        display);
            }

            // Receives TripFlowRepositoryImpl and TripHandler like case 8, plus its own new
            // TrackingSource.
            case 19:
                return new SaveTripViewModel((Preferences2) appComponent.preferencesStore.get(),
                        (TripFlowRepositoryImpl) appComponent.tripRepository.get(),
                        (TripsRepository) appComponent.tripDataSource.get(),
                        (TripHandler) appComponent.tripUi.get(),
                        (Display2) appComponent.mapHelper.get(),
                        new TrackingSource(), gi.a_2.m(appComponent.appModule.context));

            // Builds the imported SegmentsViewModel; case 21 builds a different class with the
            // same simple name, written fully qualified to avoid the clash.
            case 20: {
                TripsRepository tripsRepository = (TripsRepository) appComponent.tripDataSource.get();
                // preferencesStore is cast to PreferencesStore here, as in BaseApplication, but to
                // Preferences2 in the other cases, so the bound object must implement both.
                com.quanoria.android.apps.tracker.coredatastore.PreferencesStore preferences = (com.quanoria.android.apps.tracker.coredatastore.PreferencesStore) appComponent.preferencesStore.get();
                AccountRepository2 accountRepository = (AccountRepository2) appComponent.accountRepository.get();
                Display2 display = (Display2) appComponent.mapHelper.get();
                return new SegmentsViewModel(gi.a_2.m(appComponent.appModule.context),
                        viewModelComponent.savedStateHandle,
                        tripsRepository,
                        preferences,
                        accountRepository,
                        display);
            }

            case 21: {
                TripsRepository tripsRepository = (TripsRepository) appComponent.tripDataSource.get();
                AccountRepository2 accountRepository = (AccountRepository2) appComponent.accountRepository.get();
                Preferences2 preferences = (Preferences2) appComponent.preferencesStore.get();
                Display2 display = (Display2) appComponent.mapHelper.get();
                return new com.quanoria.android.apps.activitydetailssegments.SegmentsViewModel(gi.a_2.m(appComponent.appModule.context),
                        viewModelComponent.savedStateHandle,
                        tripsRepository,
                        preferences,
                        accountRepository,
                        display);
            }

            // Context comes first and TrackingSource last here, unlike most cases; arguments
            // follow this constructor's parameter list.
            case 22:
                return new SettingsViewModel(gi.a_2.m(appComponent.appModule.context),
                        (Display2) appComponent.mapHelper.get(),
                        (Alerter) appComponent.mapStorage.get(),
                        AppComponent2.provideUiShare(appComponent),
                        (Preferences2) appComponent.preferencesStore.get(),
                        (AccountRepository2) appComponent.accountRepository.get(),
                        new TrackingSource());

            // A new SkiResortsRepositoryImplementation wraps the skiResortService binding on every
            // call, so each view model gets its own wrapper.
            case 23:
                return new SkiResortsViewModel(new SkiResortsRepositoryImplementation((DataSource) appComponent.skiResortService.get()),
                        (DownloadRepository) appComponent.mapRepository.get(),
                        (AccountRepository2) appComponent.accountRepository.get(),
                        (OfflineMapDownloader) appComponent.offlineMapManager.get(),
                        (Preferences2) appComponent.preferencesStore.get(),
                        (Display2) appComponent.mapHelper.get(), gi.a_2.m(appComponent.appModule.context));

            case 24:
                return new ThemeViewModel((Preferences2) appComponent.preferencesStore.get());

            // Takes no context, and its TrackingSource is new on each call.
            case 25:
                return new TrackerViewModel((Preferences2) appComponent.preferencesStore.get(),
                        (TripsRepository) appComponent.tripDataSource.get(),
                        AppComponent2.provideUiShare(appComponent), new TrackingSource());

            case 26:
                return new WebPanelViewModel(AppComponent2.provideUiShare(appComponent),
                        new TrackingSource(), gi.a_2.m(appComponent.appModule.context));

            // Cases 27 and 28 take no context, and 28 also takes no preferences.
            case 27:
                return new WeekSummaryViewModel((TripsRepository) appComponent.tripDataSource.get(),
                        (Preferences2) appComponent.preferencesStore.get(),
                        (Display2) appComponent.mapHelper.get());

            case 28:
                return new YearSummaryViewModel((TripsRepository) appComponent.tripDataSource.get(),
                        (Display2) appComponent.mapHelper.get());

            // An index outside 0 to 28 reaches this line. AssertionError is an Error, so a catch
            // of Exception will not stop it.
            default:
                throw new AssertionError(index);
        }
    }
}
