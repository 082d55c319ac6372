package com.quanoria.android.apps.corebarometersensor;

import android.content.Context;

import barometer.BarometerSensorDataSource;

import checks.Preconditions;

import flows.Flow;
import flows.SourceFlow;

import app.util.FlowBuilders;

import kotlin.Pair;

import kotlinx.coroutines.flow.b_2;

public final class BarometerDataSource implements BarometerSensorDataSource {
    public final Context context;
    public final b_2 sensorUpdates;
    public Pair pendingPair;
    public final boolean hasBarometer;

    /**
     * A null threshold returns the raw sensor flow unchanged; otherwise the flow is wrapped in a
     * distinct-until-changed flow built with that threshold.
     */
    public final Flow pressureFlow(Float threshold) {
        Flow flow = this.sensorUpdates;
        if (threshold != null) {
            float floatValue = threshold;
            Preconditions.checkNotNullParameter(flow, "<this>");
            BarometerSensorDataSourceImplKt$distinctUntilChanged$1 block = new BarometerSensorDataSourceImplKt$distinctUntilChanged$1(flow,
                    floatValue, null);
            flow = new SourceFlow(block);
        }
        return flow;
    }

    public BarometerDataSource(Context context) {
        this.context = context;
        // Read once at construction from the package manager's declared system features.
        this.hasBarometer = context.getPackageManager().hasSystemFeature("android.hardware.sensor.barometer");
        this.sensorUpdates = FlowBuilders.callbackFlow(new BarometerSensorDataSourceImpl$_sensorUpdates$1(this, null));
    }
}
