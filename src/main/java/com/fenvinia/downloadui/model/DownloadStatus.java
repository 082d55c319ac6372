/*
 * Download states: pending, done, failed or revoked, with no values attached.
 */
package com.fenvinia.downloadui.model;

public enum DownloadStatus {
    PENDING,
    DONE,
    FAILED,
    REVOKED
}
