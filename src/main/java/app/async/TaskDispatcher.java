/*
 * call() switches on kind and either does the work inline or hands off to runAction,
 * runTransaction, queryRows or runTask, each of which switches on the same kind again. target and
 * argument are cast to whatever that kind expects, so pairing a kind with the wrong objects fails
 * with ClassCastException. Kinds 0, 14 and 16 go to runAction; 2, 4, 8 and 9 to runTransaction; 3,
 * 5, 6, 7 and 10 to queryRows; 15 and every unlisted kind to runTask; 1, 11, 12 and 13 are handled
 * inside call(). Query kinds 3, 6, 7 and 10 leave their ResourceHandle to finalize, while kind 5
 * releases its own.
 */
package app.async;

import android.database.Cursor;
import android.os.Binder;
import android.os.Bundle;
import android.util.Log;

import com.facebook.internal.i0_2;
import com.google.android.gms.measurement.internal.zzak;
import com.google.android.gms.measurement.internal.zzp;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import app.background.BackgroundTask;
import app.collection.DataCollectionArbiter;
import app.crashfiles.CrashFileCleaner;
import app.crashfiles.CrashFilePaths;
import app.database.AppHost;
import app.database.ResourceHandle;
import app.dispatch.ConsentSettings;
import app.dispatch.MeasurementBinder;
import app.dispatch.MeasurementStore;
import app.offlinemap2.OfflineMapEntity;
import app.packages.QueryRunner;
import app.parcel.ConverterWrapper;
import app.registry.ModuleRegistry;
import app.settings.SettingsCoordinator;
import app.sqlite.SqliteStatement;
import app.trips.CoroutineBuilders;
import app.trips.DatabaseHolder;
import app.trips.PhotoDao;
import app.trips.QuickTripDao;
import app.trips.TripPointsDao;
import app.trips.WaypointDao;
import app.util.CommonUtils;
import app.util3.ByteFormatter;

import room.RoomPhoto;
import room.RoomQuickTrip;
import room.RoomTrip;
import room.RoomTripPoint;
import room.RoomWaypoint;

import xh.Task;
import kotlin.Unit;

// Callable whose work is picked by kind: Room queries and writes, crash report
// handling, measurement lookups and plain runnables.
public final class TaskDispatcher implements Callable<Object> {
    /**
     * Fixed at construction and read by every method to pick its branch.
     */
    public final int kind;

    /**
     * Receiver of the work, depending on kind: a DAO or database holder, a background task, a
     * measurement object, a settings coordinator or a wrapper.
     */
    public final Object target;
    /**
     * Per-kind input such as a Runnable, a ResourceHandle, an entity to insert, a String or a
     * Boolean; the BackgroundTask constructor leaves it null.
     */
    public Object argument;

    /**
     * Usable with any kind; the caller must pair kind with the target and argument types that
     * kind's branches cast to.
     */
    public TaskDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    public final void runAction() {
        int kind = this.kind;
        // Kinds 0 and 14 run argument as a Runnable. Every other kind, which from call() means
        // only 16, passes target and argument together with Boolean.FALSE to a_2.a.
        switch (kind) {
            case 0:
                ((Runnable) this.argument).run();
                return;
            case 14:
                ((Runnable) this.argument).run();
                return;
            default:
                com.google.firebase.crashlytics.internal.common.a_2.a((com.google.firebase.crashlytics.internal.common.a_2) this.target, (String) this.argument, Boolean.FALSE);
                return;
        }
    }

