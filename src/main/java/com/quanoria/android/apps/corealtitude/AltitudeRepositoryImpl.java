/*
 * Turns GPS fixes, a network-based lookup and barometer pressure into altitude values, each
 * published as its own shared flow, and keeps an averaged altitude in a state flow. The
 * constructor wires all three pipelines onto one supervisor scope; each starts with its first
 * subscriber, replays its latest value to late ones and stops five seconds after the last one
 * leaves. Per-value handlers and start actions are top-level functions that receive this instance.
 * calculateBarometerAltitude and calculateAndEmitAverage both read pressureSampleStore, and
 * getAverageAltitudeFlow merges all four flows and sets the timestamp that gates the relaxed
 * average.
 */
package com.quanoria.android.apps.corealtitude;

import android.content.Context;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.BaseBundle;

import kotlin.coroutines.CoroutineContext;

import com.quanoria.android.apps.corelocation.TaggedHolder;
import com.quanoria.android.apps.corebarometersensor.BarometerDataSource;
import com.quanoria.android.apps.coreweatherbusiness.WeatherRepositoryImpl;
import com.quanoria.android.apps.webcam.coremodel.AltitudeType;

import altitude.AltitudeRepository;
import altitude.SwitchingFlowCollector;

import altitude2.AltitudeCriteria;
import altitude2.AltitudeData;
import altitude2.BarometerCalibrationHolder;
import altitude2.BarometerMslCalibration;

import app.datamapping.IndexedFlowCollector;
import app.services.ServiceBridge;

import app.weather.WeatherRepository;

import forecast.WeatherReport;

import altitude.Altitude;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.MutableStateFlow;

import sensor.AddressSource;

import datasource.AltitudeDataSource;

import app.flow.LoginFlow;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlowKt;

import app.handlers.ContextElement;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.SupervisorKt;


import kotlin.coroutines.Continuation;

import app.checks.Preconditions;

public final class AltitudeRepositoryImpl implements AltitudeRepository {

    public final TaggedHolder locationSource;
    public final AltitudeDataSource networkSource;
    public final AddressSource barometerSource;
    public final WeatherRepository weatherSource;
    public final BarometerCalibrationHolder mslPressureChecker;
    public final Context context;

    /**
     * Shared store read by calculateBarometerAltitude (manual calibration pressure, latest GPS
     * altitude) and by calculateAndEmitAverage (strict and relaxed averages).
     */
    public final AltitudeData pressureSampleStore;

    public AltitudeCriteria altitudeSampleCache;

    /**
     * Starts with an AVERAGE-type initial altitude, so a collector gets a value at once, even
     * before any source has produced one.
     */
    public final MutableStateFlow altitudeFlow;
    public final SharedFlow gpsAltitudeFlow;
    public final SharedFlow networkAltitudeFlow;
    public final SharedFlow barometerAltitudeFlow;
    /**
     * Written by getAverageAltitudeFlow; calculateAndEmitAverage holds back the relaxed average
     * until 8000 ms after this moment. It is zero before that first call, so until then the
     * relaxed average is allowed.
     */
    public long lastEmitTime;

