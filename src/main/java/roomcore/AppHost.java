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

    /**
     * Deletes every row of the tables in one transaction, then lets SQLite give the space back.
     */
    protected final void deleteAllRows(String... tables) {
        assertNotMainThread();
        SupportSQLiteDatabase database = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            for (String table : tables) {
                database.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        }
    }

    public final void initInvalidation(SupportSQLiteDatabase database) {
        mDatabase = database;
        internalInitInvalidationTracker(database);
    }
}
