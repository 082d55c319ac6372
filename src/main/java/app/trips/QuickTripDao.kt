package app.trips

import roomcore.AppHost

/**
 * The DAO of the `quick_trip` table in AppDatabase.
 */
class QuickTripDao(@JvmField val database: AppHost)
