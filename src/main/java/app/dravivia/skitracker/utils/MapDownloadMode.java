/*
 * Sets whether map downloads may use cellular data or Wi-Fi only.
 */
package app.dravivia.skitracker.utils;

public enum MapDownloadMode {
    WIFI_CELLULAR,
    WIFI_ONLY
}
