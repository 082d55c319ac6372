/*
 * Hands a fixed NetworkAltitude tag and message to t_2.v on failure.
 */
package com.quanoria.android.apps.corealtitude

import com.google.android.gms.internal.play_billing.t_2

internal fun logNetworkAltitudeError(cause: Throwable) {
    t_2.v("NetworkAltitude", "got error")
}
