/*
 * Room delete adapter that serves one of three tables chosen by entityType: photo rows are matched
 * on photo_id, trip points and waypoints on primaryId. createQuery supplies SQL with a single
 * placeholder, and bind fills it from the object Room passes in, binding NULL when the key is
 * null. That object must be of the class that entityType implies, or its cast throws
 * ClassCastException.
 */
package app.trips;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import roomcore.AppHost;

import room.RoomPhoto;
import room.RoomTripPoint;
import room.RoomWaypoint;

public final class DeleteEntityAdapter extends EntityDeletionOrUpdateAdapter {
    // 0: photo, 1: trip point, anything else: waypoint.
    public final int entityType;
    public final Object entity;

    public DeleteEntityAdapter(Object obj, AppHost database, int id) {
        super(database);
        this.entityType = id;
        this.entity = obj;
    }

    @Override
    public final String createQuery() {
        // Any value other than 0 or 1 falls through to the waypoint table.
        switch (this.entityType) {
            case 0:
                return "DELETE FROM `photo` WHERE `photo_id` = ?";
            case 1:
                return "DELETE FROM `trip_point` WHERE `primaryId` = ?";
            default:
                return "DELETE FROM `waypoint` WHERE `primaryId` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.entityType) {
            case 0:
                RoomPhoto roomPhoto = (RoomPhoto) obj;
                String str = roomPhoto.photoId;
                if (str == null) {
                    // Binding NULL gives `photo_id` = NULL, which matches no row in SQL, so
                    // nothing is deleted for a photo without an id.
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, str);
                }
                break;
            case 1:
                RoomTripPoint roomTripPoint = (RoomTripPoint) obj;
                Long l = roomTripPoint.primaryId;
                if (l == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, l);
                }
                break;
            default:
                RoomWaypoint roomWaypoint = (RoomWaypoint) obj;
                Long l2 = roomWaypoint.primaryId;
                if (l2 == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, l2);
                }
                break;
        }
    }
}
