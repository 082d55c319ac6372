/*
 * Network connection kinds: Wi-Fi, cellular or none, with no values attached.
 */
package com.fenvinia.downloadui.utils;

public enum ConnectionType {
    WIFI, CELLULAR, NONE
}
