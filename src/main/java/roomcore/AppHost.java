package roomcore;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

/**
 * A Room database as its schema delegate reaches it from outside the database's package: the
 * callbacks given to the builder, the open connection, and the start of invalidation tracking.
 */
public abstract class AppHost extends RoomDatabase {
    public List<? extends RoomDatabase.Callback> callbacks;
    public volatile SupportSQLiteDatabase db;

    @Override
    public void init(DatabaseConfiguration configuration) {
        super.init(configuration);
        callbacks = mCallbacks;
    }

    public final void initInvalidation(SupportSQLiteDatabase database) {
        mDatabase = database;
        internalInitInvalidationTracker(database);
    }
}
