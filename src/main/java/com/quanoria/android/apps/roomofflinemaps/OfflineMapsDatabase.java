package com.quanoria.android.apps.roomofflinemaps;

import s6.w_2;

import app.registry.ModuleProvider;

/**
 * A separate database whose only DAO is the offline map DAO.
 */
public abstract class OfflineMapsDatabase extends w_2 {
    public abstract ModuleProvider getOfflineMapDao();
}
