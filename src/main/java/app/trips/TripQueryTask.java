/*
 * Runs a prepared Room query against the database in a DatabaseHolder and turns the cursor rows
 * into RoomTrip objects, returning either a single trip or a list of them. The int type chosen at
 * construction drives all of it. call() sends types 11 and 12 to loadTrip and every other value to
 * loadTrips, which reads rows inline for types 0 to 3 or hands off to one of eleven private
 * readers. Each reader looks up all 25 column indexes once, copies every row into a RoomTrip
 * constructor call, and closes the cursor in a finally block. The query goes back to Room either
 * right after reading or, for types 8, 9, 11, 13, 14 and 15, only when finalize() runs.
 */
package app.trips;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.packages.QueryRunner;
import androidx.room.RoomSQLiteQuery;
import room.RoomTrip;

/**
 * Implemented as a raw Callable, so call() returns Object: an ArrayList of RoomTrip for the list
 * types, or one RoomTrip or null for types 11 and 12. Callers have to cast according to the type
 * they passed in. Each instance is built around one query and one type, and both fields are final.
 */
public final class TripQueryTask implements Callable {
   /**
    * Only its host field is read here, and only as the first argument to QueryRunner.query in each
    * reader.
    */
   public final DatabaseHolder source;
   /**
    * The prepared Room query whose rows are read. When call() is the entry point, each type
    * reaches exactly one release of this query. For most types that release comes after the cursor
    * closes. For 8, 9, 11, 13, 14 and 15 it happens in finalize().
    */
   public final RoomSQLiteQuery signal;
   /**
    * Selects both the reading path and the point where the query is released. Values 0 to 10 and
    * 13 to 15 have explicit cases in loadTrips. 11 and 12 select the single-row read in call().
    * Any other value falls through to the default branches.
    */
   public final int type;

   /**
    * Stores the three arguments as given, with no checks. Any int is accepted as type. A null
    * source or query is not noticed here and only fails, with a NullPointerException, when a
    * reader dereferences it.
    */
   public TripQueryTask(DatabaseHolder source, RoomSQLiteQuery signal, int type) {
      this.type = type;
      this.source = source;
      this.signal = signal;
   }

