package wearlistener

import weardata.WearDataEvent

/** Told by WearConnectivity of each data item that a watch changes. */
fun interface WearDataListener {
    fun onDataReceived(event: WearDataEvent)
}
