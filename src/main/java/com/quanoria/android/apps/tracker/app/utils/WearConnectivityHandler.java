package com.quanoria.android.apps.tracker.app.utils;

import a2.p_2;

import android.content.Context;

import ao.d_2;
import ao.l_2;

import cl.f_2;

import com.quanoria.android.apps.wearconnectivity.WearConnectivity;
import com.google.android.gms.wearable.Asset;
import com.zalrovia.legacylabtrip.LABTrip;

import geo.GeoUtils;

import j0.r_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.flow.Preferences2;

import triprepository.TripsRepository;

import dispatch.y0_2;

import weardata.WearDataEvent;
import wearlistener.WearDataListener;

import app.trips.o_2;

public final class WearConnectivityHandler implements WearDataListener {

    public final Context context;

    public final TripsRepository tripsRepository;

    public final GeoUtils geoUtils;

    public final Preferences2 preferences;

    public final d_2 scope;

    public WearConnectivityHandler(Context context, TripsRepository tripsRepository, GeoUtils geoUtils, Preferences2 preferences) {
        gi.a_2.n(tripsRepository, "tripsRepository");
        gi.a_2.n(geoUtils, "geoUtils");
        gi.a_2.n(preferences, "preferences");
        this.context = context;
        this.tripsRepository = tripsRepository;
        this.geoUtils = geoUtils;
        this.preferences = preferences;
        // The handler owns this scope, and nothing in this class cancels it.
        this.scope = r_2.a(kotlin.coroutines.a_2.a(l_2.a, new y0_2(null)));
        // If the singleton already exists, the thrown requirement is swallowed and this handler
        // never becomes the listener.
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
        // Only events on path "trip" go further; all others are just logged.
        if (!gi.a_2.g(event.path, "trip")) {
            return;
        }
        try {
            String tripMessage = "--------- WEAR_CONNECTIVITY PHONE trip string " + event.data;
            System.out.println((Object) tripMessage);
            List assets = event.assets;
            // Events without assets end here.
            if (assets == null) {
                return;
            }
            ArrayList trips = new ArrayList<>();
            Iterator iterator = assets.iterator();
            while (iterator.hasNext()) {
                Asset asset = (Asset) iterator.next();
                LABTrip trip = null;
                // A failing asset is skipped on its own, and the other assets in the same event
                // still load.
                try {
                    WearConnectivity connectivity = WearConnectivity.instance;
                    // Without the singleton, every asset fails this way and the event yields no
                    // trips.
                    if (connectivity == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    byte[] bytes = connectivity.readAssetBytes(asset);
                    trip = (LABTrip) new f_2().b(LABTrip.class, new String(bytes, tn.a_2.a));
                } catch (Exception ignored) {
                }
                if (trip != null) {
                    trips.add(trip);
                }
            }
            // The handoff below runs only when at least one trip was parsed.
            if (trips.isEmpty()) {
                return;
            }
            // The parsed trips are passed, with this handler, to
            // WearConnectivityHandler$onDataReceived$1 in the handler's own scope.
            o_2.y(scope, null, null, new WearConnectivityHandler$onDataReceived$1(this, trips, null), 3);
        } catch (Exception exception) {
            String errorMessage = p_2.j("--------- WEAR_CONNECTIVITY PHONE trip exeption ", exception.getLocalizedMessage());
            System.out.println((Object) errorMessage);
        }
    }
}
