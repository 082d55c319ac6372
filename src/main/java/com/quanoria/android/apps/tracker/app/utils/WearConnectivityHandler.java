/*
 * Receives data events from a paired wear device and turns trip messages into LABTrip objects. The
 * constructor sets this handler as the listener of the WearConnectivity singleton. onDataReceived
 * reads each asset of a "trip" event through that same singleton and parses it as UTF-8 JSON. It
 * then hands the parsed trips to onTripsReceived in a coroutine on the handler's own scope.
 */
package com.quanoria.android.apps.tracker.app.utils;

import a2.p_2;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import com.google.gson.Gson;

import com.quanoria.android.apps.wearconnectivity.WearConnectivity;
import com.google.android.gms.wearable.Asset;
import com.zalrovia.legacylabtrip.LABTrip;

import geo.GeoUtils;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.flow.Preferences2;

import triprepository.TripsRepository;


import weardata.WearDataEvent;
import wearlistener.WearDataListener;

import app.trips.CoroutineBuilders;

import java.nio.charset.StandardCharsets;

public final class WearConnectivityHandler implements WearDataListener {

    public final Context context;

    public final TripsRepository tripsRepository;

    public final GeoUtils geoUtils;

    public final Preferences2 preferences;

    public final CoroutineScope scope;

    public WearConnectivityHandler(Context context, TripsRepository tripsRepository, GeoUtils geoUtils, Preferences2 preferences) {
        gi.a_2.n(tripsRepository, "tripsRepository");
        gi.a_2.n(geoUtils, "geoUtils");
        gi.a_2.n(preferences, "preferences");
        this.context = context;
        this.tripsRepository = tripsRepository;
        this.geoUtils = geoUtils;
        this.preferences = preferences;
        // The SupervisorJob keeps one failed launch from cancelling the scope, so later trip
        // batches can still be launched.
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault().plus(SupervisorKt.SupervisorJob(null)));
        // A second handler finds the singleton already set, and the thrown exception is swallowed,
        // so that handler is not made the listener. Errors from the WearConnectivity constructor
        // are swallowed the same way.
        try {
            // Only one handler may register with the wear connectivity singleton.
            if (WearConnectivity.instance != null) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            (WearConnectivity.instance = new WearConnectivity(context)).listener = this;
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onDataReceived(WearDataEvent event) {
        String receivedMessage = "--------- WEAR_CONNECTIVITY PHONE on data received " + event;
        System.out.println((Object) receivedMessage);
        if (!gi.a_2.g(event.path, "trip")) {
            return;
        }
        try {
            String tripMessage = "--------- WEAR_CONNECTIVITY PHONE trip string " + event.data;
            System.out.println((Object) tripMessage);
            List assets = event.assets;
            if (assets == null) {
                return;
            }
            ArrayList trips = new ArrayList<>();
            Iterator iterator = assets.iterator();
            while (iterator.hasNext()) {
                Asset asset = (Asset) iterator.next();
                LABTrip trip = null;
                // A failure for one asset (no singleton, a read error or bad JSON) leaves trip
                // null and skips only that asset. For example, with the singleton unset every
                // asset is skipped, the list stays empty and nothing is launched.
                try {
                    WearConnectivity connectivity = WearConnectivity.instance;
                    if (connectivity == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    byte[] bytes = connectivity.readAssetBytes(asset);
                    trip = new Gson().fromJson(new String(bytes, StandardCharsets.UTF_8), LABTrip.class);
                } catch (Exception ignored) {
                }
                // Gson returns null for empty input, so this check also drops empty assets.
                if (trip != null) {
                    trips.add(trip);
                }
            }
            if (trips.isEmpty()) {
                return;
            }
            CoroutineBuilders.launch(scope, null, null, (scope, continuation) -> WearConnectivityHandlerKt.onTripsReceived(this, trips, continuation), 3);
        } catch (Exception exception) {
            String errorMessage = p_2.j("--------- WEAR_CONNECTIVITY PHONE trip exeption ", exception.getLocalizedMessage());
            System.out.println((Object) errorMessage);
        }
    }
}
