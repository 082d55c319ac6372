/*
 * Download states: pending, done, failed or revoked, with no values attached.
 */
package app.dravivia.skitracker.models.core;

public enum DownloadStatus {
    PENDING,
    DONE,
    FAILED,
    REVOKED
}
