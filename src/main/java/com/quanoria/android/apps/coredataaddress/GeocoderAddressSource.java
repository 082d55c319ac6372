package com.quanoria.android.apps.coredataaddress;

import android.content.Context;
import android.location.Geocoder;

import sensor.AddressSource;

import app.trips.CoroutineBuilders;

import dispatch.CoroutineDispatchers;

import kotlin.coroutines.Continuation;

import dispatchers.AppContext;

import kotlin.Pair;

public final class GeocoderAddressSource implements AddressSource {
    public final Context context;
    public final Geocoder geocoder;
    public Pair pendingPair;

    /**
     * Runs the lookup block on the IO dispatcher and suspends the caller until it finishes.
     */
    public final Object getAddress(double latitude, double longitude, Continuation continuation) {
        AppContext dispatcher = CoroutineDispatchers.IO;
        return CoroutineBuilders.withContext(new GeocoderAddressSource$getAddress$2(this, latitude, longitude, null), dispatcher, continuation);
    }

    public GeocoderAddressSource(Context context) {
        this.context = context;
        // One Geocoder is built per instance and reused for every lookup.
        this.geocoder = new Geocoder(context);
    }
}
