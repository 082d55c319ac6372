/*
 * Looks up an address for a coordinate with Android's Geocoder, inside a suspend call.
 */
package com.quanoria.android.apps.coredataaddress;

import android.content.Context;
import android.location.Geocoder;

import sensor.AddressSource;

import app.trips.CoroutineBuilders;

import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.Pair;

import app.location.address.Address2;

public final class GeocoderAddressSource implements AddressSource {
    public final Context context;
    public final Geocoder geocoder;
    public Pair<Address2, Pair<Double, Double>> pendingPair;

    public final Object getAddress(double latitude, double longitude, Continuation continuation) {
        // Geocoder lookups run synchronously, so the lookup is moved to the IO dispatcher and the
        // caller's continuation resumes with the GeocoderLookup result.
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        return CoroutineBuilders.withContext((scope, lookup) -> new GeocoderLookup(this).invoke(latitude, longitude, lookup), dispatcher, continuation);
    }

    public GeocoderAddressSource(Context context) {
        this.context = context;
        this.geocoder = new Geocoder(context);
    }
}
