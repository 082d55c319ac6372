package app.trips

import roomcore.AppHost

/**
 * The DAO of the `trip_point` table in AppDatabase.
 */
class TripPointsDao(@JvmField val database: AppHost)
