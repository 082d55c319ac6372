/*
 * Concrete database behind OfflineMapsDatabase with the single table offline_map_entity. It builds
 * its open helper the same way as AppDatabase_Impl and tracks and clears only that table. It
 * declares no auto migrations and creates its one DAO on first use under a lock on this.
 */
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

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.registry.ModuleProvider;
import app.registry.ModuleRegistry;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class OfflineMapsDatabase_Impl extends OfflineMapsDatabase {
    /**
     * Volatile, so a ModuleRegistry built under the lock is seen complete by threads that read it
     * without the lock. getOfflineMapDao returns it as a ModuleProvider.
     */
    public volatile ModuleRegistry offlineMapDao;

    @Override
    public final void clearAllTables() {
        deleteAllRows("offline_map_entity");
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap otherHashMap = new HashMap(0);
        return new InvalidationTracker(this, hashMap, otherHashMap, "offline_map_entity");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // RoomOpenHelper compares these schema hashes with the hash stored in the database file
        // when it opens.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomSchemaDelegate(this, 1, 2), "76aea771f8947617ca7e4c61b2a71bc1", "9a2dda652e41215888320e9d542ee30a");
        final Context context = config.context;
        a_2.n(context, "context");
        // As in AppDatabase_Impl, the no-backup directory is not used and data loss is not allowed
        // on recovery.
        final SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, config.name, openHelper, false, false);
        final SupportSQLiteOpenHelper helper = config.sqliteOpenHelperFactory.create(configuration);
        return helper;
    }

    @Override
    public final List getAutoMigrations(Map map) {
        // No auto migrations; the spec map is ignored.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(ModuleProvider.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final ModuleProvider getOfflineMapDao() {
        ModuleRegistry offlineMapDao = this.offlineMapDao;
        // Fast path: after the first creation the DAO is returned with no locking.
        if (offlineMapDao != null) return offlineMapDao;
        synchronized (this) {
            // Read again under the lock, so two threads racing on first use end up sharing one
            // ModuleRegistry rather than two.
            offlineMapDao = this.offlineMapDao;
            if (offlineMapDao == null) {
                offlineMapDao = new ModuleRegistry(this);
                this.offlineMapDao = offlineMapDao;
            }
            return offlineMapDao;
        }
    }
}
