package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.datastore.core.DataStore;

import ap.f0_2;
import ap.g0_2;

import b0.a2_2;

import com.quanoria.android.apps.corealtitudenetwork.AltitudeApi;
import com.quanoria.android.apps.coreweathernetwork.WeatherApi;
import com.quanoria.android.apps.networkmap.MapSourceApi;
import com.quanoria.android.apps.networktrip.ApiSkiResorts;
import com.quanoria.android.apps.networktrip.ApiTrips;
import com.quanoria.android.apps.room.AppDatabase;
import com.quanoria.android.apps.roomofflinemaps.OfflineMapsDatabase;
import com.alnebex.networkuniprosoft.AccountApi;

import hq.m0_2;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import s6.v_2;

import dispatch.e0_2;

import app.trips.PhotoDao;
import app.trips.QuickTripDao;
import app.trips.TripPointsDao;
import app.trips.TripsDao;
import app.trips.WaypointDao;

/** Creates the binding with the given id of {@link AppComponent2} when it is requested. */
public final class SwitchingProvider implements wm.a_2 {
  /**
   * Source of every dependency a binding needs. Each lookup goes through one of its provider
   * fields, so a binding gets whatever that provider hands back.
   */
  public final AppComponent2 component;

  /**
   * Selects the binding that get() builds. It must be one of the ids 0 to 47 that AppComponent2
   * passes in, or get() throws.
   */
  public final int id;

  public SwitchingProvider(AppComponent2 component, int id) {
    this.component = component;
    this.id = id;
  }

