/*
 * Stores and reads OfflineMapEntity rows in the offline_map_entity table through a Room database
 * host. insert writes one entity via the ComponentBinding inside a transaction. getAll returns a
 * Flow that re-runs a SELECT ordered by id and maps each row to an entity.
 */
package app.registry;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

import app.offlinemap2.OfflineMapEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import roomcore.AppHost;

import components.ComponentBinding;
import components.ComponentLoader;

public final class ModuleRegistry implements ModuleProvider {

    public final ComponentBinding binding;
    public final ComponentLoader loader;
    public final AppHost host;

    public ModuleRegistry(AppHost host) {
        this.host = host;
        this.binding = new ComponentBinding(this, host, 7);
        this.loader = new ComponentLoader(this, host, 1);
    }

    @Override
    public Object insert(OfflineMapEntity entity, Continuation<? super Unit> continuation) {
        // setTransactionSuccessful is reached only when binding.insert returns normally. On an
        // exception it is skipped, endTransaction in finally rolls the write back, and the
        // exception propagates to the caller.
        return CoroutinesRoom.execute(host, true, () -> {
            host.beginTransaction();
            try {
                binding.insert(entity);
                host.setTransactionSuccessful();
            } finally {
                host.endTransaction();
            }
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Flow<List<OfflineMapEntity>> getAll() {
        // The query has no bind arguments, hence 0; the same query object is used for every
        // emission of the Flow.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `offline_map_entity` ORDER BY `id`", 0);
        // The read is not wrapped in a transaction; naming offline_map_entity makes Room re-run
        // the block and emit a new list whenever that table changes.
        return CoroutinesRoom.createFlow(host, false, new String[]{"offline_map_entity"}, () -> {
            // The cursor is closed even if reading a row throws; getColumnIndexOrThrow fails fast
            // if a column is missing.
            try (Cursor cursor = host.query(query)) {
                // Column positions are looked up once per query, not once per row.
                int id = cursor.getColumnIndexOrThrow("id");
                int name = cursor.getColumnIndexOrThrow("name");
                int longitudeWest = cursor.getColumnIndexOrThrow("longitude_west");
                int latitudeNorth = cursor.getColumnIndexOrThrow("latitude_north");
                int longitudeEast = cursor.getColumnIndexOrThrow("longitude_east");
                int latitudeSouth = cursor.getColumnIndexOrThrow("latitude_south");
                int tripId = cursor.getColumnIndexOrThrow("trip_id");
                int skiResortId = cursor.getColumnIndexOrThrow("ski_resort_id");
                List<OfflineMapEntity> maps = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // trip_id and ski_resort_id are nullable, so isNull is checked first;
                    // otherwise a NULL would come back as a default value rather than null.
                    maps.add(new OfflineMapEntity(cursor.getLong(id), cursor.getString(name),
                            cursor.getDouble(longitudeWest), cursor.getDouble(latitudeNorth),
                            cursor.getDouble(longitudeEast), cursor.getDouble(latitudeSouth),
                            cursor.isNull(tripId) ? null : cursor.getString(tripId),
                            cursor.isNull(skiResortId) ? null : cursor.getLong(skiResortId)));
                }
                return maps;
            }
        });
    }
}
