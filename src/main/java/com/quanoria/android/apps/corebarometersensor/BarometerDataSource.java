/*
 * Exposes barometer readings as a Kotlin flow that is built once in the constructor from a
 * callback-based producer and shared by all callers. A caller can pass a threshold, which wraps
 * that shared flow in a DistinctUntilChangedBlock.
 */
package com.quanoria.android.apps.corebarometersensor;

import android.content.Context;

import barometer.BarometerSensorDataSource;
import sensor.AddressSource;

import checks.Preconditions;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class BarometerDataSource implements BarometerSensorDataSource, AddressSource {
    public final Context context;
    public final Flow sensorUpdates;
    public Pair pendingPair;
    public final boolean hasBarometer;

    public final Flow pressureFlow(Float threshold) {
        Flow flow = this.sensorUpdates;
        // With a null threshold the caller gets the shared flow itself; otherwise each call builds
        // a new wrapping flow around it.
        if (threshold != null) {
            float floatValue = threshold;
            Intrinsics.checkNotNullParameter(flow, "<this>");
            DistinctUntilChangedBlock block = new DistinctUntilChangedBlock(flow, floatValue);
            flow = FlowKt.flow(block);
        }
        return flow;
    }

    public BarometerDataSource(Context context) {
        this.context = context;
        // The feature check runs once, at construction.
        this.hasBarometer = context.getPackageManager().hasSystemFeature("android.hardware.sensor.barometer");
        this.sensorUpdates = FlowKt.callbackFlow(new SensorUpdatesProducer(this));
    }
}
