package components;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.offlinemap2.OfflineMapEntity;
import app.registry.ModuleRegistry;
import roomcore.AppHost;

/**
 * The deletion adapter of the offline-maps DAO: removes the row of offline_map_entity with the
 * entity's id.
 */
public final class ComponentLoader extends EntityDeletionOrUpdateAdapter<OfflineMapEntity> {
    public ComponentLoader(ModuleRegistry dao, AppHost host, int kind) {
        super(host);
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM `offline_map_entity` WHERE `id` = ?";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, OfflineMapEntity entity) {
        statement.bindLong(1, entity.id);
    }
}
