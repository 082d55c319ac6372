/*
 * Binds one OfflineMapEntity to the eight placeholders of an INSERT OR REPLACE statement. Room
 * supplies the query from createQuery and calls bind for each entity. The constructor passes only
 * the host to its superclass.
 */
package components;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.offlinemap2.OfflineMapEntity;
import app.registry.ModuleRegistry;
import roomcore.AppHost;

/**
 * The insertion adapter of the offline-maps DAO: one row of offline_map_entity, which gets a new
 * id when its id is 0.
 */
public final class ComponentBinding extends EntityInsertionAdapter<OfflineMapEntity> {
    public ComponentBinding(ModuleRegistry dao, AppHost host, int kind) {
        super(host);
    }

    @Override
    protected String createQuery() {
        // With nullif, an id of 0 becomes NULL so SQLite assigns a new id. A nonzero id that
        // already exists replaces that row.
        return "INSERT OR REPLACE INTO `offline_map_entity` (`id`,`name`,`longitude_west`,`latitude_north`,`longitude_east`,`latitude_south`,`trip_id`,`ski_resort_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, OfflineMapEntity entity) {
        statement.bindLong(1, entity.id);
        statement.bindString(2, entity.name);
        statement.bindDouble(3, entity.longitudeWest);
        statement.bindDouble(4, entity.latitudeNorth);
        statement.bindDouble(5, entity.longitudeEast);
        statement.bindDouble(6, entity.latitudeSouth);
        // The two nullable columns bind NULL explicitly when the field is null.
        if (entity.tripId == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.tripId);
        }
        if (entity.skiResortId == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, entity.skiResortId);
        }
    }
}
