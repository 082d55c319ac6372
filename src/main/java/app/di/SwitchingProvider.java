/*
 * Builds the objects behind AppComponent2's fields: get switches on the integer id it was created
 * with and constructs that one binding. Dependencies are fetched through the component's fields,
 * whose DoubleCheck wrappers build them on first use. A get on one id can therefore build a whole
 * chain: the trips repository pulls the Room DAOs, which pull the database, which pulls its name
 * and migrations. Objects made directly in a case are new on each get and are reused only because
 * AppComponent2 caches each result. An id without a case throws an AssertionError.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.datastore.core.DataStore;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.quanoria.android.apps.corealtitudenetwork.AltitudeApi;
import com.quanoria.android.apps.coreweathernetwork.WeatherApi;
import com.quanoria.android.apps.networkmap.MapSourceApi;
import com.quanoria.android.apps.networktrip.ApiSkiResorts;
import com.quanoria.android.apps.networktrip.ApiTrips;
import com.quanoria.android.apps.room.AppDatabase;
import com.quanoria.android.apps.roomofflinemaps.OfflineMapsDatabase;
import com.alnebex.networkuniprosoft.AccountApi;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import app.flow.Preferences2;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import okhttp3.OkHttpClient;

import app.trips.PhotoDao;
import app.trips.QuickTripDao;
import app.trips.TripPointsDao;
import app.trips.TripsDao;
import app.trips.WaypointDao;

/** Creates the binding with the given id of {@link AppComponent2} when it is requested. */
public final class SwitchingProvider implements wm.a_2 {
  /**
   * Read only inside get, not in the constructor, so the component's fields need only be set
   * before the first get.
   */
  public final AppComponent2 component;

  /**
   * Picks the case in get; it must match the id the component gave the field whose users cast the
   * result.
   */
  public final int id;

  /** The connect, write and read timeout of the app's HTTP clients. */
  private static final long TIMEOUT_SECONDS = 30;

  public SwitchingProvider(AppComponent2 component, int id) {
    this.component = component;
    this.id = id;
  }

