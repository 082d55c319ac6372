package com.quanoria.android.apps.roomofflinemaps;

import android.content.Context;

import gi.a_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.schema.RoomSchemaDelegate;

import s6.c_2;
import s6.m_2;
import s6.z_2;

import app.registry.ModuleProvider;
import app.registry.ModuleRegistry;

import x6.b_2;
import x6.d_2;

/**
 * Builds the offline map DAO once, on first request, with double-checked locking on this.
 */
public final class OfflineMapsDatabase_Impl extends OfflineMapsDatabase {
    public volatile ModuleRegistry offlineMapDao;

    @Override
    public final m_2 d() {
        HashMap hashMap = new HashMap(0);
        HashMap otherHashMap = new HashMap(0);
        // Only one table name is passed.
        return new m_2(this, hashMap, otherHashMap, "offline_map_entity");
    }

    @Override
    public final d_2 e(c_2 config) {
        z_2 openHelper = new z_2(config, new RoomSchemaDelegate(this, 1, 2), "76aea771f8947617ca7e4c61b2a71bc1", "9a2dda652e41215888320e9d542ee30a");
        final Context context = config.a;
        a_2.n(context, "context");
        final b_2 configuration = new b_2(context, config.b, openHelper, false);
        final d_2 helper = config.c.a(configuration);
        return helper;
    }

    @Override
    public final List f(LinkedHashMap map) {
        // Always an empty list, whatever map is passed.
        return Arrays.asList(new t6.a_2[0]);
    }

    @Override
    public final Set h() {
        // Always an empty set.
        return new HashSet();
    }

    @Override
    public final Map i() {
        HashMap hashMap = new HashMap();
        hashMap.put(ModuleProvider.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final ModuleProvider getOfflineMapDao() {
        ModuleRegistry offlineMapDao = this.offlineMapDao;
        if (offlineMapDao != null) return offlineMapDao;
        synchronized (this) {
            // Re-read under the lock, so two threads racing past the first check still share one
            // ModuleRegistry. It is returned as a ModuleProvider.
            offlineMapDao = this.offlineMapDao;
            if (offlineMapDao == null) {
                offlineMapDao = new ModuleRegistry(this);
                this.offlineMapDao = offlineMapDao;
            }
            return offlineMapDao;
        }
    }
}