    /**
     * Each branch runs the query for argument and looks up every column index by name once, before
     * the loop. It then builds one entity per row into a list presized with getCount. Nullable
     * columns are checked with isNull and become null; the rest are read directly as primitives.
     * The cursor is closed in finally, so it closes even when reading throws.
     */
    public final ArrayList queryRows() {
        int kind = this.kind;
        switch (kind) {
            case 3:
                Cursor query = QueryRunner.query(((ModuleRegistry) this.target).host, (ResourceHandle) this.argument);
                try {
                    int columnIndex = CoroutineBuilders.columnIndex(query, "id");
                    int columnIndex2 = CoroutineBuilders.columnIndex(query, "name");
                    int columnIndex3 = CoroutineBuilders.columnIndex(query, "longitude_west");
                    int columnIndex4 = CoroutineBuilders.columnIndex(query, "latitude_north");
                    int columnIndex5 = CoroutineBuilders.columnIndex(query, "longitude_east");
                    int columnIndex6 = CoroutineBuilders.columnIndex(query, "latitude_south");
                    int columnIndex7 = CoroutineBuilders.columnIndex(query, "trip_id");
                    int skiResortIndex = CoroutineBuilders.columnIndex(query, "ski_resort_id");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    // moveToNext starts before the first row, so an empty result ends the loop at
                    // once and an empty list is returned.
                    while (query.moveToNext()) {
                        long j = query.getLong(columnIndex);
                        String string = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
                        double d = query.getDouble(columnIndex3);
                        double d2 = query.getDouble(columnIndex4);
                        double d3 = query.getDouble(columnIndex5);
                        double d4 = query.getDouble(columnIndex6);
                        String string2 = query.isNull(columnIndex7) ? null : query.getString(columnIndex7);
                        // Example: a row whose ski_resort_id is NULL yields an OfflineMapEntity
                        // whose last argument is null.
                        Long valueOf = query.isNull(skiResortIndex) ? null : Long.valueOf(query.getLong(skiResortIndex));
                        arrayList.add(new OfflineMapEntity(j, string, d, d2, d3, d4, string2, valueOf));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            case 5:
                // Kind 5 reads photos; photo_byte comes back as the raw blob array, or null when
                // the column is NULL.
                Cursor query2 = QueryRunner.query(((PhotoDao) this.target).database, (ResourceHandle) this.argument);
                try {
                    int columnIndex8 = CoroutineBuilders.columnIndex(query2, "photo_id");
                    int columnIndex9 = CoroutineBuilders.columnIndex(query2, "id");
                    int columnIndex10 = CoroutineBuilders.columnIndex(query2, "trip_id");
                    int columnIndex11 = CoroutineBuilders.columnIndex(query2, "trip_point_id");
                    int columnIndex12 = CoroutineBuilders.columnIndex(query2, "photo_byte");
                    int columnIndex13 = CoroutineBuilders.columnIndex(query2, "photo_url");
                    int columnIndex14 = CoroutineBuilders.columnIndex(query2, "local_photo_path");
                    ArrayList arrayList2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        String string3 = query2.isNull(columnIndex8) ? null : query2.getString(columnIndex8);
                        int i = query2.getInt(columnIndex9);
                        String string4 = query2.isNull(columnIndex10) ? null : query2.getString(columnIndex10);
                        Integer valueOf2 = query2.isNull(columnIndex11) ? null : Integer.valueOf(query2.getInt(columnIndex11));
                        byte[] blob = query2.isNull(columnIndex12) ? null : query2.getBlob(columnIndex12);
                        String string5 = query2.isNull(columnIndex13) ? null : query2.getString(columnIndex13);
                        String string6 = query2.isNull(columnIndex14) ? null : query2.getString(columnIndex14);
                        arrayList2.add(new RoomPhoto(string3, i, string4, valueOf2, blob, string5, string6));
                    }
                    return arrayList2;
                } finally {
                    // Kind 5 releases its handle here after closing the cursor, which is why
                    // finalize skips kind 5; the other query kinds release theirs in finalize.
                    query2.close();
                    ((ResourceHandle) this.argument).release();
                }
            case 6:
                // Kind 6 reads quick trips; distance and both speeds are read as floats.
                Cursor query3 = QueryRunner.query(((QuickTripDao) this.target).database, (ResourceHandle) this.argument);
                try {
                    int columnIndex15 = CoroutineBuilders.columnIndex(query3, "primaryId");
                    int columnIndex16 = CoroutineBuilders.columnIndex(query3, "trip_id");
                    int columnIndex17 = CoroutineBuilders.columnIndex(query3, "id");
                    int columnIndex18 = CoroutineBuilders.columnIndex(query3, "time_elapsed");
                    int columnIndex19 = CoroutineBuilders.columnIndex(query3, "distance");
                    int columnIndex20 = CoroutineBuilders.columnIndex(query3, "avg_speed");
                    int columnIndex21 = CoroutineBuilders.columnIndex(query3, "max_speed");
                    ArrayList arrayList3 = new ArrayList(query3.getCount());
                    while (query3.moveToNext()) {
                        Long valueOf3 = query3.isNull(columnIndex15) ? null : Long.valueOf(query3.getLong(columnIndex15));
                        String string7 = query3.isNull(columnIndex16) ? null : query3.getString(columnIndex16);
                        int i2 = query3.getInt(columnIndex17);
                        long j2 = query3.getLong(columnIndex18);
                        float f = query3.getFloat(columnIndex19);
                        float f2 = query3.getFloat(columnIndex20);
                        float f3 = query3.getFloat(columnIndex21);
                        arrayList3.add(new RoomQuickTrip(valueOf3, string7, i2, j2, f, f2, f3));
                    }
                    return arrayList3;
                } finally {
                    query3.close();
                }
            case 7:
                // Kind 7 reads trip points: fifteen columns, passed to RoomTripPoint in the order
                // their indexes were looked up.
                Cursor query4 = QueryRunner.query(((TripPointsDao) this.target).database, (ResourceHandle) this.argument);
                try {
                    int columnIndex22 = CoroutineBuilders.columnIndex(query4, "primaryId");
                    int columnIndex23 = CoroutineBuilders.columnIndex(query4, "id");
                    int columnIndex24 = CoroutineBuilders.columnIndex(query4, "trip_id");
                    int columnIndex25 = CoroutineBuilders.columnIndex(query4, "quick_trip_id");
                    int columnIndex26 = CoroutineBuilders.columnIndex(query4, "timestamp");
                    int columnIndex27 = CoroutineBuilders.columnIndex(query4, "latitude");
                    int columnIndex28 = CoroutineBuilders.columnIndex(query4, "longitude");
                    int columnIndex29 = CoroutineBuilders.columnIndex(query4, "elevation");
                    int columnIndex30 = CoroutineBuilders.columnIndex(query4, "min_elevation");
                    int columnIndex31 = CoroutineBuilders.columnIndex(query4, "max_elevation");
                    int columnIndex32 = CoroutineBuilders.columnIndex(query4, "time");
                    int columnIndex33 = CoroutineBuilders.columnIndex(query4, "avg_speed");
                    int columnIndex34 = CoroutineBuilders.columnIndex(query4, "max_speed");
                    int columnIndex35 = CoroutineBuilders.columnIndex(query4, "min_speed");
                    int columnIndex36 = CoroutineBuilders.columnIndex(query4, "distance");
                    ArrayList arrayList4 = new ArrayList(query4.getCount());
                    while (query4.moveToNext()) {
                        Long valueOf4 = query4.isNull(columnIndex22) ? null : Long.valueOf(query4.getLong(columnIndex22));
                        int i3 = query4.getInt(columnIndex23);
                        String string8 = query4.isNull(columnIndex24) ? null : query4.getString(columnIndex24);
                        Integer valueOf5 = query4.isNull(columnIndex25) ? null : Integer.valueOf(query4.getInt(columnIndex25));
                        long j3 = query4.getLong(columnIndex26);
                        double d5 = query4.getDouble(columnIndex27);
                        double d6 = query4.getDouble(columnIndex28);
                        float f4 = query4.getFloat(columnIndex29);
                        float f5 = query4.getFloat(columnIndex30);
                        float f6 = query4.getFloat(columnIndex31);
                        long j4 = query4.getLong(columnIndex32);
                        float f7 = query4.getFloat(columnIndex33);
                        float f8 = query4.getFloat(columnIndex34);
                        float f9 = query4.getFloat(columnIndex35);
                        float f10 = query4.getFloat(columnIndex36);
                        arrayList4.add(new RoomTripPoint(valueOf4, i3, string8, valueOf5, j3, d5, d6, f4, f5, f6, j4, f7, f8, f9, f10));
                    }
                    return arrayList4;
                } finally {
                    query4.close();
                }
            // Reached from call() by kind 10 and reads waypoints.
            default:
                Cursor query5 = QueryRunner.query(((WaypointDao) this.target).database, (ResourceHandle) this.argument);
                try {
                    int columnIndex37 = CoroutineBuilders.columnIndex(query5, "primaryId");
                    int columnIndex38 = CoroutineBuilders.columnIndex(query5, "id");
                    int columnIndex39 = CoroutineBuilders.columnIndex(query5, "trip_id");
                    int columnIndex40 = CoroutineBuilders.columnIndex(query5, "description");
                    int columnIndex41 = CoroutineBuilders.columnIndex(query5, "trip_point_id");
                    int columnIndex42 = CoroutineBuilders.columnIndex(query5, "timestamp");
                    int columnIndex43 = CoroutineBuilders.columnIndex(query5, "latitude");
                    int columnIndex44 = CoroutineBuilders.columnIndex(query5, "longitude");
                    int columnIndex45 = CoroutineBuilders.columnIndex(query5, "elevation");
                    ArrayList arrayList5 = new ArrayList(query5.getCount());
                    while (query5.moveToNext()) {
                        Long valueOf6 = query5.isNull(columnIndex37) ? null : Long.valueOf(query5.getLong(columnIndex37));
                        int i4 = query5.getInt(columnIndex38);
                        String string9 = query5.isNull(columnIndex39) ? null : query5.getString(columnIndex39);
                        String string10 = query5.isNull(columnIndex40) ? null : query5.getString(columnIndex40);
                        // trip_point_id is read here as a plain int, unlike the nullable Integer
                        // used for photos and trip points.
                        int i5 = query5.getInt(columnIndex41);
                        long j5 = query5.getLong(columnIndex42);
                        double d7 = query5.getDouble(columnIndex43);
                        double d8 = query5.getDouble(columnIndex44);
                        float f11 = query5.getFloat(columnIndex45);
                        arrayList5.add(new RoomWaypoint(valueOf6, i4, string9, string10, i5, j5, d7, d8, f11));
                    }
                    return arrayList5;
                } finally {
                    query5.close();
                }
        }
    }

    /**
     * Kinds 2, 4 and 8 insert argument inside a transaction. setTransactionSuccessful is reached
     * only if the insert returns; on a throw, endTransaction closes the transaction without the
     * success mark. Always returns Unit.INSTANCE.
     */
    public final Unit runTransaction() {
        AppHost appHost;
        Unit unitResult = Unit.INSTANCE;
        switch (this.kind) {
            case 2:
                appHost = ((ModuleRegistry) this.target).host;
                // beginTransaction is called before the try, so endTransaction in finally runs
                // only once a transaction has been opened.
                appHost.beginTransaction();
                try {
                    ((ModuleRegistry) this.target).binding.f((OfflineMapEntity) this.argument);
                    ((ModuleRegistry) this.target).host.setTransactionSuccessful();
                } finally {
                    appHost.endTransaction();
                }
                break;
            case 4:
                AppHost appHost2 = ((PhotoDao) this.target).database;
                appHost2.beginTransaction();
                try {
                    ((PhotoDao) this.target).insertAdapter.f((RoomPhoto) this.argument);
                    ((PhotoDao) this.target).database.setTransactionSuccessful();
                } finally {
                    appHost2.endTransaction();
                }
                break;
            case 8:
                AppHost appHost3 = ((DatabaseHolder) this.target).database;
                appHost3.beginTransaction();
                try {
                    ((DatabaseHolder) this.target).insertAdapter.f((RoomTrip) this.argument);
                    ((DatabaseHolder) this.target).database.setTransactionSuccessful();
                } finally {
                    appHost3.endTransaction();
                }
                break;
            default:
                // Kind 9: the statement is taken from statementCache and argument is bound to
                // parameter 1 before the transaction begins; a null String is bound as NULL rather
                // than skipped.
                androidx.room.c_2 statementCache = ((DatabaseHolder) this.target).statements;
                SqliteStatement statement = statementCache.a();
                String str = (String) this.argument;
                if (str == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, str);
                }
                appHost = ((DatabaseHolder) this.target).database;
                appHost.beginTransaction();
                try {
                    // If execute throws, setTransactionSuccessful is skipped and the transaction
                    // ends without the success mark.
                    statement.execute();
                    ((DatabaseHolder) this.target).database.setTransactionSuccessful();
                } finally {
                    appHost.endTransaction();
                    // statementCache.c is called with the statement after endTransaction in the
                    // same finally, so this happens even when execute throws.
                    statementCache.c(statement);
                }
                break;
        }
        return unitResult;
    }

