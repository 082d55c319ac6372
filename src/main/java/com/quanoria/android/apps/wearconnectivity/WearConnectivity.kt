package com.quanoria.android.apps.wearconnectivity

import android.content.Context
import com.google.android.gms.wearable.NodeClient
import com.google.android.gms.wearable.Wearable

/** The link with the user's watches through the Wear OS data layer; the app makes one. */
class WearConnectivity(context: Context) {
    /** The watches connected to this phone. */
    val nodeClient: NodeClient = Wearable.getNodeClient(context)

    companion object {
        @JvmField
        var instance: WearConnectivity? = null
    }
}
