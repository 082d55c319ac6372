/*
 * Abstract database type with one DAO, which OfflineMapsDatabase_Impl builds lazily.
 */
package com.quanoria.android.apps.roomofflinemaps;

import roomcore.AppHost;

import app.registry.ModuleProvider;

public abstract class OfflineMapsDatabase extends AppHost {
    public abstract ModuleProvider getOfflineMapDao();
}