    public AltitudeRepositoryImpl(TaggedHolder locationSource, AltitudeDataSource networkSource, AddressSource barometerSource, WeatherRepository weatherSource, BarometerCalibrationHolder mslPressureChecker, Context context, CoroutineContext appScope) {
        Preconditions.checkNotNullParameter(networkSource, "networkSource");
        Preconditions.checkNotNullParameter(barometerSource, "barometerSource");
        Preconditions.checkNotNullParameter(weatherSource, "weatherSource");
        Preconditions.checkNotNullParameter(mslPressureChecker, "mslPressureChecker");
        
        this.locationSource = locationSource;
        this.networkSource = networkSource;
        this.barometerSource = barometerSource;
        this.weatherSource = weatherSource;
        this.mslPressureChecker = mslPressureChecker;
        this.context = context;
        
        // The SupervisorJob means one failing child coroutine, such as one shared flow's upstream,
        // does not cancel the scope or the other shared flows.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(appScope.plus(SupervisorKt.SupervisorJob(null)).plus(new ContextElement(1)));

        this.pressureSampleStore = new AltitudeData();
        this.altitudeSampleCache = new AltitudeCriteria();

        MutableStateFlow averageFlow = StateFlowKt.MutableStateFlow(ServiceBridge.initialAltitude(AltitudeType.AVERAGE));
        this.altitudeFlow = averageFlow;

        // Holds one empty AltitudeData from the start. It is merged into the GPS and network
        // inputs, and in the barometer combine it meets combine's need for a first value from
        // every input, so only pressure and location gate the first emission.
        MutableStateFlow baselineLocationFlow = StateFlowKt.MutableStateFlow(new AltitudeData());
        // GPS pipeline: merged location and baseline values pass through SwitchingFlowCollector in
        // mode 0, each resulting altitude goes to updateGpsAltitude, and emitGpsAltitude runs each
        // time collection starts. WhileSubscribed(5000, Long.MAX_VALUE) keeps upstream alive 5 s
        // after the last subscriber and never expires the one replayed value.
        this.gpsAltitudeFlow = FlowKt.shareIn(
                FlowKt.onStart(
                        FlowKt.onEach(
                                new SwitchingFlowCollector(
                                        FlowKt.merge(
                                                locationSource.getLocationFlow(), baselineLocationFlow
                                        ),
                                        this,
                                        0
                                ),
                                (altitude, continuation) -> UpdateGpsAltitudeKt.updateGpsAltitude(this, (Altitude) altitude, (Continuation) continuation)
                        ),
                        (collector, continuation) -> EmitGpsAltitudeKt.emitGpsAltitude((FlowCollector) collector, this, (Continuation) continuation)
                ),
                scope,
                SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE),
                1
        );

