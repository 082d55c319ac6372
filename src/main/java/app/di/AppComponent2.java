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

/**
 * Holds one provider per SwitchingProvider binding id. Bindings look each other up through these
 * fields, so the names act only as keys, and several do not name what they hold.
 */
public final class AppComponent2 implements SingletonComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
  public final AppComponent2 self = this;

  /**
   * Bindings read their Context from this module.
   */
  public final hh.b_2 appModule;

  public final Object parentModule;

  public wm.a_2 databaseName;

  public wm.a_2 migrationSet;

  public wm.a_2 dbMigrations;

  public wm.a_2 databaseBuilder;

  public wm.a_2 tripDao;

  /**
   * resortDao holds binding 6, the trip points DAO.
   */
  public wm.a_2 resortDao;

  public wm.a_2 locationDao;

  /**
   * altitudeDao holds binding 8, the photo DAO.
   */
  public wm.a_2 altitudeDao;

  /**
   * weatherDao holds binding 9, the quick trip DAO.
   */
  public wm.a_2 weatherDao;

  public wm.a_2 dataStore;

  public wm.a_2 defaultPreferences;

  public wm.a_2 preferencesStore;

  public wm.a_2 accountStore;

  public wm.a_2 authenticator;

  public wm.a_2 retrofit;

  public wm.a_2 tripsNetwork;

  /**
   * settingsStore holds binding 17, the tracker intent helper. The settings store itself is
   * accountStore, binding 13.
   */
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
   * Each field gets the provider for one id. Every field that SwitchingProvider reads must be
   * assigned here, or that lookup meets a null field.
   */
  public AppComponent2(hh.b_2 appModule, Object parentModule) {
    this.appModule = appModule;
    this.parentModule = parentModule;
    databaseName = com.google.android.material.datepicker.d_2.r(this, 3);
    migrationSet = com.google.android.material.datepicker.d_2.r(this, 5);
    dbMigrations = com.google.android.material.datepicker.d_2.r(this, 4);
    databaseBuilder = com.google.android.material.datepicker.d_2.r(this, 2);
    tripDao = com.google.android.material.datepicker.d_2.r(this, 1);
    resortDao = com.google.android.material.datepicker.d_2.r(this, 6);
    locationDao = com.google.android.material.datepicker.d_2.r(this, 7);
    altitudeDao = com.google.android.material.datepicker.d_2.r(this, 8);
    weatherDao = com.google.android.material.datepicker.d_2.r(this, 9);
    dataStore = com.google.android.material.datepicker.d_2.r(this, 14);
    defaultPreferences = com.google.android.material.datepicker.d_2.r(this, 16);
    preferencesStore = com.google.android.material.datepicker.d_2.r(this, 15);
    accountStore = com.google.android.material.datepicker.d_2.r(this, 13);
    authenticator = com.google.android.material.datepicker.d_2.r(this, 12);
    retrofit = com.google.android.material.datepicker.d_2.r(this, 11);
    tripsNetwork = com.google.android.material.datepicker.d_2.r(this, 10);
    settingsStore = com.google.android.material.datepicker.d_2.r(this, 17);
    tripDataSource = com.google.android.material.datepicker.d_2.r(this, 0);
    dataTripHelper = com.google.android.material.datepicker.d_2.r(this, 18);
    tripRemoteSource = com.google.android.material.datepicker.d_2.r(this, 19);
    locationProvider = com.google.android.material.datepicker.d_2.r(this, 22);
    altitudeApi = com.google.android.material.datepicker.d_2.r(this, 24);
    barometerSensor = com.google.android.material.datepicker.d_2.r(this, 25);
    weatherApi = com.google.android.material.datepicker.d_2.r(this, 27);
    weatherRepository = com.google.android.material.datepicker.d_2.r(this, 26);
    weatherHelper = com.google.android.material.datepicker.d_2.r(this, 28);
    altitudeRepository = com.google.android.material.datepicker.d_2.r(this, 23);
    accountService = com.google.android.material.datepicker.d_2.r(this, 30);
    accountRepository = com.google.android.material.datepicker.d_2.r(this, 29);
    settingsHelper = com.google.android.material.datepicker.d_2.r(this, 31);
    preferencesHelper = com.google.android.material.datepicker.d_2.r(this, 33);
    tripUtils = com.google.android.material.datepicker.d_2.r(this, 32);
    tripRepository = com.google.android.material.datepicker.d_2.r(this, 21);
    tripUi = com.google.android.material.datepicker.d_2.r(this, 20);
    mapStorage = com.google.android.material.datepicker.d_2.r(this, 34);
    tripLocalStore = com.google.android.material.datepicker.d_2.r(this, 35);
    gpsHelper = com.google.android.material.datepicker.d_2.r(this, 36);
    mapHelper = com.google.android.material.datepicker.d_2.r(this, 37);
    routeHelper = com.google.android.material.datepicker.d_2.r(this, 38);
    addressResolver = com.google.android.material.datepicker.d_2.r(this, 39);
    mediaSaver = com.google.android.material.datepicker.d_2.r(this, 40);
    mapSourceService = com.google.android.material.datepicker.d_2.r(this, 42);
    offlineMapsDatabase = com.google.android.material.datepicker.d_2.r(this, 43);
    mapRepository = com.google.android.material.datepicker.d_2.r(this, 41);
    offlineMapStore = com.google.android.material.datepicker.d_2.r(this, 45);
    offlineMapManager = com.google.android.material.datepicker.d_2.r(this, 44);
    skiResortService = com.google.android.material.datepicker.d_2.r(this, 46);
    geoCoder = com.google.android.material.datepicker.d_2.r(this, 47);
  }

  /** Builds the retained component of an activity, which outlives its configuration changes. */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilder() {
      @Override
      public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        return this;
      }

      @Override
      public ViewModelComponent build() {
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
        return this;
      }

      @Override
      public AppComponent build() {
        return new AppComponent(self);
      }
    };
  }

  /**
   * Builds a new location helper on each call around the provider of binding 22.
   */
  public static com.quanoria.android.apps.corelocation.TaggedHolder provideLocationHelper(AppComponent2 component) {
    return new com.quanoria.android.apps.corelocation.TaggedHolder((com.quanoria.android.apps.corelocation.SharedLocationManager) component.locationProvider.get());
  }

  /**
   * Binding 37 must return a ValueFormatter for this cast to pass. A new app-data holder is
   * created on each call.
   */
  public static com.quanoria.android.apps.uishare.ShareHandlerImpl provideUiShare(AppComponent2 component) {
    units.format.ValueFormatter mapHelper = (units.format.ValueFormatter) component.mapHelper.get();
    app.flow.Preferences2 preferencesStore = (app.flow.Preferences2) component.accountStore.get();
    Context context = component.appModule.a;
    CoroutineDispatcher dispatcher = Dispatchers.getIO();
    tracking.TrackingSource codec = new tracking.TrackingSource();
    return new com.quanoria.android.apps.uishare.ShareHandlerImpl(mapHelper, preferencesStore, context, dispatcher, codec);
  }
}
