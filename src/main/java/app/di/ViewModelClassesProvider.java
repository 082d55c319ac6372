package app.di;

import android.app.Activity;

import com.google.common.collect.ImmutableSet;

import components.ActivityComponent;
import components.ViewModelKeysComponent;

import markers.GeneratedComponent;

public final class ViewModelClassesProvider implements ActivityComponentContract, ActivityComponent, ViewModelKeysComponent, GeneratedComponent
{
    public final AppComponent2 appContext;
    public final Activity activity;
    public final ViewModelComponent component;
    
    public ViewModelClassesProvider(final AppComponent2 appContext, final ViewModelComponent component, final Activity activity) {
        this.appContext = appContext;
        this.component = component;
        this.activity = activity;
    }
    
    /**
     * Fully qualified class names kept as plain strings, so renaming or moving a view model will
     * not update them. The two SegmentsViewModel entries differ by package and both stay, because
     * the set compares whole strings. ImmutableSet.of drops duplicates, rejects nulls and keeps
     * this order.
     */
    public final ImmutableSet viewModelClasses() {
        return ImmutableSet.of("com.quanoria.android.apps.activities.ActivitiesViewModel", "com.quanoria.android.apps.activitydetailsmap.ActivityDetailsMapViewModel", "com.quanoria.android.apps.activitydetails.ActivityDetailsViewModel", "com.quanoria.android.apps.camera.CameraViewModel", "com.quanoria.android.apps.activitydetailscharts.ChartsViewModel", "com.quanoria.android.apps.history.HistoryViewModel", "com.quanoria.android.apps.intro.IntroViewModel", "com.alnebex.featurelogin.LoginViewModel", "com.quanoria.android.apps.main.MainViewModel", "com.quanoria.android.apps.map.MapDownloadItemViewModel", "com.quanoria.android.apps.map.MapViewModel", "com.quanoria.android.apps.map.MapboxAnnotationViewModel", "com.quanoria.android.apps.progress.monthcalendar.MonthCalendarViewModel", "com.quanoria.android.apps.progress.monthsummary.MonthSummaryViewModel", "com.quanoria.android.apps.offlinemaps.OfflineMapsViewModel", "com.quanoria.android.apps.sytavia.SytaViaViewModel", "com.quanoria.android.apps.premium.PremiumViewModel", "com.quanoria.android.apps.progress.ProgressViewModel", "com.quanoria.android.apps.activitydetailsquickrides.QuickRidesViewModel", "com.quanoria.android.apps.savetrip.SaveTripViewModel", "com.quanoria.android.apps.activitydetailssegmentdetails.SegmentsViewModel", "com.quanoria.android.apps.activitydetailssegments.SegmentsViewModel", "com.quanoria.android.apps.settings.SettingsViewModel", "com.quanoria.android.apps.skiresorts.SkiResortsViewModel", "com.quanoria.android.apps.webcam.coredesignsystem.theme.ThemeViewModel", "com.quanoria.android.apps.tracker.app.ui.TrackerViewModel", "com.quanoria.android.apps.webpanel.WebPanelViewModel", "com.quanoria.android.apps.progress.weeksummary.WeekSummaryViewModel", "com.quanoria.android.apps.progress.yearsummary.YearSummaryViewModel");
    }
}