        // Network pipeline: the same inputs pass through two SwitchingFlowCollector stages, mode 1
        // then mode 2, and then a LoginFlow whose handler, given a Throwable, only logs it and
        // returns Unit. The sharing settings match the GPS flow.
        this.networkAltitudeFlow = FlowKt.shareIn(
                FlowKt.onStart(
                        FlowKt.onEach(
                                new LoginFlow(
                                        new SwitchingFlowCollector(
                                                new SwitchingFlowCollector(
                                                        FlowKt.merge(
                                                                locationSource.getLocationFlow(),
                                                                baselineLocationFlow
                                                        ),
                                                        this,
                                                        1
                                                ),
                                                this,
                                                2
                                        ),
                                        (collector, cause, continuation) -> {
                                            LogNetworkAltitudeErrorKt.logNetworkAltitudeError((Throwable) cause);
                                            return Unit.INSTANCE;
                                        }
                                ),
                                (altitude, continuation) -> UpdateNetworkAltitudeKt.updateNetworkAltitude(this, (Altitude) altitude, (Continuation) continuation)
                        ),
                        (collector, continuation) -> EmitNetworkAltitudeKt.emitNetworkAltitude((FlowCollector) collector, this, (Continuation) continuation)
                ),
                scope,
                SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE),
                1
        );

        // The barometer source must really be a BarometerDataSource; any other AddressSource makes
        // this cast throw ClassCastException, and construction fails.
        BarometerDataSource barometerDataSource = (BarometerDataSource) barometerSource;
        Flow pressureFlow = barometerDataSource.pressureFlow(null);
        Preconditions.checkNotNullParameter(pressureFlow, "<this>");
        // Pressure readings averaged over a 1400 ms window
        Flow barometerAverageFlow = FlowKt.flow(new AverageFromTimespanLambda(pressureFlow, 1400L));

        // With a barometer, each averaged pressure is combined with the newest location and
        // baseline value and resolved to an altitude, and combine emits again whenever any input
        // changes. Without one, the flow only runs emitBarometerPassiveAltitude, with the same
        // sharing settings.
        this.barometerAltitudeFlow = barometerDataSource.hasBarometer ?
                FlowKt.shareIn(
                        FlowKt.onStart(
                                FlowKt.onEach(
                                        FlowKt.combine(
                                                barometerAverageFlow,
                                                locationSource.getLocationFlow(),
                                                baselineLocationFlow,
                                                (pressure, location, data, continuation) -> ResolveBarometerAltitudeKt.resolveBarometerAltitude(this, (Float) pressure, (Location) location, (AltitudeData) data, (Continuation) continuation)
                                        ),
                                        (altitude, continuation) -> UpdateBarometerAltitudeKt.updateBarometerAltitude(this, (Altitude) altitude, (Continuation) continuation)
                                ),
                                (collector, continuation) -> EmitBarometerAltitudeKt.emitBarometerAltitude((FlowCollector) collector, this, (Continuation) continuation)
                        ),
                        scope,
                        SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE),
                        1
                ) : 
                FlowKt.shareIn(
                        FlowKt.flow((collector, continuation) -> EmitBarometerPassiveAltitudeKt.emitBarometerPassiveAltitude((FlowCollector) collector, (Continuation) continuation)),
                        scope,
                        SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE),
                        1
                );
    }

    /**
     * Converts a pressure reading in hPa to a barometric altitude. A manual calibration pressure
     * comes first; otherwise the method tries a sea-level pressure calibrated from recent GPS and
     * weather data, then the weather report's sea-level pressure, then the 1013.25 hPa standard.
     * Example of the manual path: a 1013.25 hPa reference and a 1000 hPa reading give about 111 m
     * through SensorManager.getAltitude.
     */
    public static final Altitude calculateBarometerAltitude(AltitudeRepositoryImpl $this, float pressure, Location location) {
        AltitudeData altitudeDataSample = $this.pressureSampleStore;
        boolean isAccurate;
        float altitudeValue;
        boolean isCalibrated;
        Float manualPressure = altitudeDataSample.manualBarometerCalibrationPressure;
        if (manualPressure != null) {
            altitudeValue = SensorManager.getAltitude(manualPressure, pressure);
            // With manual calibration the result is marked neither accurate nor calibrated, so it
            // goes through the default builder at the end.
            isAccurate = false;
            isCalibrated = false;
        } else {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            WeatherRepository weatherSource = $this.weatherSource;
            WeatherRepositoryImpl weatherSync = (WeatherRepositoryImpl) weatherSource;
            Pair<WeatherReport, Boolean> weatherResult = null;
            WeatherReport cachedWeatherRaw = weatherSync.getCachedWeather();
            
            // A cache valid for this position is used and counted as accurate. A stale cache is
            // still used but not counted as accurate, and a refresh is requested. With no cache, a
            // refresh is requested and weatherResult stays null. The refresh result is not read
            // here, so this call works only from the report already held.
            if (cachedWeatherRaw != null) {
                if (weatherSync.isCacheValid(cachedWeatherRaw, latitude, longitude)) {
                    weatherResult = new Pair<>(cachedWeatherRaw, true);
                } else {
                    weatherSync.refreshConditions(latitude, longitude);
                    weatherResult = new Pair<>(cachedWeatherRaw, false);
                }
            } else {
                weatherSync.refreshConditions(latitude, longitude);
            }

            if (weatherResult != null) {
                Date date = new Date();
                Altitude gpsAltitudeSource = altitudeDataSample.gpsAltitude;
                // A GPS altitude counts only if it is marked accurate and is at most 4000 ms old;
                // for example, a fix 3000 ms old is used and one 5000 ms old is not.
                boolean hasEnoughData = gpsAltitudeSource != null && gpsAltitudeSource.isAccurate && date.getTime() - gpsAltitudeSource.date.getTime() <= TimeUnit.SECONDS.toMillis(4L);
                Float recentGpsAltitude = hasEnoughData ? gpsAltitudeSource.value : null;
                WeatherReport weatherRaw = weatherResult.getFirst();
                Float conditionTemperature = weatherRaw != null ? Float.valueOf(weatherRaw.getAirTemperature()) : null;
                
                BarometerCalibrationHolder mslChecker = $this.mslPressureChecker;
                BarometerMslCalibration calibrationData = mslChecker.calibration;
                
                // Recalibrates only when there is no calibration or it is at least 600000 ms (10
                // min) old, and only if both a recent GPS altitude and a temperature exist.
                // Otherwise the older calibration stays in use, however old it is.
                if (calibrationData == null || date.getTime() - calibrationData.measurementTime.getTime() >= TimeUnit.MINUTES.toMillis(10L)) {
                    if (recentGpsAltitude != null && conditionTemperature != null) {
                        float gpsAltitudeValue = recentGpsAltitude;
                        float conditionVal = conditionTemperature;
                        String msg1 = "==================== mslPressureFromChecker check2 " + gpsAltitudeValue + " " + conditionVal;
                        System.out.println(msg1);
                        
                        double stationPressure = pressure;
                        double gpsAltitude = gpsAltitudeValue;
                        String msg2 = "==================== mslPressureFromChecker average " + stationPressure + " " + gpsAltitude;
                        System.out.println(msg2);
                        
                        // Reduce the station pressure to sea level from the GPS altitude and the reported temperature
                        double lapse = gpsAltitude * 0.0065;
                        // Example: GPS 500 m and 15 °C give lapse 3.25 and a factor of (1 −
                        // 3.25/291.4)^−5.257 ≈ 1.0607, so 950 hPa at the station becomes about
                        // 1007.7 hPa at sea level.
                        float calculatedMslPressure = (float) (Math.pow(1 - lapse / (conditionVal + 273.15 + lapse), -5.257) * stationPressure);
                        
                        BarometerMslCalibration calibration = new BarometerMslCalibration(calculatedMslPressure, date);
                        // Stored on the shared holder, so later readings reuse it until it is 10
                        // min old.
                        mslChecker.calibration = calibration;
                    }
                    calibrationData = mslChecker.calibration;
                }
                
                // Any calibration, fresh or old, marks the result calibrated; it also counts as
                // accurate when the weather cache is valid for this position.
                boolean isCacheAcceptable = calibrationData != null;
                isCalibrated = isCacheAcceptable;
                isAccurate = isCacheAcceptable || weatherResult.getSecond();
                String msg3 = "==================== mslPressureFromChecker " + (calibrationData != null ? Float.valueOf(calibrationData.msl) : null);
                System.out.println(msg3);
                
                if (calibrationData != null) {
                    // Altitude from the calibrated sea-level pressure and the reported temperature
                    double calibrationPressure = calibrationData.msl;
                    // 0.19022… is 1/5.257, so this inverts the reduction above: with 1007.7 hPa at
                    // sea level, a 950 hPa reading and 15 °C it returns about 500 m, the GPS
                    // altitude the calibration came from.
                    altitudeValue = (float) ((weatherRaw.getAirTemperature() + 273.15) * (Math.pow(calibrationPressure / pressure, 0.19022256039566293) - 1.0) / 0.0065);
                } else {
                    // Without a calibration, the weather report's sea-level pressure is the
                    // reference.
                    altitudeValue = SensorManager.getAltitude(weatherRaw != null ? weatherRaw.getAirPressureAtSeaLevel() : 1013.25f, pressure);
                }
            } else {
                // With no weather report at all, the standard sea-level pressure is used, and the
                // result is neither accurate nor calibrated.
                isAccurate = false;
                isCalibrated = false;
                altitudeValue = SensorManager.getAltitude(1013.25f, pressure);
            }
        }
        
        Date currentTime = new Date();
        AltitudeType type = AltitudeType.BAROMETER;

        // Calibrated results are built directly, with Boolean.TRUE in the last slot; all others go
        // through the default builder.
        if (isCalibrated) {
            return new Altitude(altitudeValue, true, true, false, true, type, currentTime, null, null, null, Boolean.TRUE);
        } else {
            return ServiceBridge.createAltitudeWithDefaults(altitudeValue, isAccurate, type, null, null, 56);
        }
    }

    /**
     * Returns null when the fix has no altitude. Accuracy comes from the boolean extra "acc" and
     * is false when the extras are missing or cannot be read.
     */
    public static final Altitude calculateGpsAltitude(AltitudeRepositoryImpl $this, Location location) {
        AltitudeType type = AltitudeType.GPS;
        if (location.hasAltitude()) {
            boolean isAccurate = false;
            try {
                BaseBundle extras = location.getExtras();
                isAccurate = extras != null && extras.getBoolean("acc");
            } catch (Exception e) {
                // unreadable extras count as not accurate
            }
            
            try {
                String altitudeStr = String.valueOf((float)location.getAltitude());
                com.google.android.gms.internal.play_billing.t_2.v("2@2@345345 get gps altitude HaaaaaaaasMSL isAccurate", altitudeStr);
                Altitude altitude = ServiceBridge.createAltitudeWithDefaults((float)location.getAltitude(), isAccurate, type, null, null, 56);
                return altitude;
            } catch (Exception err) {
                // If building the result throws, it is rebuilt from the same altitude with "acc"
                // read again; a null extras bundle throws inside the inner try and leaves accuracy
                // false.
                String errStr = "==================== get gps altitude catch " + err.getLocalizedMessage();
                System.out.println(errStr);
                
                float altitudeVal = (float)location.getAltitude();
                Boolean isAccurateVal = null;
                try {
                    isAccurateVal = Boolean.valueOf(location.getExtras().getBoolean("acc"));
                } catch (Exception e2) {
                    // ignore
                }
                
                Altitude altitude = ServiceBridge.createAltitudeWithDefaults(altitudeVal, isAccurateVal == null ? Boolean.FALSE : isAccurateVal, type, null, null, 56);
                return altitude;
            }
        }
        return null;
    }

    /**
     * Publishes an average from pressureSampleStore into altitudeFlow. The strict average
     * getAverage(true) is used whenever it exists; otherwise the relaxed getAverage(false) is used
     * only once 8000 ms have passed since lastEmitTime. If neither applies, altitudeFlow keeps its
     * previous value.
     */
    public static final void calculateAndEmitAverage(AltitudeRepositoryImpl $this) {
        AltitudeData data = $this.pressureSampleStore;
        Altitude firstAverage = data.getAverage(true);
        
        StringBuilder msgBuilder = new StringBuilder("=================== calculateAndEmitAveragoeeee ");
        msgBuilder.append(firstAverage);
        String msg = msgBuilder.toString();
        System.out.println(msg);
        
        if (firstAverage != null) {
            // A state flow ignores a value equal to its current one, so publishing the same
            // average again does not notify collectors.
            $this.altitudeFlow.setValue(firstAverage);
        } else {
            // The relaxed average is only used once the flow has been running for 8 seconds
            boolean isRecentEnough = System.currentTimeMillis() - $this.lastEmitTime < 8000;
            // Example: getAverageAltitudeFlow is called at t=0 and there is no strict average; a
            // call at 5000 ms returns here, while a call at 9000 ms may publish the relaxed
            // average.
            if (isRecentEnough) {
                return;
            }
            
            Altitude backupAverage = data.getAverage(false);
            
            if (backupAverage == null) {
                return;
            }
            $this.altitudeFlow.setValue(backupAverage);
        }
        
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    /**
     * Each call resets lastEmitTime, which restarts the 8 s wait for the relaxed average for every
     * user of this instance. It then returns the four flows merged, so collectors see source
     * altitudes mixed with averages.
     */
    public final IndexedFlowCollector getAverageAltitudeFlow() {
        long afterInsertTime = System.currentTimeMillis();
        this.lastEmitTime = afterInsertTime;
        
        StringBuilder msgBuilder = new StringBuilder("======================== getAverageAltitudeFlow onStart ");
        msgBuilder.append(afterInsertTime);
        String msg = msgBuilder.toString();
        System.out.println(msg);
        
        return new IndexedFlowCollector(
                FlowKt.merge(
                        this.gpsAltitudeFlow,
                        this.networkAltitudeFlow,
                        this.barometerAltitudeFlow,
                        this.altitudeFlow
                ),
                1
        );
    }
}