  /**
   * Builds the object for id on each call. Any reuse across calls comes from the providers read
   * here, not from this method.
   */
  @Override
  public final Object get() {
    // Provider field names do not always match what they deliver, so the casts below are what tie
    // each lookup to a type. If a binding starts returning another type, it fails here with a
    // ClassCastException at runtime, not at compile time.
    switch (id) {
      // Trip data source. The five DAOs come from bindings 1, 6, 7, 8 and 9 through tripDao,
      // resortDao, locationDao, altitudeDao and weatherDao, and all five are read from the one
      // AppDatabase of binding 2.
      case 0: {
        TripsDao tripsDao = (TripsDao) component.tripDao.get();
        Context context = component.appModule.a;
        com.quanoria.android.apps.roomtrip.RoomTripsDataSource roomTripsDataSource = new com.quanoria.android.apps.roomtrip.RoomTripsDataSource(tripsDao, context);
        TripPointsDao tripPointsDao = (TripPointsDao) component.resortDao.get();
        com.quanoria.android.apps.roomtrip.RoomTripPointsDataSource roomTripPointsDataSource = new com.quanoria.android.apps.roomtrip.RoomTripPointsDataSource(tripPointsDao);
        WaypointDao waypointDao = (WaypointDao) component.locationDao.get();
        // This LocationHelper wraps the waypoint DAO. Bindings 21 and 23 get theirs from
        // provideLocationHelper, which builds it on the location provider instead.
        com.quanoria.android.apps.corelocation.LocationHelper locationHelper = new com.quanoria.android.apps.corelocation.LocationHelper(waypointDao);
        PhotoDao photoDao = (PhotoDao) component.altitudeDao.get();
        com.quanoria.android.apps.roomtrip.RoomPhotoDataSource roomPhotoDataSource = new com.quanoria.android.apps.roomtrip.RoomPhotoDataSource(photoDao);
        QuickTripDao quickTripDao = (QuickTripDao) component.weatherDao.get();
        localdata.DaoDataSource quickTripDataSource = new localdata.DaoDataSource(quickTripDao);
        tripnetwork.TripsNetworkDataSource tripsNetworkDataSource = (tripnetwork.TripsNetworkDataSource) component.tripsNetwork.get();
        auth.AuthProvider authProvider = (auth.AuthProvider) component.authenticator.get();
        settings.SettingsStore settingsStore = (settings.SettingsStore) component.accountStore.get();
        // settingsStore is binding 17, which returns a SendTrackerIntentHelper.
        tracking.TrackerIntentSender trackerIntentSender = (tracking.TrackerIntentSender) component.settingsStore.get();
        // Every binding that takes a dispatcher is given this same e0_2.b.
        bo.d_2 dispatcher = e0_2.b;
        return new com.quanoria.android.apps.datatrip.DefaultTripDataSource(roomTripsDataSource, roomTripPointsDataSource, locationHelper, roomPhotoDataSource, quickTripDataSource, tripsNetworkDataSource, authProvider, settingsStore, trackerIntentSender, dispatcher);
      }
      // Binding 1 and bindings 6 to 9 each read a DAO from the database of binding 2, so asking
      // for any DAO builds that database first.
      case 1: {
        AppDatabase appDatabase = (AppDatabase) component.databaseBuilder.get();
        TripsDao tripsDao = appDatabase.tripsDao();
        return tripsDao;
      }
      case 2: {
        Context context = component.appModule.a;
        String databaseName = (String) component.databaseName.get();
        component.dbMigrations.get();
        v_2 roomBuilder = hj.b_2.c(context, AppDatabase.class, databaseName);
        // register every schema migration in order
        Iterator iterator = ((Iterable) i9.j_2.Z(new t6.a_2[]{dbmigration.Migrations.MIGRATION_1, dbmigration.Migrations.MIGRATION_2,
            dbmigration.Migrations.MIGRATION_3, dbmigration.Migrations.MIGRATION_4, dbmigration.Migrations.MIGRATION_5,
            dbmigration.Migrations.MIGRATION_6, dbmigration.Migrations.MIGRATION_7, dbmigration.Migrations.MIGRATION_8,
            dbmigration.Migrations.MIGRATION_9})).iterator();
        // Migrations are added in array order, MIGRATION_1 through MIGRATION_9. A new schema step
        // needs its migration appended to the array so it is added before build is called.
        while (iterator.hasNext()) {
          roomBuilder.a((t6.a_2) iterator.next());
        }
        // Build runs only after every migration has been added. Binding 43 builds its database
        // with none.
        return (AppDatabase) roomBuilder.b();
      }
      case 3: {
        // Passed as the database name to the builder in binding 2. Binding 43 passes its own name
        // for the offline maps database.
        return "ski_tracker_db";
      }
      case 4: {
        // Binding 4 adds nothing of its own; it forwards whatever binding 5 returns.
        dbmigration.DbMigrations migrationSet = (dbmigration.DbMigrations) component.migrationSet.get();
        return migrationSet;
      }
      case 5: {
        return new dbmigration.DbMigrations();
      }
      case 6: {
        AppDatabase appDatabase = (AppDatabase) component.databaseBuilder.get();
        TripPointsDao tripPointsDao = appDatabase.tripPointsDao();
        return tripPointsDao;
      }
      case 7: {
        AppDatabase appDatabase = (AppDatabase) component.databaseBuilder.get();
        WaypointDao waypointDao = appDatabase.waypointDao();
        return waypointDao;
      }
      case 8: {
        AppDatabase appDatabase = (AppDatabase) component.databaseBuilder.get();
        PhotoDao photoDao = appDatabase.photoDao();
        return photoDao;
      }
      case 9: {
        AppDatabase appDatabase = (AppDatabase) component.databaseBuilder.get();
        QuickTripDao quickTripDao = appDatabase.quickTripDao();
        return quickTripDao;
      }
      case 10: {
        // The trip API is created from the client of binding 11 and so shares its AuthInterceptor
        // and JSON setup. Bindings 30, 42 and 46 use the same client.
        m0_2 retrofit = (m0_2) component.retrofit.get();
        Object object = retrofit.b(ApiTrips.class);
        ApiTrips api = (ApiTrips) object;
        auth.AuthProvider authenticatorProvider = (auth.AuthProvider) component.authenticator.get();
        settings.SettingsStore preferencesProvider = (settings.SettingsStore) component.accountStore.get();
        Context context = component.appModule.a;
        return new com.quanoria.android.apps.networktrip.TripsNetworkService(api, authenticatorProvider, preferencesProvider, context);
      }
      case 11: {
        // Shared client for trips, accounts, map sources and ski resorts. Its AuthInterceptor
        // reads from binding 12, which in turn reads the settings store of binding 13.
        auth.AuthProvider authProvider = (auth.AuthProvider) component.authenticator.get();
        a2_2 builder = new a2_2();
        builder.a(System.getProperty("skipal.sync.url", "https://sync.example/"));
        f0_2 httpClientBuilder = new f0_2();
        TimeUnit unit = TimeUnit.SECONDS;
        // The three timeouts use the same call on seconds as bindings 24 and 27. Change all three
        // sets together to keep the clients alike.
        httpClientBuilder.s = bp.b_2.b(unit);
        httpClientBuilder.u = bp.b_2.b(unit);
        httpClientBuilder.t = bp.b_2.b(unit);
        // Added so every request from this client goes through the authenticator. The clients of
        // bindings 24 and 27 do not get it.
        com.quanoria.android.apps.tracker.corenetwork.di.AuthInterceptor authInterceptor = new com.quanoria.android.apps.tracker.corenetwork.di.AuthInterceptor(authProvider);
        httpClientBuilder.c.add(authInterceptor);
        builder.d = new g0_2(httpClientBuilder);
        cl.g_2 gsonBuilder = new cl.g_2();
        // Only this client registers JsonAdapterFactory. Bindings 24 and 27 give the converter a
        // plain default instance.
        serialization.JsonAdapterFactory adapterFactory = new serialization.JsonAdapterFactory(0);
        gsonBuilder.e.add(adapterFactory);
        cl.f_2 gson = gsonBuilder.a();
        iq.a_2 factory = new iq.a_2(gson);
        ((List) builder.f).add(factory);
        return builder.c();
      }
      case 12: {
        // The authenticator reads account data from the settings store of binding 13.
        settings.SettingsStore preferencesStore = (settings.SettingsStore) component.accountStore.get();
        return new com.alnebex.networkuniprosoft.AccountAuthenticator(preferencesStore);
      }
      case 13: {
        // The settings store combines the DataStore of binding 14 with the SharedPreferences
        // wrapper of binding 15. A new codec is created on each call.
        DataStore prefsDataStore = (DataStore) component.dataStore.get();
        prefs.DefaultPreferences defaultPreferences = (prefs.DefaultPreferences) component.preferencesStore.get();
        k9.e_2 codec = new k9.e_2();
        return new com.quanoria.android.apps.tracker.coredatastore.SettingsDataStore(prefsDataStore, defaultPreferences, codec);
      }
      case 14: {
        Context context = component.appModule.a;
        bo.d_2 dispatcher = e0_2.b;
        // Settings DataStore runs on the shared dispatcher and is written through
        // SettingsSerializer.
        DataStore preferencesDataStore = com.quanoria.android.apps.tracker.coredatastore.di.DataStoreModule.provideSettingsDataStore(context, dispatcher, new settings.SettingsSerializer());
        return preferencesDataStore;
      }
      case 15: {
        SharedPreferences preferences = (SharedPreferences) component.defaultPreferences.get();
        return new prefs.DefaultPreferences(preferences);
      }
      case 16: {
        Context context = component.appModule.a;
        // Default SharedPreferences of the application context, wrapped by binding 15.
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return defaultSharedPreferences;
      }
      case 17: {
        helpers.SendTrackerIntentHelper sendTrackerIntentHelper = new helpers.SendTrackerIntentHelper();
        return sendTrackerIntentHelper;
      }
      case 18: {
        com.quanoria.android.apps.datatrip.DataTripHelper dataTripHelper = new com.quanoria.android.apps.datatrip.DataTripHelper();
        return dataTripHelper;
      }
      case 19: {
        settings.SettingsStore preferencesStore = (settings.SettingsStore) component.accountStore.get();
        com.quanoria.android.apps.datatrip.TripRemoteDataSource tripRemoteDataSource = new com.quanoria.android.apps.datatrip.TripRemoteDataSource(preferencesStore);
        return tripRemoteDataSource;
      }
      case 20: {
        tripdomain.TripRepository tripRepository = (tripdomain.TripRepository) component.tripRepository.get();
        Context context = component.appModule.a;
        com.quanoria.android.apps.uitrip.TripUiHelper tripUi = new com.quanoria.android.apps.uitrip.TripUiHelper(tripRepository, context);
        return tripUi;
      }
      case 21: {
        // A fresh helper built on the LocationProvider of binding 22.
        com.quanoria.android.apps.corelocation.LocationHelper locationHelper = AppComponent2.provideLocationHelper(component);
        altitude.AltitudeRepository altitudeRepository = (altitude.AltitudeRepository) component.altitudeRepository.get();
        account.AccountRepository accountRepository = (account.AccountRepository) component.accountRepository.get();
        settings.SettingsStore preferencesStore = (settings.SettingsStore) component.accountStore.get();
        tracking.TrackerIntentSender trackerIntentSender = (tracking.TrackerIntentSender) component.settingsStore.get();
        helpers.SettingsHelper settingsHelper = (helpers.SettingsHelper) component.settingsHelper.get();
        // tripUtils is binding 32, whose TripUtils is cast to TripHelper here.
        helpers.TripHelper tripHelper = (helpers.TripHelper) component.tripUtils.get();
        helpers.PreferencesHelper preferencesHelper = (helpers.PreferencesHelper) component.preferencesHelper.get();
        bo.d_2 dispatcher = e0_2.b;
        com.quanoria.android.apps.datatrip.DefaultTripRepository tripRepository = new com.quanoria.android.apps.datatrip.DefaultTripRepository(locationHelper, altitudeRepository, accountRepository, preferencesStore, trackerIntentSender, settingsHelper, tripHelper, preferencesHelper, dispatcher);
        return tripRepository;
      }
      case 22: {
        Context context = component.appModule.a;
        bo.d_2 dispatcher = e0_2.b;
        com.quanoria.android.apps.corelocation.LocationProvider locationProvider = new com.quanoria.android.apps.corelocation.LocationProvider(context, dispatcher);
        return locationProvider;
      }
      case 23: {
        com.quanoria.android.apps.corelocation.LocationHelper locationHelper = AppComponent2.provideLocationHelper(component);
        // altitudeApi is binding 24, which builds its own client on each call.
        altitudesource.AltitudeRemoteDataSource altitudeRemoteDataSource = (altitudesource.AltitudeRemoteDataSource) component.altitudeApi.get();
        barometer.BarometerSource barometerSource = (barometer.BarometerSource) component.barometerSensor.get();
        weather.WeatherRepository weatherRepository = (weather.WeatherRepository) component.weatherRepository.get();
        weatherutil.WeatherHelper weatherHelper = (weatherutil.WeatherHelper) component.weatherHelper.get();
        Context context = component.appModule.a;
        bo.d_2 dispatcher = e0_2.b;
        com.quanoria.android.apps.corealtitude.DefaultAltitudeRepository altitudeRepository = new com.quanoria.android.apps.corealtitude.DefaultAltitudeRepository(locationHelper, altitudeRemoteDataSource, barometerSource, weatherRepository, weatherHelper, context, dispatcher);
        return altitudeRepository;
      }
      case 24: {
        // Separate client with no auth interceptor. It is built anew on every call, unlike the
        // bindings that reuse the retrofit provider.
        a2_2 builder = new a2_2();
        builder.a("https://service.example");
        f0_2 httpClientBuilder = new f0_2();
        TimeUnit unit = TimeUnit.SECONDS;
        httpClientBuilder.s = bp.b_2.b(unit);
        httpClientBuilder.u = bp.b_2.b(unit);
        httpClientBuilder.t = bp.b_2.b(unit);
        builder.d = new g0_2(httpClientBuilder);
        cl.f_2 gson = new cl.f_2();
        iq.a_2 factory = new iq.a_2(gson);
        ((List) builder.f).add(factory);
        Object object = builder.c().b(AltitudeApi.class);
        AltitudeApi api = (AltitudeApi) object;
        Context context = component.appModule.a;
        return new com.quanoria.android.apps.corealtitudenetwork.AltitudeNetworkDataSource(api, context);
      }
      case 25: {
        Context context = component.appModule.a;
        com.quanoria.android.apps.corebarometersensor.BarometerSensor barometerSensor = new com.quanoria.android.apps.corebarometersensor.BarometerSensor(context);
        return barometerSensor;
      }
      case 26: {
        weather.WeatherRemoteDataSource weatherRemoteDataSource = (weather.WeatherRemoteDataSource) component.weatherApi.get();
        bo.d_2 dispatcher = e0_2.b;
        com.quanoria.android.apps.coreweatherbusiness.DefaultWeatherRepository weatherRepository = new com.quanoria.android.apps.coreweatherbusiness.DefaultWeatherRepository(weatherRemoteDataSource, dispatcher);
        return weatherRepository;
      }
      case 27: {
        a2_2 builder = new a2_2();
        builder.a("https://service.example");
        f0_2 httpClientBuilder = new f0_2();
        TimeUnit unit = TimeUnit.SECONDS;
        httpClientBuilder.s = bp.b_2.b(unit);
        httpClientBuilder.u = bp.b_2.b(unit);
        httpClientBuilder.t = bp.b_2.b(unit);
        // The weather client adds TokenInterceptor to a different interceptor list than the one
        // binding 11 uses for AuthInterceptor.
        interceptors.TokenInterceptor tokenInterceptor = new interceptors.TokenInterceptor();
        httpClientBuilder.d.add(tokenInterceptor);
        builder.d = new g0_2(httpClientBuilder);
        cl.f_2 gson = new cl.f_2();
        iq.a_2 factory = new iq.a_2(gson);
        ((List) builder.f).add(factory);
        Object object = builder.c().b(WeatherApi.class);
        WeatherApi api = (WeatherApi) object;
        Context context = component.appModule.a;
        return new com.quanoria.android.apps.coreweathernetwork.WeatherNetworkDataSource(api, context);
      }
      case 28: {
        weatherutil.WeatherHelper weatherHelper = new weatherutil.WeatherHelper();
        return weatherHelper;
      }
      case 29: {
        // The account repository depends on the trip data source of binding 0, which itself needs
        // the network and auth bindings 10 and 12.
        accountnetwork.AccountRemoteDataSource accountDataSource = (accountnetwork.AccountRemoteDataSource) component.accountService.get();
        settings.SettingsStore preferencesStore = (settings.SettingsStore) component.accountStore.get();
        tripdomain.TripDataSource tripDataSource = (tripdomain.TripDataSource) component.tripDataSource.get();
        com.quanoria.android.apps.tracker.dataaccount.DefaultAccountRepository accountRepository = new com.quanoria.android.apps.tracker.dataaccount.DefaultAccountRepository(accountDataSource, preferencesStore, tripDataSource);
        return accountRepository;
      }
      case 30: {
        m0_2 retrofit = (m0_2) component.retrofit.get();
        Object object = retrofit.b(AccountApi.class);
        AccountApi api = (AccountApi) object;
        Context context = component.appModule.a;
        return new com.alnebex.networkuniprosoft.AccountNetworkDataSource(api, context);
      }
      case 31: {
        helpers.SettingsHelper settingsHelper = new helpers.SettingsHelper();
        return settingsHelper;
      }
      case 32: {
        settings.SettingsStore preferencesStore = (settings.SettingsStore) component.accountStore.get();
        helpers.PreferencesHelper preferencesHelper = (helpers.PreferencesHelper) component.preferencesHelper.get();
        com.quanoria.android.apps.datatrip.utils.TripUtils tripUtils = new com.quanoria.android.apps.datatrip.utils.TripUtils(preferencesStore, preferencesHelper);
        return tripUtils;
      }
      case 33: {
        Context context = component.appModule.a;
        helpers.PreferencesHelper preferencesHelper = new helpers.PreferencesHelper(context);
        return preferencesHelper;
      }
      case 34: {
        mapshare.MapStorage mapStorage = new mapshare.MapStorage();
        return mapStorage;
      }
      case 35: {
        tracking.TrackerIntentSender trackerIntentSender = (tracking.TrackerIntentSender) component.settingsStore.get();
        com.quanoria.android.apps.datatrip.TripLocalStore tripLocalStore = new com.quanoria.android.apps.datatrip.TripLocalStore(trackerIntentSender);
        return tripLocalStore;
      }
      case 36: {
        Context context = component.appModule.a;
        tripdomain.GpsHelper gpsHelper = new tripdomain.GpsHelper(context);
        return gpsHelper;
      }
      case 37: {
        Context context = component.appModule.a;
        mapshare.MapHelper mapHelper = new mapshare.MapHelper(context);
        return mapHelper;
      }
      case 38: {
        route.RouteHelper routeHelper = new route.RouteHelper();
        return routeHelper;
      }
      case 39: {
        Context context = component.appModule.a;
        com.quanoria.android.apps.coredataaddress.AddressResolver addressResolver = new com.quanoria.android.apps.coredataaddress.AddressResolver(context);
        return addressResolver;
      }
      case 40: {
        media.MediaSaver mediaSaver = new media.MediaSaver();
        return mediaSaver;
      }
      case 41: {
        mapsource.MapSourceDataSource mapSourceService = (mapsource.MapSourceDataSource) component.mapSourceService.get();
        // The offline map DAO comes from the separate database of binding 43, not from
        // AppDatabase.
        OfflineMapsDatabase database = (OfflineMapsDatabase) component.offlineMapsDatabase.get();
        localdata.OfflineMapDao offlineMapDao = database.offlineMapDao();
        localdata.DaoDataSource offlineMapDataSource = new localdata.DaoDataSource(offlineMapDao);
        settings.SettingsStore preferencesStore = (settings.SettingsStore) component.accountStore.get();
        Context context = component.appModule.a;
        com.quanoria.android.apps.datamap.DefaultMapRepository mapRepository = new com.quanoria.android.apps.datamap.DefaultMapRepository(mapSourceService, offlineMapDataSource, preferencesStore, context);
        return mapRepository;
      }
      case 42: {
        m0_2 retrofit = (m0_2) component.retrofit.get();
        Object object = retrofit.b(MapSourceApi.class);
        MapSourceApi api = (MapSourceApi) object;
        Context context = component.appModule.a;
        com.quanoria.android.apps.networkmap.MapSourceNetworkDataSource mapSourceService = new com.quanoria.android.apps.networkmap.MapSourceNetworkDataSource(api, context);
        return mapSourceService;
      }
      case 43: {
        Context context = component.appModule.a;
        // Uses its own database name and registers no migrations, unlike binding 2.
        return (OfflineMapsDatabase) hj.b_2.c(context, OfflineMapsDatabase.class, "offline-maps-database").b();
      }
      case 44: {
        maps.MapRepository mapRepository = (maps.MapRepository) component.mapRepository.get();
        // offlineMapStore is binding 45.
        com.quanoria.android.apps.datamap.offline.OfflineMapStore offlineMapStore = (com.quanoria.android.apps.datamap.offline.OfflineMapStore) component.offlineMapStore.get();
        Context context = component.appModule.a;
        com.quanoria.android.apps.datamap.offline.OfflineMapManager offlineMapManager = new com.quanoria.android.apps.datamap.offline.OfflineMapManager(mapRepository, offlineMapStore, context);
        return offlineMapManager;
      }
      case 45: {
        bo.d_2 dispatcher = e0_2.b;
        com.quanoria.android.apps.datamap.offline.OfflineMapStore offlineMapStore = new com.quanoria.android.apps.datamap.offline.OfflineMapStore(dispatcher);
        return offlineMapStore;
      }
      case 46: {
        m0_2 retrofit = (m0_2) component.retrofit.get();
        Object object = retrofit.b(ApiSkiResorts.class);
        ApiSkiResorts api = (ApiSkiResorts) object;
        auth.AuthProvider authProvider = (auth.AuthProvider) component.authenticator.get();
        settings.SettingsStore preferencesStore = (settings.SettingsStore) component.accountStore.get();
        Context context = component.appModule.a;
        com.quanoria.android.apps.networktrip.SkiResortsNetworkService skiResortService = new com.quanoria.android.apps.networktrip.SkiResortsNetworkService(api, authProvider, preferencesStore, context);
        return skiResortService;
      }
      case 47: {
        Context context = component.appModule.a;
        geocoding.GeoCoder geoCoder = new geocoding.GeoCoder(context);
        return geoCoder;
      }
      // An id outside 0 to 47 does not match the wiring in AppComponent2 and fails here.
      default: throw new AssertionError(id);
    }
  }
}
