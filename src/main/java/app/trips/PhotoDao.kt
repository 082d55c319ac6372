package app.trips

import roomcore.AppHost

/**
 * The DAO of the `photo` table in AppDatabase.
 */
class PhotoDao(@JvmField val database: AppHost)
