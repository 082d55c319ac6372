package com.quanoria.android.apps.wearconnectivity

import com.google.android.gms.wearable.DataEventBuffer
import com.google.android.gms.wearable.WearableListenerService

/** Started by Play services, on its own thread, when a watch changes one of the app's data items. */
class WearListenerService : WearableListenerService() {
    override fun onDataChanged(events: DataEventBuffer) {
        WearConnectivity.instance?.onDataChanged(events)
    }
}