  @Override
  public final Object get() {
    // Each case returns Object and the reader casts it. A case that returns another type fails
    // with a ClassCastException at the reader, not here.
    switch (id) {
      case 0: {
        // Binding 1 pulls the database of binding 2 on first use, so the first request for the
        // trips repository also builds the Room database.
        TripsDao tripsDao = (TripsDao) component.tripDao.get();
        Context context = component.appModule.a;
        com.quanoria.android.apps.roomtrip.RoomTripsDataSource roomTripsDataSource = new com.quanoria.android.apps.roomtrip.RoomTripsDataSource(tripsDao, context);
        // The fields resortDao, locationDao, altitudeDao and weatherDao hold bindings 6 to 9: the
        // trip point, waypoint, photo and quick trip DAOs, as the casts show.
        TripPointsDao tripPointsDao = (TripPointsDao) component.resortDao.get();
        com.quanoria.android.apps.roomtrip.RoomTripPointsDataSource roomTripPointsDataSource = new com.quanoria.android.apps.roomtrip.RoomTripPointsDataSource(tripPointsDao);
        WaypointDao waypointDao = (WaypointDao) component.locationDao.get();
        PhotoDao photoDao = (PhotoDao) component.altitudeDao.get();
        com.quanoria.android.apps.roomtrip.RoomPhotosDataSource roomPhotoDataSource = new com.quanoria.android.apps.roomtrip.RoomPhotosDataSource(photoDao);
        QuickTripDao quickTripDao = (QuickTripDao) component.weatherDao.get();
        yc.TripsDataSource tripsNetworkDataSource = (yc.TripsDataSource) component.tripsNetwork.get();
        auth.AccessTokenProvider authProvider = (auth.AccessTokenProvider) component.authenticator.get();
        Preferences2 settingsStore = (Preferences2) component.accountStore.get();
        // settingsStore is binding 17, which returns the trips' geo analysis.
        geo.GeoUtils geoUtils = (geo.GeoUtils) component.settingsStore.get();
        // Every binding that takes a dispatcher is given this same IO dispatcher.
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // Argument order must match the constructor: the quick trip DAO comes before the photo
        // source, and the waypoint DAO follows it.
        return new com.quanoria.android.apps.datatrip.TripsRepositoryImplementation(roomTripsDataSource, roomTripPointsDataSource, quickTripDao, roomPhotoDataSource, waypointDao, tripsNetworkDataSource, authProvider, settingsStore, geoUtils, dispatcher);
      }
      case 1: {
        // All five DAOs come from the one database instance cached for binding 2.
        AppDatabase appDatabase = (AppDatabase) component.databaseBuilder.get();
        TripsDao tripsDao = appDatabase.getTripDao();
        return tripsDao;
      }
      case 2: {
        Context context = component.appModule.a;
        // Room uses this name as the database file, so changing it makes Room open a different
        // file.
        String databaseName = (String) component.databaseName.get();
        component.dbMigrations.get();
        RoomDatabase.Builder roomBuilder = Room.databaseBuilder(context, AppDatabase.class, databaseName);
        // register every schema migration in order
        Iterator iterator = ((Iterable) Arrays.asList(new Migration[]{dbmigration.Migrations.MIGRATION_1, dbmigration.Migrations.MIGRATION_2,
            dbmigration.Migrations.MIGRATION_3, dbmigration.Migrations.MIGRATION_4, dbmigration.Migrations.MIGRATION_5,
            dbmigration.Migrations.MIGRATION_6, dbmigration.Migrations.MIGRATION_7, dbmigration.Migrations.MIGRATION_8,
            dbmigration.Migrations.MIGRATION_9})).iterator();
        while (iterator.hasNext()) {
          roomBuilder.addMigrations((Migration) iterator.next());
        }
        // Room throws when it opens an older database file and finds no migration path to the
        // current version, so each version step needs an entry in the list above.
        return (AppDatabase) roomBuilder.build();
      }
      case 3: {
        return "ski_tracker_db";
      }
      case 4: {
        // Binding 4 just hands on binding 5's object, the Migrations singleton.
        dbmigration.Migrations migrationSet = (dbmigration.Migrations) component.migrationSet.get();
        return migrationSet;
      }
      case 5: {
        return dbmigration.Migrations.INSTANCE;
      }
      case 6: {
        AppDatabase appDatabase = (AppDatabase) component.databaseBuilder.get();
        TripPointsDao tripPointsDao = appDatabase.getTripPointDao();
        return tripPointsDao;
      }
      case 7: {
        AppDatabase appDatabase = (AppDatabase) component.databaseBuilder.get();
        WaypointDao waypointDao = appDatabase.getWaypointDao();
        return waypointDao;
      }
      case 8: {
        AppDatabase appDatabase = (AppDatabase) component.databaseBuilder.get();
        PhotoDao photoDao = appDatabase.getPhotoDao();
        return photoDao;
      }
      case 9: {
        AppDatabase appDatabase = (AppDatabase) component.databaseBuilder.get();
        QuickTripDao quickTripDao = appDatabase.getQuickTripDao();
        return quickTripDao;
      }
      case 10: {
        Retrofit retrofit = (Retrofit) component.retrofit.get();
        // Uses binding 11's shared Retrofit, so trip calls go through its auth interceptor and
        // timeouts.
        Object object = retrofit.create(ApiTrips.class);
        ApiTrips api = (ApiTrips) object;
        // The authenticator field holds binding 12's Authenticator. It is cast to
        // AccessTokenProvider here and in bindings 0 and 46, and to AuthProvider in binding 11.
        auth.AccessTokenProvider authenticatorProvider = (auth.AccessTokenProvider) component.authenticator.get();
        Preferences2 preferencesProvider = (Preferences2) component.accountStore.get();
        Context context = component.appModule.a;
        return new com.quanoria.android.apps.networktrip.ApiTripsDataSource(api, authenticatorProvider, preferencesProvider, context);
      }
      case 11: {
        // Binding 12 needs binding 13 and so the stores of bindings 14 to 16, so building Retrofit
        // builds the settings stores first.
        auth.AuthProvider authProvider = (auth.AuthProvider) component.authenticator.get();
        Retrofit.Builder builder = new Retrofit.Builder();
        // A system property can override the base URL; otherwise the default is used. Retrofit
        // rejects a base URL whose path does not end in a slash.
        builder.baseUrl(System.getProperty("skipal.sync.url", "https://sync.example/"));
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        httpClientBuilder.connectTimeout(TIMEOUT_SECONDS, unit);
        httpClientBuilder.writeTimeout(TIMEOUT_SECONDS, unit);
        httpClientBuilder.readTimeout(TIMEOUT_SECONDS, unit);
        // Every request from this Retrofit passes through the interceptor. That covers the trips,
        // account, map source and ski resort APIs of bindings 10, 30, 42 and 46.
        com.quanoria.android.apps.tracker.corenetwork.di.AuthInterceptor authInterceptor = new com.quanoria.android.apps.tracker.corenetwork.di.AuthInterceptor(authProvider);
        httpClientBuilder.addInterceptor(authInterceptor);
        builder.client(httpClientBuilder.build());
        // A default Gson with no custom adapters, so JSON keys map to Java field names as they
        // stand.
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.create();
        GsonConverterFactory factory = GsonConverterFactory.create(gson);
        builder.addConverterFactory(factory);
        return builder.build();
      }
      case 12: {
        Preferences2 preferencesStore = (Preferences2) component.accountStore.get();
        // Built on the same cached preferences store that every reader of accountStore shares.
        return new com.alnebex.networkuniprosoft.Authenticator(preferencesStore);
      }
      case 13: {
        // The settings store is the one of binding 15, which combines the DataStore of binding 14
        // with the SharedPreferences of binding 16: DataStore allows one store per file.
        Preferences2 defaultPreferences = (Preferences2) component.preferencesStore.get();
        return defaultPreferences;
      }
      case 14: {
        Context context = component.appModule.a;
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // Settings DataStore runs on the shared dispatcher and is written through
        // ProtoSerializer.
        DataStore preferencesDataStore = com.quanoria.android.apps.tracker.coredatastore.di.DataStoreProvider.INSTANCE.createDataStore(context, dispatcher, new app.flow.ProtoSerializer());
        return preferencesDataStore;
      }
      case 15: {
        SharedPreferences preferences = (SharedPreferences) component.defaultPreferences.get();
        // Takes the DataStore of binding 14 and the default SharedPreferences; the string argument
        // is passed as given.
        return new com.quanoria.android.apps.tracker.coredatastore.PreferencesStore((DataStore) component.dataStore.get(), preferences, "skitracker");
      }
      case 16: {
        Context context = component.appModule.a;
        // The app's default SharedPreferences file, which is also what any other caller of
        // getDefaultSharedPreferences gets.
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return defaultSharedPreferences;
      }
      case 17: {
        // Has no dependencies; because it is cached, bindings 0, 21 and 35 all get this one
        // instance.
        tripdata.GeoUtilsImpl sendTrackerIntentHelper = new tripdata.GeoUtilsImpl();
        return sendTrackerIntentHelper;
      }
      case 18: {
        com.quanoria.android.apps.datatrip.BillingRepositoryImpl dataTripHelper = new com.quanoria.android.apps.datatrip.BillingRepositoryImpl();
        return dataTripHelper;
      }
      case 19: {
        Preferences2 preferencesStore = (Preferences2) component.accountStore.get();
        com.quanoria.android.apps.datatrip.FirebaseUserDataProviderImpl tripRemoteDataSource = new com.quanoria.android.apps.datatrip.FirebaseUserDataProviderImpl(preferencesStore);
        return tripRemoteDataSource;
      }
      case 20: {
        // Binding 21 has many dependencies, so building binding 20 also brings up the location,
        // altitude, weather, account and trips bindings.
        app.export.TripFlowRepository tripRepository = (app.export.TripFlowRepository) component.tripRepository.get();
        Context context = component.appModule.a;
        com.quanoria.android.apps.uitrip.TripHandler tripUi = new com.quanoria.android.apps.uitrip.TripHandler(tripRepository, context);
        return tripUi;
      }
      case 21: {
        // A fresh TaggedHolder, not a cached one, wrapping the shared location manager of binding
        // 22.
        com.quanoria.android.apps.corelocation.TaggedHolder locationHelper = AppComponent2.provideLocationHelper(component);
        altitude.AltitudeRepository altitudeRepository = (altitude.AltitudeRepository) component.altitudeRepository.get();
        // Binding 29 depends on binding 0, so the trips repository and its database are built here
        // as well.
        app.flow2.AccountRepository2 accountRepository = (app.flow2.AccountRepository2) component.accountRepository.get();
        Preferences2 preferencesStore = (Preferences2) component.accountStore.get();
        geo.GeoUtils trackerIntentSender = (geo.GeoUtils) component.settingsStore.get();
        media.HealthUtils settingsHelper = (media.HealthUtils) component.settingsHelper.get();
        // tripUtils is binding 32, whose audio cues are cast to AudioCuesUtils here.
        media.AudioCuesUtils tripHelper = (media.AudioCuesUtils) component.tripUtils.get();
        media.MediaUtils preferencesHelper = (media.MediaUtils) component.preferencesHelper.get();
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        com.quanoria.android.apps.datatrip.TripFlowRepositoryImpl tripRepository = new com.quanoria.android.apps.datatrip.TripFlowRepositoryImpl(locationHelper, altitudeRepository, accountRepository, preferencesStore, trackerIntentSender, settingsHelper, tripHelper, preferencesHelper, dispatcher);
        return tripRepository;
      }
      case 22: {
        Context context = component.appModule.a;
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        com.quanoria.android.apps.corelocation.SharedLocationManager locationProvider = new com.quanoria.android.apps.corelocation.SharedLocationManager(context, dispatcher);
        return locationProvider;
      }
      case 23: {
        // This TaggedHolder is a different object from the one binding 21 receives, though both
        // wrap the same location manager.
        com.quanoria.android.apps.corelocation.TaggedHolder locationHelper = AppComponent2.provideLocationHelper(component);
        datasource.AltitudeDataSource altitudeRemoteDataSource = (datasource.AltitudeDataSource) component.altitudeApi.get();
        // barometerSensor holds binding 25, a BarometerDataSource, cast here to AddressSource.
        sensor.AddressSource barometerSource = (sensor.AddressSource) component.barometerSensor.get();
        app.weather.WeatherRepository weatherRepository = (app.weather.WeatherRepository) component.weatherRepository.get();
        // Binding 28 has no dependencies and is cached, so every user of weatherHelper shares one
        // calibration holder.
        altitude2.BarometerCalibrationHolder weatherHelper = (altitude2.BarometerCalibrationHolder) component.weatherHelper.get();
        Context context = component.appModule.a;
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        com.quanoria.android.apps.corealtitude.AltitudeRepositoryImpl altitudeRepository = new com.quanoria.android.apps.corealtitude.AltitudeRepositoryImpl(locationHelper, altitudeRemoteDataSource, barometerSource, weatherRepository, weatherHelper, context, dispatcher);
        return altitudeRepository;
      }
      case 24: {
        Retrofit.Builder builder = new Retrofit.Builder();
        // Unlike binding 11, this client has no auth interceptor and no system property override
        // for its base URL.
        builder.baseUrl("https://service.example");
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        httpClientBuilder.connectTimeout(TIMEOUT_SECONDS, unit);
        httpClientBuilder.writeTimeout(TIMEOUT_SECONDS, unit);
        httpClientBuilder.readTimeout(TIMEOUT_SECONDS, unit);
        builder.client(httpClientBuilder.build());
        Gson gson = new Gson();
        GsonConverterFactory factory = GsonConverterFactory.create(gson);
        builder.addConverterFactory(factory);
        // Gets its own Retrofit and OkHttpClient, separate from those of bindings 11 and 27.
        Object object = builder.build().create(AltitudeApi.class);
        AltitudeApi api = (AltitudeApi) object;
        Context context = component.appModule.a;
        return new com.quanoria.android.apps.corealtitudenetwork.RetrofitAltitudeDataSource(api, context);
      }
      case 25: {
        Context context = component.appModule.a;
        com.quanoria.android.apps.corebarometersensor.BarometerDataSource barometerSensor = new com.quanoria.android.apps.corebarometersensor.BarometerDataSource(context);
        return barometerSensor;
      }
      case 26: {
        datasource.WeatherDataSource weatherRemoteDataSource = (datasource.WeatherDataSource) component.weatherApi.get();
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        com.quanoria.android.apps.coreweatherbusiness.WeatherRepositoryImpl weatherRepository = new com.quanoria.android.apps.coreweatherbusiness.WeatherRepositoryImpl(weatherRemoteDataSource, dispatcher);
        return weatherRepository;
      }
      case 27: {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl("https://service.example");
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        httpClientBuilder.connectTimeout(TIMEOUT_SECONDS, unit);
        httpClientBuilder.writeTimeout(TIMEOUT_SECONDS, unit);
        httpClientBuilder.readTimeout(TIMEOUT_SECONDS, unit);
        builder.client(httpClientBuilder.build());
        Gson gson = new Gson();
        GsonConverterFactory factory = GsonConverterFactory.create(gson);
        builder.addConverterFactory(factory);
        // Built the same way as binding 24, but as a separate client.
        Object object = builder.build().create(WeatherApi.class);
        WeatherApi api = (WeatherApi) object;
        Context context = component.appModule.a;
        return new com.quanoria.android.apps.coreweathernetwork.RetrofitWeatherDataSource(api, context);
      }
      case 28: {
        altitude2.BarometerCalibrationHolder weatherHelper = new altitude2.BarometerCalibrationHolder();
        return weatherHelper;
      }
      case 29: {
        datasource.AccountDataSource accountDataSource = (datasource.AccountDataSource) component.accountService.get();
        Preferences2 preferencesStore = (Preferences2) component.accountStore.get();
        triprepository.TripsRepository tripDataSource = (triprepository.TripsRepository) component.tripDataSource.get();
        com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImpl accountRepository = new com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImpl(accountDataSource, preferencesStore, tripDataSource);
        return accountRepository;
      }
      case 30: {
        Retrofit retrofit = (Retrofit) component.retrofit.get();
        // The same shared Retrofit that the trips, map source and ski resort bindings use.
        Object object = retrofit.create(AccountApi.class);
        AccountApi api = (AccountApi) object;
        Context context = component.appModule.a;
        return new com.alnebex.networkuniprosoft.RetrofitAccountDataSource(api, context);
      }
      case 31: {
        media.HealthUtils settingsHelper = new media.HealthUtils();
        return settingsHelper;
      }
      case 32: {
        Preferences2 preferencesStore = (Preferences2) component.accountStore.get();
        media.MediaUtils preferencesHelper = (media.MediaUtils) component.preferencesHelper.get();
        // The MediaUtils of binding 33 is cached, so this object and binding 21 hold the same
        // instance.
        com.quanoria.android.apps.datatrip.utils.AudioCuesUtilsImpl tripUtils = new com.quanoria.android.apps.datatrip.utils.AudioCuesUtilsImpl(preferencesStore, preferencesHelper);
        return tripUtils;
      }
      case 33: {
        Context context = component.appModule.a;
        media.MediaUtils preferencesHelper = new media.MediaUtils(context);
        return preferencesHelper;
      }
      case 34: {
        units.format.SnackbarAlerter mapStorage = new units.format.SnackbarAlerter();
        return mapStorage;
      }
      case 35: {
        geo.GeoUtils trackerIntentSender = (geo.GeoUtils) component.settingsStore.get();
        com.quanoria.android.apps.datatrip.ExportManagerImpl tripLocalStore = new com.quanoria.android.apps.datatrip.ExportManagerImpl(trackerIntentSender);
        return tripLocalStore;
      }
      case 36: {
        Context context = component.appModule.a;
        app.export.TrackExporter gpsHelper = new app.export.TrackExporter(context);
        return gpsHelper;
      }
      case 37: {
        Context context = component.appModule.a;
        units.format.ValueFormatter mapHelper = new units.format.ValueFormatter(context);
        return mapHelper;
      }
      case 38: {
        app.render.TextBlockRenderer routeHelper = new app.render.TextBlockRenderer();
        return routeHelper;
      }
      case 39: {
        Context context = component.appModule.a;
        com.quanoria.android.apps.coredataaddress.GeocoderAddressSource addressResolver = new com.quanoria.android.apps.coredataaddress.GeocoderAddressSource(context);
        return addressResolver;
      }
      case 40: {
        media.MediaSaver mediaSaver = new media.MediaSaver();
        return mediaSaver;
      }
      case 41: {
        xc.MapNetworkSource mapSourceService = (xc.MapNetworkSource) component.mapSourceService.get();
        OfflineMapsDatabase database = (OfflineMapsDatabase) component.offlineMapsDatabase.get();
        // The offline map DAO comes from the separate database of binding 43, not from
        // AppDatabase.
        app.registry.ModuleProvider offlineMapDao = database.getOfflineMapDao();
        localdata.DaoDataSource offlineMapDataSource = new localdata.DaoDataSource(offlineMapDao);
        Preferences2 preferencesStore = (Preferences2) component.accountStore.get();
        Context context = component.appModule.a;
        com.quanoria.android.apps.datamap.MapRepositoryImpl mapRepository = new com.quanoria.android.apps.datamap.MapRepositoryImpl(mapSourceService, offlineMapDataSource, preferencesStore, context);
        return mapRepository;
      }
      case 42: {
        Retrofit retrofit = (Retrofit) component.retrofit.get();
        Object object = retrofit.create(MapSourceApi.class);
        MapSourceApi api = (MapSourceApi) object;
        Context context = component.appModule.a;
        com.quanoria.android.apps.networkmap.RetrofitMapDataSource mapSourceService = new com.quanoria.android.apps.networkmap.RetrofitMapDataSource(api, context);
        return mapSourceService;
      }
      case 43: {
        Context context = component.appModule.a;
        // A second Room database in its own file, separate from the trips database.
        return (OfflineMapsDatabase) Room.databaseBuilder(context, OfflineMapsDatabase.class, "offline-maps-database").build();
      }
      case 44: {
        // Both dependencies are cached, so the downloader shares the map repository and the
        // callback with every other reader of those fields.
        app.time.DownloadRepository mapRepository = (app.time.DownloadRepository) component.mapRepository.get();
        com.quanoria.android.apps.datamap.offline.OfflineDownloadCallback offlineMapStore = (com.quanoria.android.apps.datamap.offline.OfflineDownloadCallback) component.offlineMapStore.get();
        Context context = component.appModule.a;
        com.quanoria.android.apps.datamap.offline.OfflineMapDownloader offlineMapManager = new com.quanoria.android.apps.datamap.offline.OfflineMapDownloader(mapRepository, offlineMapStore, context);
        return offlineMapManager;
      }
      case 45: {
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        com.quanoria.android.apps.datamap.offline.OfflineDownloadCallback offlineMapStore = new com.quanoria.android.apps.datamap.offline.OfflineDownloadCallback(dispatcher);
        return offlineMapStore;
      }
      case 46: {
        Retrofit retrofit = (Retrofit) component.retrofit.get();
        Object object = retrofit.create(ApiSkiResorts.class);
        ApiSkiResorts api = (ApiSkiResorts) object;
        auth.AccessTokenProvider authProvider = (auth.AccessTokenProvider) component.authenticator.get();
        Preferences2 preferencesStore = (Preferences2) component.accountStore.get();
        Context context = component.appModule.a;
        com.quanoria.android.apps.networktrip.ApiSkiResortsDataSource skiResortService = new com.quanoria.android.apps.networktrip.ApiSkiResortsDataSource(api, authProvider, preferencesStore, context);
        return skiResortService;
      }
      case 47: {
        Context context = component.appModule.a;
        // Same class as binding 39, but a separate cached instance.
        com.quanoria.android.apps.coredataaddress.GeocoderAddressSource geoCoder = new com.quanoria.android.apps.coredataaddress.GeocoderAddressSource(context);
        return geoCoder;
      }
      // AppComponent2 assigns ids 0 to 47, and each has a case above, so only an id outside that
      // set lands here.
      default: throw new AssertionError(id);
    }
  }
}
