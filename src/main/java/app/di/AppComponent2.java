/*
 * Holds the app-wide object graph. Each field is a lazy provider for one binding, named by an
 * integer id that SwitchingProvider turns into an object through a switch. The constructor only
 * wraps the ids in DoubleCheck providers, so nothing is built until a field's get is called; each
 * binding is then built once and reused. Bindings reach their dependencies through these same
 * fields when they are built. The two builder methods give child components a reference to this
 * component, and two static helpers build unscoped objects from scoped ones.
 */
package app.di;

import android.content.Context;

import android.app.Service;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class AppComponent2 implements SingletonComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
  /**
   * Lets the anonymous builders below pass this component, since inside them this refers to the
   * builder.
   */
  public final AppComponent2 self = this;

  /**
   * Its field a is the Context handed to every binding in SwitchingProvider that needs one.
   */
  public final hh.b_2 appModule;

  public final Object parentModule;

  public wm.a_2 databaseName;

  public wm.a_2 migrationSet;

  public wm.a_2 dbMigrations;

  public wm.a_2 databaseBuilder;

  /**
   * Field names do not always match what the binding builds, so go by the id in the constructor:
   * resortDao holds binding 6, the TripPointsDao, and settingsStore holds binding 17, a
   * GeoUtilsImpl.
   */
  public wm.a_2 tripDao;

  public wm.a_2 resortDao;

  public wm.a_2 locationDao;

  public wm.a_2 altitudeDao;

  public wm.a_2 weatherDao;

  public wm.a_2 dataStore;

  public wm.a_2 defaultPreferences;

  public wm.a_2 preferencesStore;

  public wm.a_2 accountStore;

  public wm.a_2 authenticator;

  public wm.a_2 retrofit;

  public wm.a_2 tripsNetwork;

  public wm.a_2 settingsStore;

  public wm.a_2 tripDataSource;

  public wm.a_2 dataTripHelper;

  public wm.a_2 tripRemoteSource;

  public wm.a_2 locationProvider;

  public wm.a_2 altitudeApi;

  public wm.a_2 barometerSensor;

  public wm.a_2 weatherApi;

  public wm.a_2 weatherRepository;

  public wm.a_2 weatherHelper;

  public wm.a_2 altitudeRepository;

  public wm.a_2 accountService;

  public wm.a_2 accountRepository;

  public wm.a_2 settingsHelper;

  public wm.a_2 preferencesHelper;

  public wm.a_2 tripUtils;

  public wm.a_2 tripRepository;

  public wm.a_2 tripUi;

  public wm.a_2 mapStorage;

  public wm.a_2 tripLocalStore;

  public wm.a_2 gpsHelper;

  public wm.a_2 mapHelper;

  public wm.a_2 routeHelper;

  public wm.a_2 addressResolver;

  public wm.a_2 mediaSaver;

  public wm.a_2 mapSourceService;

  public wm.a_2 offlineMapsDatabase;

  public wm.a_2 mapRepository;

  public wm.a_2 offlineMapStore;

  public wm.a_2 offlineMapManager;

  public wm.a_2 skiResortService;

  public wm.a_2 geoCoder;

  /**
   * No binding is built here, so the order of these assignments does not matter. Every field must
   * still be set before the first get on any of them, because a binding reads its dependencies'
   * fields while it is built.
   */
  public AppComponent2(hh.b_2 appModule, Object parentModule) {
    this.appModule = appModule;
    this.parentModule = parentModule;
    // Binding 2 reads this name when it opens the trips database.
    databaseName = doubleCheck(3);
    migrationSet = doubleCheck(5);
    dbMigrations = doubleCheck(4);
    databaseBuilder = doubleCheck(2);
    tripDao = doubleCheck(1);
    resortDao = doubleCheck(6);
    locationDao = doubleCheck(7);
    altitudeDao = doubleCheck(8);
    weatherDao = doubleCheck(9);
    dataStore = doubleCheck(14);
    defaultPreferences = doubleCheck(16);
    preferencesStore = doubleCheck(15);
    accountStore = doubleCheck(13);
    authenticator = doubleCheck(12);
    retrofit = doubleCheck(11);
    tripsNetwork = doubleCheck(10);
    settingsStore = doubleCheck(17);
    // Binding 0 is the trips repository; its first get also builds the DAOs, the database, the
    // network source and the authenticator.
    tripDataSource = doubleCheck(0);
    dataTripHelper = doubleCheck(18);
    tripRemoteSource = doubleCheck(19);
    locationProvider = doubleCheck(22);
    altitudeApi = doubleCheck(24);
    barometerSensor = doubleCheck(25);
    weatherApi = doubleCheck(27);
    weatherRepository = doubleCheck(26);
    weatherHelper = doubleCheck(28);
    altitudeRepository = doubleCheck(23);
    accountService = doubleCheck(30);
    accountRepository = doubleCheck(29);
    settingsHelper = doubleCheck(31);
    preferencesHelper = doubleCheck(33);
    tripUtils = doubleCheck(32);
    tripRepository = doubleCheck(21);
    tripUi = doubleCheck(20);
    mapStorage = doubleCheck(34);
    tripLocalStore = doubleCheck(35);
    gpsHelper = doubleCheck(36);
    mapHelper = doubleCheck(37);
    routeHelper = doubleCheck(38);
    addressResolver = doubleCheck(39);
    mediaSaver = doubleCheck(40);
    mapSourceService = doubleCheck(42);
    offlineMapsDatabase = doubleCheck(43);
    mapRepository = doubleCheck(41);
    offlineMapStore = doubleCheck(45);
    offlineMapManager = doubleCheck(44);
    skiResortService = doubleCheck(46);
    geoCoder = doubleCheck(47);
  }

  /** The binding with the given id, made once on its first use and then handed out again. */
  private wm.a_2 doubleCheck(int id) {
    // DoubleCheck builds through SwitchingProvider on the first get and caches the result, so
    // later calls from any thread return the same object.
    javax.inject.Provider provider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, id));
    // The method reference adapts the Provider to wm.a_2, whose get is what the fields expose.
    return provider::get;
  }

  /** Builds the retained component of an activity, which outlives its configuration changes. */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilder() {
      @Override
      public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        // The holder is not kept, so build gives the same result whether or not this was called.
        return this;
      }

      @Override
      public ViewModelComponent build() {
        // Each build call makes a new ViewModelComponent; it reaches the scoped bindings through
        // this component.
        return new ViewModelComponent(self);
      }
    };
  }

  /** Builds the component of a service, which injects it from this component. */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceComponentBuilder() {
      @Override
      public ServiceComponentBuilder service(Service service) {
        // The service is not kept, so every service gets the same kind of component.
        return this;
      }

      @Override
      public AppComponent build() {
        // A new AppComponent on each build, sharing this component's cached bindings.
        return new AppComponent(self);
      }
    };
  }

  /**
   * Builds a new location helper on each call around the provider of binding 22.
   */
  public static com.quanoria.android.apps.corelocation.TaggedHolder provideLocationHelper(AppComponent2 component) {
    // Binding 22 is cached, so every holder wraps the same SharedLocationManager; bindings 21 and
    // 23 each get their own holder.
    return new com.quanoria.android.apps.corelocation.TaggedHolder((com.quanoria.android.apps.corelocation.SharedLocationManager) component.locationProvider.get());
  }

  /**
   * Binding 37 must return a ValueFormatter for this cast to pass. A new app-data holder is
   * created on each call.
   */
  public static com.quanoria.android.apps.uishare.ShareHandlerImpl provideUiShare(AppComponent2 component) {
    units.format.ValueFormatter mapHelper = (units.format.ValueFormatter) component.mapHelper.get();
    // Binding 13 resolves to the preferences store built by binding 15.
    app.flow.Preferences2 preferencesStore = (app.flow.Preferences2) component.accountStore.get();
    Context context = component.appModule.a;
    CoroutineDispatcher dispatcher = Dispatchers.getIO();
    // A new TrackingSource on each call, not shared with any other object.
    tracking.TrackingSource codec = new tracking.TrackingSource();
    return new com.quanoria.android.apps.uishare.ShareHandlerImpl(mapHelper, preferencesStore, context, dispatcher, codec);
  }
}