    public final xh.n_2 runTask() {
        switch (this.kind) {
            case 15:
                // Kind 15 with argument false deletes cached reports. It first removes the files
                // in rootDir accepted by fileFilter, then the listings of the open-sessions,
                // sessions and native-reports directories, then calls q_3.d(null) before
                // returning.
                if (!((Boolean) this.argument).booleanValue()) {
                    // Level 2 is Log.VERBOSE, so the message is written only when verbose logging
                    // is enabled for this tag.
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
                    }
                    ConverterWrapper converterWrapper = (ConverterWrapper) this.target;
                    com.google.firebase.crashlytics.internal.common.a_2 crashlyticsCore = (com.google.firebase.crashlytics.internal.common.a_2) converterWrapper.core;
                    i0_2 fileFilter = com.google.firebase.crashlytics.internal.common.a_2.r;
                    // The filter is a static field of the core class, applied to rootDir's listing
                    // before anything is deleted.
                    Iterator<File> it = ((List<File>) CrashFilePaths.toList(((File) crashlyticsCore.g.rootDir).listFiles(fileFilter))).iterator();
                    while (it.hasNext()) {
                        // The boolean from delete is ignored, so a file that cannot be removed
                        // does not stop the loop.
                        it.next().delete();
                    }
                    CrashFilePaths crashFilePaths = ((CrashFileCleaner) ((com.google.firebase.crashlytics.internal.common.a_2) converterWrapper.core).m.cleaner).paths;
                    CrashFileCleaner.deleteFiles(CrashFilePaths.toList(((File) crashFilePaths.openSessionsDir).listFiles()));
                    CrashFileCleaner.deleteFiles(CrashFilePaths.toList(((File) crashFilePaths.sessionsDir).listFiles()));
                    CrashFileCleaner.deleteFiles(CrashFilePaths.toList(((File) crashFilePaths.nativeReportsDir).listFiles()));
                    ((com.google.firebase.crashlytics.internal.common.a_2) converterWrapper.core).q_3.d(null);
                    return ByteFormatter.completed(null);
                }
                // Level 3 is Log.DEBUG.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
                }
                boolean booleanValue = ((Boolean) this.argument).booleanValue();
                ConverterWrapper converterWrapper2 = (ConverterWrapper) this.target;
                DataCollectionArbiter dataCollectionArbiter = ((com.google.firebase.crashlytics.internal.common.a_2) converterWrapper2.core).b;
                // With argument true, completionSource.d(null) is called first. A kind-7
                // ConverterWrapper built from this dispatcher is then chained on the wrapper's
                // task with core's executor, and that chained result is returned.
                if (booleanValue) {
                    ((xh.g_2) dataCollectionArbiter.completionSource).d(null);
                    Executor executor = (Executor) ((com.google.firebase.crashlytics.internal.common.a_2) converterWrapper2.core).e.executor;
                    return ((Task) converterWrapper2.task).j(executor, new ConverterWrapper(this, executor, 7));
                }
                throw new IllegalStateException("An invalid data collection token was used.");
            default:
                // Every kind other than 15 that reaches runTask, which from call() means every
                // unlisted kind, has its argument processed as settings by SettingsCoordinator.
                return SettingsCoordinator.processSettings((SettingsCoordinator) this.target, (com.google.firebase.crashlytics.internal.settings.a_2) this.argument);
        }
    }

    /**
     * Kind 1 constructor; argument stays null because only target is used.
     */
    public TaskDispatcher(BackgroundTask backgroundTask) {
        this.kind = 1;
        this.target = backgroundTask;
    }

    @Override
    public final Object call() {
        Unit unitResult = Unit.INSTANCE;
        String str = null;
        switch (this.kind) {
            case 0:
                runAction();
                return null;
            case 1: {
                BackgroundTask backgroundTask = (BackgroundTask) this.target;
                // started is set before any work, so it stays true even if doWork throws.
                backgroundTask.started.set(true);
                try {
                    // 10 is Process.THREAD_PRIORITY_BACKGROUND, lowering the current thread's
                    // priority before doWork.
                    android.os.Process.setThreadPriority(10);
                    backgroundTask.worker.doWork();
                    // Reached only when doWork returns normally.
                    Binder.flushPendingCommands();
                } catch (Throwable th) {
                    // On any throwable the task is marked cancelled and the throwable is rethrown;
                    // finish(null) in finally runs on both paths, after cancelled is already set.
                    backgroundTask.cancelled.set(true);
                    throw th;
                } finally {
                    backgroundTask.finish(null);
                }
                return null;
            }
            case 2:
                runTransaction();
                return unitResult;
            case 3:
                return queryRows();
            case 4:
                runTransaction();
                return unitResult;
            case 5:
                return queryRows();
            case 6:
                return queryRows();
            case 7:
                return queryRows();
            case 8:
                runTransaction();
                return unitResult;
            case 9:
                runTransaction();
                return unitResult;
            case 10:
                return queryRows();
            case 11: {
                MeasurementBinder binder = (MeasurementBinder) this.target;
                // b0 is called on the service before each use, in both kinds 11 and 12.
                binder.service.b0();
                String appId = ((zzp) this.argument).a;
                // The app id from the zzp argument selects the Bundle, which is returned wrapped
                // in a zzak.
                Bundle bundle = binder.service.d(appId);
                return new zzak(bundle);
            }
            case 12: {
                MeasurementBinder binder = (MeasurementBinder) this.target;
                binder.service.b0();
                MeasurementStore store = binder.service.c;
                // The store is passed to b_2.x before lookup is called with argument as the key.
                com.google.android.gms.measurement.internal.b_2.x(store);
                return store.lookup((String) this.argument);
            }
            case 13: {
                com.google.android.gms.measurement.internal.b_2 measurement = (com.google.android.gms.measurement.internal.b_2) this.target;
                String appId = ((zzp) this.argument).a;
                // checkNotEmpty runs on the app id before any consent lookup.
                CommonUtils.checkNotEmpty(appId);
                // Both consents must allow analytics storage: the one F returns for the app id and
                // the one parsed from the argument's Z field. If the first denies, parse is never
                // called. On any denial a message goes through a().n.d and null is returned.
                if (measurement.F(appId).allowsAnalyticsStorage() && ConsentSettings.parse(((zzp) this.argument).Z).allowsAnalyticsStorage()) {
                    str = measurement.j((zzp) this.argument).g();
                } else {
                    measurement.a().n.d("Analytics storage consent denied. Returning null app instance id");
                }
                return str;
            }
            case 14:
                runAction();
                return null;
            case 15:
                return runTask();
            case 16:
                runAction();
                return null;
            // Every kind not listed above, negatives included, falls through to runTask's settings
            // branch.
            default:
                return runTask();
        }
    }

    @Override
    public final void finalize() throws Throwable {
        int kind = this.kind;
        switch (kind) {
            // Kinds 3, 6, 7 and 10 release the query's ResourceHandle when this dispatcher is
            // finalized, because their queryRows branches only close the cursor. Kind 5 is left
            // out because it already released its handle in queryRows.
            case 3:
            case 6:
            case 7:
            case 10:
                ((ResourceHandle) this.argument).release();
                break;
            // All other kinds fall back to Object's finalize.
            default:
                super.finalize();
                break;
        }
    }
}
