/*
 * Declares the app's Room database with one abstract getter per DAO: trips, quick trips, users,
 * offline maps, ski resorts, trip points, photos and settings. It also holds a shared list of
 * schema migrations.
 */
package com.fenvinia.tripsdataroom

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import dbmigration.Migrations
import com.fenvinia.tripsdataroom.datasource.OfflineMapDao
import com.fenvinia.tripsdataroom.datasource.PhotoDao
import com.fenvinia.tripsdataroom.datasource.QuickTripDao
import com.fenvinia.tripsdataroom.datasource.SettingsDao
import com.fenvinia.tripsdataroom.datasource.SkiResortDao
import com.fenvinia.tripsdataroom.datasource.TripDao
import com.fenvinia.tripsdataroom.datasource.TripPointDao
import com.fenvinia.tripsdataroom.datasource.UserDao

/**
 * The class is abstract, so a subclass supplies every DAO getter; callers reach DAOs only through
 * an instance of it.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun getTripDao(): TripDao

    abstract fun getQuickTripDao(): QuickTripDao

    abstract fun getUserDao(): UserDao

    abstract fun getOfflineMapDao(): OfflineMapDao

    abstract fun getSkiResortDao(): SkiResortDao

    abstract fun getTripPointDao(): TripPointDao

    abstract fun getPhotoDao(): PhotoDao

    abstract fun getSettingsDao(): SettingsDao

    companion object {
        /**
         * The schema steps from 1 through 8, which now stand in dbmigration.Migrations.
         */
        val MIGRATIONS: List<Migration> = listOf(
            Migrations.MIGRATION_1, Migrations.MIGRATION_2, Migrations.MIGRATION_3, Migrations.MIGRATION_4,
            Migrations.MIGRATION_5, Migrations.MIGRATION_6, Migrations.MIGRATION_7,
        )
    }
}
