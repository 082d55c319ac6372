/*
 * Component implementing Hilt's ViewModelComponent. It holds the SavedStateHandle it was built
 * with and one ViewModelSwitchProvider for each of 29 view model types, numbered 0 to 28. Each
 * number selects a case in ViewModelSwitchProvider.get(), which builds the view model from the
 * shared AppComponent2 and this component's handle. getHiltViewModelMap() pairs each provider with
 * the class-name key at its index, which lets the Hilt factory find the provider for a requested
 * class. No provider builds anything until its get() is called.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ViewModelComponentImpl
        implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent, dagger.hilt.android.components.ViewModelComponent {

    /**
     * Read only by the switch cases that pass a handle (1, 2, 3, 4, 18, 20, 21); every view model
     * built through this component sees the same handle.
     */
    public final SavedStateHandle savedStateHandle;
    /**
     * Each field's index is fixed in the constructor, and lookup goes through that index, so the
     * field names play no part in matching.
     */
    public ViewModelSwitchProvider activitiesProvider;
    public ViewModelSwitchProvider activityDetailsMapProvider;
    public ViewModelSwitchProvider activityDetailsProvider;
    public ViewModelSwitchProvider cameraProvider;
    public ViewModelSwitchProvider chartsProvider;
    public ViewModelSwitchProvider historyProvider;
    public ViewModelSwitchProvider introProvider;
    public ViewModelSwitchProvider loginProvider;
    public ViewModelSwitchProvider mainProvider;
    public ViewModelSwitchProvider mapDownloadItemProvider;
    public ViewModelSwitchProvider mapProvider;
    public ViewModelSwitchProvider mapboxAnnotationProvider;
    public ViewModelSwitchProvider monthCalendarProvider;
    public ViewModelSwitchProvider monthSummaryProvider;
    public ViewModelSwitchProvider offlineMapsProvider;
    public ViewModelSwitchProvider sytaViaProvider;
    public ViewModelSwitchProvider premiumProvider;
    public ViewModelSwitchProvider progressProvider;
    public ViewModelSwitchProvider quickRidesProvider;
    public ViewModelSwitchProvider saveTripProvider;
    public ViewModelSwitchProvider segmentsProvider;
    public ViewModelSwitchProvider activityDetailsSegmentsProvider;

    public ViewModelSwitchProvider settingsProvider;
    public ViewModelSwitchProvider skiResortsProvider;

    public ViewModelSwitchProvider themeProvider;
    public ViewModelSwitchProvider trackerProvider;
    public ViewModelSwitchProvider webPanelProvider;
    public ViewModelSwitchProvider weekSummaryProvider;

    public ViewModelSwitchProvider yearSummaryProvider;


    /**
     * Indices must stay 0 to 28 with no gaps or repeats, since each must match a switch case and a
     * position in the key list. A new view model needs a new field with index 29, an entry in
     * getHiltViewModelMap's array, a case in get() and a key at position 29.
     */
    public ViewModelComponentImpl(AppComponent2 appComponent,
                                  ViewModelComponent viewModelComponent, SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
        this.activitiesProvider = new ViewModelSwitchProvider(appComponent, this, 0);
        this.activityDetailsMapProvider = new ViewModelSwitchProvider(appComponent, this, 1);
        this.activityDetailsProvider = new ViewModelSwitchProvider(appComponent, this, 2);
        this.cameraProvider = new ViewModelSwitchProvider(appComponent, this, 3);
        this.chartsProvider = new ViewModelSwitchProvider(appComponent, this, 4);
        this.historyProvider = new ViewModelSwitchProvider(appComponent, this, 5);
        this.introProvider = new ViewModelSwitchProvider(appComponent, this, 6);
        this.loginProvider = new ViewModelSwitchProvider(appComponent, this, 7);
        this.mainProvider = new ViewModelSwitchProvider(appComponent, this, 8);
        this.mapDownloadItemProvider = new ViewModelSwitchProvider(appComponent, this, 9);
        this.mapProvider = new ViewModelSwitchProvider(appComponent, this, 10);
        this.mapboxAnnotationProvider = new ViewModelSwitchProvider(appComponent, this, 11);
        this.monthCalendarProvider = new ViewModelSwitchProvider(appComponent, this, 12);
        this.monthSummaryProvider = new ViewModelSwitchProvider(appComponent, this, 13);
        this.offlineMapsProvider = new ViewModelSwitchProvider(appComponent, this, 14);
        this.sytaViaProvider = new ViewModelSwitchProvider(appComponent, this, 15);
        this.premiumProvider = new ViewModelSwitchProvider(appComponent, this, 16);
        this.progressProvider = new ViewModelSwitchProvider(appComponent, this, 17);
        this.quickRidesProvider = new ViewModelSwitchProvider(appComponent, this, 18);
        this.saveTripProvider = new ViewModelSwitchProvider(appComponent, this, 19);
        this.segmentsProvider = new ViewModelSwitchProvider(appComponent, this, 20);
        this.activityDetailsSegmentsProvider = new ViewModelSwitchProvider(appComponent, this, 21);
        this.settingsProvider = new ViewModelSwitchProvider(appComponent, this, 22);
        this.skiResortsProvider = new ViewModelSwitchProvider(appComponent, this, 23);
        this.themeProvider = new ViewModelSwitchProvider(appComponent, this, 24);
        this.trackerProvider = new ViewModelSwitchProvider(appComponent, this, 25);
        this.webPanelProvider = new ViewModelSwitchProvider(appComponent, this, 26);
        this.weekSummaryProvider = new ViewModelSwitchProvider(appComponent, this, 27);
        this.yearSummaryProvider = new ViewModelSwitchProvider(appComponent, this, 28);
    }

    /**
     * Each view model's provider under its class name: the names of the activity component's key
     * set, whose order is the providers' index order.
     */
    @Override
    public Map getHiltViewModelMap() {
        // Array order does not affect the result, since each provider is placed by its own index;
        // a provider left out of the array gets no map entry.
        ViewModelSwitchProvider[] providers = {activitiesProvider, activityDetailsMapProvider, activityDetailsProvider,
                cameraProvider, chartsProvider, historyProvider, introProvider, loginProvider, mainProvider,
                mapDownloadItemProvider, mapProvider, mapboxAnnotationProvider, monthCalendarProvider, monthSummaryProvider,
                offlineMapsProvider, sytaViaProvider, premiumProvider, progressProvider, quickRidesProvider, saveTripProvider,
                segmentsProvider, activityDetailsSegmentsProvider, settingsProvider, skiResortsProvider, themeProvider,
                trackerProvider, webPanelProvider, weekSummaryProvider, yearSummaryProvider};
        // ImmutableSet keeps insertion order, so asList() gives each name a stable position. For
        // example, mapProvider has index 10 and is stored under keys.get(10). A key list shorter
        // than 29 makes get throw IndexOutOfBoundsException.
        java.util.List keys = ViewModelClassesProvider.viewModelClasses().asList();
        Map map = new HashMap();
        for (ViewModelSwitchProvider provider : providers) {
            // If two providers had the same index, they would share one key, and the later one in
            // the array would replace the earlier.
            map.put(keys.get(provider.index), provider);
        }
        return map;
    }

    /** No view model of the app is built with assisted arguments. */
    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
        // The returned map is immutable, so callers cannot add entries to it.
        return Collections.emptyMap();
    }
}
