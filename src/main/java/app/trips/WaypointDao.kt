package app.trips

import roomcore.AppHost

/**
 * The DAO of the `waypoint` table in AppDatabase.
 */
class WaypointDao(@JvmField val database: AppHost)