   /**
    * Reads at most one trip. It moves to the first row and maps it, and returns null when the
    * cursor has no rows. Rows after the first are never visited. call() reaches this method for
    * types 11 and 12.
    */
   public final RoomTrip loadTrip() {
      // The query runs before the try block, so if this call throws, neither the close nor the
      // release in the finally block below is reached.
      Cursor cursor = QueryRunner.query(this.source.host, this.signal);
      RoomTrip trip;
      try {
         // Column positions are looked up by name once, before any row is read, so the mapping
         // does not depend on the order of the SELECT columns. Every name in this block must match
         // a result column of the query.
         int tripIdIndex = CoroutineBuilders.columnIndex(cursor, "trip_id");
         int currentUserIdIndex = CoroutineBuilders.columnIndex(cursor, "current_user_id");
         int fromWatchIndex = CoroutineBuilders.columnIndex(cursor, "from_watch");
         int synchronizedNewIndex = CoroutineBuilders.columnIndex(cursor, "synchronized_new");
         int inProgressIndex = CoroutineBuilders.columnIndex(cursor, "in_progress");
         int nameIndex = CoroutineBuilders.columnIndex(cursor, "name");
         int dateIndex = CoroutineBuilders.columnIndex(cursor, "date");
         int modifyTimeIndex = CoroutineBuilders.columnIndex(cursor, "modify_time");
         int activityTypeIndex = CoroutineBuilders.columnIndex(cursor, "activity_type");
         int activityTypeEnumIndex = CoroutineBuilders.columnIndex(cursor, "activity_type_enum");
         int timeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "time_elapsed");
         int downhillTimeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "downhill_time_elapsed");
         int uphillTimeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "uphill_time_elapsed");
         int restTimeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "rest_time_elapsed");
         int totalDistanceIndex = CoroutineBuilders.columnIndex(cursor, "total_distance");
         int uphillDistanceIndex = CoroutineBuilders.columnIndex(cursor, "uphill_distance");
         int downhillDistanceIndex = CoroutineBuilders.columnIndex(cursor, "downhill_distance");
         int caloriesIndex = CoroutineBuilders.columnIndex(cursor, "calories");
         int avgSpeedIndex = CoroutineBuilders.columnIndex(cursor, "avg_speed");
         int maxSpeedIndex = CoroutineBuilders.columnIndex(cursor, "max_speed");
         int paceIndex = CoroutineBuilders.columnIndex(cursor, "pace");
         int previewImageIndex = CoroutineBuilders.columnIndex(cursor, "preview_image");
         int localPhotoPathIndex = CoroutineBuilders.columnIndex(cursor, "local_photo_path");
         int lowestElevationIndex = CoroutineBuilders.columnIndex(cursor, "lowest_elevation");
         int highestElevationIndex = CoroutineBuilders.columnIndex(cursor, "highest_elevation");
         // moveToFirst returns false on an empty result, and that is the only way this method
         // returns null. Example: a query matching no rows gives a cursor with getCount 0, so trip
         // is set to null and the caller receives null rather than an exception.
         if (cursor.moveToFirst()) {
            // The five text and blob columns (trip_id, name, activity_type_enum, preview_image,
            // local_photo_path) are guarded with isNull, so an SQL NULL reaches RoomTrip as a Java
            // null whatever the cursor getter would do.
            String tripId = cursor.isNull(tripIdIndex) ? null : cursor.getString(tripIdIndex);
            // Numeric columns are read without an isNull check. For a NULL in one of them, the
            // result is whatever the cursor's getter returns, which the Cursor contract leaves to
            // the implementation.
            int currentUserId = cursor.getInt(currentUserIdIndex);
            int fromWatch = cursor.getInt(fromWatchIndex);
            // The flag is stored as an integer and becomes a boolean by comparison with zero. 0
            // gives false, while 1 or any other non-zero value, such as 2 or -1, gives true.
            boolean synchronizedNew = cursor.getInt(synchronizedNewIndex) != 0;
            int inProgress = cursor.getInt(inProgressIndex);
            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
            // date and modify_time are read with getLong, so values above 2,147,483,647, which
            // would not fit getInt, come through intact.
            long date = cursor.getLong(dateIndex);
            long modifyTime = cursor.getLong(modifyTimeIndex);
            int activityType = cursor.getInt(activityTypeIndex);
            String activityTypeEnum = cursor.isNull(activityTypeEnumIndex) ? null : cursor.getString(activityTypeEnumIndex);
            // The four elapsed-time columns are also longs and sit next to each other in the
            // constructor call, so their order there must follow RoomTrip's parameters exactly.
            long timeElapsed = cursor.getLong(timeElapsedIndex);
            long downhillTimeElapsed = cursor.getLong(downhillTimeElapsedIndex);
            long uphillTimeElapsed = cursor.getLong(uphillTimeElapsedIndex);
            long restTimeElapsed = cursor.getLong(restTimeElapsedIndex);
            // Distances, calories, speeds, pace and elevations are read as float. A stored REAL
            // therefore keeps only about seven significant digits once it reaches RoomTrip.
            float totalDistance = cursor.getFloat(totalDistanceIndex);
            float uphillDistance = cursor.getFloat(uphillDistanceIndex);
            float downhillDistance = cursor.getFloat(downhillDistanceIndex);
            float calories = cursor.getFloat(caloriesIndex);
            float avgSpeed = cursor.getFloat(avgSpeedIndex);
            float maxSpeed = cursor.getFloat(maxSpeedIndex);
            float pace = cursor.getFloat(paceIndex);
            byte[] previewImage = cursor.isNull(previewImageIndex) ? null : cursor.getBlob(previewImageIndex);
            String localPhotoPath = cursor.isNull(localPhotoPathIndex) ? null : cursor.getString(localPhotoPathIndex);
            float lowestElevation = cursor.getFloat(lowestElevationIndex);
            float highestElevation = cursor.getFloat(highestElevationIndex);
            // Arguments follow the parameter order of RoomTrip's constructor. Several neighbours
            // share a Java type: four longs for elapsed times and seven floats from total_distance
            // through pace. Swapping two of them would still compile but would store values in the
            // wrong fields.
            trip = new RoomTrip(tripId, currentUserId, fromWatch, synchronizedNew, inProgress, name, date, modifyTime, activityType, activityTypeEnum, timeElapsed, downhillTimeElapsed, uphillTimeElapsed, restTimeElapsed, totalDistance, uphillDistance, downhillDistance, calories, avgSpeed, maxSpeed, pace, previewImage, localPhotoPath, lowestElevation, highestElevation);
         } else {
            trip = null;
         }
      } finally {
         // The cursor is closed whether the mapping finished or threw, and before the query is
         // released.
         cursor.close();
         // Type 11 releases its query in finalize() instead.
         if (this.type != 11) {
            // release() returns the query object to Room's shared pool for reuse, so this.signal
            // must not be read after this line. For type 12, the other value call() routes here,
            // this is its one release.
            this.signal.release();
         }
      }
      // Returns the mapped trip or null. The cursor is already closed by now, so only values
      // already copied out of it reach the caller.
      return trip;
   }

   /**
    * Dispatches on type to one of several row-by-row readers. Each reader returns a list with one
    * RoomTrip per cursor row, in cursor order. Types 0 to 3 share the inline reader below. The
    * other types go to private methods that map rows the same way and differ only in whether their
    * finally block releases the query.
    */
   public final ArrayList loadTrips() {
      switch(this.type) {
      // Four type values share this one inline reader. Like the readTripsSignal methods, it
      // releases the query in its finally block.
      case 0:
      case 1:
      case 2:
      case 3: {
         // Every reader makes the same query call. The cursor it returns is owned by this block
         // and closed in its finally clause.
         Cursor cursor = QueryRunner.query(this.source.host, this.signal);
         ArrayList list;
         try {
            // Indexes are resolved once here and reused for every row, which avoids a name lookup
            // per column per row. There are 25 columns in all, one per RoomTrip constructor
            // argument.
            int tripIdIndex = CoroutineBuilders.columnIndex(cursor, "trip_id");
            int currentUserIdIndex = CoroutineBuilders.columnIndex(cursor, "current_user_id");
            int fromWatchIndex = CoroutineBuilders.columnIndex(cursor, "from_watch");
            int synchronizedNewIndex = CoroutineBuilders.columnIndex(cursor, "synchronized_new");
            int inProgressIndex = CoroutineBuilders.columnIndex(cursor, "in_progress");
            int nameIndex = CoroutineBuilders.columnIndex(cursor, "name");
            int dateIndex = CoroutineBuilders.columnIndex(cursor, "date");
            int modifyTimeIndex = CoroutineBuilders.columnIndex(cursor, "modify_time");
            int activityTypeIndex = CoroutineBuilders.columnIndex(cursor, "activity_type");
            int activityTypeEnumIndex = CoroutineBuilders.columnIndex(cursor, "activity_type_enum");
            int timeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "time_elapsed");
            int downhillTimeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "downhill_time_elapsed");
            int uphillTimeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "uphill_time_elapsed");
            int restTimeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "rest_time_elapsed");
            int totalDistanceIndex = CoroutineBuilders.columnIndex(cursor, "total_distance");
            int uphillDistanceIndex = CoroutineBuilders.columnIndex(cursor, "uphill_distance");
            int downhillDistanceIndex = CoroutineBuilders.columnIndex(cursor, "downhill_distance");
            int caloriesIndex = CoroutineBuilders.columnIndex(cursor, "calories");
            int avgSpeedIndex = CoroutineBuilders.columnIndex(cursor, "avg_speed");
            int maxSpeedIndex = CoroutineBuilders.columnIndex(cursor, "max_speed");
            int paceIndex = CoroutineBuilders.columnIndex(cursor, "pace");
            int previewImageIndex = CoroutineBuilders.columnIndex(cursor, "preview_image");
            int localPhotoPathIndex = CoroutineBuilders.columnIndex(cursor, "local_photo_path");
            int lowestElevationIndex = CoroutineBuilders.columnIndex(cursor, "lowest_elevation");
            int highestElevationIndex = CoroutineBuilders.columnIndex(cursor, "highest_elevation");
            // Pre-sizes the list to the row count so it never grows while being filled. Example:
            // 40 matching rows allocate capacity 40 up front, while an empty result gives capacity
            // 0 and the method returns an empty list, never null.
            list = new ArrayList(cursor.getCount());
            // A fresh cursor starts before the first row, so moveToNext visits every row, the
            // first included. It returns false after the last row, which ends the loop.
            while (cursor.moveToNext()) {
               String tripId = cursor.isNull(tripIdIndex) ? null : cursor.getString(tripIdIndex);
               int currentUserId = cursor.getInt(currentUserIdIndex);
               int fromWatch = cursor.getInt(fromWatchIndex);
               // Only this column becomes a boolean. from_watch and in_progress stay raw ints, so
               // a stored 2 reaches RoomTrip as 2 in those, while a 2 here becomes true.
               boolean synchronizedNew = cursor.getInt(synchronizedNewIndex) != 0;
               int inProgress = cursor.getInt(inProgressIndex);
               // A row whose name is NULL is still mapped and added, so the list can hold trips
               // with a null name.
               String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
               long date = cursor.getLong(dateIndex);
               long modifyTime = cursor.getLong(modifyTimeIndex);
               int activityType = cursor.getInt(activityTypeIndex);
               String activityTypeEnum = cursor.isNull(activityTypeEnumIndex) ? null : cursor.getString(activityTypeEnumIndex);
               long timeElapsed = cursor.getLong(timeElapsedIndex);
               long downhillTimeElapsed = cursor.getLong(downhillTimeElapsedIndex);
               long uphillTimeElapsed = cursor.getLong(uphillTimeElapsedIndex);
               long restTimeElapsed = cursor.getLong(restTimeElapsedIndex);
               float totalDistance = cursor.getFloat(totalDistanceIndex);
               float uphillDistance = cursor.getFloat(uphillDistanceIndex);
               float downhillDistance = cursor.getFloat(downhillDistanceIndex);
               float calories = cursor.getFloat(caloriesIndex);
               float avgSpeed = cursor.getFloat(avgSpeedIndex);
               float maxSpeed = cursor.getFloat(maxSpeedIndex);
               float pace = cursor.getFloat(paceIndex);
               // A NULL preview_image gives a null array, not an empty one, so code using the
               // result has to tell null apart from length 0.
               byte[] previewImage = cursor.isNull(previewImageIndex) ? null : cursor.getBlob(previewImageIndex);
               String localPhotoPath = cursor.isNull(localPhotoPathIndex) ? null : cursor.getString(localPhotoPathIndex);
               float lowestElevation = cursor.getFloat(lowestElevationIndex);
               float highestElevation = cursor.getFloat(highestElevationIndex);
               // Each row becomes a new RoomTrip appended at the end, so any ordering imposed by
               // the query carries through to the list unchanged.
               list.add(new RoomTrip(tripId, currentUserId, fromWatch, synchronizedNew, inProgress, name, date, modifyTime, activityType, activityTypeEnum, timeElapsed, downhillTimeElapsed, uphillTimeElapsed, restTimeElapsed, totalDistance, uphillDistance, downhillDistance, calories, avgSpeed, maxSpeed, pace, previewImage, localPhotoPath, lowestElevation, highestElevation));
            }
         } finally {
            // Closing sits in finally, so the cursor is closed even if a column read or a RoomTrip
            // constructor throws partway through the rows.
            cursor.close();
            // Releasing in the same finally block means types 0 to 3 hand the query back right
            // after reading, and finalize() has no case for them.
            this.signal.release();
         }
         // The list is returned only after the finally block has run, so the caller never holds an
         // open cursor.
         return list;
      }
      // Types 4 to 7 and 10 go to readers that release the query after reading. Types 8, 9, 13, 14
      // and 15 go to readers that leave the release to finalize().
      case 4:
         return this.readTripsSignal();
      case 5:
         return this.readTripsSignalAlt();
      case 6:
         return this.readTripsSignalB();
      case 7:
         return this.readTripsSignalC();
      case 8:
         // Type 8 is one of the paths that does not release the query here. finalize() handles it
         // instead.
         return this.readTripsNoSignal();
      case 9:
         return this.readTripsNoSignalB();
      case 10:
         return this.readTripsSignalD();
      case 13:
         return this.readTripsNoSignalC();
      case 14:
         return this.readTripsNoSignalD();
      case 15:
         return this.readTripsNoSignalE();
      // Any type without its own case, such as 16 or a negative value, ends up in
      // readTripsSignalE, which releases the query after reading. Types 11 and 12 also land here
      // if loadTrips is called directly rather than through call().
      default:
         return this.readTripsSignalE();
      }
   }

   /**
    * Reader for type 8. It maps every row like the other readers but only closes the cursor,
    * leaving the query held so that finalize() can return it to the pool later.
    */
   private ArrayList readTripsNoSignal() {
      // If this call throws, no cursor exists and nothing here needs closing. For this type the
      // query is still released later by finalize().
      Cursor cursor = QueryRunner.query(this.source.host, this.signal);
      ArrayList list;
      try {
         int tripIdIndex = CoroutineBuilders.columnIndex(cursor, "trip_id");
         int currentUserIdIndex = CoroutineBuilders.columnIndex(cursor, "current_user_id");
         int fromWatchIndex = CoroutineBuilders.columnIndex(cursor, "from_watch");
         int synchronizedNewIndex = CoroutineBuilders.columnIndex(cursor, "synchronized_new");
         int inProgressIndex = CoroutineBuilders.columnIndex(cursor, "in_progress");
         int nameIndex = CoroutineBuilders.columnIndex(cursor, "name");
         int dateIndex = CoroutineBuilders.columnIndex(cursor, "date");
         int modifyTimeIndex = CoroutineBuilders.columnIndex(cursor, "modify_time");
         int activityTypeIndex = CoroutineBuilders.columnIndex(cursor, "activity_type");
         int activityTypeEnumIndex = CoroutineBuilders.columnIndex(cursor, "activity_type_enum");
         int timeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "time_elapsed");
         int downhillTimeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "downhill_time_elapsed");
         int uphillTimeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "uphill_time_elapsed");
         int restTimeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "rest_time_elapsed");
         int totalDistanceIndex = CoroutineBuilders.columnIndex(cursor, "total_distance");
         int uphillDistanceIndex = CoroutineBuilders.columnIndex(cursor, "uphill_distance");
         int downhillDistanceIndex = CoroutineBuilders.columnIndex(cursor, "downhill_distance");
         int caloriesIndex = CoroutineBuilders.columnIndex(cursor, "calories");
         int avgSpeedIndex = CoroutineBuilders.columnIndex(cursor, "avg_speed");
         int maxSpeedIndex = CoroutineBuilders.columnIndex(cursor, "max_speed");
         int paceIndex = CoroutineBuilders.columnIndex(cursor, "pace");
         int previewImageIndex = CoroutineBuilders.columnIndex(cursor, "preview_image");
         int localPhotoPathIndex = CoroutineBuilders.columnIndex(cursor, "local_photo_path");
         int lowestElevationIndex = CoroutineBuilders.columnIndex(cursor, "lowest_elevation");
         int highestElevationIndex = CoroutineBuilders.columnIndex(cursor, "highest_elevation");
         // Capacity equals the row count, so zero rows yield an empty list rather than null.
         list = new ArrayList(cursor.getCount());
         while (cursor.moveToNext()) {
            // A NULL trip_id gives a null tripId, and the row is still added. The list can
            // therefore hold trips with no id.
            String tripId = cursor.isNull(tripIdIndex) ? null : cursor.getString(tripIdIndex);
            int currentUserId = cursor.getInt(currentUserIdIndex);
            int fromWatch = cursor.getInt(fromWatchIndex);
            boolean synchronizedNew = cursor.getInt(synchronizedNewIndex) != 0;
            int inProgress = cursor.getInt(inProgressIndex);
            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
            long date = cursor.getLong(dateIndex);
            long modifyTime = cursor.getLong(modifyTimeIndex);
            int activityType = cursor.getInt(activityTypeIndex);
            // activity_type and activity_type_enum are read separately, as an int and a nullable
            // string. Both are passed on without being checked against each other.
            String activityTypeEnum = cursor.isNull(activityTypeEnumIndex) ? null : cursor.getString(activityTypeEnumIndex);
            long timeElapsed = cursor.getLong(timeElapsedIndex);
            long downhillTimeElapsed = cursor.getLong(downhillTimeElapsedIndex);
            long uphillTimeElapsed = cursor.getLong(uphillTimeElapsedIndex);
            long restTimeElapsed = cursor.getLong(restTimeElapsedIndex);
            float totalDistance = cursor.getFloat(totalDistanceIndex);
            float uphillDistance = cursor.getFloat(uphillDistanceIndex);
            float downhillDistance = cursor.getFloat(downhillDistanceIndex);
            float calories = cursor.getFloat(caloriesIndex);
            float avgSpeed = cursor.getFloat(avgSpeedIndex);
            float maxSpeed = cursor.getFloat(maxSpeedIndex);
            float pace = cursor.getFloat(paceIndex);
            byte[] previewImage = cursor.isNull(previewImageIndex) ? null : cursor.getBlob(previewImageIndex);
            String localPhotoPath = cursor.isNull(localPhotoPathIndex) ? null : cursor.getString(localPhotoPathIndex);
            float lowestElevation = cursor.getFloat(lowestElevationIndex);
            float highestElevation = cursor.getFloat(highestElevationIndex);
            list.add(new RoomTrip(tripId, currentUserId, fromWatch, synchronizedNew, inProgress, name, date, modifyTime, activityType, activityTypeEnum, timeElapsed, downhillTimeElapsed, uphillTimeElapsed, restTimeElapsed, totalDistance, uphillDistance, downhillDistance, calories, avgSpeed, maxSpeed, pace, previewImage, localPhotoPath, lowestElevation, highestElevation));
         }
      } finally {
         // Only the cursor is closed here. For type 8 the query stays held by this task until
         // finalize() runs, which depends on when the garbage collector finalizes the object.
         cursor.close();
      }
      return list;
   }

   /**
    * Reader for type 9. Its mapping is the same as readTripsNoSignal, and it likewise leaves the
    * release of the query to finalize().
    */
   private ArrayList readTripsNoSignalB() {
      Cursor cursor = QueryRunner.query(this.source.host, this.signal);
      ArrayList list;
      try {
         int tripIdIndex = CoroutineBuilders.columnIndex(cursor, "trip_id");
         int currentUserIdIndex = CoroutineBuilders.columnIndex(cursor, "current_user_id");
         int fromWatchIndex = CoroutineBuilders.columnIndex(cursor, "from_watch");
         int synchronizedNewIndex = CoroutineBuilders.columnIndex(cursor, "synchronized_new");
         int inProgressIndex = CoroutineBuilders.columnIndex(cursor, "in_progress");
         int nameIndex = CoroutineBuilders.columnIndex(cursor, "name");
         int dateIndex = CoroutineBuilders.columnIndex(cursor, "date");
         int modifyTimeIndex = CoroutineBuilders.columnIndex(cursor, "modify_time");
         int activityTypeIndex = CoroutineBuilders.columnIndex(cursor, "activity_type");
         int activityTypeEnumIndex = CoroutineBuilders.columnIndex(cursor, "activity_type_enum");
         int timeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "time_elapsed");
         int downhillTimeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "downhill_time_elapsed");
         int uphillTimeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "uphill_time_elapsed");
         int restTimeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "rest_time_elapsed");
         int totalDistanceIndex = CoroutineBuilders.columnIndex(cursor, "total_distance");
         int uphillDistanceIndex = CoroutineBuilders.columnIndex(cursor, "uphill_distance");
         int downhillDistanceIndex = CoroutineBuilders.columnIndex(cursor, "downhill_distance");
         int caloriesIndex = CoroutineBuilders.columnIndex(cursor, "calories");
         int avgSpeedIndex = CoroutineBuilders.columnIndex(cursor, "avg_speed");
         int maxSpeedIndex = CoroutineBuilders.columnIndex(cursor, "max_speed");
         int paceIndex = CoroutineBuilders.columnIndex(cursor, "pace");
         int previewImageIndex = CoroutineBuilders.columnIndex(cursor, "preview_image");
         int localPhotoPathIndex = CoroutineBuilders.columnIndex(cursor, "local_photo_path");
         int lowestElevationIndex = CoroutineBuilders.columnIndex(cursor, "lowest_elevation");
         int highestElevationIndex = CoroutineBuilders.columnIndex(cursor, "highest_elevation");
         list = new ArrayList(cursor.getCount());
         // Each pass maps the current row before the next moveToNext. The loop body never moves
         // the cursor itself, so no row is skipped or read twice.
         while (cursor.moveToNext()) {
            String tripId = cursor.isNull(tripIdIndex) ? null : cursor.getString(tripIdIndex);
            int currentUserId = cursor.getInt(currentUserIdIndex);
            int fromWatch = cursor.getInt(fromWatchIndex);
            boolean synchronizedNew = cursor.getInt(synchronizedNewIndex) != 0;
            int inProgress = cursor.getInt(inProgressIndex);
            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
            long date = cursor.getLong(dateIndex);
            long modifyTime = cursor.getLong(modifyTimeIndex);
            int activityType = cursor.getInt(activityTypeIndex);
            String activityTypeEnum = cursor.isNull(activityTypeEnumIndex) ? null : cursor.getString(activityTypeEnumIndex);
            long timeElapsed = cursor.getLong(timeElapsedIndex);
            long downhillTimeElapsed = cursor.getLong(downhillTimeElapsedIndex);
            long uphillTimeElapsed = cursor.getLong(uphillTimeElapsedIndex);
            long restTimeElapsed = cursor.getLong(restTimeElapsedIndex);
            float totalDistance = cursor.getFloat(totalDistanceIndex);
            float uphillDistance = cursor.getFloat(uphillDistanceIndex);
            float downhillDistance = cursor.getFloat(downhillDistanceIndex);
            float calories = cursor.getFloat(caloriesIndex);
            float avgSpeed = cursor.getFloat(avgSpeedIndex);
            float maxSpeed = cursor.getFloat(maxSpeedIndex);
            float pace = cursor.getFloat(paceIndex);
            // getBlob is called only after isNull has ruled out NULL, so previewImage is null
            // exactly when the column is NULL.
            byte[] previewImage = cursor.isNull(previewImageIndex) ? null : cursor.getBlob(previewImageIndex);
            String localPhotoPath = cursor.isNull(localPhotoPathIndex) ? null : cursor.getString(localPhotoPathIndex);
            float lowestElevation = cursor.getFloat(lowestElevationIndex);
            float highestElevation = cursor.getFloat(highestElevationIndex);
            list.add(new RoomTrip(tripId, currentUserId, fromWatch, synchronizedNew, inProgress, name, date, modifyTime, activityType, activityTypeEnum, timeElapsed, downhillTimeElapsed, uphillTimeElapsed, restTimeElapsed, totalDistance, uphillDistance, downhillDistance, calories, avgSpeed, maxSpeed, pace, previewImage, localPhotoPath, lowestElevation, highestElevation));
         }
      } finally {
         // No release here, because finalize() has a case for type 9.
         cursor.close();
      }
      return list;
   }

   /**
    * Reader for type 13. Column lookup, pre-sizing and per-row mapping match the other readers,
    * and only the cursor is closed in finally.
    */
   private ArrayList readTripsNoSignalC() {
      Cursor cursor = QueryRunner.query(this.source.host, this.signal);
      ArrayList list;
      try {
         int tripIdIndex = CoroutineBuilders.columnIndex(cursor, "trip_id");
         int currentUserIdIndex = CoroutineBuilders.columnIndex(cursor, "current_user_id");
         int fromWatchIndex = CoroutineBuilders.columnIndex(cursor, "from_watch");
         int synchronizedNewIndex = CoroutineBuilders.columnIndex(cursor, "synchronized_new");
         int inProgressIndex = CoroutineBuilders.columnIndex(cursor, "in_progress");
         int nameIndex = CoroutineBuilders.columnIndex(cursor, "name");
         int dateIndex = CoroutineBuilders.columnIndex(cursor, "date");
         int modifyTimeIndex = CoroutineBuilders.columnIndex(cursor, "modify_time");
         int activityTypeIndex = CoroutineBuilders.columnIndex(cursor, "activity_type");
         int activityTypeEnumIndex = CoroutineBuilders.columnIndex(cursor, "activity_type_enum");
         int timeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "time_elapsed");
         int downhillTimeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "downhill_time_elapsed");
         int uphillTimeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "uphill_time_elapsed");
         int restTimeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "rest_time_elapsed");
         int totalDistanceIndex = CoroutineBuilders.columnIndex(cursor, "total_distance");
         int uphillDistanceIndex = CoroutineBuilders.columnIndex(cursor, "uphill_distance");
         int downhillDistanceIndex = CoroutineBuilders.columnIndex(cursor, "downhill_distance");
         int caloriesIndex = CoroutineBuilders.columnIndex(cursor, "calories");
         int avgSpeedIndex = CoroutineBuilders.columnIndex(cursor, "avg_speed");
         int maxSpeedIndex = CoroutineBuilders.columnIndex(cursor, "max_speed");
         int paceIndex = CoroutineBuilders.columnIndex(cursor, "pace");
         int previewImageIndex = CoroutineBuilders.columnIndex(cursor, "preview_image");
         int localPhotoPathIndex = CoroutineBuilders.columnIndex(cursor, "local_photo_path");
         int lowestElevationIndex = CoroutineBuilders.columnIndex(cursor, "lowest_elevation");
         int highestElevationIndex = CoroutineBuilders.columnIndex(cursor, "highest_elevation");
         // For a cursor with, say, 3 rows, capacity is 3 and the loop below adds exactly 3 trips.
         list = new ArrayList(cursor.getCount());
         while (cursor.moveToNext()) {
            String tripId = cursor.isNull(tripIdIndex) ? null : cursor.getString(tripIdIndex);
            int currentUserId = cursor.getInt(currentUserIdIndex);
            int fromWatch = cursor.getInt(fromWatchIndex);
            boolean synchronizedNew = cursor.getInt(synchronizedNewIndex) != 0;
            int inProgress = cursor.getInt(inProgressIndex);
            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
            long date = cursor.getLong(dateIndex);
            long modifyTime = cursor.getLong(modifyTimeIndex);
            int activityType = cursor.getInt(activityTypeIndex);
            // activity_type_enum may be null per row, independent of the int activity_type read
            // just before it.
            String activityTypeEnum = cursor.isNull(activityTypeEnumIndex) ? null : cursor.getString(activityTypeEnumIndex);
            long timeElapsed = cursor.getLong(timeElapsedIndex);
            long downhillTimeElapsed = cursor.getLong(downhillTimeElapsedIndex);
            long uphillTimeElapsed = cursor.getLong(uphillTimeElapsedIndex);
            long restTimeElapsed = cursor.getLong(restTimeElapsedIndex);
            float totalDistance = cursor.getFloat(totalDistanceIndex);
            float uphillDistance = cursor.getFloat(uphillDistanceIndex);
            float downhillDistance = cursor.getFloat(downhillDistanceIndex);
            float calories = cursor.getFloat(caloriesIndex);
            float avgSpeed = cursor.getFloat(avgSpeedIndex);
            float maxSpeed = cursor.getFloat(maxSpeedIndex);
            float pace = cursor.getFloat(paceIndex);
            byte[] previewImage = cursor.isNull(previewImageIndex) ? null : cursor.getBlob(previewImageIndex);
            String localPhotoPath = cursor.isNull(localPhotoPathIndex) ? null : cursor.getString(localPhotoPathIndex);
            float lowestElevation = cursor.getFloat(lowestElevationIndex);
            float highestElevation = cursor.getFloat(highestElevationIndex);
            // The argument order here must stay identical to the other readers, since all of them
            // build RoomTrip from the same 25 columns.
            list.add(new RoomTrip(tripId, currentUserId, fromWatch, synchronizedNew, inProgress, name, date, modifyTime, activityType, activityTypeEnum, timeElapsed, downhillTimeElapsed, uphillTimeElapsed, restTimeElapsed, totalDistance, uphillDistance, downhillDistance, calories, avgSpeed, maxSpeed, pace, previewImage, localPhotoPath, lowestElevation, highestElevation));
         }
      } finally {
         // Type 13 is released by finalize(), not here.
         cursor.close();
      }
      return list;
   }

   /**
    * Reader for type 14. It has the same mapping as the other readTripsNoSignal methods and the
    * same deferred release.
    */
   private ArrayList readTripsNoSignalD() {
      Cursor cursor = QueryRunner.query(this.source.host, this.signal);
      ArrayList list;
      try {
         int tripIdIndex = CoroutineBuilders.columnIndex(cursor, "trip_id");
         int currentUserIdIndex = CoroutineBuilders.columnIndex(cursor, "current_user_id");
         int fromWatchIndex = CoroutineBuilders.columnIndex(cursor, "from_watch");
         int synchronizedNewIndex = CoroutineBuilders.columnIndex(cursor, "synchronized_new");
         int inProgressIndex = CoroutineBuilders.columnIndex(cursor, "in_progress");
         int nameIndex = CoroutineBuilders.columnIndex(cursor, "name");
         int dateIndex = CoroutineBuilders.columnIndex(cursor, "date");
         int modifyTimeIndex = CoroutineBuilders.columnIndex(cursor, "modify_time");
         int activityTypeIndex = CoroutineBuilders.columnIndex(cursor, "activity_type");
         int activityTypeEnumIndex = CoroutineBuilders.columnIndex(cursor, "activity_type_enum");
         int timeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "time_elapsed");
         int downhillTimeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "downhill_time_elapsed");
         int uphillTimeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "uphill_time_elapsed");
         int restTimeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "rest_time_elapsed");
         int totalDistanceIndex = CoroutineBuilders.columnIndex(cursor, "total_distance");
         int uphillDistanceIndex = CoroutineBuilders.columnIndex(cursor, "uphill_distance");
         int downhillDistanceIndex = CoroutineBuilders.columnIndex(cursor, "downhill_distance");
         int caloriesIndex = CoroutineBuilders.columnIndex(cursor, "calories");
         int avgSpeedIndex = CoroutineBuilders.columnIndex(cursor, "avg_speed");
         int maxSpeedIndex = CoroutineBuilders.columnIndex(cursor, "max_speed");
         int paceIndex = CoroutineBuilders.columnIndex(cursor, "pace");
         int previewImageIndex = CoroutineBuilders.columnIndex(cursor, "preview_image");
         int localPhotoPathIndex = CoroutineBuilders.columnIndex(cursor, "local_photo_path");
         int lowestElevationIndex = CoroutineBuilders.columnIndex(cursor, "lowest_elevation");
         int highestElevationIndex = CoroutineBuilders.columnIndex(cursor, "highest_elevation");
         list = new ArrayList(cursor.getCount());
         while (cursor.moveToNext()) {
            String tripId = cursor.isNull(tripIdIndex) ? null : cursor.getString(tripIdIndex);
            int currentUserId = cursor.getInt(currentUserIdIndex);
            int fromWatch = cursor.getInt(fromWatchIndex);
            // As in every reader, any non-zero stored value makes synchronizedNew true.
            boolean synchronizedNew = cursor.getInt(synchronizedNewIndex) != 0;
            int inProgress = cursor.getInt(inProgressIndex);
            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
            long date = cursor.getLong(dateIndex);
            long modifyTime = cursor.getLong(modifyTimeIndex);
            int activityType = cursor.getInt(activityTypeIndex);
            String activityTypeEnum = cursor.isNull(activityTypeEnumIndex) ? null : cursor.getString(activityTypeEnumIndex);
            long timeElapsed = cursor.getLong(timeElapsedIndex);
            long downhillTimeElapsed = cursor.getLong(downhillTimeElapsedIndex);
            long uphillTimeElapsed = cursor.getLong(uphillTimeElapsedIndex);
            long restTimeElapsed = cursor.getLong(restTimeElapsedIndex);
            float totalDistance = cursor.getFloat(totalDistanceIndex);
            float uphillDistance = cursor.getFloat(uphillDistanceIndex);
            float downhillDistance = cursor.getFloat(downhillDistanceIndex);
            float calories = cursor.getFloat(caloriesIndex);
            float avgSpeed = cursor.getFloat(avgSpeedIndex);
            float maxSpeed = cursor.getFloat(maxSpeedIndex);
            float pace = cursor.getFloat(paceIndex);
            byte[] previewImage = cursor.isNull(previewImageIndex) ? null : cursor.getBlob(previewImageIndex);
            // A NULL local_photo_path becomes a null String, and the trip is still listed.
            String localPhotoPath = cursor.isNull(localPhotoPathIndex) ? null : cursor.getString(localPhotoPathIndex);
            float lowestElevation = cursor.getFloat(lowestElevationIndex);
            float highestElevation = cursor.getFloat(highestElevationIndex);
            list.add(new RoomTrip(tripId, currentUserId, fromWatch, synchronizedNew, inProgress, name, date, modifyTime, activityType, activityTypeEnum, timeElapsed, downhillTimeElapsed, uphillTimeElapsed, restTimeElapsed, totalDistance, uphillDistance, downhillDistance, calories, avgSpeed, maxSpeed, pace, previewImage, localPhotoPath, lowestElevation, highestElevation));
         }
      } finally {
         // finalize() releases the query for type 14.
         cursor.close();
      }
      return list;
   }

   /**
    * Reader for type 15. It closes the cursor only and relies on finalize() for the query.
    */
   private ArrayList readTripsNoSignalE() {
      Cursor cursor = QueryRunner.query(this.source.host, this.signal);
      ArrayList list;
      try {
         int tripIdIndex = CoroutineBuilders.columnIndex(cursor, "trip_id");
         int currentUserIdIndex = CoroutineBuilders.columnIndex(cursor, "current_user_id");
         int fromWatchIndex = CoroutineBuilders.columnIndex(cursor, "from_watch");
         int synchronizedNewIndex = CoroutineBuilders.columnIndex(cursor, "synchronized_new");
         int inProgressIndex = CoroutineBuilders.columnIndex(cursor, "in_progress");
         int nameIndex = CoroutineBuilders.columnIndex(cursor, "name");
         int dateIndex = CoroutineBuilders.columnIndex(cursor, "date");
         int modifyTimeIndex = CoroutineBuilders.columnIndex(cursor, "modify_time");
         int activityTypeIndex = CoroutineBuilders.columnIndex(cursor, "activity_type");
         int activityTypeEnumIndex = CoroutineBuilders.columnIndex(cursor, "activity_type_enum");
         int timeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "time_elapsed");
         int downhillTimeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "downhill_time_elapsed");
         int uphillTimeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "uphill_time_elapsed");
         int restTimeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "rest_time_elapsed");
         int totalDistanceIndex = CoroutineBuilders.columnIndex(cursor, "total_distance");
         int uphillDistanceIndex = CoroutineBuilders.columnIndex(cursor, "uphill_distance");
         int downhillDistanceIndex = CoroutineBuilders.columnIndex(cursor, "downhill_distance");
         int caloriesIndex = CoroutineBuilders.columnIndex(cursor, "calories");
         int avgSpeedIndex = CoroutineBuilders.columnIndex(cursor, "avg_speed");
         int maxSpeedIndex = CoroutineBuilders.columnIndex(cursor, "max_speed");
         int paceIndex = CoroutineBuilders.columnIndex(cursor, "pace");
         int previewImageIndex = CoroutineBuilders.columnIndex(cursor, "preview_image");
         int localPhotoPathIndex = CoroutineBuilders.columnIndex(cursor, "local_photo_path");
         int lowestElevationIndex = CoroutineBuilders.columnIndex(cursor, "lowest_elevation");
         int highestElevationIndex = CoroutineBuilders.columnIndex(cursor, "highest_elevation");
         // If getCount reports 0, the while loop below does not run and the empty list is
         // returned.
         list = new ArrayList(cursor.getCount());
         while (cursor.moveToNext()) {
            String tripId = cursor.isNull(tripIdIndex) ? null : cursor.getString(tripIdIndex);
            int currentUserId = cursor.getInt(currentUserIdIndex);
            int fromWatch = cursor.getInt(fromWatchIndex);
            boolean synchronizedNew = cursor.getInt(synchronizedNewIndex) != 0;
            int inProgress = cursor.getInt(inProgressIndex);
            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
            long date = cursor.getLong(dateIndex);
            long modifyTime = cursor.getLong(modifyTimeIndex);
            int activityType = cursor.getInt(activityTypeIndex);
            String activityTypeEnum = cursor.isNull(activityTypeEnumIndex) ? null : cursor.getString(activityTypeEnumIndex);
            long timeElapsed = cursor.getLong(timeElapsedIndex);
            long downhillTimeElapsed = cursor.getLong(downhillTimeElapsedIndex);
            long uphillTimeElapsed = cursor.getLong(uphillTimeElapsedIndex);
            long restTimeElapsed = cursor.getLong(restTimeElapsedIndex);
            float totalDistance = cursor.getFloat(totalDistanceIndex);
            float uphillDistance = cursor.getFloat(uphillDistanceIndex);
            float downhillDistance = cursor.getFloat(downhillDistanceIndex);
            float calories = cursor.getFloat(caloriesIndex);
            float avgSpeed = cursor.getFloat(avgSpeedIndex);
            float maxSpeed = cursor.getFloat(maxSpeedIndex);
            float pace = cursor.getFloat(paceIndex);
            byte[] previewImage = cursor.isNull(previewImageIndex) ? null : cursor.getBlob(previewImageIndex);
            String localPhotoPath = cursor.isNull(localPhotoPathIndex) ? null : cursor.getString(localPhotoPathIndex);
            float lowestElevation = cursor.getFloat(lowestElevationIndex);
            float highestElevation = cursor.getFloat(highestElevationIndex);
            list.add(new RoomTrip(tripId, currentUserId, fromWatch, synchronizedNew, inProgress, name, date, modifyTime, activityType, activityTypeEnum, timeElapsed, downhillTimeElapsed, uphillTimeElapsed, restTimeElapsed, totalDistance, uphillDistance, downhillDistance, calories, avgSpeed, maxSpeed, pace, previewImage, localPhotoPath, lowestElevation, highestElevation));
         }
      } finally {
         // Type 15 has its own release case in finalize().
         cursor.close();
      }
      return list;
   }

   /**
    * Reader for type 4. Its mapping is the same as every reader here, but its finally block also
    * releases the query, so the task holds nothing after it returns.
    */
   private ArrayList readTripsSignal() {
      Cursor cursor = QueryRunner.query(this.source.host, this.signal);
      ArrayList list;
      try {
         int tripIdIndex = CoroutineBuilders.columnIndex(cursor, "trip_id");
         int currentUserIdIndex = CoroutineBuilders.columnIndex(cursor, "current_user_id");
         int fromWatchIndex = CoroutineBuilders.columnIndex(cursor, "from_watch");
         int synchronizedNewIndex = CoroutineBuilders.columnIndex(cursor, "synchronized_new");
         int inProgressIndex = CoroutineBuilders.columnIndex(cursor, "in_progress");
         int nameIndex = CoroutineBuilders.columnIndex(cursor, "name");
         int dateIndex = CoroutineBuilders.columnIndex(cursor, "date");
         int modifyTimeIndex = CoroutineBuilders.columnIndex(cursor, "modify_time");
         int activityTypeIndex = CoroutineBuilders.columnIndex(cursor, "activity_type");
         int activityTypeEnumIndex = CoroutineBuilders.columnIndex(cursor, "activity_type_enum");
         int timeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "time_elapsed");
         int downhillTimeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "downhill_time_elapsed");
         int uphillTimeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "uphill_time_elapsed");
         int restTimeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "rest_time_elapsed");
         int totalDistanceIndex = CoroutineBuilders.columnIndex(cursor, "total_distance");
         int uphillDistanceIndex = CoroutineBuilders.columnIndex(cursor, "uphill_distance");
         int downhillDistanceIndex = CoroutineBuilders.columnIndex(cursor, "downhill_distance");
         int caloriesIndex = CoroutineBuilders.columnIndex(cursor, "calories");
         int avgSpeedIndex = CoroutineBuilders.columnIndex(cursor, "avg_speed");
         int maxSpeedIndex = CoroutineBuilders.columnIndex(cursor, "max_speed");
         int paceIndex = CoroutineBuilders.columnIndex(cursor, "pace");
         int previewImageIndex = CoroutineBuilders.columnIndex(cursor, "preview_image");
         int localPhotoPathIndex = CoroutineBuilders.columnIndex(cursor, "local_photo_path");
         int lowestElevationIndex = CoroutineBuilders.columnIndex(cursor, "lowest_elevation");
         int highestElevationIndex = CoroutineBuilders.columnIndex(cursor, "highest_elevation");
         // The list is sized before any row is read, using the count the cursor reports.
         list = new ArrayList(cursor.getCount());
         while (cursor.moveToNext()) {
            String tripId = cursor.isNull(tripIdIndex) ? null : cursor.getString(tripIdIndex);
            int currentUserId = cursor.getInt(currentUserIdIndex);
            int fromWatch = cursor.getInt(fromWatchIndex);
            boolean synchronizedNew = cursor.getInt(synchronizedNewIndex) != 0;
            int inProgress = cursor.getInt(inProgressIndex);
            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
            long date = cursor.getLong(dateIndex);
            long modifyTime = cursor.getLong(modifyTimeIndex);
            int activityType = cursor.getInt(activityTypeIndex);
            String activityTypeEnum = cursor.isNull(activityTypeEnumIndex) ? null : cursor.getString(activityTypeEnumIndex);
            long timeElapsed = cursor.getLong(timeElapsedIndex);
            long downhillTimeElapsed = cursor.getLong(downhillTimeElapsedIndex);
            long uphillTimeElapsed = cursor.getLong(uphillTimeElapsedIndex);
            long restTimeElapsed = cursor.getLong(restTimeElapsedIndex);
            float totalDistance = cursor.getFloat(totalDistanceIndex);
            float uphillDistance = cursor.getFloat(uphillDistanceIndex);
            float downhillDistance = cursor.getFloat(downhillDistanceIndex);
            float calories = cursor.getFloat(caloriesIndex);
            float avgSpeed = cursor.getFloat(avgSpeedIndex);
            float maxSpeed = cursor.getFloat(maxSpeedIndex);
            float pace = cursor.getFloat(paceIndex);
            byte[] previewImage = cursor.isNull(previewImageIndex) ? null : cursor.getBlob(previewImageIndex);
            String localPhotoPath = cursor.isNull(localPhotoPathIndex) ? null : cursor.getString(localPhotoPathIndex);
            float lowestElevation = cursor.getFloat(lowestElevationIndex);
            float highestElevation = cursor.getFloat(highestElevationIndex);
            list.add(new RoomTrip(tripId, currentUserId, fromWatch, synchronizedNew, inProgress, name, date, modifyTime, activityType, activityTypeEnum, timeElapsed, downhillTimeElapsed, uphillTimeElapsed, restTimeElapsed, totalDistance, uphillDistance, downhillDistance, calories, avgSpeed, maxSpeed, pace, previewImage, localPhotoPath, lowestElevation, highestElevation));
         }
      } finally {
         cursor.close();
         // Released right after closing. For type 4, finalize() then falls to its default case and
         // does not release again.
         this.signal.release();
      }
      return list;
   }

   /**
    * Reader for type 5. It releases the query once the cursor is closed.
    */
   private ArrayList readTripsSignalAlt() {
      Cursor cursor = QueryRunner.query(this.source.host, this.signal);
      ArrayList list;
      try {
         int tripIdIndex = CoroutineBuilders.columnIndex(cursor, "trip_id");
         int currentUserIdIndex = CoroutineBuilders.columnIndex(cursor, "current_user_id");
         int fromWatchIndex = CoroutineBuilders.columnIndex(cursor, "from_watch");
         int synchronizedNewIndex = CoroutineBuilders.columnIndex(cursor, "synchronized_new");
         int inProgressIndex = CoroutineBuilders.columnIndex(cursor, "in_progress");
         int nameIndex = CoroutineBuilders.columnIndex(cursor, "name");
         int dateIndex = CoroutineBuilders.columnIndex(cursor, "date");
         int modifyTimeIndex = CoroutineBuilders.columnIndex(cursor, "modify_time");
         int activityTypeIndex = CoroutineBuilders.columnIndex(cursor, "activity_type");
         int activityTypeEnumIndex = CoroutineBuilders.columnIndex(cursor, "activity_type_enum");
         int timeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "time_elapsed");
         int downhillTimeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "downhill_time_elapsed");
         int uphillTimeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "uphill_time_elapsed");
         int restTimeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "rest_time_elapsed");
         int totalDistanceIndex = CoroutineBuilders.columnIndex(cursor, "total_distance");
         int uphillDistanceIndex = CoroutineBuilders.columnIndex(cursor, "uphill_distance");
         int downhillDistanceIndex = CoroutineBuilders.columnIndex(cursor, "downhill_distance");
         int caloriesIndex = CoroutineBuilders.columnIndex(cursor, "calories");
         int avgSpeedIndex = CoroutineBuilders.columnIndex(cursor, "avg_speed");
         int maxSpeedIndex = CoroutineBuilders.columnIndex(cursor, "max_speed");
         int paceIndex = CoroutineBuilders.columnIndex(cursor, "pace");
         int previewImageIndex = CoroutineBuilders.columnIndex(cursor, "preview_image");
         int localPhotoPathIndex = CoroutineBuilders.columnIndex(cursor, "local_photo_path");
         int lowestElevationIndex = CoroutineBuilders.columnIndex(cursor, "lowest_elevation");
         int highestElevationIndex = CoroutineBuilders.columnIndex(cursor, "highest_elevation");
         // Same pre-sizing as the other readers: the row count becomes the initial capacity.
         list = new ArrayList(cursor.getCount());
         while (cursor.moveToNext()) {
            String tripId = cursor.isNull(tripIdIndex) ? null : cursor.getString(tripIdIndex);
            int currentUserId = cursor.getInt(currentUserIdIndex);
            int fromWatch = cursor.getInt(fromWatchIndex);
            boolean synchronizedNew = cursor.getInt(synchronizedNewIndex) != 0;
            int inProgress = cursor.getInt(inProgressIndex);
            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
            long date = cursor.getLong(dateIndex);
            long modifyTime = cursor.getLong(modifyTimeIndex);
            int activityType = cursor.getInt(activityTypeIndex);
            String activityTypeEnum = cursor.isNull(activityTypeEnumIndex) ? null : cursor.getString(activityTypeEnumIndex);
            long timeElapsed = cursor.getLong(timeElapsedIndex);
            long downhillTimeElapsed = cursor.getLong(downhillTimeElapsedIndex);
            long uphillTimeElapsed = cursor.getLong(uphillTimeElapsedIndex);
            long restTimeElapsed = cursor.getLong(restTimeElapsedIndex);
            float totalDistance = cursor.getFloat(totalDistanceIndex);
            float uphillDistance = cursor.getFloat(uphillDistanceIndex);
            float downhillDistance = cursor.getFloat(downhillDistanceIndex);
            float calories = cursor.getFloat(caloriesIndex);
            float avgSpeed = cursor.getFloat(avgSpeedIndex);
            float maxSpeed = cursor.getFloat(maxSpeedIndex);
            float pace = cursor.getFloat(paceIndex);
            byte[] previewImage = cursor.isNull(previewImageIndex) ? null : cursor.getBlob(previewImageIndex);
            String localPhotoPath = cursor.isNull(localPhotoPathIndex) ? null : cursor.getString(localPhotoPathIndex);
            float lowestElevation = cursor.getFloat(lowestElevationIndex);
            float highestElevation = cursor.getFloat(highestElevationIndex);
            list.add(new RoomTrip(tripId, currentUserId, fromWatch, synchronizedNew, inProgress, name, date, modifyTime, activityType, activityTypeEnum, timeElapsed, downhillTimeElapsed, uphillTimeElapsed, restTimeElapsed, totalDistance, uphillDistance, downhillDistance, calories, avgSpeed, maxSpeed, pace, previewImage, localPhotoPath, lowestElevation, highestElevation));
         }
      } finally {
         cursor.close();
         // For type 5 this is the only release, since finalize() has no case for it.
         this.signal.release();
      }
      return list;
   }

   /**
    * Reader for type 6. It maps all rows, then closes the cursor and releases the query.
    */
   private ArrayList readTripsSignalB() {
      Cursor cursor = QueryRunner.query(this.source.host, this.signal);
      ArrayList list;
      try {
         int tripIdIndex = CoroutineBuilders.columnIndex(cursor, "trip_id");
         int currentUserIdIndex = CoroutineBuilders.columnIndex(cursor, "current_user_id");
         int fromWatchIndex = CoroutineBuilders.columnIndex(cursor, "from_watch");
         int synchronizedNewIndex = CoroutineBuilders.columnIndex(cursor, "synchronized_new");
         int inProgressIndex = CoroutineBuilders.columnIndex(cursor, "in_progress");
         int nameIndex = CoroutineBuilders.columnIndex(cursor, "name");
         int dateIndex = CoroutineBuilders.columnIndex(cursor, "date");
         int modifyTimeIndex = CoroutineBuilders.columnIndex(cursor, "modify_time");
         int activityTypeIndex = CoroutineBuilders.columnIndex(cursor, "activity_type");
         int activityTypeEnumIndex = CoroutineBuilders.columnIndex(cursor, "activity_type_enum");
         int timeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "time_elapsed");
         int downhillTimeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "downhill_time_elapsed");
         int uphillTimeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "uphill_time_elapsed");
         int restTimeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "rest_time_elapsed");
         int totalDistanceIndex = CoroutineBuilders.columnIndex(cursor, "total_distance");
         int uphillDistanceIndex = CoroutineBuilders.columnIndex(cursor, "uphill_distance");
         int downhillDistanceIndex = CoroutineBuilders.columnIndex(cursor, "downhill_distance");
         int caloriesIndex = CoroutineBuilders.columnIndex(cursor, "calories");
         int avgSpeedIndex = CoroutineBuilders.columnIndex(cursor, "avg_speed");
         int maxSpeedIndex = CoroutineBuilders.columnIndex(cursor, "max_speed");
         int paceIndex = CoroutineBuilders.columnIndex(cursor, "pace");
         int previewImageIndex = CoroutineBuilders.columnIndex(cursor, "preview_image");
         int localPhotoPathIndex = CoroutineBuilders.columnIndex(cursor, "local_photo_path");
         int lowestElevationIndex = CoroutineBuilders.columnIndex(cursor, "lowest_elevation");
         int highestElevationIndex = CoroutineBuilders.columnIndex(cursor, "highest_elevation");
         list = new ArrayList(cursor.getCount());
         while (cursor.moveToNext()) {
            String tripId = cursor.isNull(tripIdIndex) ? null : cursor.getString(tripIdIndex);
            int currentUserId = cursor.getInt(currentUserIdIndex);
            int fromWatch = cursor.getInt(fromWatchIndex);
            boolean synchronizedNew = cursor.getInt(synchronizedNewIndex) != 0;
            int inProgress = cursor.getInt(inProgressIndex);
            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
            long date = cursor.getLong(dateIndex);
            long modifyTime = cursor.getLong(modifyTimeIndex);
            int activityType = cursor.getInt(activityTypeIndex);
            String activityTypeEnum = cursor.isNull(activityTypeEnumIndex) ? null : cursor.getString(activityTypeEnumIndex);
            long timeElapsed = cursor.getLong(timeElapsedIndex);
            long downhillTimeElapsed = cursor.getLong(downhillTimeElapsedIndex);
            long uphillTimeElapsed = cursor.getLong(uphillTimeElapsedIndex);
            long restTimeElapsed = cursor.getLong(restTimeElapsedIndex);
            float totalDistance = cursor.getFloat(totalDistanceIndex);
            float uphillDistance = cursor.getFloat(uphillDistanceIndex);
            float downhillDistance = cursor.getFloat(downhillDistanceIndex);
            float calories = cursor.getFloat(caloriesIndex);
            float avgSpeed = cursor.getFloat(avgSpeedIndex);
            float maxSpeed = cursor.getFloat(maxSpeedIndex);
            float pace = cursor.getFloat(paceIndex);
            byte[] previewImage = cursor.isNull(previewImageIndex) ? null : cursor.getBlob(previewImageIndex);
            String localPhotoPath = cursor.isNull(localPhotoPathIndex) ? null : cursor.getString(localPhotoPathIndex);
            float lowestElevation = cursor.getFloat(lowestElevationIndex);
            float highestElevation = cursor.getFloat(highestElevationIndex);
            list.add(new RoomTrip(tripId, currentUserId, fromWatch, synchronizedNew, inProgress, name, date, modifyTime, activityType, activityTypeEnum, timeElapsed, downhillTimeElapsed, uphillTimeElapsed, restTimeElapsed, totalDistance, uphillDistance, downhillDistance, calories, avgSpeed, maxSpeed, pace, previewImage, localPhotoPath, lowestElevation, highestElevation));
         }
      } finally {
         cursor.close();
         // The release runs even when a row read throws, because it sits in finally after the
         // close.
         this.signal.release();
      }
      return list;
   }

   /**
    * Reader for type 7, with the release done after reading.
    */
   private ArrayList readTripsSignalC() {
      Cursor cursor = QueryRunner.query(this.source.host, this.signal);
      ArrayList list;
      try {
         int tripIdIndex = CoroutineBuilders.columnIndex(cursor, "trip_id");
         int currentUserIdIndex = CoroutineBuilders.columnIndex(cursor, "current_user_id");
         int fromWatchIndex = CoroutineBuilders.columnIndex(cursor, "from_watch");
         int synchronizedNewIndex = CoroutineBuilders.columnIndex(cursor, "synchronized_new");
         int inProgressIndex = CoroutineBuilders.columnIndex(cursor, "in_progress");
         int nameIndex = CoroutineBuilders.columnIndex(cursor, "name");
         int dateIndex = CoroutineBuilders.columnIndex(cursor, "date");
         int modifyTimeIndex = CoroutineBuilders.columnIndex(cursor, "modify_time");
         int activityTypeIndex = CoroutineBuilders.columnIndex(cursor, "activity_type");
         int activityTypeEnumIndex = CoroutineBuilders.columnIndex(cursor, "activity_type_enum");
         int timeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "time_elapsed");
         int downhillTimeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "downhill_time_elapsed");
         int uphillTimeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "uphill_time_elapsed");
         int restTimeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "rest_time_elapsed");
         int totalDistanceIndex = CoroutineBuilders.columnIndex(cursor, "total_distance");
         int uphillDistanceIndex = CoroutineBuilders.columnIndex(cursor, "uphill_distance");
         int downhillDistanceIndex = CoroutineBuilders.columnIndex(cursor, "downhill_distance");
         int caloriesIndex = CoroutineBuilders.columnIndex(cursor, "calories");
         int avgSpeedIndex = CoroutineBuilders.columnIndex(cursor, "avg_speed");
         int maxSpeedIndex = CoroutineBuilders.columnIndex(cursor, "max_speed");
         int paceIndex = CoroutineBuilders.columnIndex(cursor, "pace");
         int previewImageIndex = CoroutineBuilders.columnIndex(cursor, "preview_image");
         int localPhotoPathIndex = CoroutineBuilders.columnIndex(cursor, "local_photo_path");
         int lowestElevationIndex = CoroutineBuilders.columnIndex(cursor, "lowest_elevation");
         int highestElevationIndex = CoroutineBuilders.columnIndex(cursor, "highest_elevation");
         list = new ArrayList(cursor.getCount());
         while (cursor.moveToNext()) {
            String tripId = cursor.isNull(tripIdIndex) ? null : cursor.getString(tripIdIndex);
            int currentUserId = cursor.getInt(currentUserIdIndex);
            int fromWatch = cursor.getInt(fromWatchIndex);
            boolean synchronizedNew = cursor.getInt(synchronizedNewIndex) != 0;
            int inProgress = cursor.getInt(inProgressIndex);
            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
            long date = cursor.getLong(dateIndex);
            long modifyTime = cursor.getLong(modifyTimeIndex);
            int activityType = cursor.getInt(activityTypeIndex);
            String activityTypeEnum = cursor.isNull(activityTypeEnumIndex) ? null : cursor.getString(activityTypeEnumIndex);
            long timeElapsed = cursor.getLong(timeElapsedIndex);
            long downhillTimeElapsed = cursor.getLong(downhillTimeElapsedIndex);
            long uphillTimeElapsed = cursor.getLong(uphillTimeElapsedIndex);
            long restTimeElapsed = cursor.getLong(restTimeElapsedIndex);
            float totalDistance = cursor.getFloat(totalDistanceIndex);
            float uphillDistance = cursor.getFloat(uphillDistanceIndex);
            float downhillDistance = cursor.getFloat(downhillDistanceIndex);
            float calories = cursor.getFloat(caloriesIndex);
            float avgSpeed = cursor.getFloat(avgSpeedIndex);
            float maxSpeed = cursor.getFloat(maxSpeedIndex);
            float pace = cursor.getFloat(paceIndex);
            byte[] previewImage = cursor.isNull(previewImageIndex) ? null : cursor.getBlob(previewImageIndex);
            String localPhotoPath = cursor.isNull(localPhotoPathIndex) ? null : cursor.getString(localPhotoPathIndex);
            float lowestElevation = cursor.getFloat(lowestElevationIndex);
            float highestElevation = cursor.getFloat(highestElevationIndex);
            list.add(new RoomTrip(tripId, currentUserId, fromWatch, synchronizedNew, inProgress, name, date, modifyTime, activityType, activityTypeEnum, timeElapsed, downhillTimeElapsed, uphillTimeElapsed, restTimeElapsed, totalDistance, uphillDistance, downhillDistance, calories, avgSpeed, maxSpeed, pace, previewImage, localPhotoPath, lowestElevation, highestElevation));
         }
      } finally {
         cursor.close();
         // After this call the query belongs to Room's pool again, so this task does not touch
         // this.signal afterwards.
         this.signal.release();
      }
      return list;
   }

   /**
    * Reader for type 10. It has the same mapping and releases the query in finally.
    */
   private ArrayList readTripsSignalD() {
      Cursor cursor = QueryRunner.query(this.source.host, this.signal);
      ArrayList list;
      try {
         int tripIdIndex = CoroutineBuilders.columnIndex(cursor, "trip_id");
         int currentUserIdIndex = CoroutineBuilders.columnIndex(cursor, "current_user_id");
         int fromWatchIndex = CoroutineBuilders.columnIndex(cursor, "from_watch");
         int synchronizedNewIndex = CoroutineBuilders.columnIndex(cursor, "synchronized_new");
         int inProgressIndex = CoroutineBuilders.columnIndex(cursor, "in_progress");
         int nameIndex = CoroutineBuilders.columnIndex(cursor, "name");
         int dateIndex = CoroutineBuilders.columnIndex(cursor, "date");
         int modifyTimeIndex = CoroutineBuilders.columnIndex(cursor, "modify_time");
         int activityTypeIndex = CoroutineBuilders.columnIndex(cursor, "activity_type");
         int activityTypeEnumIndex = CoroutineBuilders.columnIndex(cursor, "activity_type_enum");
         int timeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "time_elapsed");
         int downhillTimeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "downhill_time_elapsed");
         int uphillTimeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "uphill_time_elapsed");
         int restTimeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "rest_time_elapsed");
         int totalDistanceIndex = CoroutineBuilders.columnIndex(cursor, "total_distance");
         int uphillDistanceIndex = CoroutineBuilders.columnIndex(cursor, "uphill_distance");
         int downhillDistanceIndex = CoroutineBuilders.columnIndex(cursor, "downhill_distance");
         int caloriesIndex = CoroutineBuilders.columnIndex(cursor, "calories");
         int avgSpeedIndex = CoroutineBuilders.columnIndex(cursor, "avg_speed");
         int maxSpeedIndex = CoroutineBuilders.columnIndex(cursor, "max_speed");
         int paceIndex = CoroutineBuilders.columnIndex(cursor, "pace");
         int previewImageIndex = CoroutineBuilders.columnIndex(cursor, "preview_image");
         int localPhotoPathIndex = CoroutineBuilders.columnIndex(cursor, "local_photo_path");
         int lowestElevationIndex = CoroutineBuilders.columnIndex(cursor, "lowest_elevation");
         int highestElevationIndex = CoroutineBuilders.columnIndex(cursor, "highest_elevation");
         list = new ArrayList(cursor.getCount());
         while (cursor.moveToNext()) {
            String tripId = cursor.isNull(tripIdIndex) ? null : cursor.getString(tripIdIndex);
            int currentUserId = cursor.getInt(currentUserIdIndex);
            int fromWatch = cursor.getInt(fromWatchIndex);
            boolean synchronizedNew = cursor.getInt(synchronizedNewIndex) != 0;
            int inProgress = cursor.getInt(inProgressIndex);
            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
            long date = cursor.getLong(dateIndex);
            long modifyTime = cursor.getLong(modifyTimeIndex);
            int activityType = cursor.getInt(activityTypeIndex);
            String activityTypeEnum = cursor.isNull(activityTypeEnumIndex) ? null : cursor.getString(activityTypeEnumIndex);
            long timeElapsed = cursor.getLong(timeElapsedIndex);
            long downhillTimeElapsed = cursor.getLong(downhillTimeElapsedIndex);
            long uphillTimeElapsed = cursor.getLong(uphillTimeElapsedIndex);
            long restTimeElapsed = cursor.getLong(restTimeElapsedIndex);
            float totalDistance = cursor.getFloat(totalDistanceIndex);
            float uphillDistance = cursor.getFloat(uphillDistanceIndex);
            float downhillDistance = cursor.getFloat(downhillDistanceIndex);
            float calories = cursor.getFloat(caloriesIndex);
            float avgSpeed = cursor.getFloat(avgSpeedIndex);
            float maxSpeed = cursor.getFloat(maxSpeedIndex);
            float pace = cursor.getFloat(paceIndex);
            byte[] previewImage = cursor.isNull(previewImageIndex) ? null : cursor.getBlob(previewImageIndex);
            String localPhotoPath = cursor.isNull(localPhotoPathIndex) ? null : cursor.getString(localPhotoPathIndex);
            float lowestElevation = cursor.getFloat(lowestElevationIndex);
            float highestElevation = cursor.getFloat(highestElevationIndex);
            list.add(new RoomTrip(tripId, currentUserId, fromWatch, synchronizedNew, inProgress, name, date, modifyTime, activityType, activityTypeEnum, timeElapsed, downhillTimeElapsed, uphillTimeElapsed, restTimeElapsed, totalDistance, uphillDistance, downhillDistance, calories, avgSpeed, maxSpeed, pace, previewImage, localPhotoPath, lowestElevation, highestElevation));
         }
      } finally {
         cursor.close();
         // Type 10 has no case in finalize(), so this is where its query is released.
         this.signal.release();
      }
      return list;
   }

   /**
    * Fallback reader for every type value loadTrips has no case for. It maps rows like the others
    * and releases the query after reading.
    */
   private ArrayList readTripsSignalE() {
      Cursor cursor = QueryRunner.query(this.source.host, this.signal);
      ArrayList list;
      try {
         int tripIdIndex = CoroutineBuilders.columnIndex(cursor, "trip_id");
         int currentUserIdIndex = CoroutineBuilders.columnIndex(cursor, "current_user_id");
         int fromWatchIndex = CoroutineBuilders.columnIndex(cursor, "from_watch");
         int synchronizedNewIndex = CoroutineBuilders.columnIndex(cursor, "synchronized_new");
         int inProgressIndex = CoroutineBuilders.columnIndex(cursor, "in_progress");
         int nameIndex = CoroutineBuilders.columnIndex(cursor, "name");
         int dateIndex = CoroutineBuilders.columnIndex(cursor, "date");
         int modifyTimeIndex = CoroutineBuilders.columnIndex(cursor, "modify_time");
         int activityTypeIndex = CoroutineBuilders.columnIndex(cursor, "activity_type");
         int activityTypeEnumIndex = CoroutineBuilders.columnIndex(cursor, "activity_type_enum");
         int timeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "time_elapsed");
         int downhillTimeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "downhill_time_elapsed");
         int uphillTimeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "uphill_time_elapsed");
         int restTimeElapsedIndex = CoroutineBuilders.columnIndex(cursor, "rest_time_elapsed");
         int totalDistanceIndex = CoroutineBuilders.columnIndex(cursor, "total_distance");
         int uphillDistanceIndex = CoroutineBuilders.columnIndex(cursor, "uphill_distance");
         int downhillDistanceIndex = CoroutineBuilders.columnIndex(cursor, "downhill_distance");
         int caloriesIndex = CoroutineBuilders.columnIndex(cursor, "calories");
         int avgSpeedIndex = CoroutineBuilders.columnIndex(cursor, "avg_speed");
         int maxSpeedIndex = CoroutineBuilders.columnIndex(cursor, "max_speed");
         int paceIndex = CoroutineBuilders.columnIndex(cursor, "pace");
         int previewImageIndex = CoroutineBuilders.columnIndex(cursor, "preview_image");
         int localPhotoPathIndex = CoroutineBuilders.columnIndex(cursor, "local_photo_path");
         int lowestElevationIndex = CoroutineBuilders.columnIndex(cursor, "lowest_elevation");
         int highestElevationIndex = CoroutineBuilders.columnIndex(cursor, "highest_elevation");
         // The row count fixes the list capacity, and rows are added in the order the cursor
         // returns them.
         list = new ArrayList(cursor.getCount());
         while (cursor.moveToNext()) {
            String tripId = cursor.isNull(tripIdIndex) ? null : cursor.getString(tripIdIndex);
            int currentUserId = cursor.getInt(currentUserIdIndex);
            int fromWatch = cursor.getInt(fromWatchIndex);
            boolean synchronizedNew = cursor.getInt(synchronizedNewIndex) != 0;
            int inProgress = cursor.getInt(inProgressIndex);
            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
            long date = cursor.getLong(dateIndex);
            long modifyTime = cursor.getLong(modifyTimeIndex);
            int activityType = cursor.getInt(activityTypeIndex);
            String activityTypeEnum = cursor.isNull(activityTypeEnumIndex) ? null : cursor.getString(activityTypeEnumIndex);
            long timeElapsed = cursor.getLong(timeElapsedIndex);
            long downhillTimeElapsed = cursor.getLong(downhillTimeElapsedIndex);
            long uphillTimeElapsed = cursor.getLong(uphillTimeElapsedIndex);
            long restTimeElapsed = cursor.getLong(restTimeElapsedIndex);
            float totalDistance = cursor.getFloat(totalDistanceIndex);
            float uphillDistance = cursor.getFloat(uphillDistanceIndex);
            float downhillDistance = cursor.getFloat(downhillDistanceIndex);
            float calories = cursor.getFloat(caloriesIndex);
            float avgSpeed = cursor.getFloat(avgSpeedIndex);
            float maxSpeed = cursor.getFloat(maxSpeedIndex);
            float pace = cursor.getFloat(paceIndex);
            byte[] previewImage = cursor.isNull(previewImageIndex) ? null : cursor.getBlob(previewImageIndex);
            String localPhotoPath = cursor.isNull(localPhotoPathIndex) ? null : cursor.getString(localPhotoPathIndex);
            float lowestElevation = cursor.getFloat(lowestElevationIndex);
            float highestElevation = cursor.getFloat(highestElevationIndex);
            list.add(new RoomTrip(tripId, currentUserId, fromWatch, synchronizedNew, inProgress, name, date, modifyTime, activityType, activityTypeEnum, timeElapsed, downhillTimeElapsed, uphillTimeElapsed, restTimeElapsed, totalDistance, uphillDistance, downhillDistance, calories, avgSpeed, maxSpeed, pace, previewImage, localPhotoPath, lowestElevation, highestElevation));
         }
      } finally {
         cursor.close();
         // For types above 15 or below 0, this is the only release, because finalize() falls to
         // its default case for those values.
         this.signal.release();
      }
      return list;
   }

   /**
    * Entry point whether the task is submitted to an executor or invoked directly. It picks the
    * reader by type: the listed cases and default all lead to loadTrips, while 11 and 12 lead to
    * loadTrip. The Object returned is therefore an ArrayList, a RoomTrip or null.
    */
   @Override
   public final Object call() {
      // The cases from 0 to 15, other than 11 and 12, are listed explicitly but behave exactly
      // like default.
      switch(this.type) {
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
      case 13:
      case 14:
      case 15:
      default:
         return this.loadTrips();
      // Type 11 reads one row and leaves its query for finalize(). Type 12 reads one row and
      // releases the query inside loadTrip.
      case 11:
         return this.loadTrip();
      case 12:
         return this.loadTrip();
      }
   }

   // Query types that do not release after reading release here instead.
   @Override
   public final void finalize() throws Throwable {
      // The six release cases line up with the readers that skip release: 8, 9, 13, 14 and 15 come
      // through the readTripsNoSignal methods, and 11 comes through loadTrip. These types release
      // here even if call() never ran.
      switch(this.type) {
      case 8:
         // Type 8 was read by readTripsNoSignal, which closed the cursor but kept the query.
         this.signal.release();
         // Each release case breaks before reaching default, so super.finalize() is not called for
         // these six types.
         break;
      case 9:
         // Type 9 came through readTripsNoSignalB.
         this.signal.release();
         break;
      case 11:
         // Type 11 came through loadTrip, whose finally block skips release for this type.
         this.signal.release();
         break;
      case 13:
         // Type 13 came through readTripsNoSignalC.
         this.signal.release();
         break;
      case 14:
         // Type 14 came through readTripsNoSignalD.
         this.signal.release();
         break;
      case 15:
         // Type 15 came through readTripsNoSignalE.
         this.signal.release();
         break;
      default:
         // All other types, 12 included, already released the query in their reader, so here they
         // only run the inherited finalize.
         super.finalize();
      }
   }
}
