package com.app.corecommontracker.extension

/**
 * The kind of the active network; ethernet counts as WIFI.
 */
enum class ConnectionType {
    NO_CONNECTION, CELLULAR, WIFI
}
