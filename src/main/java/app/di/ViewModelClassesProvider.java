/*
 * Activity-level Hilt component built for one activity from the application component and an
 * activity-retained component. It tells the view model factory which view model classes are
 * Hilt-injected, through the fixed name set. It also builds view-model components through a fresh
 * ViewModelComponentImplBuilder over the same two parents. injectMainActivity fills MainActivity's
 * fields, taking shared objects from the application component's providers and building
 * activity-bound objects anew on each call.
 */
package app.di;

import android.app.Activity;

import com.google.common.collect.ImmutableSet;

import builders.ViewModelComponentImplBuilder;
import com.quanoria.android.apps.skipal.R;
import com.quanoria.android.apps.tracker.app.MainActivity;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;

import dagger.hilt.internal.GeneratedComponent;

public final class ViewModelClassesProvider implements ActivityComponentContract, ActivityComponent, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent
{
    public final AppComponent2 appContext;
    public final Activity activity;
    /**
     * The activity-retained component this component was built from; it also goes into every
     * view-model component builder.
     */
    public final ViewModelComponent component;
    
    public ViewModelClassesProvider(final AppComponent2 appContext, final ViewModelComponent component, final Activity activity) {
        this.appContext = appContext;
        this.component = component;
        this.activity = activity;
    }

    @Override
    public java.util.Set<String> getViewModelKeys() {
        // Hilt's view model factory matches a requested view model's class name against these
        // keys; a class absent here is not built through the view-model component.
        return viewModelClasses();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentImplBuilder(appContext, component);
    }

    /**
     * The main activity's alert view (binding 34), its permission requests, and its sign-in
     * accounts over the account server (binding 30) and the settings store.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
        // The alerter comes from the application component's mapStorage provider and is cast to
        // Alerter, so that provider must yield an Alerter or this line throws ClassCastException.
        mainActivity.alerter = (units.format.Alerter) appContext.mapStorage.get();
        mainActivity.permissionsHandler = new com.quanoria.android.apps.corelocation.PermissionsHandlerImpl(activity);
        // The repository and its two sign-in data sources are built anew for each injection over
        // this activity; GoogleDataSourceImpl also receives the default_web_client_id string
        // resource.
        mainActivity.scopedAccountRepository = new com.quanoria.android.apps.tracker.dataaccount.AccountActivityScopedRepositoryImpl(
                new com.quanoria.android.apps.tracker.datafacebook.FacebookDataSourceImpl(activity),
                new com.quanoria.android.apps.tracker.datagoogle.GoogleDataSourceImpl(activity, activity.getString(R.string.default_web_client_id)),
                (datasource.AccountDataSource) appContext.accountService.get(),
                (app.flow.Preferences2) appContext.preferencesStore.get());
    }
    
    /**
     * Holds 29 fully qualified class names, including two SegmentsViewModel classes told apart
     * only by package, so moving or renaming a view model means updating its string here.
     */
    public static ImmutableSet viewModelClasses() {
        return ImmutableSet.of("com.quanoria.android.apps.activities.ActivitiesViewModel", "com.quanoria.android.apps.activitydetailsmap.ActivityDetailsMapViewModel", "com.quanoria.android.apps.activitydetails.ActivityDetailsViewModel", "com.quanoria.android.apps.camera.CameraViewModel", "com.quanoria.android.apps.activitydetailscharts.ChartsViewModel", "com.quanoria.android.apps.history.HistoryViewModel", "com.quanoria.android.apps.intro.IntroViewModel", "com.alnebex.featurelogin.LoginViewModel", "com.quanoria.android.apps.main.MainViewModel", "com.quanoria.android.apps.map.MapDownloadItemViewModel", "com.quanoria.android.apps.map.MapViewModel", "com.quanoria.android.apps.map.MapboxAnnotationViewModel", "com.quanoria.android.apps.progress.monthcalendar.MonthCalendarViewModel", "com.quanoria.android.apps.progress.monthsummary.MonthSummaryViewModel", "com.quanoria.android.apps.offlinemaps.OfflineMapsViewModel", "com.quanoria.android.apps.sytavia.SytaViaViewModel", "com.quanoria.android.apps.premium.PremiumViewModel", "com.quanoria.android.apps.progress.ProgressViewModel", "com.quanoria.android.apps.activitydetailsquickrides.QuickRidesViewModel", "com.quanoria.android.apps.savetrip.SaveTripViewModel", "com.quanoria.android.apps.activitydetailssegmentdetails.SegmentsViewModel", "com.quanoria.android.apps.activitydetailssegments.SegmentsViewModel", "com.quanoria.android.apps.settings.SettingsViewModel", "com.quanoria.android.apps.skiresorts.SkiResortsViewModel", "com.quanoria.android.apps.webcam.coredesignsystem.theme.ThemeViewModel", "com.quanoria.android.apps.tracker.app.ui.TrackerViewModel", "com.quanoria.android.apps.webpanel.WebPanelViewModel", "com.quanoria.android.apps.progress.weeksummary.WeekSummaryViewModel", "com.quanoria.android.apps.progress.yearsummary.YearSummaryViewModel");
    }
}
